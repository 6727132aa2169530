/*
 * Builds a screen of two parts. PointsFragment is placed as a child in R.id.contentPoints, and the
 * badge grid is filled from a single request made when the view is created. A successful reply
 * hands the adapter the new model and redraws the grid. Failures show a dialog, and onUserRepeat
 * goes to LoginActivity.
 */
package th.co.torlario.kade.android.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.activity.LoginActivity;
import th.co.torlario.kade.android.adapter.BadgeGridviewAdapter;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.badge.GetBadgeModel;

/**
 * Rewards: the caddie's badges above the leaderboard (PointsFragment).
 */
public class RewardsFragment extends Fragment {

    GridView gridViewBadge;
    BadgeGridviewAdapter adapter;

    public static RewardsFragment newInstance() {
        RewardsFragment fragment = new RewardsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rewards, container, false);
        // Only on a fresh start: after recreation the child fragment manager restores
        // PointsFragment itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(R.id.contentPoints, PointsFragment.newInstance()).commit();
        }
        gridViewBadge = rootView.findViewById(R.id.gridViewBadge);
        adapter = new BadgeGridviewAdapter();
        gridViewBadge.setAdapter(adapter);
        // Local to this call; the badges are fetched again only when the view is recreated, not on
        // resume.
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setBadgeListener(new HttpRequest.BadgeListener() {
            @Override
            public void onSuccess(String resultDesc, GetBadgeModel badgeModel) {
                adapter.setGetBadgeModel(badgeModel);
                // notifyDataSetChanged is needed after handing over the model, otherwise the
                // GridView keeps drawing the old data.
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
        httpRequest.badge(getContext(), new DataSource().getUserToken(getContext()));
        return rootView;
    }

    private void message(String title, String message) {
        // Without a context no dialog can be built, so late replies are dropped.
        if (getContext() == null) return;
        new AlertDialog.Builder(getContext()).setTitle(title).setMessage(message).setPositiveButton("Close", null).show();
    }
}
