/*
 * The outer envelope of an OTP check reply: a numeric result code, with the description and the
 * data payload each decoded as nested objects rather than plain strings.
 */
package th.co.torlario.kade.android.model.CheckOTP;

import com.google.gson.annotations.SerializedName;

public class CheckOTPModel {

    /**
     * The result code is 0 when the key is missing, so the value alone cannot show whether the
     * server sent a 0.
     */
    @SerializedName("result_code")
    private int resultCode;

    @SerializedName("result_desc")
    private CheckOTP resultDesc;

    @SerializedName("result_data")
    private CheckOTPData resultData;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public CheckOTP getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(CheckOTP resultDesc) {
        this.resultDesc = resultDesc;
    }

    public CheckOTPData getResultData() {
        return resultData;
    }

    public void setResultData(CheckOTPData resultData) {
        this.resultData = resultData;
    }
}
