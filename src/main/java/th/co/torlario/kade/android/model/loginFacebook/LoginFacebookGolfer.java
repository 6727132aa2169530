/*
 * Golfer profile that Gson builds from the "golfer" key of LoginFacebookData, with one field per
 * @SerializedName key. Most accessors put a lowercase "golfer" after get or set (getgolferId,
 * setgolferPhone), while the occupation, handicap, frequency, venue and album accessors use camel
 * case. Gson sets the fields directly, so these method names matter only to Java callers, which
 * must use them exactly as declared.
 */
package th.co.torlario.kade.android.model.loginFacebook;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginFacebookGolfer {

    /**
     * An int here, while LoginFacebookCaddie reads venue_id into a String. A missing key leaves 0,
     * and a quoted value such as "7" still parses as 7, but non-numeric text makes the Gson parse
     * fail.
     */
    @SerializedName("venue_id")
    private int venueId;

    @SerializedName("golfer_id")
    private String golferId;

    @SerializedName("golfer_image")
    private String golferImage;

    @SerializedName("golfer_image_cover")
    private String golferImageCover;

    @SerializedName("golfer_firstname")
    private String golferFirstname;

    @SerializedName("golfer_lastname")
    private String golferLastname;

    @SerializedName("golfer_nickname")
    private String golferNickname;

    @SerializedName("golfer_phone")
    private String golferPhone;

    @SerializedName("golfer_gender")
    private String golferGender;

    /**
     * Kept as the raw string from the server, with no date parsing or validation.
     */
    @SerializedName("golfer_birthday")
    private String golferBirthday;

    @SerializedName("golfer_occupation")
    private String golferOccupation;

    /**
     * Handicap and frequency are strings and are null when their key is absent. They must be
     * checked for null and parsed before any arithmetic, and a JSON number such as 18 arrives as
     * "18".
     */
    @SerializedName("golfer_handicap")
    private String golferHandicap;

    @SerializedName("golfer_frequency")
    private String golferFrequency;

    /**
     * Uses the same LoginFacebookAlbums element type as the caddie profile, so album handling is
     * shared by both login profile types. The field is null rather than empty when the key is
     * missing.
     */
    @SerializedName("albums")
    private List<LoginFacebookAlbums> albums = null;

    public int getVenueId() {
        return venueId;
    }

    public void setVenueId(int venueId) {
        this.venueId = venueId;
    }

    public String getgolferId() {
        return golferId;
    }

    public void setgolferId(String golferId) {
        this.golferId = golferId;
    }

    public String getgolferImage() {
        return golferImage;
    }

    public void setgolferImage(String golferImage) {
        this.golferImage = golferImage;
    }

    public String getgolferImageCover() {
        return golferImageCover;
    }

    public void setgolferImageCover(String golferImageCover) {
        this.golferImageCover = golferImageCover;
    }

    public String getgolferFirstname() {
        return golferFirstname;
    }

    public void setgolferFirstname(String golferFirstname) {
        this.golferFirstname = golferFirstname;
    }

    public String getgolferLastname() {
        return golferLastname;
    }

    public void setgolferLastname(String golferLastname) {
        this.golferLastname = golferLastname;
    }

    public String getgolferNickname() {
        return golferNickname;
    }

    public void setgolferNickname(String golferNickname) {
        this.golferNickname = golferNickname;
    }

    public String getgolferPhone() {
        return golferPhone;
    }

    public void setgolferPhone(String golferPhone) {
        this.golferPhone = golferPhone;
    }

    public String getgolferGender() {
        return golferGender;
    }

    public void setgolferGender(String golferGender) {
        this.golferGender = golferGender;
    }

    public String getgolferBirthday() {
        return golferBirthday;
    }

    public void setgolferBirthday(String golferBirthday) {
        this.golferBirthday = golferBirthday;
    }

    public String getGolferOccupation() {
        return golferOccupation;
    }

    public void setGolferOccupation(String golferOccupation) {
        this.golferOccupation = golferOccupation;
    }

    public String getGolferHandicap() {
        return golferHandicap;
    }

    public void setGolferHandicap(String golferHandicap) {
        this.golferHandicap = golferHandicap;
    }

    public String getGolferFrequency() {
        return golferFrequency;
    }

    public void setGolferFrequency(String golferFrequency) {
        this.golferFrequency = golferFrequency;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it also change this
     * profile.
     */
    public List<LoginFacebookAlbums> getAlbums() {
        return albums;
    }

    public void setAlbums(List<LoginFacebookAlbums> albums) {
        this.albums = albums;
    }
}
