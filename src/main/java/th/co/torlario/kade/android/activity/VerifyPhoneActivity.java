/*
 * Collects a four-digit one-time code for the phone number passed in the intent and sends it to be
 * checked. initInstance binds the keypad, strips the leading 0 from a 10-character number and
 * requests a code for "66" plus the rest; any other length only shows a warning. Each digit key
 * appends to otpCode and fills the next of four boxes. The fourth digit triggers CheckOTP, whose
 * success stores the verify flag and opens MainActivity. Screen views are reported to the
 * application's analytics tracker.
 */
package th.co.torlario.kade.android.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import th.co.torlario.kade.android.MainApplication;
import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.manager.Contextor;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.CheckOTP.CheckOTP;
import th.co.torlario.kade.android.model.CheckOTP.CheckOTPData;

public class VerifyPhoneActivity extends AppCompatActivity {

    HttpRequest httpRequest;
    DataSource dataSource;
    /**
     * Application context from Contextor, used for the token and for both HTTP calls instead of
     * this activity.
     */
    Context context;
    Button btResent;
    private Tracker mTracker;

    TextView tvDescPhone, tvOne, tvTwo, tvThree, tvFour;
    /**
     * otpDigit holds the last digit accepted by setNumText, which otpCodeChange writes
     * into the next box.
     */
    private String phoneNumber, otpDigit;

    Button btOne, btTwo, btThree, btFour, btFive, btSix, btSeven, btEight, btNine, btZero, btDel;
    /**
     * otpCode holds the digits typed so far, zero to four; checkOTP is the copy taken when it
     * reaches four; phone is phoneNumber without its leading 0.
     */
    private String otpCode, checkOTP, phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        // The default tracker is held by MainApplication; the screen name is set before sending so
        // that it is attached to the hit.
        MainApplication application = (MainApplication) getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName("VerifyPhone");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        initInstance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mTracker.setScreenName("VerifyPhone");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    private void initInstance() {
        httpRequest = new HttpRequest();
        dataSource = new DataSource();
        context = Contextor.getInstance().getContext();
        tvDescPhone = findViewById(R.id.tvDescPhone);
        btResent = findViewById(R.id.btResent);
        btResent.setOnClickListener(listener);
        // phoneNumber is read from the "phonenumber" extra; the code below reads its first
        // character, so it must be present and non-empty.
        phoneNumber = getIntent().getStringExtra("phonenumber");
        btOne = findViewById(R.id.btOne);
        btTwo = findViewById(R.id.btTwo);
        btThree = findViewById(R.id.btThree);
        btFour = findViewById(R.id.btFour);
        btFive = findViewById(R.id.btFive);
        btSix = findViewById(R.id.btSix);
        btSeven = findViewById(R.id.btSeven);
        btEight = findViewById(R.id.btEight);
        btNine = findViewById(R.id.btNine);
        btZero = findViewById(R.id.btZero);
        btDel = findViewById(R.id.btDel);
        // The description text is replaced only for numbers starting with 0; otherwise the
        // layout's own text stays.
        if (phoneNumber.charAt(0) == '0') {
            tvDescPhone.setText("Please type the verification code sent to " + phoneNumber);
        }
        tvOne = findViewById(R.id.tvOne);
        tvTwo = findViewById(R.id.tvTwo);
        tvThree = findViewById(R.id.tvThree);
        tvFour = findViewById(R.id.tvFour);
        btOne.setOnClickListener(listener);
        btTwo.setOnClickListener(listener);
        btThree.setOnClickListener(listener);
        btFour.setOnClickListener(listener);
        btFive.setOnClickListener(listener);
        btSix.setOnClickListener(listener);
        btSeven.setOnClickListener(listener);
        btEight.setOnClickListener(listener);
        btNine.setOnClickListener(listener);
        btZero.setOnClickListener(listener);
        btDel.setOnClickListener(listener);
        // Starts empty so that setNumText and the length checks in the listener can work on it
        // directly.
        otpCode = "";
        // Example: "0123456789" gives phone "123456789", which is then sent as "66123456789".
        if (phoneNumber.charAt(0) == '0') {
            phone = phoneNumber.substring(1);
        }

        // Only a 10-character number triggers the request; any other length shows a warning dialog
        // and sends no code.
        if (phoneNumber.length() == 10) {
            SendOTP("66" + phone);
        } else {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("Warning");
            alert.setMessage("กรุณากรอกเบอโทรให้ครบ 10หลัก");
            alert.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alert.show();
        }
    }

