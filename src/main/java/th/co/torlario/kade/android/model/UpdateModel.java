package th.co.torlario.kade.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope with a numeric result code, a description and a data object. resultCode
 * is 0 when result_code is missing; resultData is null when result_data is.
 */
public class UpdateModel {

    @SerializedName("result_code")
    private int resultCode;

    @SerializedName("result_desc")
    private String resultDesc;

    @SerializedName("result_data")
    private UpdateData resultData;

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

    public UpdateData getResultData() {
        return resultData;
    }

    public void setResultData(UpdateData resultData) {
        this.resultData = resultData;
    }
}
