/*
 * Holds one upcoming booking entry that Gson builds from JSON using the @SerializedName keys, with
 * getters and setters as its only behaviour. Its fields and types match GetBookingPast except that
 * there is no is_rating value, so code mapping both lists can share handling for the common
 * fields.
 */
package th.co.torlario.kade.android.model.getBookingUpcoming;

import com.google.gson.annotations.SerializedName;

public class GetBookingUpcoming {
    /**
     * Unparsed date-time text; ordering or formatting is left to callers.
     */
    @SerializedName("datetime")
    private String datetime;
    /**
     * Primitive int, so a missing or null caddie_id becomes 0.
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
     * Must arrive as a whole JSON number or a numeric string; a non-integer value makes Gson throw
     * during parsing.
     */
    @SerializedName("vanue_caddie_fee")
    private int vanueCaddieFee;
    /**
     * Defaults to 0 when absent; this class gives the status codes no meaning of its own.
     */
    @SerializedName("booking_status")
    private int bookingStatus;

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

}
