/*
 * Home screen fragment that shows the signed-in caddie's profile header and a phone/email
 * verification banner, and hosts the Booking and BookingRequest tabs in R.id.tabContent. onCreate
 * and onResume report a "Home" screen view to Google Analytics, and onCreate also sets the
 * Firebase current screen. onCreateView puts the Booking tab in place, then initInstances reads
 * the cached login and profile objects from DataSource, starts a caddie-profile request whose
 * result is written back to DataSource, and fills the header from the first available source. The
 * tab buttons share one listener that swaps the tab fragment and their styling, and onResume
 * rechecks the stored phone flag to show or hide the banner.
 */
package th.co.torlario.kade.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import th.co.torlario.kade.android.MainApplication;
import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.activity.EditProfileActivity;
import th.co.torlario.kade.android.activity.VerifyPhoneActivity;
import th.co.torlario.kade.android.manager.Contextor;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.CaddieProfile.GetCaddieProfileData;
import th.co.torlario.kade.android.model.LoginGoogle.LoginGoogleData;
import th.co.torlario.kade.android.model.UpdateModel;
import th.co.torlario.kade.android.model.login.LoginData;
import th.co.torlario.kade.android.model.loginFacebook.LoginFacebookData;
import th.co.torlario.kade.android.view.HeadProfileCustomViewGroup;

public class MainFragment extends Fragment {

    /**
     * Cached results of the three sign-in paths, read from DataSource each time the view is built.
     * The code treats whichever are non-null as the caddie's profile source, and the checking
     * order differs between methods.
     */
    LoginFacebookData loginFacebookData;
    LoginGoogleData loginGoogleData;
    LoginData loginData;
    HeadProfileCustomViewGroup headProfileCustomViewGroup;
    DataSource dataSource;
    HttpRequest httpRequest;
    Context context;
    Button btBooking;
    Button btBookingRequest;
    LinearLayout verifyPhone;
    LinearLayout verifyEmail;
    TextView tvPhoneVerfiy;
    /**
     * Cached profile model from DataSource. It is used ahead of the three login objects only when
     * dataSource.getUpdated returns true.
     */
    UpdateModel data;
    /**
     * Holds the last response passed to the caddie-profile success callback.
     */
    GetCaddieProfileData getCaddieProfileData;
    /**
     * Both trackers are set in onCreate, so onResume relies on onCreate having run first.
     */
    private Tracker mTracker;
    private FirebaseAnalytics firebaseAnalytics;

    public MainFragment() {
        // Required empty public constructor
    }

