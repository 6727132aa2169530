/*
 * Runs the app's main screen, where a side drawer of buttons swaps section fragments into the
 * content container and a header shows the caddie's points, degree, number, name and photo from
 * the server. onCreate shows a no-network popup when offline and reads intent extras. It then
 * wires the views in initInstance and adds MainFragment on first creation. The shared Home flag
 * records whether the home section is showing, and onBackPressed reads it to restart the activity
 * from other sections. Logout clears stored data, signs out of Firebase and Facebook, and returns
 * to LoginActivity.
 */
package th.co.torlario.kade.android.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.fragment.HistoryFragment;
import th.co.torlario.kade.android.fragment.InviteFriendsFragment;
import th.co.torlario.kade.android.fragment.MainFragment;
import th.co.torlario.kade.android.fragment.ProfileFragment;
import th.co.torlario.kade.android.fragment.RewardsFragment;
import th.co.torlario.kade.android.manager.Contextor;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.mainCaddie.GetCaddieData;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";
    DrawerLayout drawerLayout;
    NavigationView menu;
    ImageButton imHam,imInbox;
    Button btHome,btHistory,btRewards,btLogout,btInviteFriends;
    TextView tvPoint, caddieNumber,drawerProfileName;
    HttpRequest httpRequest;
    GetCaddieData getCaddieData;
    DataSource dataSource;
    Context context;
    ImageView ibProfile;
    /**
     * Read from the "updateProfile" extra with a default of 0; isPopupUpdateProfileShow is derived
     * from it.
     */
    int update;
    boolean isPopupUpdateProfileShow;
    String profile;
    Intent profileIntent, updateProfile;
    /**
     * Scale of the content when the drawer is fully open, so 0.7 shrinks it to 70 percent.
     */
    float END_SCALE = 0.7f;
    /**
     * True while MainFragment is the shown section. Each menu branch sets it, and onBackPressed
     * reads it.
     */
    boolean Home;
    View content;
    private Dialog dialog;
    /**
     * True from Dialog() until CloseDialog(). Callers check it before CloseDialog, which dismisses
     * the dialog field and would fail if no popup had been created.
     */
    private boolean dialogOn;

    /**
     * Only receives broadcasts while the activity is resumed, because it is registered in onResume
     * and removed in onPause. It only logs the "system" extra.
     */
    private BroadcastReceiver mHandler = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String system = intent.getStringExtra("system");
            Log.e("system", system);
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        httpRequest = new HttpRequest();
        dataSource = new DataSource();
        dialogOn = false;
        // The app-wide context from Contextor, not this activity, is passed to DataSource, Glide
        // and the HTTP request.
        context = Contextor.getInstance().getContext();
        // The offline check runs once, at creation. The dialog cannot be cancelled: onResume
        // dismisses it once the network is back, and onDestroy with the activity.
        if (!isOnline()) {
            Dialog();
        }
        // The returned token is not stored here.
        FirebaseInstanceId.getInstance().getToken();
        // Of all the extras, only the "title" one is looked at, and it is only logged.
        if (getIntent().getExtras() != null) {
            for (String key : getIntent().getExtras().keySet()) {
                if(key.equals("title")) {
                    String value = getIntent().getExtras().getString(key);
                    Log.e("titleInActivity", value);
                }
            }
        }
        initInstance();
        // On recreation the fragment manager restores the earlier fragment, so adding here again
        // would stack a second MainFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contentContrainer, MainFragment.newInstance())
                    .commit();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Registered on each resume, since onPause unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(
                mHandler, new IntentFilter("notification"));
        if(isOnline()&&dialogOn){
            CloseDialog();
        }
    }
    /**
     * False when there is no active network (getActiveNetworkInfo returns null). True while that
     * network is connected or still connecting.
     */
    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mHandler);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window.
        if (dialogOn) {
            CloseDialog();
        }
    }
    /**
     * Must run after setContentView, because it looks up views from that layout. It wires every
     * drawer button to the one shared listener and marks home as the initial section. It also
     * installs the drawer animation, reads the profile extras, and fetches caddie data when
     * online.
     */
    private void initInstance() {
        menu = findViewById(R.id.menu);
        drawerLayout  = findViewById(R.id.drawerLayout);
        imHam = findViewById(R.id.imHamberger);
        imInbox = findViewById(R.id.imInbox);
        btHome = findViewById(R.id.btHome);
        btHistory = findViewById(R.id.btHistory);
        btRewards = findViewById(R.id.btRewards);
        btLogout = findViewById(R.id.btLogout);
        tvPoint = findViewById(R.id.tvPoint);
        ibProfile = findViewById(R.id.ibProfile);
        btInviteFriends = findViewById(R.id.btInviteFriend);
        content = findViewById(R.id.content);
        drawerProfileName = findViewById(R.id.drawerProfileName);
        btInviteFriends.setOnClickListener(listener);
        imHam.setOnClickListener(listener);
        caddieNumber = findViewById(R.id.caddieNumber);
        imInbox.setOnClickListener(listener);
        btHome.setOnClickListener(listener);
        btHistory.setOnClickListener(listener);
        btLogout.setOnClickListener(listener);
        btRewards.setOnClickListener(listener);
        ibProfile.setOnClickListener(listener);
        // Home is the starting section, so its button starts disabled; the other branches
        // re-enable it.
        btHome.setEnabled(false);
        Home = true;
        // A transparent scrim keeps the shrinking content visible instead of dimming it.
        drawerLayout.setScrimColor(Color.TRANSPARENT);
        drawerLayout.setDrawerShadow(R.drawable.img_bg, Gravity.START);
        // Shrink and shift the content alongside the sliding drawer
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener(){
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // slideOffset runs from 0 (closed) to 1 (open). With a 300px drawer, 1000px
                // content and offset 1, diff is 0.3 and the scale is 0.7. Scaling about the
                // default center pivot moves the left edge right by 1000*0.3/2 = 150. A
                // translation of 300-150 = 150 then puts that edge at 300, the drawer's right
                // edge.
                final float diffScaledOffset = slideOffset * (1 - END_SCALE);
                final float offsetScale = 1 - diffScaledOffset;
                content.setScaleX(offsetScale);
                content.setScaleY(offsetScale);
                final float xOffset = drawerView.getWidth() * slideOffset;
                final float xOffsetDiff = content.getWidth() * diffScaledOffset / 2;
                final float xTranslation = xOffset - xOffsetDiff;
                content.setTranslationX(xTranslation); }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }
        });
        updateProfile = getIntent();
        update = updateProfile.getIntExtra("updateProfile", 0);
        profileIntent = getIntent();
        profile = profileIntent.getStringExtra("profile");
        // Only the value 1 counts; a missing extra gives 0, which is also what onBackPressed
        // writes.
        isPopupUpdateProfileShow = update == 1;
        // Done only when online. Opening the drawer later fetches again without a connectivity
        // check.
        if(isOnline()) getCaddie();
    }
    /**
     * One listener for all drawer buttons, which tells them apart by comparing the clicked view
     * with the fields. A section branch bolds its button and resets and re-enables the others. It
     * then replaces contentContrainer with a new fragment, closes the drawer and sets Home.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(view == imHam) {
                if (drawerLayout.isDrawerOpen(menu)) {
                    drawerLayout.closeDrawer(menu);
                }else {
                    drawerLayout.openDrawer(menu);
                    // Each opening of the drawer refreshes the header data.
                    getCaddie();
                }
            }else if (view == imInbox){
                Intent intent = new Intent(MainActivity.this,NotificationsActivity.class);
                startActivity(intent);
                // Slides in from the bottom; NotificationsActivity.finish plays the matching
                // to_bottom exit.
                overridePendingTransition(R.anim.from_bottom, R.anim.stay);
            }else if(view == btHome) {
                buttonMenu(btHome);
                imInbox.setVisibility(View.VISIBLE);
                btHistory.setTypeface(Typeface.DEFAULT);
                btHistory.setEnabled(true);
                btRewards.setTypeface(Typeface.DEFAULT);
                btRewards.setEnabled(true);
                btLogout.setTypeface(Typeface.DEFAULT);
                btLogout.setEnabled(true);
                buttonMenuDefalut(btInviteFriends);
                ibProfile.setEnabled(true);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.contentContrainer, MainFragment.newInstance())
                        .commit();
                drawerLayout.closeDrawer(menu);
                Home = true;

            }else if(view == btHistory){
                imInbox.setVisibility(View.VISIBLE);
                buttonMenu(btHistory);
                btHome.setTypeface(Typeface.DEFAULT);
                btHome.setEnabled(true);
                btRewards.setTypeface(Typeface.DEFAULT);
                btRewards.setEnabled(true);
                buttonMenuDefalut(btInviteFriends);
                btLogout.setTypeface(Typeface.DEFAULT);
                btLogout.setEnabled(true);
                ibProfile.setEnabled(true);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.contentContrainer, HistoryFragment.newInstance())
                        .commit();
                drawerLayout.closeDrawer(menu);
                Home = false;

            }else if (view == btRewards){
                imInbox.setVisibility(View.VISIBLE);
                buttonMenu(btRewards);
                btHome.setTypeface(Typeface.DEFAULT);
                btHome.setEnabled(true);
                btLogout.setTypeface(Typeface.DEFAULT);
                btHistory.setTypeface(Typeface.DEFAULT);
                buttonMenuDefalut(btInviteFriends);
                btHistory.setEnabled(true);
                btLogout.setEnabled(true);
                ibProfile.setEnabled(true);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.contentContrainer, RewardsFragment.newInstance())
                        .commit();
                drawerLayout.closeDrawer(menu);
                Home = false;

            }else if(view == btInviteFriends){
                imInbox.setVisibility(View.VISIBLE);
                buttonMenu(btInviteFriends);
                buttonMenuDefalut(btHome);
                buttonMenuDefalut(btHistory);
                buttonMenuDefalut(btRewards);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.contentContrainer, InviteFriendsFragment.newInstance())
                        .commit();
                drawerLayout.closeDrawer(menu);
                ibProfile.setEnabled(true);
                Home = false;
            }else if(view == ibProfile){
                // Profile is the one section that hides the inbox button; the other sections show
                // it again.
                imInbox.setVisibility(View.GONE);
                ibProfile.setEnabled(true);
                btHome.setTypeface(Typeface.DEFAULT);
                btHome.setEnabled(true);
                btHistory.setTypeface(Typeface.DEFAULT);
                btHistory.setEnabled(true);
                btRewards.setTypeface(Typeface.DEFAULT);
                btRewards.setEnabled(true);
                btLogout.setTypeface(Typeface.DEFAULT);
                btLogout.setEnabled(true);
                buttonMenuDefalut(btInviteFriends);
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.contentContrainer, ProfileFragment.newInstance())
                        .commit();
                drawerLayout.closeDrawer(menu);
                Home = false;
            }else if (view == btLogout){
                // Logout asks for confirmation first, and choosing No only dismisses the dialog.
                AlertDialog.Builder alert = new AlertDialog.Builder(MainActivity.this);
                alert.setTitle("Kad\u0113");
                alert.setMessage("Do you want to logout?");
                alert.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Stored local state is cleared first. Then the Firebase and Facebook
                        // sessions end, and the app moves to the login screen.
                        dataSource.setUpdated(context, false);
                        dataSource.Clear(context);
                        logout();
                        LoginManager.getInstance().logOut();
                        Intent intent = new Intent(MainActivity.this,LoginActivity.class);
                        startActivity(intent);
                        // Finishing removes this screen, so Back from LoginActivity cannot return
                        // to a logged-out main screen.
                        finish();
                    }
                });

                alert.setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alert.show();
            }
        }

    };
    private void logout() {
        FirebaseAuth.getInstance().signOut();
    }

    /**
     * Registers the result listener before sending the request with the stored user token, so the
     * response has a receiver. Only onSuccess updates the header. Warning, exception, error and
     * user-repeat results leave the header as it was.
     */
    private void getCaddie() {
        httpRequest.setGetCaddieListener(new HttpRequest.GetCaddieListener() {
            @Override
            public void onSuccess(String message, GetCaddieData caddieData) {
                // For example, 120 points and degree A show as "120 P | A".
                tvPoint.setText(caddieData.getUserPoint() + " P" + " | " + caddieData.getCaddie().getCaddieDegree());
                // An empty image URL keeps the current image. While Glide loads, and if the load
                // fails, it shows ico_caddie_active.
                if (!caddieData.getCaddie().getCaddieImage().equals("")) {
                    Glide.with(context).load(caddieData.getCaddie().getCaddieImage())
                            .apply(new RequestOptions().placeholder(R.drawable.ico_caddie_active)
                                    .error(R.drawable.ico_caddie_active)).into(ibProfile);
                }
                // The number goes on a second line under "NO".
                caddieNumber.setText("NO" + "\n"  + caddieData.getCaddie().getCaddieNumber());
                // The email is shown only when both names are empty. If just one is empty, the
                // other is shown with a space beside it.
                if(caddieData.getCaddie().getCaddieFirstname().equals("") && caddieData.getCaddie().getCaddieLastname().equals("")){
                    drawerProfileName.setText(caddieData.getUserEmail());
                }else{
                    drawerProfileName.setText(caddieData.getCaddie().getCaddieFirstname()+ " " + caddieData.getCaddie().getCaddieLastname());
                    Log.e("name", caddieData.getCaddie().getCaddieFirstname()+ " " + caddieData.getCaddie().getCaddieLastname());
                }

            }

            @Override
            public void onWarning(String message) {

            }

            @Override
            public void onException(String message) {

            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onUserRepeat(String message) {
            }
        });
        String userToken = dataSource.getUserToken(context);
        httpRequest.mainCaddie(context, userToken);
    }

    /**
     * The popup is a full-screen dialog using AppTheme, with no title and a transparent window
     * background. Back cannot dismiss it.
     */
    private void Dialog() {
        dialogOn=true;
        dialog = new Dialog(this, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.popup_internet_not_connected);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void CloseDialog() {
        dialog.dismiss();
        dialogOn=false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to onBackPressed and is always reported as handled, so the system never closes
        // the activity on that key. Other keys keep their default handling.
        boolean defaultAction = true;
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            defaultAction = true;
        }
        else {
            defaultAction = super.onKeyDown(keyCode, event);
        }
        return defaultAction;
    }
    @Override
    public void onBackPressed() {
        // Off home, this finishes and restarts the activity with the same intent and updateProfile
        // set to 0. The fresh onCreate then shows MainFragment again. On home nothing happens, so
        // Back never leaves this screen.
        if(!Home){
            Intent intent = getIntent();
            finish();
            intent.putExtra("updateProfile", 0);
            startActivity(intent);
        }
    }

    /**
     * Marks the chosen section in bold only; its enabled state stays unchanged.
     */
    private void buttonMenu(Button button){
        button.setTypeface(Typeface.DEFAULT_BOLD);
    }
    /**
     * Resets a button to normal type and makes it clickable again.
     */
    private void buttonMenuDefalut(Button button){
        button.setTypeface(Typeface.DEFAULT);
        button.setEnabled(true);
    }
}
