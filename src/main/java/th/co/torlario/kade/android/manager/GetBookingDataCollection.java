/*
 * Holds one GetBookings object in a lazily created shared instance, so it can be set in one place
 * and read in another; getGetBooking returns null until setGetBooking is called.
 */
package th.co.torlario.kade.android.manager;

import android.content.Context;

import th.co.torlario.kade.android.model.GetBookingCaddieUsed.GetBookings;

public class GetBookingDataCollection {

    private static GetBookingDataCollection instance = null;

    private Context mContext ;

    private GetBookings getBooking;

    private GetBookingDataCollection(){
        mContext = Contextor.getInstance().getContext();
    }

    /**
     * Later calls return the object built on the first call.
     */
    public static GetBookingDataCollection getInstance(){
        if(instance == null) {
            instance = new GetBookingDataCollection();
        }
        return instance;
    }

    public GetBookings getGetBooking() {
        return getBooking;
    }

    public void setGetBooking(GetBookings getBooking) {
        this.getBooking = getBooking;
    }
}