    /**
     * The arguments Bundle is empty, so the fragment needs no parameters and can be rebuilt
     * through the public no-arg constructor.
     */
    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity's application to be a MainApplication. On first
        // display this hit plus the one in onResume report two "Home" views.
        MainApplication application = (MainApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName("Home");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // Firebase records the screen name "home" with "home1" as the screen class override.
        firebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        firebaseAnalytics.setCurrentScreen(getActivity(), "home", "home1");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);
        // Each new view puts a BookingFragment in the tab container, so Booking is the tab shown
        // first. Replacing drops any tab fragment left from an earlier view, as the tab buttons do.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.tabContent, BookingFragment.newInstance()).commit();
        initInstances(rootView);
        return rootView;
    }

    /**
     * The order of steps matters. The data fields are loaded first because CaddieProfile, the
     * phone click handler and getMainProfile all read them, and the views are looked up before
     * getMainProfile sets their text and visibility.
     */
    private void initInstances(View rootView) {
        httpRequest = new HttpRequest();
        dataSource = new DataSource();
        // The context comes from the Contextor singleton rather than the activity and is passed to
        // every DataSource and HttpRequest call.
        context = Contextor.getInstance().getContext();
        loginFacebookData = dataSource.getloginFacebookData(context);
        loginGoogleData = dataSource.getloginGoogleData(context);
        loginData = dataSource.getloginData(context);
        data = dataSource.getUpdateModel(context);
        headProfileCustomViewGroup = rootView.findViewById(R.id.headProfileMain);
        verifyPhone = rootView.findViewById(R.id.verifyPhone);
        verifyEmail = rootView.findViewById(R.id.verifyEmail);
        tvPhoneVerfiy = rootView.findViewById(R.id.tvPhoneVerfiy);
        // The success callback writes only to DataSource and getCaddieProfileData and never
        // touches the views. The header drawn by getMainProfile below therefore uses the values
        // already read above.
        CaddieProfile();
        // The source is chosen in the same order as the header: updated model, Facebook, plain
        // login, Google. An empty phone opens EditProfileActivity with the extra "phone".
        // Otherwise VerifyPhoneActivity gets the number under "phonenumber". If every source is
        // absent and getUpdated is false, the click does nothing.
        verifyPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dataSource.getUpdated(context)) {
                    if (data.getResultData().getCaddie().getCaddiePhone().equals("")) {
                        Intent verifyPhone = new Intent(getActivity(), EditProfileActivity.class);
                        verifyPhone.putExtra("phone", "phone");
                        startActivity(verifyPhone);
                    } else {
                        Intent verifyPhone = new Intent(getActivity(), VerifyPhoneActivity.class);
                        verifyPhone.putExtra("phonenumber", data.getResultData().getCaddie().getCaddiePhone());
                        startActivity(verifyPhone);
                    }
                } else if (loginFacebookData != null) {
                    if (loginFacebookData.getCaddie().getCaddiePhone().equals("")) {
                        Intent verifyPhone = new Intent(getActivity(), EditProfileActivity.class);
                        verifyPhone.putExtra("phone", "phone");
                        startActivity(verifyPhone);
                    } else {
                        Intent verifyPhone = new Intent(getActivity(), VerifyPhoneActivity.class);
                        verifyPhone.putExtra("phonenumber", loginFacebookData.getCaddie().getCaddiePhone());
                        startActivity(verifyPhone);
                    }
                } else if (loginData != null) {
                    if (loginData.getCaddie().getCaddiePhone().equals("")) {
                        Intent verifyPhone = new Intent(getActivity(), EditProfileActivity.class);
                        verifyPhone.putExtra("phone", "phone");
                        startActivity(verifyPhone);
                    } else {
                        Intent verifyPhone = new Intent(getActivity(), VerifyPhoneActivity.class);
                        verifyPhone.putExtra("phonenumber", loginData.getCaddie().getCaddiePhone());
                        startActivity(verifyPhone);
                    }
                } else if (loginGoogleData != null) {
                    if (loginGoogleData.getCaddie().getCaddiePhone().equals("")) {
                        Intent verifyPhone = new Intent(getActivity(), EditProfileActivity.class);
                        verifyPhone.putExtra("phone", "phone");
                        startActivity(verifyPhone);
                    } else {
                        Intent verifyPhone = new Intent(getActivity(), VerifyPhoneActivity.class);
                        verifyPhone.putExtra("phonenumber", loginGoogleData.getCaddie().getCaddiePhone());
                        startActivity(verifyPhone);
                    }
                }
            }
        });
        // Both tab buttons share the listener field below, which tells them apart by identity.
        btBooking = rootView.findViewById(R.id.btBooking);
        btBookingRequest = rootView.findViewById(R.id.btBookingRequest);
        btBooking.setOnClickListener(listener);
        btBookingRequest.setOnClickListener(listener);
        headProfileCustomViewGroup.editProfile(getActivity());
        getMainProfile();
    }


    /**
     * Method to get profile in Home page
     *
     */
    private void getMainProfile() {


            // Stored phone flag: 0 shows the banner, 1 hides it, and any other value leaves the
            // layout's visibility. The block near the end of this method can override this result.
            if (dataSource.getVerifyPhone(context) == 0) {
                verifyPhone.setVisibility(View.VISIBLE);
            } else if (dataSource.getVerifyPhone(context) == 1) {
                verifyPhone.setVisibility(View.GONE);
            }


        Log.e("userActive", String.valueOf(dataSource.getUserActive(context)));

        // The email banner shows only when userActive is 0. The values 1 and 2 hide it, and any
        // other value leaves it unchanged.
        if (dataSource.getUserActive(context)==0){
            verifyEmail.setVisibility(View.VISIBLE);
        } else if (dataSource.getUserActive(context)==1){
            verifyEmail.setVisibility(View.GONE);
        }else if (dataSource.getUserActive(context)==2){
            verifyEmail.setVisibility(View.GONE);
        }
        // The header source is picked in order: the updated model when getUpdated is true, then
        // Facebook, plain login and Google. For example, with getUpdated true and loginData also
        // present, the name, images and ID all come from data. If its first name is empty, the
        // name falls back to loginData's email.
        if (dataSource.getUpdated(context)) {
            if (data.getResultData().getCaddie().getCaddieFirstname().equals("")) {
                headProfileCustomViewGroup.setNameText(loginData.getEmail());
            } else {
                headProfileCustomViewGroup.setNameText(data.getResultData().getCaddie().getCaddieFirstname() + " " + data.getResultData().getCaddie().getCaddieLastname());
            }
            // The caddie number is shown on two lines, "NO" above the number itself.
            headProfileCustomViewGroup.setCaddieNumber("NO\n" + data.getResultData().getCaddie().getCaddieNumber());
            headProfileCustomViewGroup.setNicknameText(data.getResultData().getCaddie().getCaddieNickname());
            headProfileCustomViewGroup.setImageProfile(context, data.getResultData().getCaddie().getCaddieImage());
            headProfileCustomViewGroup.setImageProfileCover(context, data.getResultData().getCaddie().getCaddieImageCover());
            headProfileCustomViewGroup.setId("ID: " + data.getResultData().getCaddie().getCaddieId());
            // The prompt text depends only on whether the phone is empty, which is the same test
            // the click handler uses to choose between editing and verifying.
            if (data.getResultData().getCaddie().getCaddiePhone().equals("")) {
                tvPhoneVerfiy.setText("กรุณากรอกเบอร์โทร");
            } else {
                tvPhoneVerfiy.setText("กรุณายืนยันเบอร์โทร");
            }
        } else if (loginFacebookData != null) {
            headProfileCustomViewGroup.setNicknameText(loginFacebookData.getCaddie().getCaddieNickname());
            headProfileCustomViewGroup.setNameText(loginFacebookData.getCaddie().getCaddieFirstname() + " " + loginFacebookData.getCaddie().getCaddieLastname());
            headProfileCustomViewGroup.setImageProfile(context, loginFacebookData.getCaddie().getCaddieImage());
            headProfileCustomViewGroup.setImageProfileCover(context, loginFacebookData.getCaddie().getCaddieImageCover());
            headProfileCustomViewGroup.setId("ID: " + loginFacebookData.getCaddie().getCaddieId());
            headProfileCustomViewGroup.setCaddieNumber("NO\n" + loginFacebookData.getCaddie().getCaddieNumber());
            if (loginFacebookData.getCaddie().getCaddiePhone().equals("")) {
                tvPhoneVerfiy.setText("กรุณากรอกเบอร์โทร");
            } else {
                tvPhoneVerfiy.setText("กรุณายืนยันเเบอร์โทร");
            }
        } else if (loginData != null) {
            // This branch differs from the others. It falls back to the email when the first name
            // is empty, skips the nickname and images when they are empty so the header keeps its
            // current values, writes "ID : " with a space, and never sets the caddie number.
            if (loginData.getCaddie().getCaddieFirstname().equals("")) {
                headProfileCustomViewGroup.setNameText(loginData.getEmail());
            } else {
                headProfileCustomViewGroup.setNameText(loginData.getCaddie().getCaddieFirstname() + " " + loginData.getCaddie().getCaddieLastname());
            }
            if (!loginData.getCaddie().getCaddieNickname().equals("")) {
                headProfileCustomViewGroup.setNicknameText(loginData.getCaddie().getCaddieNickname());
            }

            if (!loginData.getCaddie().getCaddieImage().equals("")) {
                headProfileCustomViewGroup.setImageProfile(context, loginData.getCaddie().getCaddieImage());
            }
            if (!loginData.getCaddie().getCaddieImageCover().equals("")) {
                headProfileCustomViewGroup.setImageProfileCover(context, loginData.getCaddie().getCaddieImageCover());
            }

            headProfileCustomViewGroup.setId("ID : " + loginData.getCaddie().getCaddieId());
            if (loginData.getCaddie().getCaddiePhone().equals("")) {
                tvPhoneVerfiy.setText("กรุณากรอกเบอร์โทร");
            } else {
                tvPhoneVerfiy.setText("กรุณายืนยันเเบอร์โทร");
            }
        } else if (loginGoogleData != null) {
            headProfileCustomViewGroup.setNicknameText(loginGoogleData.getCaddie().getCaddieNickname());
            headProfileCustomViewGroup.setNameText(loginGoogleData.getCaddie().getCaddieFirstname() + " " + loginGoogleData.getCaddie().getCaddieLastname());
            headProfileCustomViewGroup.setImageProfile(context, loginGoogleData.getCaddie().getCaddieImage());
            headProfileCustomViewGroup.setImageProfileCover(context, loginGoogleData.getCaddie().getCaddieImageCover());
            headProfileCustomViewGroup.setId("ID: " + loginGoogleData.getCaddie().getCaddieId());
            headProfileCustomViewGroup.setCaddieNumber("NO\n" + loginGoogleData.getCaddie().getCaddieNumber());
            if (loginGoogleData.getCaddie().getCaddiePhone().equals("")) {
                tvPhoneVerfiy.setText("กรุณากรอกเบอร์โทร");
            } else {
                tvPhoneVerfiy.setText("กรุณายืนยันเเบอร์โทร");
            }
        }

        // The phone banner is decided again from the flag inside the login object, checked in the
        // order Facebook, plain login, Google. A flag of 0 or 1 here overrides the DataSource flag
        // applied at the top of the method, and the updated model is not consulted.
        if (loginFacebookData != null) {

            if (loginFacebookData.getVerifyPhone() == 0) {
                verifyPhone.setVisibility(View.VISIBLE);

            } else if (loginFacebookData.getVerifyPhone() == 1) {
                verifyPhone.setVisibility(View.GONE);
            }
        } else if (loginData != null) {
            if (loginData.getVerifyPhone() == 0) {
                verifyPhone.setVisibility(View.VISIBLE);

            } else if (loginData.getVerifyPhone() == 1) {
                verifyPhone.setVisibility(View.GONE);
            }
        } else if (loginGoogleData != null) {
            if (loginGoogleData.getVerifyPhone() == 0) {
                verifyPhone.setVisibility(View.VISIBLE);

            } else if (loginGoogleData.getVerifyPhone() == 1) {
                verifyPhone.setVisibility(View.GONE);
            }

        }
    }

    private void CaddieProfile() {
        // The listener is registered before caddieProfile is called, so the request's response has
        // a handler. Warning, error, exception and repeat callbacks do nothing, which leaves the
        // cached profile as it was.
        httpRequest.setGetCaddieProfileListener(new HttpRequest.GetCaddieProfileListener() {

            @Override
            public void onSuccess(String message, GetCaddieProfileData caddieProfileData) {
                // The full response and its caddie part are stored separately in DataSource, along
                // with this fragment's field.
                dataSource.setGetCaddieProfileData(context, caddieProfileData);
                dataSource.setGetCaddieProfile(context, caddieProfileData.getCaddie());
                getCaddieProfileData = caddieProfileData;
            }

            @Override
            public void onWarning(String message) {

            }

            @Override
            public void onError(String message) {

            }

            @Override
            public void onException(String message) {

            }

            @Override
            public void onUserRepeat(String message) {

            }
        });
        // The request uses the caddie ID from the first non-null login object in the order plain
        // login, Facebook, Google, which differs from the header's order. If none is present, no
        // request is sent.
        if (dataSource.getloginData(context) != null) {
            httpRequest.caddieProfile(context, dataSource.getUserToken(context), dataSource.getloginData(context).getCaddie().getCaddieId());
        } else if (dataSource.getloginFacebookData(context) != null) {
            httpRequest.caddieProfile(context, dataSource.getUserToken(context), dataSource.getloginFacebookData(context).getCaddie().getCaddieId());
        } else if (dataSource.getloginGoogleData(context) != null) {
            httpRequest.caddieProfile(context, dataSource.getUserToken(context), dataSource.getloginGoogleData(context).getCaddie().getCaddieId());
        }
    }

    /**
     * The selected tab gets the underline drawable and white text and is disabled, so tapping it
     * again cannot reload the same fragment. The other tab has its background cleared with
     * resource 0, its text dimmed to white_opa, and is re-enabled. Booking slides in from the left
     * and BookingRequest from the right.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == btBooking) {
                btBooking.setBackgroundResource(R.drawable.button_linebuttom);
                btBookingRequest.setBackgroundResource(0);
                getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.from_left, R.anim.to_right).replace(R.id.tabContent, BookingFragment.newInstance()).commit();
                btBookingRequest.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_opa));
                btBooking.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                btBooking.setEnabled(false);
                btBookingRequest.setEnabled(true);
            } else if (view == btBookingRequest) {
                btBookingRequest.setBackgroundResource(R.drawable.button_linebuttom);
                btBooking.setBackgroundResource(0);
                getActivity().getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.from_right, R.anim.to_left).replace(R.id.tabContent, BookingRequestFragment.newInstance()).commit();
                btBooking.setTextColor(ContextCompat.getColor(getActivity(), R.color.white_opa));
                btBookingRequest.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                btBookingRequest.setEnabled(false);
                btBooking.setEnabled(true);
            }

        }
    };


    @Override
    public void onResume() {
        super.onResume();
        mTracker.setScreenName("Home");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // The banner is rechecked on each resume, for example after returning from
        // EditProfileActivity or VerifyPhoneActivity. Only the DataSource flag is read here, not
        // the flags inside the login objects.
        if (dataSource.getVerifyPhone(context) == 0) {
            verifyPhone.setVisibility(View.VISIBLE);
        } else if (dataSource.getVerifyPhone(context) == 1) {
            verifyPhone.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
