/*
 * Holds one caddie entry from the suggestions response, mapped by Gson through the snake_case keys
 * in its annotations; the Java field names play no part in parsing. All six values are Strings,
 * the rating and id included, so callers parse them before doing arithmetic or comparing them as
 * numbers. Its keys match GetPopularCaddie, yet the two types share nothing, so edits to one are
 * not seen by the other.
 */
package th.co.torlario.kade.android.model.suggestionCaddie;

import com.google.gson.annotations.SerializedName;

public class GetSuggestionCaddie {
    /**
     * Null whenever the JSON entry lacks caddie_id, so code using it as a key must check first.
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
