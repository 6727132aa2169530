/*
 * Maps three keys of one JSON object: user_qr as text, qr_point as an int and ref_code as text. A
 * missing qr_point reads as 0, and missing strings read as null.
 */
package th.co.torlario.kade.android.model.QRCode;

import com.google.gson.annotations.SerializedName;

public class GetQRCodeData {

    @SerializedName("user_qr")
    private String userQR;

    @SerializedName("qr_point")
    private int qrPoint;

    @SerializedName("ref_code")
    private String refCode;

    public String getUserQR() {
        return userQR;
    }

    public void setUserQR(String userQR) {
        this.userQR = userQR;
    }

    public int getQrPoint() {
        return qrPoint;
    }

    public void setQrPoint(int qrPoint) {
        this.qrPoint = qrPoint;
    }

    public String getRefCode() {
        return refCode;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }
}
