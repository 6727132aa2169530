/*
 * Holds a booking list with a timestamp string, decoded from "bookings" and "datetime"; the list
 * is null when the key is missing and empty for an empty array.
 */
package th.co.torlario.kade.android.model.GetBookingCaddieUsed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBookingData {


    @SerializedName("bookings")
    private List<GetBookings> bookings;

    @SerializedName("datetime")
    private String datetime;

    public List<GetBookings> getBookings() {
        return bookings;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setBookings(List<GetBookings> bookings) {
        this.bookings = bookings;
    }
}
