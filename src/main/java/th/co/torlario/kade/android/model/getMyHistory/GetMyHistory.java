/*
 * Carries one booking history record parsed by Gson: the booking id and status, the golfer's names
 * and image strings, and the venue's name and caddie fee. Each field is bound to its JSON key by
 * SerializedName. The accessors only read and write the fields, with no checks or conversion.
 * GetMyHistoryData holds a list of these records.
 */
package th.co.torlario.kade.android.model.getMyHistory;

import com.google.gson.annotations.SerializedName;

public class GetMyHistory {
    /**
     * This is kept as the raw JSON string, and no date parsing happens here.
     */
    @SerializedName("datetime")
    private String datetime;

    @SerializedName("booking_id")
    private int bookingId;

    /**
     * golfer_id is typed String here, while getRatingGolfer reads the same key as an int, so code
     * that compares the two must convert one side.
     */
    @SerializedName("golfer_id")
    private String golferId;

    @SerializedName("golfer_firstname")
    private String golferFirstname;

    @SerializedName("golfer_lastname")
    private String golferLastname;

    @SerializedName("golfer_nickname")
    private String golferNickname;

    /**
     * The image fields hold whatever string the JSON gives, and nothing here loads or validates
     * them.
     */
    @SerializedName("golfer_image")
    private String golferImage;

    @SerializedName("golfer_image_cover")
    private String golferImageCover;

    @SerializedName("venue_name")
    private String venueName;

    /**
     * The fee arrives as a String, so any arithmetic needs the caller to parse it first.
     */
    @SerializedName("venue_caddie_fee")
    private String venueCaddieFee;

    /**
     * is_rating and booking_status are plain ints with no range checks, and a missing key leaves
     * each at 0.
     */
    @SerializedName("is_rating")
    private int isRating;

    @SerializedName("booking_status")
    private int bookingStatus;

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public int getBookingId() {
        return bookingId;
    }

    public void setBookingId(int bookingId) {
        this.bookingId = bookingId;
    }

    public String getGolferId() {
        return golferId;
    }

    public void setGolferId(String golferId) {
        this.golferId = golferId;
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

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getVenueCaddieFee() {
        return venueCaddieFee;
    }

    public void setVenueCaddieFee(String venueCaddieFee) {
        this.venueCaddieFee = venueCaddieFee;
    }

    public int getIsRating() {
        return isRating;
    }

    public void setIsRating(int isRating) {
        this.isRating = isRating;
    }

    public int getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(int bookingStatus) {
        this.bookingStatus = bookingStatus;
    }
}
