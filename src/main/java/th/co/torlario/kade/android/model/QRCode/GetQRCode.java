/*
 * Declares no fields or methods, so it carries no parsed data.
 */
package th.co.torlario.kade.android.model.QRCode;

public class GetQRCode {
}
