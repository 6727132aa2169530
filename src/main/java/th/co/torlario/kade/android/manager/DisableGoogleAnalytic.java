/*
 * Declares an empty public class with no fields or methods.
 */
package th.co.torlario.kade.android.manager;

public class DisableGoogleAnalytic {
}
