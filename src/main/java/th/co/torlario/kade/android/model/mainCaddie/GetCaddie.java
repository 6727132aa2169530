/*
 * Caddie profile that Gson builds from the "caddie" key of GetCaddieData. Its JSON keys match
 * LoginFacebookCaddie, except that it has no caddie_nationality or caddie_price_rate, and its
 * albums are read as GetAlbums. The two classes share no type, so moving data from one to the
 * other means copying it field by field. Gson sets the fields directly, and the setters serve
 * hand-built objects.
 */
package th.co.torlario.kade.android.model.mainCaddie;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCaddie {

    /**
     * Stored as a String, so a JSON number such as 12 becomes "12".
     */
    @SerializedName("venue_id")
    private String venueId;

    @SerializedName("caddie_id")
    private String caddieId;

    @SerializedName("caddie_image")
    private String caddieImage;

    @SerializedName("caddie_image_cover")
    private String caddieImageCover;

    @SerializedName("caddie_firstname")
    private String caddieFirstname;

    @SerializedName("caddie_lastname")
    private String caddieLastname;

    @SerializedName("caddie_nickname")
    private String caddieNickname;

    @SerializedName("caddie_phone")
    private String caddiePhone;

    @SerializedName("caddie_mail")
    private String caddieMail;

    @SerializedName("caddie_number")
    private String caddieNumber;

    @SerializedName("caddie_gender")
    private String caddieGender;

    /**
     * Kept as the raw server string, with no date parsing.
     */
    @SerializedName("caddie_birthday")
    private String caddieBirthday;

    /**
     * Weight, height and rating are strings and are null when their key is absent. Check for null
     * before a parse such as Integer.parseInt, which also throws on text that is not a number.
     */
    @SerializedName("caddie_weight")
    private String caddieWeight;

    @SerializedName("caddie_tall")
    private String caddieTall;

    @SerializedName("caddie_rating")
    private String caddieRating;

    @SerializedName("caddie_degree")
    private String caddieDegree;

    @SerializedName("caddie_bio")
    private String caddieBio;

    @SerializedName("caddie_experience")
    private String caddieExperience;

    /**
     * Each array element is stored as raw text. The field stays null, not an empty list, when the
     * key is missing.
     */
    @SerializedName("date_available")
    private List<String> dateAvilable = null;

    /**
     * Gson reads the declared generic type to build each element as a GetAlbums; null when the key
     * is absent.
     */
    @SerializedName("albums")
    private List<GetAlbums> albums = null;

    /**
     * Replaces the list reference outright; passing null makes getDateAvilable return null.
     */
    public void setDateAvilable(List<String> dateAvilable) {
        this.dateAvilable = dateAvilable;
    }

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getCaddieId() {
        return caddieId;
    }

    public void setCaddieId(String caddieId) {
        this.caddieId = caddieId;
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

    public String getCaddieNickname() {
        return caddieNickname;
    }

    public void setCaddieNickname(String caddieNickname) {
        this.caddieNickname = caddieNickname;
    }

    public String getCaddiePhone() {
        return caddiePhone;
    }

    public void setCaddiePhone(String caddiePhone) {
        this.caddiePhone = caddiePhone;
    }

    public String getCaddieMail() {
        return caddieMail;
    }

    public void setCaddieMail(String caddieMail) {
        this.caddieMail = caddieMail;
    }

    public String getCaddieNumber() {
        return caddieNumber;
    }

    public void setCaddieNumber(String caddieNumber) {
        this.caddieNumber = caddieNumber;
    }

    public String getCaddieGender() {
        return caddieGender;
    }

    public void setCaddieGender(String caddieGender) {
        this.caddieGender = caddieGender;
    }

    public String getCaddieBirthday() {
        return caddieBirthday;
    }

    public void setCaddieBirthday(String caddieBirthday) {
        this.caddieBirthday = caddieBirthday;
    }

    public String getCaddieWeight() {
        return caddieWeight;
    }

    public void setCaddieWeight(String caddieWeight) {
        this.caddieWeight = caddieWeight;
    }

    public String getCaddieTall() {
        return caddieTall;
    }

    public void setCaddieTall(String caddieTall) {
        this.caddieTall = caddieTall;
    }

    public String getCaddieRating() {
        return caddieRating;
    }

    public void setCaddieRating(String caddieRating) {
        this.caddieRating = caddieRating;
    }

    public String getCaddieDegree() {
        return caddieDegree;
    }

    public void setCaddieDegree(String caddieDegree) {
        this.caddieDegree = caddieDegree;
    }

    public String getCaddieBio() {
        return caddieBio;
    }

    public void setCaddieBio(String caddieBio) {
        this.caddieBio = caddieBio;
    }

    public String getCaddieExperience() {
        return caddieExperience;
    }

    public void setCaddieExperience(String caddieExperience) {
        this.caddieExperience = caddieExperience;
    }

    /**
     * Returns the stored reference, so callers see and share any later edits to that list.
     */
    public List<String> getDateAvilable() {
        return dateAvilable;
    }


    /**
     * Returns the stored list, not a copy, and may be null.
     */
    public List<GetAlbums> getAlbums() {
        return albums;
    }

    public void setAlbums(List<GetAlbums> albums) {
        this.albums = albums;
    }


}
