/*
 * Opens the app. It either forwards a logged-in caddie to MainActivity or handles e-mail login and
 * registration. Both requests go through one HttpRequest, whose listener is set just before each
 * call. A successful login stores the token, login data and flags in DataSource, then replaces
 * this screen with MainActivity. A successful registration calls login with the same fields.
 * userRepeat is the shared popup that other screens call when a reply carries result code -2.
 */
package th.co.torlario.kade.android.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.facebook.login.LoginManager;
import com.google.firebase.iid.FirebaseInstanceId;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.login.LoginData;

/**
 * The launcher. A caddie who is logged in goes straight on to MainActivity; otherwise the screen
 * logs in with e-mail and password, or registers a new caddie account and then logs in with it.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    EditText edEmail, edPassword, edFirstname, edLastname, edInvite;
    Button btLogin, btRegister;
    HttpRequest httpRequest;
    DataSource dataSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataSource = new DataSource();
        // Checked before setContentView, so a logged-in caddie never sees the login layout.
        if (dataSource.getLogedIn(this)) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        httpRequest = new HttpRequest();
        edEmail = findViewById(R.id.edEmail);
        edPassword = findViewById(R.id.edPassword);
        edFirstname = findViewById(R.id.edFirstname);
        edLastname = findViewById(R.id.edLastname);
        edInvite = findViewById(R.id.edInvite);
        btLogin = findViewById(R.id.btLogin);
        btRegister = findViewById(R.id.btRegister);
        btLogin.setOnClickListener(this);
        btRegister.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Compares by identity, since both buttons share this one listener.
        if (view == btLogin) {
            login();
        } else if (view == btRegister) {
            register();
        }
    }

    private void login() {
        httpRequest.setGetLoginListener(new HttpRequest.GetLoginListener() {
            @Override
            public void onSuccess(String resultDesc, LoginData loginData) {
                // These values all come from the login reply. The logged-in flag is set last, and
                // onCreate reads it on later launches to skip this screen.
                dataSource.setUserToken(LoginActivity.this, loginData.getUserToken());
                dataSource.setLoginData(LoginActivity.this, loginData);
                dataSource.setVerifyPhone(LoginActivity.this, loginData.getVerifyPhone());
                dataSource.setUserActive(LoginActivity.this, loginData.getUserActive());
                // Records that this session came from e-mail login.
                dataSource.setTypeLogin(LoginActivity.this, "email");
                dataSource.setLogedIn(LoginActivity.this, true);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                finish();
            }

            @Override
            public void onError(String resultDesc) {
                message("Error", resultDesc);
            }

            @Override
            public void onWarning(String resultDesc) {
                message("Warning", resultDesc);
            }

            @Override
            public void onException(String message) {
                message("Exception", message);
            }
        });
        // The device's Firebase push token is sent with the credentials, and the account type is
        // always "caddie".
        httpRequest.loginCaddie(FirebaseInstanceId.getInstance().getToken(), this,
                edEmail.getText().toString(), edPassword.getText().toString(), "caddie");
    }

    private void register() {
        httpRequest.setRegisterListener(new HttpRequest.registerListener() {
            @Override
            public void onSuccess(String resultDesc) {
                // Logs in with the e-mail and password still in the form, so a new caddie goes
                // straight on to MainActivity.
                login();
            }

            @Override
            public void onError(String resultDesc) {
                message("Error", resultDesc);
            }

            @Override
            public void onWarning(String resultDesc) {
                message("Warning", resultDesc);
            }

            @Override
            public void onException(String message) {
                message("Exception", message);
            }
        });
        // Registers the account as type "caddie" with the invite code and name fields as typed.
        httpRequest.register(this, "caddie", edEmail.getText().toString(), edPassword.getText().toString(),
                edInvite.getText().toString(), edFirstname.getText().toString(), edLastname.getText().toString());
    }

    private void message(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("Close", null).show();
    }

    /**
     * The "user repeat" popup: its OK clears the stored data, logs out and opens this screen.
     */
    public static void userRepeat(final Activity activity) {
        // A screen left before its reply has no activity; the next screen's own call meets -2.
        if (activity == null) return;
        // Builds the dialog with the app theme and a transparent background, so the popup layout
        // alone is visible.
        final Dialog dialog = new Dialog(activity, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.popup_user_repeat);
        dialog.findViewById(R.id.btOK).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the stored data and ends any Facebook session before opening a new login
                // screen and closing the screen that showed the popup.
                dialog.dismiss();
                new DataSource().Clear(activity);
                LoginManager.getInstance().logOut();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
            }
        });
        // Not cancelable, so the back button cannot close it. OK is the only way out.
        dialog.setCancelable(false);
        dialog.show();
    }
}
