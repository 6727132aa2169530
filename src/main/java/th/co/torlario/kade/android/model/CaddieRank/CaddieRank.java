/*
 * Describes one caddie's entry in a ranking response and serves both as the caller's own entry and
 * as each item of CaddieRankData's list. Gson fills the private fields from the annotated keys.
 * Names and images are text, while points and rate are numeric, so Gson converts them while
 * parsing and throws if the server sends a value it cannot read as a number.
 */
package th.co.torlario.kade.android.model.CaddieRank;

import com.google.gson.annotations.SerializedName;

public class CaddieRank {

    @SerializedName("caddie_degree")
    private String caddieDegree;

    @SerializedName("caddie_id")
    private String caddieId;

    @SerializedName("caddie_firstname")
    private String caddieFirstname;

    @SerializedName("caddie_lastname")
    private String caddieLastname;

    @SerializedName("caddie_image")
    private String caddieImage;

    @SerializedName("caddie_image_cover")
    private String caddieImageCover;

    /**
     * This uses the same "user_point" key as GetCaddieProfileData; it is 0 when the key is absent.
     */
    @SerializedName("user_point")
    private int userPoint;

    /**
     * A JSON 4.5 becomes 4.5, and an absent key leaves 0.0, which reads the same as a real zero
     * rate.
     */
    @SerializedName("rate")
    private double rate;

    public String getCaddieDegree() {
        return caddieDegree;
    }

    public void setCaddieDegree(String caddieDegree) {
        this.caddieDegree = caddieDegree;
    }

    public String getCaddieId() {
        return caddieId;
    }

    public void setCaddieId(String caddieId) {
        this.caddieId = caddieId;
    }

    public String getCaddieFirstname() {
        return caddieFirstname;
    }

    public void setCaddieFirstname(String caddieFirstname) {
        this.caddieFirstname = caddieFirstname;
    }

    public String getCaddieLastname() {
        return caddieLastname;
    }

    public void setCaddieLastname(String caddieLastname) {
        this.caddieLastname = caddieLastname;
    }

    public String getCaddieImage() {
        return caddieImage;
    }

    public void setCaddieImage(String caddieImage) {
        this.caddieImage = caddieImage;
    }

    public String getCaddieImageCover() {
        return caddieImageCover;
    }

    public void setCaddieImageCover(String caddieImageCover) {
        this.caddieImageCover = caddieImageCover;
    }

    public int getUserPoint() {
        return userPoint;
    }

    public void setUserPoint(int userPoint) {
        this.userPoint = userPoint;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
