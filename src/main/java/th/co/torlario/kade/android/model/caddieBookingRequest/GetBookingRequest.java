package th.co.torlario.kade.android.model.caddieBookingRequest;

import th.co.torlario.kade.android.model.GetBookingCaddieUsed.GetBookings;

/**
 * One booking request: the same keys as a booking.
 */
public class GetBookingRequest extends GetBookings {
}
