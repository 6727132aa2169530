/*
 * Shows a caddie leaderboard: creating the view wires up the widgets, shows a spinner and sends
 * one rank request, and the reply listener fills the user's own rank card, the month and year
 * labels and the list. Tapping a list row or the own-rank card opens a popup with that caddie's
 * points, degree, name and round photo. The model from the last successful reply is kept in
 * caddieRankModelData, and both popups read it, so they rely on onSuccess having run. Other
 * replies hide the spinner; repeat-login and warning or error replies also show a dialog. A
 * screen-view hit goes to the analytics tracker from both onCreate and onResume.
 */
package th.co.torlario.kade.android.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.login.LoginManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import th.co.torlario.kade.android.MainApplication;
import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.activity.LoginActivity;
import th.co.torlario.kade.android.adapter.RankListAdapter;
import th.co.torlario.kade.android.manager.Contextor;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.CaddieRank.CaddieRank;
import th.co.torlario.kade.android.model.CaddieRank.CaddieRankModel;
import th.co.torlario.kade.android.view.LeaderBoardCustomViewGroup;

public class PointsFragment extends Fragment {
    ListView rankListview;
    TextView tvThisMonth, tvPoint, tvDegree, tvYear;
    LeaderBoardCustomViewGroup myRankCustomviewgroup;
    RankListAdapter adapter;
    ProgressBar progressCircle;
    HttpRequest httpRequest;
    DataSource dataSource;
    Context context;
    /**
     * Assigned only in onSuccess; showPointDialog and the own-card click handler read ranks and
     * myRank from it.
     */
    CaddieRankModel caddieRankModelData;
    /**
     * Shared by both popups; each close button dismisses whatever this field holds when tapped,
     * which is the popup built most recently.
     */
    private Dialog dialog;

    public PointsFragment() {
    }

