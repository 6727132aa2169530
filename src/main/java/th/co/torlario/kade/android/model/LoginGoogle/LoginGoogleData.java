/*
 * Holds the data object that Gson parses from a JSON response: account flags, a token pair, user
 * text fields and two nested records, golfer and caddie, each mapped by its own class. When a key
 * is absent, the int flags default to 0 and the reference fields to null.
 */
package th.co.torlario.kade.android.model.LoginGoogle;

import com.google.gson.annotations.SerializedName;

public class LoginGoogleData {

    /**
     * If is_register is missing, Gson leaves 0, which is the same as an explicit 0, so callers
     * cannot tell the two apart. A value that is not an integer fails the whole parse.
     */
    @SerializedName("is_register")
    private int isRegister;

    @SerializedName("user_invite")
    private String userInvite;

    /**
     * The same 0 default applies to notification, verify_phone and user_active, and nothing here
     * interprets their values.
     */
    @SerializedName("notification")
    private int notification;

    @SerializedName("verify_phone")
    private int verifyPhone;

    @SerializedName("user_email")
    private String userEmail;

    @SerializedName("user_active")
    private int userActive;

    /**
     * Both tokens are plain Strings set from the same response. Nothing here refreshes them,
     * expires them or checks them.
     */
    @SerializedName("user_token")
    private String userToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("user_type")
    private String userType;

    /**
     * user_point is text here, while qr_point in GetQRCodeData is an int, so the two need
     * different handling.
     */
    @SerializedName("user_point")
    private String userPoint;

    /**
     * LoginGoogleGolfer declares no fields, so a golfer object in the JSON yields an instance with
     * no data, and a missing key leaves null.
     */
    @SerializedName("golfer")
    private LoginGoogleGolfer golfer;

    /**
     * The caddie key is parsed into the full LoginGoogleCaddie mapping and is null when the key is
     * absent.
     */
    @SerializedName("caddie")
    private LoginGoogleCaddie caddie;

    public int getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(int isRegister) {
        this.isRegister = isRegister;
    }

    public String getUserInvite() {
        return userInvite;
    }

    public void setUserInvite(String userInvite) {
        this.userInvite = userInvite;
    }

    public int getNotification() {
        return notification;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }

    public int getVerifyPhone() {
        return verifyPhone;
    }

    public void setVerifyPhone(int verifyPhone) {
        this.verifyPhone = verifyPhone;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public int getUserActive() {
        return userActive;
    }

    public void setUserActive(int userActive) {
        this.userActive = userActive;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserPoint() {
        return userPoint;
    }

    public void setUserPoint(String userPoint) {
        this.userPoint = userPoint;
    }

    public LoginGoogleGolfer getGolfer() {
        return golfer;
    }

    public void setGolfer(LoginGoogleGolfer golfer) {
        this.golfer = golfer;
    }

    public LoginGoogleCaddie getCaddie() {
        return caddie;
    }

    public void setCaddie(LoginGoogleCaddie caddie) {
        this.caddie = caddie;
    }
}
