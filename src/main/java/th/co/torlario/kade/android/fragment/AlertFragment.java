/*
 * Shows the caddie's alerts in a list. Each time the view is created, a request with the stored
 * user token fills the adapter. Errors, warnings and exceptions appear in a dialog, and result
 * code -2 goes to the user-repeat popup.
 */
package th.co.torlario.kade.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.activity.LoginActivity;
import th.co.torlario.kade.android.adapter.AlertAdapter;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.getAlert.GetAlertModel;

/**
 * The alerts tab of the inbox. A row opens the alert's detail.
 */
public class AlertFragment extends Fragment {

    ListView listViewAlert;
    AlertAdapter adapter;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static AlertFragment newInstance() {
        AlertFragment fragment = new AlertFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_alert, container, false);
        listViewAlert = rootView.findViewById(R.id.listViewAlert);
        adapter = new AlertAdapter();
        listViewAlert.setAdapter(adapter);
        // Each view creation makes a new HttpRequest and requests again, so returning to this tab
        // reloads the alerts.
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setGetAlertListener(new HttpRequest.GetAlertListener() {
            @Override
            public void onSuccess(String resultDesc, GetAlertModel getAlertModel) {
                // The whole reply model goes to the adapter. notifyDataSetChanged then redraws the
                // list from it.
                adapter.setGetAlertModel(getAlertModel);
                adapter.notifyDataSetChanged();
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
        // The stored user token is read from the fragment's current context.
        httpRequest.alert(getContext(), 1, new DataSource().getUserToken(getContext()));
        return rootView;
    }

    private void message(String title, String message) {
        // A reply that arrives after the fragment has left its context shows no dialog.
        if (getContext() == null) return;
        new AlertDialog.Builder(getContext()).setTitle(title).setMessage(message).setPositiveButton("Close", null).show();
    }
}
