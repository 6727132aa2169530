/*
 * Holds one booking entry parsed by Gson: a date-time as text, the caddie's name, degree and
 * image, an int rating and an int fee. The annotations carry the exact key names, so the Java
 * names can be changed without changing the mapping.
 */
package th.co.torlario.kade.android.model.bookingGolferUsed;

import com.google.gson.annotations.SerializedName;

public class GetBooking {

    /**
     * The date-time stays an unparsed String, so any formatting or ordering requires callers to
     * parse it first.
     */
    @SerializedName("detetime")
    private String deteTime;

    @SerializedName("caddie_firstname")
    private String caddieFirstName;

    @SerializedName("caddie_lastname")
    private String caddieLastName;

    @SerializedName("caddie_degree")
    private String caddieDegree;

    @SerializedName("caddie_image")
    private String caddieImage;

    /**
     * This rating is an int, while caddie_rating in LoginGoogleCaddie is a String. A fractional
     * JSON value such as 4.5 makes Gson's int reading fail the parse.
     */
    @SerializedName("caddie_rating")
    private int caddieRating;

    /**
     * The fee is a whole int, and a missing key gives 0, which cannot be told apart from a fee of
     * 0.
     */
    @SerializedName("vanue_caddie_fee")
    private int vanueCaddieFee;

    public String getDeteTime() {
        return deteTime;
    }

    public void setDeteTime(String deteTime) {
        this.deteTime = deteTime;
    }

    public String getCaddieFirstName() {
        return caddieFirstName;
    }

    public void setCaddieFirstName(String caddieFirstName) {
        this.caddieFirstName = caddieFirstName;
    }

    public String getCaddieLastName() {
        return caddieLastName;
    }

    public void setCaddieLastName(String caddieLastName) {
        this.caddieLastName = caddieLastName;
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

    public int getCaddieRating() {
        return caddieRating;
    }

    public void setCaddieRating(int caddieRating) {
        this.caddieRating = caddieRating;
    }

    public int getVanueCaddieFee() {
        return vanueCaddieFee;
    }

    public void setVanueCaddieFee(int vanueCaddieFee) {
        this.vanueCaddieFee = vanueCaddieFee;
    }
}
