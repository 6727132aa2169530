/*
 * Reads the caddie_booking array as a plain list of strings, with no model object per entry.
 */
package th.co.torlario.kade.android.model.getBookingCaddie;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBookingCaddie {
    /**
     * Has no initializer, so it is null when the key is missing.
     */
    @SerializedName("caddie_booking")
    private List<String> caddieBooking;

    public List<String> getCaddieBooking() {
        return caddieBooking;
    }

    public void setCaddieBooking(List<String> caddieBooking) {
        this.caddieBooking = caddieBooking;
    }
}
