package th.co.torlario.kade.android.model.deleteHistory;

import com.google.gson.annotations.SerializedName;

/**
 * Response envelope with a numeric result code and a description. resultCode is 0 when
 * result_code is missing.
 */
public class DeleteHistoryModel {

    @SerializedName("result_code")
    private int resultCode;

    @SerializedName("result_desc")
    private String resultDesc;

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
}
