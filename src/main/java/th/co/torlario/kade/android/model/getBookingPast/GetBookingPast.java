/*
 * Holds one finished booking from a past-bookings response, filled by Gson through the
 * @SerializedName keys and read back through plain getters and setters. Its fields mirror
 * GetBookingUpcoming plus an is_rating value; the id, fee, status and is_rating are primitive
 * ints, while names, images, venue and date stay strings.
 */
package th.co.torlario.kade.android.model.getBookingPast;

import com.google.gson.annotations.SerializedName;

public class GetBookingPast {
    /**
     * Raw date-time text from the response; callers parse or format it.
     */
    @SerializedName("datetime")
    private String datetime;
    /**
     * As a primitive int, a missing caddie_id reads as 0, which callers cannot tell apart from a
     * real id of 0.
     */
    @SerializedName("caddie_id")
    private int caddieId;
    @SerializedName("caddie_firstname")
    private String caddieFirstname;
    @SerializedName("caddie_lastname")
    private String caddieLastname;
    @SerializedName("caddie_degree")
    private String caddieDegree;
    @SerializedName("caddie_image")
    private String caddieImage;
    @SerializedName("caddie_image_cover")
    private String caddieImageCover;
    @SerializedName("venue_name")
    private String venueName;
    /**
     * Same exact-match key as in the other booking models; here the fee must arrive as a whole
     * number, since a decimal value such as 150.5 makes int parsing fail.
     */
    @SerializedName("vanue_caddie_fee")
    private int vanueCaddieFee;
    @SerializedName("booking_status")
    private int bookingStatus;
    /**
     * Held as an int rather than a boolean, so callers compare it against numbers; an absent key
     * gives 0.
     */
    @SerializedName("is_rating")
    private int isRating;

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public int getCaddieId() {
        return caddieId;
    }

    public void setCaddieId(int caddieId) {
        this.caddieId = caddieId;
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

    public String getCaddieDegree() {
        return caddieDegree;
    }

    public void setCaddieDegree(String caddieDegree) {
        this.caddieDegree = caddieDegree;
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

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public int getVanueCaddieFee() {
        return vanueCaddieFee;
    }

    public void setVanueCaddieFee(int vanueCaddieFee) {
        this.vanueCaddieFee = vanueCaddieFee;
    }

    public int getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(int bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public int getIsRating() {
        return isRating;
    }

    public void setIsRating(int isRating) {
        this.isRating = isRating;
    }

}
