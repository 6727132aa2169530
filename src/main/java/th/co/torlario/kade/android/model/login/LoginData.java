/*
 * Gson model for the body of a login response. It holds account fields, session tokens and a
 * nested profile, which is a Login for a caddie or a golferLogin for a golfer.
 */
package th.co.torlario.kade.android.model.login;

import com.google.gson.annotations.SerializedName;

public class LoginData {
    @SerializedName("user_email")
    private String email;

    @SerializedName("user_invite")
    private String userInvite;

    /**
     * These two flags are ints, so a key missing from the response leaves 0, which cannot be told
     * apart from an explicit 0 sent by the server.
     */
    @SerializedName("user_active")
    private int userActive;

    @SerializedName("verify_phone")
    private int verifyPhone;

    /**
     * The user token and refresh token are stored as plain Strings, and this class does no expiry
     * or format checks on them.
     */
    @SerializedName("user_token")
    private String userToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("user_type")
    private String userType;

    /**
     * Nothing here ties userType to which of caddie and golfer is filled. Either reference is null
     * when its key is absent, so check it before dereferencing.
     */
    @SerializedName("caddie")
    private Login caddie;

    @SerializedName("user_point")
    private String userPoint;

    @SerializedName("golfer")
    private golferLogin golfer;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserInvite() {
        return userInvite;
    }

    public void setUserInvite(String userInvite) {
        this.userInvite = userInvite;
    }

    public int getVerifyPhone() {
        return verifyPhone;
    }

    public void setVerifyPhone(int verifyPhone) {
        this.verifyPhone = verifyPhone;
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

    public Login getCaddie() {
        return caddie;
    }

    public String getUserPoint() {
        return userPoint;
    }

    public void setUserPoint(String userPoint) {
        this.userPoint = userPoint;
    }

    public void setCaddie(Login caddie) {
        this.caddie = caddie;
    }

    public golferLogin getGolfer() {
        return golfer;
    }

    public void setGolfer(golferLogin golfer) {
        this.golfer = golfer;
    }
}