    /**
     * The arguments Bundle is empty and nothing in this class reads it back.
     */
    public static PointsFragment newInstance() {
        PointsFragment fragment = new PointsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in onCreate; onResume uses it without a null check, so onCreate must run first, which
     * the fragment lifecycle ensures.
     */
    private Tracker mTracker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the app's Application class to be MainApplication, which supplies the
        // shared tracker.
        MainApplication application = (MainApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName("Leaderboard");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onResume() {
        super.onResume();
        mTracker.setScreenName("Leaderboard");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             final ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View rootView = inflater.inflate(R.layout.fragment_points, container, false);
        initInstances(rootView);
        return rootView;
    }

    /**
     * position picks the ranks entry whose text and image are shown, while id is searched again to
     * choose the medal. The first three indices get gold, silver and bronze, and any later index
     * hides the medal. For example, an id found at index 4 leaves img_h GONE. If an id occurs more
     * than once, the last match decides.
     */
    private void showPointDialog(final int position, final String id) {
        dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.popup_leaderboard);
        // Not cancelable, so back presses and outside taps leave it open and only btClose
        // dismisses it.
        dialog.setCancelable(false);
        Button btClose = dialog.findViewById(R.id.btClose);
        ImageView ivPoint = dialog.findViewById(R.id.ivPoint);
        ImageView img_h = dialog.findViewById(R.id.img_h);
        TextView tvTitlePoint = dialog.findViewById(R.id.tvTitlePoint);
        TextView tvPoint = dialog.findViewById(R.id.tvPoint);
        TextView tvDegree = dialog.findViewById(R.id.tvDegree);
        tvPoint.setText(caddieRankModelData.getResultData().getRanks().get(position).getUserPoint() + " Points");
        tvDegree.setText(caddieRankModelData.getResultData().getRanks().get(position).getCaddieDegree());
        tvTitlePoint.setText(caddieRankModelData.getResultData().getRanks().get(position).getCaddieFirstname() + " " + caddieRankModelData.getResultData().getRanks().get(position).getCaddieLastname());

        // Caches both the source and the transformed image on disk, shows the placeholder while
        // loading, decodes in full ARGB_8888 and crops the photo to a circle.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.img_placeholder)
                .format(DecodeFormat.PREFER_ARGB_8888)
                .circleCrop();

        Glide.with(context)
                .load(caddieRankModelData.getResultData().getRanks().get(position).getCaddieImage())
                .apply(options)
                .into(ivPoint);

        // Ranks are ordered by list index, so index 0 is first place.
        for (int i = 0; i < caddieRankModelData.getResultData().getRanks().size(); i++) {
            if (caddieRankModelData.getResultData().getRanks().get(i).getCaddieId().equals(id)) {
                if (i == 0) {
                    img_h.setImageResource(R.drawable.ico_gold);
                } else if (i == 1) {
                    img_h.setImageResource(R.drawable.ico_silver);
                } else if (i == 2) {
                    img_h.setImageResource(R.drawable.ico_bronze);
                } else {
                    img_h.setVisibility(View.GONE);
                }
            }

        }
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * The context and helpers must exist before CaddieRank() runs, because the request and its
     * listener use them.
     */
    private void initInstances(View rootView) {
        httpRequest = new HttpRequest();
        dataSource = new DataSource();
        context = Contextor.getInstance().getContext();
        adapter = new RankListAdapter();
        /* Initializations */
        this.myRankCustomviewgroup = rootView.findViewById(R.id.myRankCustomviewgroup);
        this.rankListview = rootView.findViewById(R.id.rankListview);
        this.tvThisMonth = rootView.findViewById(R.id.tvThisMonth);
        this.tvPoint = rootView.findViewById(R.id.tvPoint);
        this.tvDegree = rootView.findViewById(R.id.tvDegree);
        this.tvYear = rootView.findViewById(R.id.tvYear);
        this.progressCircle = rootView.findViewById(R.id.progressCircle);
        rankListview.setAdapter(adapter);
        // The row position is used directly as an index into getRanks(), so the adapter's rows
        // must keep the same order as that list.
        rankListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showPointDialog(position, caddieRankModelData.getResultData().getRanks().get(position).getCaddieId());
            }
        });
        // Stays visible until one of the listener callbacks hides it.
        progressCircle.setVisibility(View.VISIBLE);
        CaddieRank();
    }

    /**
     * Registers the listener before sending the request so that any reply finds a handler. The
     * request sends the stored user token.
     */
    private void CaddieRank() {
        httpRequest.setCaddieRankListener(new HttpRequest.CaddieRankListener() {
            @Override
            public void onSuccess(String message, CaddieRankModel caddieRankModel) {
                // Kept for the click handlers, which run later and cannot reach this callback's
                // argument.
                caddieRankModelData = caddieRankModel;
                progressCircle.setVisibility(View.INVISIBLE);
                tvPoint.setText(caddieRankModel.getResultData().getMyRank().getUserPoint() + " Point");
                // Takes the part before the first space, splits it on '-' and reads index 0 as the
                // year and index 1 as the month. A month string "07" parsed with "MM" prints as
                // "July,". A four-digit year is read literally by the "yy" parser and printed back
                // unchanged with "yyyy". The date part must contain a '-', because split_year[1]
                // is indexed outside the try.
                String datetime = caddieRankModel.getResultData().getDatetime();
                String date[] = datetime.split(" ");
                String split_date = date[0];
                String split_year[] = split_date.split("-");
                String split_month = split_year[1];
                String split_years = split_year[0];
                SimpleDateFormat sdf = new SimpleDateFormat("MM", Locale.US);
                SimpleDateFormat sdfYear = new SimpleDateFormat("yy", Locale.US);

                Date d = null;
                try {
                    d = sdf.parse(split_month);
                    Date dy = sdfYear.parse(split_years);
                    SimpleDateFormat sdf1 = new SimpleDateFormat("MMMM", Locale.US);
                    SimpleDateFormat sdfYear1 = new SimpleDateFormat("yyyy", Locale.US);
                    tvThisMonth.setText(sdf1.format(d) + ",");
                    tvYear.setText(sdfYear1.format(dy));
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                myRankCustomviewgroup.setImageProfile(context, caddieRankModel.getResultData().getMyRank().getCaddieImage());
                myRankCustomviewgroup.setPoint(caddieRankModel.getResultData().getMyRank().getUserPoint());
                myRankCustomviewgroup.setName(caddieRankModel.getResultData().getMyRank().getCaddieFirstname() + " " + caddieRankModel.getResultData().getMyRank().getCaddieLastname());
                // Finds the user's own caddieId in ranks and shows index + 1 as the rank. For
                // example, a match at index 1 shows "2" with the silver icon, and ranks above 3
                // hide the medal. If the id is absent, setRank is never called and the card keeps
                // its current rank.
                for (int i = 0; i < caddieRankModel.getResultData().getRanks().size(); i++) {
                    if (caddieRankModel.getResultData().getMyRank().getCaddieId().equals(caddieRankModel.getResultData().getRanks().get(i).getCaddieId())) {
                        myRankCustomviewgroup.setRank(String.valueOf(i + 1));
                        if (i + 1 == 1) {
                            myRankCustomviewgroup.setImageTopRank(R.drawable.ico_gold);
                        } else if (i + 1 == 2) {
                            myRankCustomviewgroup.setImageTopRank(R.drawable.ico_silver);
                        } else if (i + 1 == 3) {
                            myRankCustomviewgroup.setImageTopRank(R.drawable.ico_bronze);
                        } else {
                            myRankCustomviewgroup.setVisibleTopRankImage();
                        }
                    }
                }
                // Builds the same popup as showPointDialog but from myRank; img_h is never set
                // here, so the medal keeps whatever the layout defines.
                myRankCustomviewgroup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog = new Dialog(getActivity(), R.style.AppTheme);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setContentView(R.layout.popup_leaderboard);
                        dialog.setCancelable(false);
                        Button btClose = dialog.findViewById(R.id.btClose);
                        ImageView ivPoint = dialog.findViewById(R.id.ivPoint);
                        ImageView img_h = dialog.findViewById(R.id.img_h);
                        TextView tvTitlePoint = dialog.findViewById(R.id.tvTitlePoint);
                        TextView tvPoint = dialog.findViewById(R.id.tvPoint);
                        TextView tvDegree = dialog.findViewById(R.id.tvDegree);
                        tvPoint.setText(caddieRankModelData.getResultData().getMyRank().getUserPoint() + " Points");
                        tvDegree.setText(caddieRankModelData.getResultData().getMyRank().getCaddieDegree());
                        tvTitlePoint.setText(caddieRankModelData.getResultData().getMyRank().getCaddieFirstname() + " " + caddieRankModelData.getResultData().getMyRank().getCaddieLastname());

                        RequestOptions options = new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(R.drawable.img_placeholder)
                                .format(DecodeFormat.PREFER_ARGB_8888)
                                .circleCrop();

                        Glide.with(context)
                                .load(caddieRankModelData.getResultData().getMyRank().getCaddieImage())
                                .apply(options)
                                .into(ivPoint);

                        btClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
                // The adapter receives the new model first, and notifyDataSetChanged then makes
                // the list redraw its rows from it.
                adapter.setCaddieRankModel(caddieRankModel);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onUserRepeat(String message) {
                // A screen left before the reply has no activity to show a dialog in.
                if (getActivity() == null) return;

                // Uses its own final Dialog rather than the shared field, so the OK listener
                // always dismisses this popup.
                progressCircle.setVisibility(View.INVISIBLE);
                final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.popup_user_repeat);
                Button btOK = dialog.findViewById(R.id.btOK);
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Clears the locally stored user data and ends the Facebook session before
                        // opening LoginActivity; this fragment's activity is not finished here.
                        dataSource.Clear(context);
                        LoginManager.getInstance().logOut();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }

            // Shows the server message in an alert whose only button dismisses it; the request is
            // not retried.
            @Override
            public void onWarning(String message) {
                if (getActivity() == null) return;
                progressCircle.setVisibility(View.INVISIBLE);
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                alert.setTitle("Warning");
                alert.setMessage(message);
                alert.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                //SHOW DIALOG
                alert.show();
            }

            @Override
            public void onError(String message) {
                // Same guard as the other dialog callbacks, since AlertDialog.Builder needs the
                // activity as its context.
                if (getActivity() == null) return;
                progressCircle.setVisibility(View.INVISIBLE);
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                alert.setTitle("Error");
                alert.setMessage(message);
                alert.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                //SHOW DIALOG
                alert.show();
            }

            // Only hides the spinner, so the list stays empty and no message is shown.
            @Override
            public void onException(String message) {
                progressCircle.setVisibility(View.INVISIBLE);

            }
        });
        // Sent only after the listener is set above; the token comes from DataSource storage for
        // the current context.
        httpRequest.CaddieRank(context, 1, dataSource.getUserToken(context));
    }

    /**
     * This and the lifecycle overrides below only call super and add no behaviour.
     */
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
