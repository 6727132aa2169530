/*
 * Gson model for a caddie's profile, filled from the "caddie" object inside LoginData. Each
 * @SerializedName key selects one JSON value. All scalar profile values, from weight and height to
 * rating and price rate, arrive as Strings, while "albums" becomes a list of loginAlbums and
 * "date_available" a list of strings. Nothing here validates or converts data, so a missing key
 * simply leaves its field null and callers do any parsing.
 */
package th.co.torlario.kade.android.model.login;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Login {
    /**
     * golferLogin maps the same "venue_id" key, so code handling either kind of login can read the
     * venue the same way.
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

    /**
     * The caddie number is held as a String, so comparisons on it are text comparisons unless the
     * caller parses it.
     */
    @SerializedName("caddie_number")
    private String caddieNumber;

    @SerializedName("caddie_gender")
    private String caddieGender;

    @SerializedName("caddie_birthday")
    private String caddieBirthday;

    /**
     * Weight, height, rating and price rate are stored as unparsed text; for example a rating of
     * 4.5 must be turned into a number by the caller before any comparison, and a null value
     * handled first.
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

    @SerializedName("caddie_price_rate")
    private String caddiePriceRate;

    @SerializedName("caddie_experience")
    private String caddieExperience;

    @SerializedName("albums")
    private List<loginAlbums> albums;

    /**
     * The field and its accessors use the spelling dateAvilable while the JSON key is
     * "date_available"; because the annotation fixes the key, renaming them changes only the Java
     * API that callers use.
     */
    @SerializedName("date_available")
    private List<String> dateAvilable;

    /**
     * Hands back the stored list rather than a copy, so adding or removing dates through it
     * changes this object; the value is null if the key was absent.
     */
    public List<String> getDateAvilable() {
        return dateAvilable;
    }

    public void setDateAvilable(List<String> dateAvilable) {
        this.dateAvilable = dateAvilable;
    }

    /**
     * Albums use the same loginAlbums element type as golferLogin's albums, so one kind of album
     * handling can serve both profile kinds.
     */
    public List<loginAlbums> getAlbums() {
        return albums;
    }

    public void setAlbums(List<loginAlbums> albums) {
        this.albums = albums;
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
}
