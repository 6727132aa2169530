/*
 * Holds a single GetBookingModel in a lazily created shared instance, so one caller can set it and
 * another can read it; the model is null until setBookingModel is first called.
 */
package th.co.torlario.kade.android.manager;

import android.content.Context;

import th.co.torlario.kade.android.model.GetBookingCaddieUsed.GetBookingModel;

public class CaddieBookingManager {

    private static CaddieBookingManager instance = null;
    private Context mContext ;

    private GetBookingModel bookingModel;

    private CaddieBookingManager(){
        mContext = Contextor.getInstance().getContext();
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static CaddieBookingManager getInstance(){
        if(instance == null) {
            instance = new CaddieBookingManager();
        }
        return instance;
    }

    public GetBookingModel getBookingModel() {
        return bookingModel;
    }

    public void setBookingModel(GetBookingModel bookingModel) {
        this.bookingModel = bookingModel;
    }


}
