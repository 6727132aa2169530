/*
 * Holds one favorite caddie entry as Gson fills it from JSON. Each field is bound to a snake_case
 * key by its SerializedName annotation, and the getters and setters only read and write the
 * fields. getFavoriteData carries a list of these entries.
 */
package th.co.torlario.kade.android.model.getFavorite;

import com.google.gson.annotations.SerializedName;

public class getFavorite {
    /**
     * The SerializedName string, not the Java field name, must match the JSON key, so renaming a
     * field is harmless but changing the annotation breaks parsing.
     */
    @SerializedName("caddie_id")
    private int caddieId;

    @SerializedName("caddie_firstname")
    private String caddieFirstname;

    @SerializedName("caddie_lastname")
    private String caddieLastname;

    /**
     * caddie_rating is read as a whole number, and a key missing from the JSON leaves it 0, so 0
     * cannot be told apart from a missing rating.
     */
    @SerializedName("caddie_rating")
    private int caddieRating;

    @SerializedName("caddie_image")
    private String caddieImage;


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

    public int getCaddieRating() {
        return caddieRating;
    }

    public void setCaddieRating(int caddieRating) {
        this.caddieRating = caddieRating;
    }

    public String getCaddieImage() {
        return caddieImage;
    }

    public void setCaddieImage(String caddieImage) {
        this.caddieImage = caddieImage;
    }
}
