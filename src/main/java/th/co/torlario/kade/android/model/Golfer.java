/*
 * Holds one golfer's profile in the same form as the caddie model. Private fields are tied to
 * snake_case JSON keys by @SerializedName, and each is exposed by a plain getter and setter with
 * no checks. Every scalar, including handicap, frequency and point, is a String, so numeric use
 * needs parsing, and a key missing from the JSON leaves its field null. It has no availability
 * dates, mail, number, weight, height, rating, price or experience, and adds occupation, handicap,
 * frequency and point.
 */
package th.co.torlario.kade.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Golfer {
    /**
     * Uses the same album type as the caddie model; null rather than empty when the key is
     * missing.
     */
    @SerializedName("albums")
    private List<UpdateAlbums> albums;
    @SerializedName("venue_id")
    private String venueId;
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
    @SerializedName("golfer_birthday")
    private String golferBirthday;
    @SerializedName("golfer_occupation")
    private String golferOccupation;
    /**
     * Handicap is a String, so comparing two values as text puts "12" before "9"; parse it before
     * ranking or arithmetic.
     */
    @SerializedName("golfer_handicap")
    private String golferHandicap;
    @SerializedName("golfer_frequency")
    private String golferFrequency;
    /**
     * Points are stored as text like every other number here, so a running total needs each value
     * parsed first.
     */
    @SerializedName("golfer_point")
    private String golferPoint;
    @SerializedName("golfer_bio")
    private String golferBio;
    @SerializedName("golfer_degree")
    private String golferDegree;

    public String getVenueId() {
        return venueId;
    }

    public void setVenueId(String venueId) {
        this.venueId = venueId;
    }

    public String getGolferId() {
        return golferId;
    }

    public void setGolferId(String golferId) {
        this.golferId = golferId;
    }

    public String getGolferImage() {
        return golferImage;
    }

    public void setGolferImage(String golferImage) {
        this.golferImage = golferImage;
    }

    public String getGolferImageCover() {
        return golferImageCover;
    }

    public void setGolferImageCover(String golferImageCover) {
        this.golferImageCover = golferImageCover;
    }

    public String getGolferFirstname() {
        return golferFirstname;
    }

    public void setGolferFirstname(String golferFirstname) {
        this.golferFirstname = golferFirstname;
    }

    public String getGolferLastname() {
        return golferLastname;
    }

    public void setGolferLastname(String golferLastname) {
        this.golferLastname = golferLastname;
    }

    public String getGolferNickname() {
        return golferNickname;
    }

    public void setGolferNickname(String golferNickname) {
        this.golferNickname = golferNickname;
    }

    public String getGolferPhone() {
        return golferPhone;
    }

    public void setGolferPhone(String golferPhone) {
        this.golferPhone = golferPhone;
    }

    public String getGolferGender() {
        return golferGender;
    }

    public void setGolferGender(String golferGender) {
        this.golferGender = golferGender;
    }

    public String getGolferBirthday() {
        return golferBirthday;
    }

    public void setGolferBirthday(String golferBirthday) {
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

    public String getGolferPoint() {
        return golferPoint;
    }

    public void setGolferPoint(String golferPoint) {
        this.golferPoint = golferPoint;
    }

    public String getGolferBio() {
        return golferBio;
    }

    public void setGolferBio(String golferBio) {
        this.golferBio = golferBio;
    }

    public String getGolferDegree() {
        return golferDegree;
    }

    public void setGolferDegree(String golferDegree) {
        this.golferDegree = golferDegree;
    }

    /**
     * Returns the stored list itself, so changes made through it are seen by every holder of this
     * golfer.
     */
    public List<UpdateAlbums> getAlbums() {
        return albums;
    }

    /**
     * Keeps a reference to the given list, not a copy.
     */
    public void setAlbums(List<UpdateAlbums> albums) {
        this.albums = albums;
    }
}
