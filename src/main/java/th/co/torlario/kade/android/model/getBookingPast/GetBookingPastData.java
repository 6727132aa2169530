/*
 * Wrapper for the past_booking array, which Gson turns into a list of GetBookingPast entries.
 */
package th.co.torlario.kade.android.model.getBookingPast;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBookingPastData {
    /**
     * Null when the key is missing; the getter returns this same list, not a copy.
     */
    @SerializedName("past_booking")
    private List<GetBookingPast> pastBooking = null;

    public List<GetBookingPast> getPastBooking() {
        return pastBooking;
    }

    public void setPastBooking(List<GetBookingPast> pastBooking) {
        this.pastBooking = pastBooking;
    }
}
