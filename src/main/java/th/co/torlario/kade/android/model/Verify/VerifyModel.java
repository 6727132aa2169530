package th.co.torlario.kade.android.model.Verify;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope with a numeric result code, a description and a data object. resultCode
 * is 0 when result_code is missing; resultData is null when result_data is.
 */
public class VerifyModel {

    @SerializedName("result_code")
    private int resultCode;

    @SerializedName("result_desc")
    private String resultDesc;

    @SerializedName("result_data")
    private Verify resultData;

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

    public Verify getResultData() {
        return resultData;
    }

    public void setResultData(Verify resultData) {
        this.resultData = resultData;
    }
}
