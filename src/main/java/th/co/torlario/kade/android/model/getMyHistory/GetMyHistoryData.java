/*
 * Wraps the JSON object whose "booking_history" array Gson turns into a list of GetMyHistory
 * records.
 */
package th.co.torlario.kade.android.model.getMyHistory;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMyHistoryData {
    /**
     * The list is null, not empty, if the key is absent.
     */
    @SerializedName("booking_history")
    private List<GetMyHistory> bookingHistory;

    public List<GetMyHistory> getBookingHistory() {
        return bookingHistory;
    }

    public void setBookingHistory(List<GetMyHistory> bookingHistory) {
        this.bookingHistory = bookingHistory;
    }
}
