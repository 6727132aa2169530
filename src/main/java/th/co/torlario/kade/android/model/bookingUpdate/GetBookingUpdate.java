/*
 * Holds one booking-update record that Gson fills from JSON, binding each field to the key named
 * in its @SerializedName so the Java names can differ from the wire names. Getters return the
 * stored values as read and setters overwrite them, so any checking or formatting is up to
 * callers. The rating and fee are kept as strings here, unlike the int fee in the past and
 * upcoming booking models.
 */
package th.co.torlario.kade.android.model.bookingUpdate;

import com.google.gson.annotations.SerializedName;

public class GetBookingUpdate {
    /**
     * This is a primitive, so a missing or null booking_status leaves it at 0; a non-numeric value
     * makes Gson fail to parse.
     */
    @SerializedName("booking_status")
    private int bookingStatus;
    /**
     * Kept as the raw text from the response; this class does no date parsing.
     */
    @SerializedName("booking_datetime")
    private String bookingDatetime;
    @SerializedName("golfer_firstname")
    private String golferFirstName;
    @SerializedName("golfer_lastname")
    private String golferLastName;
    @SerializedName("golfer_nickname")
    private String golferNickName;
    @SerializedName("golfer_image")
    private String golferImage;
    @SerializedName("golfer_image_cover")
    private String golferImageCover;
    /**
     * Stored as a string, so callers must parse it before any arithmetic or comparison.
     */
    @SerializedName("caddie_rating")
    private String caddieRating;
    @SerializedName("venue_name")
    private String venueName;
    /**
     * Gson matches keys exactly, so this string must stay identical to the key the server sends,
     * or the field stays null.
     */
    @SerializedName("vanue_caddie_fee")
    private String vanueCaddieFee;

    public int getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(int bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public String getBookingDatetime() {
        return bookingDatetime;
    }

    public void setBookingDatetime(String bookingDatetime) {
        this.bookingDatetime = bookingDatetime;
    }

    public String getGolferFirstName() {
        return golferFirstName;
    }

    public void setGolferFirstName(String golferFirstName) {
        this.golferFirstName = golferFirstName;
    }

    public String getGolferLastName() {
        return golferLastName;
    }

    public void setGolferLastName(String golferLastName) {
        this.golferLastName = golferLastName;
    }

    public String getGolferNickName() {
        return golferNickName;
    }

    public void setGolferNickName(String golferNickName) {
        this.golferNickName = golferNickName;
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

    public String getCaddieRating() {
        return caddieRating;
    }

    public void setCaddieRating(String caddieRating) {
        this.caddieRating = caddieRating;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getVanueCaddieFee() {
        return vanueCaddieFee;
    }

    public void setVanueCaddieFee(String vanueCaddieFee) {
        this.vanueCaddieFee = vanueCaddieFee;
    }
}
