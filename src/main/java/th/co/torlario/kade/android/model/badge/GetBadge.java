/*
 * Describes one badge element as Gson reads it from JSON: a name, a detail and two image values as
 * text, plus an int badge_active value. GetBadgeData holds lists of these.
 */
package th.co.torlario.kade.android.model.badge;

import com.google.gson.annotations.SerializedName;

public class GetBadge {

    @SerializedName("badge_name")
    private String badgeName;

    @SerializedName("badge_image")
    private String badgeImage;

    /**
     * This second image value sits beside badge_image; the two are set independently, and either
     * may be null.
     */
    @SerializedName("badge_image_shadow")
    private String badgeImageShadow;

    @SerializedName("badge_detail")
    private String badgeDetail;

    /**
     * A missing badge_active leaves 0, which looks the same as an explicit 0, and nothing here
     * interprets nonzero values.
     */
    @SerializedName("badge_active")
    private int badgeActive;

    public String getBadgeName() {
        return badgeName;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }

    public String getBadgeImage() {
        return badgeImage;
    }

    public void setBadgeImage(String badgeImage) {
        this.badgeImage = badgeImage;
    }

    public String getBadgeImageShadow() {
        return badgeImageShadow;
    }

    public void setBadgeImageShadow(String badgeImageShadow) {
        this.badgeImageShadow = badgeImageShadow;
    }

    public String getBadgeDetail() {
        return badgeDetail;
    }

    public void setBadgeDetail(String badgeDetail) {
        this.badgeDetail = badgeDetail;
    }

    public int getBadgeActive() {
        return badgeActive;
    }

    public void setBadgeActive(int badgeActive) {
        this.badgeActive = badgeActive;
    }
}
