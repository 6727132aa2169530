/*
 * Carries one caddie record that Gson parses from a JSON object. Each field is bound to a
 * snake_case key by @SerializedName, and Gson fills the fields directly by reflection; the getters
 * and setters only read and replace them. Every scalar value is kept as a String, including ones
 * that look numeric. The two list fields hold date strings and nested LoginGoogleAlbums objects.
 */
package th.co.torlario.kade.android.model.LoginGoogle;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * There is no explicit constructor, so Gson and callers use the implicit no-argument one. Every
 * field is a reference type, so any key missing from the JSON leaves its field null.
 */
public class LoginGoogleCaddie {

    /**
     * This is an identifier held as text, so comparisons are string comparisons, and "07" and "7"
     * count as different values.
     */
    @SerializedName("venue_id")
    private String venueId;

    @SerializedName("caddie_id")
    private String caddieId;

    /**
     * The image value is stored exactly as received. Nothing here checks it, resolves it or falls
     * back when it is null.
     */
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

    /**
     * If the server sends this key as a JSON number, Gson's String reading turns it into text, so
     * 12 arrives as "12".
     */
    @SerializedName("caddie_number")
    private String caddieNumber;

    @SerializedName("caddie_gender")
    private String caddieGender;

    @SerializedName("caddie_birthday")
    private String caddieBirthday;

    /**
     * Weight, caddie_tall, rating and price rate are all Strings, so callers must parse them
     * before doing arithmetic. Sorting them as strings puts "10" before "9".
     */
    @SerializedName("caddie_weight")
    private String caddieWeight;

    @SerializedName("caddie_tall")
    private String caddieTall;

    @SerializedName("caddie_nationality")
    private String caddieNationality;

    @SerializedName("caddie_rating")
    private String caddieRating;

    @SerializedName("caddie_degree")
    private String caddieDegree;

    @SerializedName("caddie_bio")
    private String caddieBio;

    @SerializedName("caddie_price_rate")
    private String caddiePriceRate;

    /**
     * Experience is free text like the fields above, and nothing here gives it a unit or a range.
     */
    @SerializedName("caddie_experience")
    private String caddieExperience;

    /**
     * The JSON key is date_available, while the field and its accessors use dateAvilable; only the
     * annotation links them. Renaming the field keeps the mapping, but editing the annotation
     * string drops it. The elements stay plain strings and are not parsed as dates.
     */
    @SerializedName("date_available")
    private List<String> dateAvilable;

    /**
     * Gson builds one LoginGoogleAlbums per array element, using that class's own mappings. A
     * missing key leaves null rather than an empty list, so loops over it need a null check first.
     */
    @SerializedName("albums")
    private List<LoginGoogleAlbums> albums;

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

    public String getCaddieNationality() {
        return caddieNationality;
    }

    public void setCaddieNationality(String caddieNationality) {
        this.caddieNationality = caddieNationality;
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

    public List<String> getDateAvilable() {
        return dateAvilable;
    }

    /**
     * The setter stores the caller's list reference itself, not a copy, so later edits to that
     * list are seen through getDateAvilable.
     */
    public void setDateAvilable(List<String> dateAvilable) {
        this.dateAvilable = dateAvilable;
    }

    public List<LoginGoogleAlbums> getAlbums() {
        return albums;
    }

    /**
     * The given list reference is stored as is, just as setDateAvilable does.
     */
    public void setAlbums(List<LoginGoogleAlbums> albums) {
        this.albums = albums;
    }
}
