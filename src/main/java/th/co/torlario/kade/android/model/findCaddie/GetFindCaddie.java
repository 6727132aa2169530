/*
 * Holds one caddie entry from a find-caddie response, with Gson copying each JSON key named in
 * @SerializedName into the matching private field. There are only plain getters and setters, and
 * every field is a String, including the id and the rating.
 */
package th.co.torlario.kade.android.model.findCaddie;

import com.google.gson.annotations.SerializedName;

public class GetFindCaddie {
    /**
     * A String here, while the booking models read caddie_id as an int; Gson also accepts a JSON
     * number for a String field and stores it as text.
     */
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
     * Kept as text, so sorting or averaging needs parsing by the caller.
     */
    @SerializedName("caddie_rating")
    private String caddieRating;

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

    public String getCaddieRating() {
        return caddieRating;
    }

    public void setCaddieRating(String caddieRating) {
        this.caddieRating = caddieRating;
    }
}
