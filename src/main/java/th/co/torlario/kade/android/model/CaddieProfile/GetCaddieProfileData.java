/*
 * Wraps the profile response: the nested caddie object plus account counters and an email, all
 * filled by Gson from the annotated keys. The int fields default to 0 when a key is missing, so a
 * 0 cannot be told apart from an absent value.
 */
package th.co.torlario.kade.android.model.CaddieProfile;

import com.google.gson.annotations.SerializedName;

public class GetCaddieProfileData {

    @SerializedName("caddie")
    private GetCaddieProfile caddie;

    /**
     * The Java name is plural, but the JSON key is "badge" and the value is a single String, not a
     * list.
     */
    @SerializedName("badge")
    private String badges;

    /**
     * The value from "user_point" is stored as an int, and a non-numeric string sent here makes
     * Gson fail the whole parse.
     */
    @SerializedName("user_point")
    private int point;

    public int getUserNotification() {
        return userNotification;
    }

    public void setUserNotification(int userNotification) {
        this.userNotification = userNotification;
    }

    @SerializedName("user_notification")
    private int userNotification;

    public int getNotification() {
        return notification;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }

    @SerializedName("notification")
    private int notification;

    @SerializedName("user_email")
    private String userEmail;

    public GetCaddieProfile getCaddie() {
        return caddie;
    }

    public void setCaddie(GetCaddieProfile caddie) {
        this.caddie = caddie;
    }

    public String getBadges() {
        return badges;
    }

    public void setBadges(String badges) {
        this.badges = badges;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
