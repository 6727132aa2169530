/*
 * Holds the caddie profile that Gson builds from the "caddie" key of LoginFacebookData, binding
 * each snake_case key named in @SerializedName to the field below it. Gson fills the fields
 * directly by reflection and does not call the setters, so they only matter to code that builds or
 * edits a profile by hand. Every scalar value is kept as a String, including ones that look
 * numeric; only the two lists have other types.
 */
package th.co.torlario.kade.android.model.loginFacebook;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginFacebookCaddie {

    /**
     * Kept as a String here, while LoginFacebookGolfer reads the same venue_id key into an int. A
     * JSON number such as 12 arrives here as the text "12", so compare it as text or parse it
     * first.
     */
    @SerializedName("venue_id")
    private String venueId;

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    @SerializedName("caddie_id")
    private String caddieId;

    @SerializedName("caddie_image")
    private String caddieImage;

    @SerializedName("caddie_image_cover")
    private String caddieImageCover;

    @SerializedName("caddie_firstname")
    private String caddieFirstname;

    @SerializedName("caddie_nationality")
    private String caddieNationality;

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
     * Stored exactly as the server sent it, with no date parsing, so any format check or
     * conversion is left to the caller.
     */
    @SerializedName("caddie_birthday")
    private String caddieBirthday;

    /**
     * Weight, height and rating are plain strings and are null when their key is absent from the
     * JSON. A call such as Double.parseDouble(getCaddieRating()) therefore needs a null check
     * first, and it fails on text that is not a number.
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

    /**
     * Also a String, so any price arithmetic has to parse it first; a JSON number such as 350 is
     * stored as "350".
     */
    @SerializedName("caddie_price_rate")
    private String caddiePriceRate;

    @SerializedName("caddie_experience")
    private String caddieExperience;

    /**
     * Each element of the JSON array is kept as raw text with no date parsing. When the key is
     * missing this stays null rather than becoming an empty list, so check for null before
     * iterating.
     */
    @SerializedName("date_available")
    private List<String> dateAvilable = null;

    /**
     * Gson uses the declared generic type to build each array element as a LoginFacebookAlbums.
     * The field is null when the key is absent.
     */
    @SerializedName("albums")
    private List<LoginFacebookAlbums> albums = null;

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

    public String getCaddieNationality() {
        return caddieNationality;
    }

    public void setCaddieNationality(String caddieNationality) {
        this.caddieNationality = caddieNationality;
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

    public String getCaddiePriceRate() {
        return caddiePriceRate;
    }

    public void setCaddiePriceRate(String caddiePriceRate) {
        this.caddiePriceRate = caddiePriceRate;
    }

    public String getCaddieExperience() {
        return caddieExperience;
    }

    public void setCaddieExperience(String caddieExperience) {
        this.caddieExperience = caddieExperience;
    }

    /**
     * Returns the list Gson stored, not a copy, so changes made through the returned list are seen
     * by every later caller.
     */
    public List<LoginFacebookAlbums> getAlbums() {
        return albums;
    }

    public void setAlbums(List<LoginFacebookAlbums> albums) {
        this.albums = albums;
    }

    /**
     * Returns the stored list reference and may be null; see the field above.
     */
    public List<String> getDateAvilable() {
        return dateAvilable;
    }

    public void setDateAvilable(List<String> dateAvilable) {
        this.dateAvilable = dateAvilable;
    }
}
