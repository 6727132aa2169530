/*
 * Gson model for one golfer's profile as returned in JSON. Gson matches each @SerializedName key
 * to its field, and callers then read the values through the getters. Every profile value,
 * including handicap, point, birthday and phone, is kept as a String, and the album list is held
 * as GetGolferAlbum items. The class has no logic or checks, so any key absent from the JSON
 * leaves its field null.
 */
package th.co.torlario.kade.android.model.golfer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetGolfer {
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
     * Birthday is stored as raw text with no date parsing, so its format is whatever the response
     * sends.
     */
    @SerializedName("golfer_birthday")
    private String golferBirthday;

    @SerializedName("golfer_occupation")
    private String golferOccupation;

    /**
     * Handicap and the frequency and point fields below are text rather than numbers, so code
     * doing arithmetic with them must parse them and cope with null or non-numeric values.
     */
    @SerializedName("golfer_handicap")
    private String golferHandicap;

    @SerializedName("golfer_frequency")
    private String golferFrequency;

    @SerializedName("golfer_point")
    private String golferPoint;

    @SerializedName("golfer_bio")
    private String golferBio;

    /**
     * Unlike the other fields this one has no private modifier, so classes in the same package can
     * read or replace it directly as well as through the accessors.
     */
    @SerializedName("albums")
    List<GetGolferAlbum> albums;

    public String getGolferBio() {
        return golferBio;
    }

    public void setGolferBio(String golferBio) {
        this.golferBio = golferBio;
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

    /**
     * Returns the stored list itself, so edits made by the caller change this object's albums; it
     * is null when the response had no "albums" key.
     */
    public List<GetGolferAlbum> getAlbums() {
        return albums;
    }

    public void setAlbums(List<GetGolferAlbum> albums) {
        this.albums = albums;
    }
}
