/*
 * Holds one rate detail entry, an int id and a display name, bound by Gson to the keys
 * rate_detail_id and rate_detail_name. GetRateDetailData groups these entries into five lists.
 */
package th.co.torlario.kade.android.model.getRateDetail;

import com.google.gson.annotations.SerializedName;

public class GetRateDetail {
    @SerializedName("rate_detail_id")
    private int rateDetailId;
    @SerializedName("rate_detail_name")
    private String rateDetailName;

    public int getRateDetailId() {
        return rateDetailId;
    }

    public void setRateDetailId(int rateDetailId) {
        this.rateDetailId = rateDetailId;
    }

    public String getRateDetailName() {
        return rateDetailName;
    }

    public void setRateDetailName(String rateDetailName) {
        this.rateDetailName = rateDetailName;
    }
}
