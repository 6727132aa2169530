/*
 * Declares a callback interface that hands a device token string to its implementer.
 */
package th.co.torlario.kade.android.manager.Services;

public class FCMTracker {

    private Thread mThread;

    private synchronized void stopThread(Thread theThread) {
    }


    public interface FCMTrackerListener {

        public void onFCMTracker(String deviceToken);

    }

}
