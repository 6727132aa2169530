/*
 * Maps a JSON object with five separate arrays, rate_1 to rate_5, and Gson parses each into its
 * own list of GetRateDetail entries. There is no indexed access, so a caller that wants the list
 * for a given number must call the matching getter, for example getRate3 for 3.
 */
package th.co.torlario.kade.android.model.getRateDetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetRateDetailData {
    /**
     * Each list is null if its key is missing from the JSON, so callers cannot assume all five
     * lists are present.
     */
    @SerializedName("rate_1")
    private List<GetRateDetail> rate1;

    @SerializedName("rate_2")
    private List<GetRateDetail> rate2;

    @SerializedName("rate_3")
    private List<GetRateDetail> rate3;

    @SerializedName("rate_4")
    private List<GetRateDetail> rate4;

    @SerializedName("rate_5")
    private List<GetRateDetail> rate5;

    public List<GetRateDetail> getRate1() {
        return rate1;
    }

    public void setRate1(List<GetRateDetail> rate1) {
        this.rate1 = rate1;
    }

    public List<GetRateDetail> getRate2() {
        return rate2;
    }

    public void setRate2(List<GetRateDetail> rate2) {
        this.rate2 = rate2;
    }

    public List<GetRateDetail> getRate3() {
        return rate3;
    }

    public void setRate3(List<GetRateDetail> rate3) {
        this.rate3 = rate3;
    }

    public List<GetRateDetail> getRate4() {
        return rate4;
    }

    public void setRate4(List<GetRateDetail> rate4) {
        this.rate4 = rate4;
    }

    public List<GetRateDetail> getRate5() {
        return rate5;
    }

    public void setRate5(List<GetRateDetail> rate5) {
        this.rate5 = rate5;
    }
}
