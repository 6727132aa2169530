package th.co.torlario.kade.android;

import android.app.Application;

import com.google.android.gms.analytics.Tracker;

import th.co.torlario.kade.android.manager.Contextor;

/**
 * The application: gives Contextor the application context, and keeps the one analytics Tracker
 * that the screens report to.
 */
public class MainApplication extends Application {

    private Tracker mTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        Contextor.getInstance().init(getApplicationContext());
    }

    public synchronized Tracker getDefaultTracker() {
        if (mTracker == null) {
            mTracker = new Tracker();
        }
        return mTracker;
    }
}