    private void SendOTP(String phoneNumber) {
        // Only the repeated-user outcome is handled; success, warning, error and exception leave
        // the screen unchanged.
        httpRequest.setSendOTPListener(new HttpRequest.SendOTPListener() {
            @Override
            public void onSuccess(String desc) {
            }

            @Override
            public void onWarning() {
            }

            @Override
            public void onUserRepeat() {
                final Dialog dialog = new Dialog(VerifyPhoneActivity.this, R.style.AppTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.popup_user_repeat);
                Button btOK = dialog.findViewById(R.id.btOK);
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Clears stored data and the Facebook login, then opens LoginActivity;
                        // this activity is not finished here.
                        dataSource.Clear(context);
                        LoginManager.getInstance().logOut();
                        Intent intent = new Intent(VerifyPhoneActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            public void onError() {
            }

            @Override
            public void onException(String desc) {
            }
        });
        httpRequest.SendOTP(context, dataSource.getUserToken(context), phoneNumber);
    }

    private void CheckOTP() {
        // Only success acts: it saves the returned verify flag and replaces this screen with
        // MainActivity. Other outcomes keep all four digits, so the user must press Delete before
        // a digit key can send a new check.
        httpRequest.setOtpPhoneListener(new HttpRequest.OTPPhoneListener() {
            @Override
            public void onSuccess(CheckOTP desc, CheckOTPData data) {
                dataSource.setVerifyPhone(context, data.getVerifyPhone());
                Intent intent = new Intent(VerifyPhoneActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onWarning() {
            }

            @Override
            public void onUserRepeat() {
            }

            @Override
            public void onError() {
            }

            @Override
            public void onException(String desc) {
            }
        });
        // Sends the copy made in otpCodeChange when the fourth digit arrived.
        httpRequest.CheckOTPPhone(context, dataSource.getUserToken(context), checkOTP);
    }

    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Once four digits are held, the digit keys do nothing, so the check is sent once;
            // Delete and Resend still work.
            if (otpCode.length() == 4 && view != btDel && view != btResent) {
                return;
            }
            // Each digit key first appends through setNumText and then fills a box, because
            // otpCodeChange picks the box from the new length. Example: typing 7 then 3 gives
            // otpCode "73", tvOne "7" and tvTwo "3".
            if (view == btOne) {
                if (otpCode.length() < 4) {
                    setNumText("1");
                    otpCodeChange(otpDigit);
                }
            } else if (view == btTwo) {
                setNumText("2");
                otpCodeChange(otpDigit);
            } else if (view == btThree) {
                setNumText("3");
                otpCodeChange(otpDigit);
            } else if (view == btFour) {
                setNumText("4");
                otpCodeChange(otpDigit);
            } else if (view == btFive) {
                setNumText("5");
                otpCodeChange(otpDigit);
            } else if (view == btSix) {
                setNumText("6");
                otpCodeChange(otpDigit);
            } else if (view == btSeven) {
                setNumText("7");
                otpCodeChange(otpDigit);
            } else if (view == btEight) {
                setNumText("8");
                otpCodeChange(otpDigit);
            } else if (view == btNine) {
                setNumText("9");
                otpCodeChange(otpDigit);
            } else if (view == btZero) {
                setNumText("0");
                otpCodeChange(otpDigit);
            } else if (view == btDel) {
                // Delete clears the box that matches the current length, then drops the last
                // digit. Example: "734" clears tvThree and leaves "73"; on an empty code nothing
                // happens.
                if ((otpCode != null) && (otpCode.length() > 0)) {
                    if (otpCode.length() == 4) {
                        tvFour.setText("");
                    } else if (otpCode.length() == 3) {
                        tvThree.setText("");
                    } else if (otpCode.length() == 2) {
                        tvTwo.setText("");
                    } else if (otpCode.length() == 1) {
                        tvOne.setText("");
                    }
                    otpCode = otpCode.substring(0, otpCode.length() - 1);
                }
            } else if (view == btResent && phoneNumber.length() == 10) {
                // Asks again under the rule of initInstance: only a 10-digit number is sent.
                SendOTP("66" + phone);
            }
        }
    };

    /**
     * Appends only while fewer than four digits are held. Otherwise both otpCode and otpDigit
     * stay unchanged.
     */
    private void setNumText(String num) {
        if (otpCode.length() < 4) {
            otpCode = otpCode + num;
            otpDigit = num;
        }
    }

    private void otpCodeChange(String text) {
        if (!otpCode.equals("")) {
            // Logs the new length at error level under the tag "length".
            Log.e("length", "" + otpCode.length());
            if (otpCode.length() == 1) {
                tvOne.setText(text);
            } else if (otpCode.length() == 2) {
                tvTwo.setText(text);
            } else if (otpCode.length() == 3) {
                tvThree.setText(text);
            } else if (otpCode.length() == 4) {
                // The fourth digit completes the code: the box is filled, the code is copied to
                // checkOTP and the check is sent, so "7349" is sent as it stands.
                tvFour.setText(text);
                checkOTP = otpCode;
                CheckOTP();
            }
        }
    }

}
