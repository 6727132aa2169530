/*
 * Top-level payload of the Facebook login response as Gson maps it: session tokens, account flags,
 * the email and point value, and the nested profile objects. The caddie key is read into a
 * LoginFacebookCaddie and the golfer key into a LoginFacebookGolfer, and either one stays null
 * when its key is absent from the JSON.
 */
package th.co.torlario.kade.android.model.loginFacebook;

import com.google.gson.annotations.SerializedName;

public class LoginFacebookData {

    /**
     * Both tokens are stored exactly as received; nothing in this class checks, refreshes or
     * expires them.
     */
    @SerializedName("user_token")
    private String userToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("user_type")
    private String userType;

    @SerializedName("user_invite")
    private String userInvite;

    /**
     * These four int fields stay 0 when their key is missing, so an explicit 0 cannot be told
     * apart from an absent value. A quoted number such as "1" still parses as 1, but a non-numeric
     * string makes the whole Gson parse fail.
     */
    @SerializedName("notification")
    private int notification;

    @SerializedName("is_register")
    private int isRegister;

    @SerializedName("verify_phone")
    private int verifyPhone;

    @SerializedName("user_active")
    private int userActive;

    @SerializedName("user_email")
    private String userEmail;

    @SerializedName("caddie")
    private LoginFacebookCaddie caddie;

    @SerializedName("golfer")
    private LoginFacebookGolfer golfer;

    /**
     * Kept as a String here, while GetCaddieData reads the same user_point key into an int; a JSON
     * number such as 120 is stored as "120".
     */
    @SerializedName("user_point")
    private String userPoint;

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

    public int getIsRegister() {
        return isRegister;
    }

    public int getVerifyPhone() {
        return verifyPhone;
    }

    public void setVerifyPhone(int verifyPhone) {
        this.verifyPhone = verifyPhone;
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

    public LoginFacebookGolfer getGolfer() {
        return golfer;
    }

    public void setGolfer(LoginFacebookGolfer golfer) {
        this.golfer = golfer;
    }

    public LoginFacebookCaddie getCaddie() {
        return caddie;
    }

    public void setCaddie(LoginFacebookCaddie caddie) {
        this.caddie = caddie;
    }

    public String getUserPoint() {
        return userPoint;
    }

    public void setUserPoint(String userPoint) {
        this.userPoint = userPoint;
    }
}
