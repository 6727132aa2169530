package th.co.torlario.kade.android.manager;

import android.content.Context;

/**
 * Holds the application context for classes that have none of their own. MainApplication sets it
 * once, at start.
 */
public class Contextor {

    private static Contextor instance = null;

    private Context mContext;

    private Contextor() {
    }

    public static Contextor getInstance() {
        if (instance == null) {
            instance = new Contextor();
        }
        return instance;
    }

    public void init(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
