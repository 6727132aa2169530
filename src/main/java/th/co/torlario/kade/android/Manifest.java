/*
 * Holds the app's custom C2D_MESSAGE permission name as a string constant.
 */
package th.co.torlario.kade.android;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "th.co.torlario.kade.android.permission.C2D_MESSAGE";
    }
}
