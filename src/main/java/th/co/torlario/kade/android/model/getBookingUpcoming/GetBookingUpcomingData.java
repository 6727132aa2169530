/*
 * Wrapper for the upcoming array, which Gson turns into a list of GetBookingUpcoming entries.
 */
package th.co.torlario.kade.android.model.getBookingUpcoming;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBookingUpcomingData {
    /**
     * Null when the key is missing; the getter returns this same list, not a copy.
     */
    @SerializedName("upcoming")
    private List<GetBookingUpcoming> upcoming = null;

    public List<GetBookingUpcoming> getUpcoming() {
        return upcoming;
    }

    public void setUpcoming(List<GetBookingUpcoming> upcoming) {
        this.upcoming = upcoming;
    }
}
