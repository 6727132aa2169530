/*
 * Holds one caddie entry as Gson reads it from JSON, each field bound to the snake_case key in its
 * annotation, so renaming a field is harmless but editing an annotation string breaks the mapping.
 * Every value, including the id and the rating, is a String, so numeric use needs parsing by the
 * caller. GetSuggestionCaddie has the same keys but is a separate type.
 */
package th.co.torlario.kade.android.model.popularCaddie;

import com.google.gson.annotations.SerializedName;

public class GetPopularCaddie {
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
     * A missing key leaves this null; Gson also accepts a JSON number here and stores it as text.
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
