/*
 * Requests the caddie profile once, when the view is created, and fills ProfileCustomViewGroup
 * with name, degree, rating text, photo, cover and a star count. The caddie id comes from
 * whichever stored login exists, tried in the order plain login, Facebook, Google, and is sent
 * with the stored token. Failures show a dialog, and onUserRepeat goes to LoginActivity.
 */
package th.co.torlario.kade.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.activity.LoginActivity;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.CaddieProfile.GetCaddieProfile;
import th.co.torlario.kade.android.model.CaddieProfile.GetCaddieProfileData;
import th.co.torlario.kade.android.view.ProfileCustomViewGroup;

/**
 * The caddie's own profile, fetched from the server for the caddie of the stored login.
 */
public class ProfileFragment extends Fragment {

    ProfileCustomViewGroup profileCustomViewGroup;

    public static ProfileFragment newInstance() {
        ProfileFragment fragment = new ProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_profile, container, false);
        profileCustomViewGroup = rootView.findViewById(R.id.profileCustomViewGroup);
        Context context = getContext();
        DataSource dataSource = new DataSource();
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setGetCaddieProfileListener(new HttpRequest.GetCaddieProfileListener() {
            @Override
            public void onSuccess(String resultDesc, GetCaddieProfileData getCaddieProfileData) {
                GetCaddieProfile caddie = getCaddieProfileData.getCaddie();
                profileCustomViewGroup.setNameCaddie(caddie.getCaddieFirstname() + " " + caddie.getCaddieLastname());
                profileCustomViewGroup.setDegreeCaddie(caddie.getCaddieDegree());
                profileCustomViewGroup.setRateText(caddie.getCaddieRating());
                profileCustomViewGroup.setImageCaddie(caddie.getCaddieImage());
                profileCustomViewGroup.setImageCoverCaddie(caddie.getCaddieImageCover());
                // One dot a whole star, at least one.
                int rate = (int) Float.parseFloat(caddie.getCaddieRating());
                // Any value of 5 or above shows five stars, so ratings above the scale are capped.
                if (rate >= 5) {
                    profileCustomViewGroup.setRate5();
                } else if (rate == 4) {
                    profileCustomViewGroup.setRate4();
                } else if (rate == 3) {
                    profileCustomViewGroup.setRate3();
                } else if (rate == 2) {
                    profileCustomViewGroup.setRate2();
                } else {
                    profileCustomViewGroup.setRate1();
                }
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
            public void onUserRepeat(String resultDesc) {
                LoginActivity.userRepeat(getActivity());
            }

            @Override
            public void onException(String message) {
                message("Exception", message);
            }
        });
        // The first non-null login record supplies the id, checked plain first, then Facebook. The
        // Google record is the last choice and is read directly, so one of the three must be
        // stored before this screen opens.
        String caddieId = dataSource.getloginData(context) != null ? dataSource.getloginData(context).getCaddie().getCaddieId()
                : dataSource.getloginFacebookData(context) != null ? dataSource.getloginFacebookData(context).getCaddie().getCaddieId()
                : dataSource.getloginGoogleData(context).getCaddie().getCaddieId();
        // The listener is set before this call, and its reply fills the view found above.
        httpRequest.caddieProfile(context, dataSource.getUserToken(context), caddieId);
        return rootView;
    }

    private void message(String title, String message) {
        // A reply that arrives after the fragment is detached is ignored.
        if (getContext() == null) return;
        new AlertDialog.Builder(getContext()).setTitle(title).setMessage(message).setPositiveButton("Close", null).show();
    }
}
