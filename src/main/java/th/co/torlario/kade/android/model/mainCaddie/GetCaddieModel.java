/*
 * Gson fills these fields from the result_code, result_desc and result_data keys of a caddie
 * response, and a missing key leaves its field at the Java default.
 */
package th.co.torlario.kade.android.model.mainCaddie;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope of caddie/main. The data is read through getCaddieData().
 */
public class GetCaddieModel {

    /**
     * An int, so it stays 0 when result_code is missing.
     */
    @SerializedName("result_code")
    private int resultCode;

    @SerializedName("result_desc")
    private String resultDesc;

    /**
     * Stays null when result_data is missing or JSON null.
     */
    @SerializedName("result_data")
    private GetCaddieData caddieData;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public GetCaddieData getCaddieData() {
        return caddieData;
    }

    public void setCaddieData(GetCaddieData caddieData) {
        this.caddieData = caddieData;
    }
}
