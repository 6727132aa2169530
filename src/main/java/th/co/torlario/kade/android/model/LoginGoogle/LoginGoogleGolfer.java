/*
 * Declares no fields, so Gson maps no JSON keys into its instances.
 */
package th.co.torlario.kade.android.model.LoginGoogle;

public class LoginGoogleGolfer {
}
