/*
 * Response payload that Gson maps into int counters, the user's email and a nested GetCaddie under
 * the "caddie" key, which stays null when that key is absent. Any int key that is missing leaves
 * its field at 0.
 */
package th.co.torlario.kade.android.model.mainCaddie;

import com.google.gson.annotations.SerializedName;

public class GetCaddieData {

    /**
     * An int here, while LoginFacebookData keeps user_point as a String; a quoted value such as
     * "120" still parses as 120.
     */
    @SerializedName("user_point")
    private int userPoint;

    @SerializedName("rank")
    private int rank;

    /**
     * user_notification and notificaiton are two distinct JSON keys bound to two separate fields.
     * getUserNotification reads the first, and getNotification reads only the value under the key
     * spelled "notificaiton".
     */
    @SerializedName("user_notification")
    private int userNotification;

    @SerializedName("user_email")
    private String userEmail;

    @SerializedName("notificaiton")
    private int notification;

    @SerializedName("badge")
    private int badge;

    @SerializedName("caddie")
    private GetCaddie caddie;

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public int getUserNotification() {
        return userNotification;
    }

    public void setUserNotification(int userNotification) {
        this.userNotification = userNotification;
    }

    public GetCaddie getCaddie() {
        return caddie;
    }

    public void setCaddie(GetCaddie caddie) {
        this.caddie = caddie;
    }

    public int getUserPoint() {
        return userPoint;
    }

    public void setUserPoint(int userPoint) {
        this.userPoint = userPoint;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getNotification() {
        return notification;
    }

    public void setNotification(int notification) {
        this.notification = notification;
    }

    public int getBadge() {
        return badge;
    }

    public void setBadge(int badge) {
        this.badge = badge;
    }
}
