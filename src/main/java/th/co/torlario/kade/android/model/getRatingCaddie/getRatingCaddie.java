/*
 * Holds one caddie rating entry parsed by Gson: the caddie's id, first and last names, two image
 * strings and an int rate. Each field is bound to its JSON key by SerializedName, and the
 * accessors only read and write the fields. getRatingCaddieData uses this type for both its
 * my_rating and ratings lists.
 */
package th.co.torlario.kade.android.model.getRatingCaddie;

import com.google.gson.annotations.SerializedName;

public class getRatingCaddie {

    @SerializedName("caddie_id")
    private int caddieId;

    @SerializedName("caddie_firstname")
    private String caddieFirstname;

    @SerializedName("caddie_lastname")
    private String caddieLastname;

    @SerializedName("caddie_image")
    private String caddieImage;

    /**
     * caddie_image_cover is a separate string from caddie_image, and both are stored exactly as
     * given.
     */
    @SerializedName("caddie_image_cover")
    private String caddieImageCover;

    /**
     * rate is a whole number with no range check here, and if the JSON omits it the field stays 0.
     */
    @SerializedName("rate")
    private int rate;

    public int getCaddieId() {
        return caddieId;
    }

    public void setCaddieId(int caddieId) {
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

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
