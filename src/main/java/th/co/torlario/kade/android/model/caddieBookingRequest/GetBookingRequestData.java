/*
 * Wraps the booking_request array of a response so that Gson maps it into a list of
 * GetBookingRequest objects, one per array element.
 */
package th.co.torlario.kade.android.model.caddieBookingRequest;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBookingRequestData {
    /**
     * Null, not empty, when the key is absent.
     */
    @SerializedName("booking_request")
    private List<GetBookingRequest> bookingRequests = null;

    public List<GetBookingRequest> getBookingRequests() {
        return bookingRequests;
    }

    public void setBookingRequests(List<GetBookingRequest> bookingRequests) {
        this.bookingRequests = bookingRequests;
    }

}
