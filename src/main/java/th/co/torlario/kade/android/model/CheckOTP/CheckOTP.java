package th.co.torlario.kade.android.model.CheckOTP;

/**
 * The object that check_otp sends in result_desc. No member of it is read.
 */
public class CheckOTP {
}
