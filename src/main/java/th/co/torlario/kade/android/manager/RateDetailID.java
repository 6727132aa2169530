/*
 * Shares one int rate ID through a lazily created instance, so one caller can set it and another
 * can read it.
 */
package th.co.torlario.kade.android.manager;

import android.content.Context;

public class RateDetailID {

    private static RateDetailID instance = null;
    private Context mContext ;
    /**
     * Holds 0 until setRateID is called.
     */
    private int rateID;
    private RateDetailID(){
        mContext = Contextor.getInstance().getContext();
    }
    public static RateDetailID getInstance(){
        if(instance == null) {
            instance = new RateDetailID();
        }
        return instance;
    }

    public int getRateID() {
        return rateID;
    }

    public void setRateID(int rateID) {
        this.rateID = rateID;
    }

}
