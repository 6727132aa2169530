/*
 * Holds the int from the verify_phone key. Gson leaves it at 0 when the key is absent.
 */
package th.co.torlario.kade.android.model.CheckOTP;

import com.google.gson.annotations.SerializedName;

public class CheckOTPData {

    @SerializedName("verify_phone")
    private int verifyPhone;

    public int getVerifyPhone() {
        return verifyPhone;
    }

    public void setVerifyPhone(int verifyPhone) {
        this.verifyPhone = verifyPhone;
    }
}
