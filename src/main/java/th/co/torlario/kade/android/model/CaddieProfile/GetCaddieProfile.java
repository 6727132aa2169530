/*
 * Holds one caddie's profile as Gson decodes it from JSON. Each field is bound to its key through
 * @SerializedName, so renaming a Java field is harmless, but changing an annotation string breaks
 * the mapping. Gson writes the private fields directly, and the getters and setters serve only app
 * code. Nearly every scalar is kept as a String, including weight, height, rating and price rate,
 * so callers must parse them before doing arithmetic. A key absent from the response leaves its
 * field null. The profile also carries a list of album entries and a list of available dates.
 */
package th.co.torlario.kade.android.model.CaddieProfile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetCaddieProfile {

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

    @SerializedName("caddie_number")
    private String caddieNumber;

    @SerializedName("caddie_image")
    private String caddieImage;

    @SerializedName("caddie_image_cover")
    private String caddieImageCover;

    @SerializedName("caddie_gender")
    private String caddieGender;

    @SerializedName("caddie_id")
    private String caddieId;

    /**
     * The birthday is stored as the raw text the server sends, and no date parsing happens in this
     * class.
     */
    @SerializedName("caddie_birthday")
    private String caddieBirthday;

    /**
     * Weight is kept as text, and Gson's String adapter also accepts a JSON number here, so 60
     * arrives as "60".
     */
    @SerializedName("caddie_weight")
    private String caddieWeight;

    /**
     * Like the weight, this is text, so a JSON 165 becomes the String "165" and must be parsed
     * before any comparison.
     */
    @SerializedName("caddie_tall")
    private String caddieTall;

    /**
     * The rating is held as text, whereas CaddieRank decodes its "rate" key into a double, so code
     * comparing the two must parse this one first.
     */
    @SerializedName("caddie_rating")
    private String caddieRating;

    @SerializedName("venue_id")
    private String venueId;

    @SerializedName("caddie_degree")
    private String caddieDegree;

    /**
     * The price rate stays as text and is null when the key is missing, so a caller that formats
     * or sums prices must handle both parsing and null.
     */
    @SerializedName("caddie_price_rate")
    private String caddiePriceRate;

    /**
     * Returns the stored list itself rather than a copy, so a caller that edits it changes this
     * profile; it is null when "date_available" was absent.
     */
    public ArrayList<String> getDateAvailable() {
        return dateAvailable;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list show through the
     * getter.
     */
    public void setDateAvailable(ArrayList<String> dateAvailable) {
        this.dateAvailable = dateAvailable;
    }

    /**
     * The field is declared after its accessors, but Gson binds by annotation and not by position,
     * so order in the class has no effect. Each element is the server's raw string and is not
     * parsed into a date.
     */
    @SerializedName("date_available")
    private ArrayList<String> dateAvailable;

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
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

    public String getCaddieNationality() {
        return caddieNationality;
    }

    public void setCaddieNationality(String caddieNationality) {
        this.caddieNationality = caddieNationality;
    }

    @SerializedName("caddie_bio")
    private String caddieBio;

    @SerializedName("caddie_experience")
    private String caddieExperience;

    /**
     * Gson builds each element from a JSON object using GetCaddieAlbums' own mappings; the field
     * is null if the key is absent and an empty list if the array is empty.
     */
    @SerializedName("albums")
    private List<GetCaddieAlbums> albums;

    public List<GetCaddieAlbums> getAlbums() {
        return albums;
    }

    public void setAlbums(List<GetCaddieAlbums> albums) {
        this.albums = albums;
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

    public String getCaddieId() {
        return caddieId;
    }

    public void setCaddieId(String caddieId) {
        this.caddieId = caddieId;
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
