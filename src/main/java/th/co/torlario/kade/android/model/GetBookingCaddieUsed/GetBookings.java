/*
 * One booking entry, naming the golfer, the venue with its coordinates and fee, the status and the
 * time. Gson fills the private fields from the annotated keys, so the annotation strings must
 * match the server exactly, including "vanue_caddie_fee". Only bookingId is numeric; everything
 * else, coordinates included, is kept as text.
 */
package th.co.torlario.kade.android.model.GetBookingCaddieUsed;

import com.google.gson.annotations.SerializedName;

public class GetBookings {

    /**
     * The booking id is an int: a missing key gives 0, and a non-numeric value or one too large
     * for an int makes Gson throw during parsing.
     */
    @SerializedName("booking_id")
    private int bookingId;

    @SerializedName("golfer_firstname")
    private String golferFirstName;

    @SerializedName("golfer_id")
    private String golferId;

    @SerializedName("golfer_lastname")
    private String golferLastName;

    @SerializedName("golfer_nickname")
    private String golferNickName;

    @SerializedName("golfer_image")
    private String golferImage;

    @SerializedName("golfer_image_cover")
    private String golferImageCover;

    @SerializedName("venue_name")
    private String venueName;

    /**
     * The coordinates are strings, so building a location needs parsing; for example,
     * Double.parseDouble("13.75") gives 13.75, while a null or blank value would throw.
     */
    @SerializedName("venue_lat")
    private String venueLat;

    @SerializedName("venue_lon")
    private String venueLon;

    /**
     * The fee is text exactly as sent, and this class does no currency or number handling.
     */
    @SerializedName("vanue_caddie_fee")
    private String vanueCaddieFee;

    /**
     * The status is raw text, and this class defines no set of allowed values.
     */
    @SerializedName("booking_status")
    private String bookingStatus;

    /**
     * This is the booking's own "datetime"; GetBookingData holds a separate value under the same
     * key at the list level.
     */
    @SerializedName("datetime")
    private String dateTime;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getBookingId() {
        return bookingId;
    }

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }

    public String getGolferFirstName() {
        return golferFirstName;
    }

    public void setGolferFirstName(String golferFirstName) {
        this.golferFirstName = golferFirstName;
    }

    public String getGolferId() {
        return golferId;
    }

    public void setGolferId(String golferId) {
        this.golferId = golferId;
    }

    public String getGolferLastName() {
        return golferLastName;
    }

    public void setGolferLastName(String golferLastName) {
        this.golferLastName = golferLastName;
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

    public String getGolferNickName() {
        return golferNickName;
    }

    public void setGolferNickName(String golferNickName) {
        this.golferNickName = golferNickName;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getVenueLat() {
        return venueLat;
    }

    public void setVenueLat(String venueLat) {
        this.venueLat = venueLat;
    }

    public String getVenueLon() {
        return venueLon;
    }

    public void setVenueLon(String venueLon) {
        this.venueLon = venueLon;
    }

    public String getVanueCaddieFee() {
        return vanueCaddieFee;
    }

    public void setVanueCaddieFee(String vanueCaddieFee) {
        this.vanueCaddieFee = vanueCaddieFee;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }
}
