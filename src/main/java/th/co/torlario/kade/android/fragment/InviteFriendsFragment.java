/*
 * Loads the caddie's QR image, referral code and point text once when the view is created, and
 * sends a typed invite code when the verify button is pressed. Both calls share one HttpRequest
 * and one DataSource made in onCreateView. Each call registers its listener through its own
 * setter, so the QR reply and the verify reply are handled separately. Every failure path ends in
 * message(), and onUserRepeat goes to LoginActivity.
 */
package th.co.torlario.kade.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.activity.LoginActivity;
import th.co.torlario.kade.android.manager.Contextor;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.QRCode.GetQRCodeModel;
import th.co.torlario.kade.android.model.Verify.VerifyModel;

/**
 * Invite friends: the caddie's QR code and referral code, and a box to apply a friend's code.
 */
public class InviteFriendsFragment extends Fragment {

    ImageView ivQRCode;
    TextView tvRefCode, tvQrPoint;
    EditText edInviteCode;
    Button btVerify;
    /**
     * Created in onCreateView; getQRCode and verify both rely on it, so neither may run before the
     * view exists.
     */
    HttpRequest httpRequest;
    DataSource dataSource;

    public static InviteFriendsFragment newInstance() {
        InviteFriendsFragment fragment = new InviteFriendsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_invite_friends, container, false);
        httpRequest = new HttpRequest();
        dataSource = new DataSource();
        ivQRCode = rootView.findViewById(R.id.ivQRCode);
        tvRefCode = rootView.findViewById(R.id.tvRefCode);
        tvQrPoint = rootView.findViewById(R.id.tvQrPoint);
        edInviteCode = rootView.findViewById(R.id.edInviteCode);
        btVerify = rootView.findViewById(R.id.btVerify);
        btVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify();
            }
        });
        // Fetched here and not in onResume, so the QR data is requested again only when the view
        // is recreated.
        getQRCode();
        return rootView;
    }

    private void getQRCode() {
        httpRequest.setGetQrCodeListener(new HttpRequest.GetQrCodeListener() {
            @Override
            public void onSuccess(String resultDesc, GetQRCodeModel getQRCodeModel) {
                // Glide is given the context held by Contextor rather than the fragment's, so the
                // image load is not tied to this fragment's lifecycle.
                Glide.with(Contextor.getInstance().getContext()).load(getQRCodeModel.getResultData().getUserQR()).into(ivQRCode);
                tvRefCode.setText(getQRCodeModel.getResultData().getRefCode());
                // The point value is placed between fixed words: a qrPoint of 50 gives "Get 50 P
                // for each friend".
                tvQrPoint.setText("Get " + getQRCodeModel.getResultData().getQrPoint() + " P for each friend");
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
        httpRequest.GetQRCode(getContext(), dataSource.getUserToken(getContext()));
    }

    private void verify() {
        // The listener is set again on every click, replacing the one from the previous press.
        httpRequest.setVerifyCode(new HttpRequest.VerifyCode() {
            @Override
            public void onSuccess(String result, VerifyModel verifyModel) {
                // Clearing the field only on success lets the user correct the code and resend
                // after an error or warning.
                edInviteCode.setText("");
                message("Invite friends", result);
            }

            @Override
            public void onError(String message) {
                message("Error", message);
            }

            @Override
            public void onWarning(String message) {
                message("Warning", message);
            }

            @Override
            public void onUserRepeat(String message) {
                LoginActivity.userRepeat(getActivity());
            }

            @Override
            public void onException(String message) {
                message("Exception", message);
            }
        });
        // The field's text goes out as typed; nothing here checks for an empty code.
        httpRequest.Verify(getContext(), dataSource.getUserToken(getContext()), edInviteCode.getText().toString());
    }

    private void message(String title, String message) {
        // Replies that arrive after the fragment is detached are dropped without a dialog.
        if (getContext() == null) return;
        new AlertDialog.Builder(getContext()).setTitle(title).setMessage(message).setPositiveButton("Close", null).show();
    }
}
