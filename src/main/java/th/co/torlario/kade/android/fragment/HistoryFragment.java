/*
 * Shows the user's booking history as an expandable list grouped by month, fetched from the server
 * each time the view is built, the screen resumes or the user pulls to refresh. onCreateView runs
 * initInstances, which creates the request and storage helpers, shows a blocking progress popup
 * and sends the first request; onResume sends another. historyBooking sets a reply listener on the
 * shared HttpRequest and then sends the request with the stored user token. The success, warning,
 * error and exception callbacks stop the refresh spinner and dismiss the progress popup before
 * showing their result. On success the raw JSON reply goes through setPastObject, whose month
 * groups feed a new ExpendHistoryBookingsAdapter.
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
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.facebook.login.LoginManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import th.co.torlario.kade.android.MainApplication;
import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.activity.LoginActivity;
import th.co.torlario.kade.android.adapter.ExpendHistoryBookingsAdapter;
import th.co.torlario.kade.android.manager.Contextor;
import th.co.torlario.kade.android.manager.HistoryGroupMonth;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.getMyHistory.GetMyHistoryModel;
import th.co.torlario.kade.android.model.historyBooking;

public class HistoryFragment extends Fragment {
    HttpRequest httpRequest;
    SwipeRefreshLayout swipeRefreshHistory;
    private ExpandableListView epList;
    private Tracker mTracker;
    /**
     * Progress popup made by Dialog(). Only initInstances shows it, but the reply callbacks
     * dismiss it through CloseDialog on every reply, and dismissing a Dialog that is already
     * closed does nothing.
     */
    private Dialog dialog;
    private int bookingId;
    DataSource dataSource;


    /**
     * Builds a popup with the app theme, no title and a transparent background, which a back press
     * cannot cancel, and shows it. It replaces the dialog field, so CloseDialog reaches only the
     * newest popup.
     */
    private void Dialog() {
        dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.popup_progressbar);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void CloseDialog() {
        dialog.dismiss();
    }

    /**
     * The arguments bundle is empty, and nothing here reads from it.
     */
    public static HistoryFragment newInstance() {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Application context taken from Contextor in initInstances and passed to DataSource and
     * HttpRequest. It stays null until the view is created.
     */
    Context context;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker records a "History" screen view when the fragment is created, and onResume
        // records another.
        MainApplication application = (MainApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName("History");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    public HistoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_history1, container, false);
        initInstances(rootView);
        return rootView;
    }

    /**
     * Order matters: httpRequest, dataSource and context must be set before historyBooking runs.
     * Both views must be found before any reply arrives, because the callbacks use
     * swipeRefreshHistory and epList.
     */
    private void initInstances(View rootView) {
        httpRequest = new HttpRequest();
        dataSource = new DataSource();
        context = Contextor.getInstance().getContext();
        // The blocking popup shows only here, so it covers the first load of each view;
        // pull-to-refresh shows only the swipe spinner.
        Dialog();
        swipeRefreshHistory = rootView.findViewById(R.id.swipeRefreshHistory);
        swipeRefreshHistory.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                historyBooking();
            }
        });
        epList = rootView.findViewById(R.id.epList);
        historyBooking();
    }

    @Override
    public void onResume() {
        super.onResume();
        mTracker.setScreenName("History");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // onResume also runs right after the first onCreateView, so opening the screen sends two
        // history requests back to back.
        historyBooking();
    }

    /**
     * Each call sets a fresh listener on the same httpRequest, then sends the request with the
     * argument 1 and the stored user token.
     */
    public void historyBooking() {
        httpRequest.setGetCaddieBookingHistoryListener(new HttpRequest.GetCaddieBookingHistoryListener() {
            @Override
            public void onSuccess(String message, GetMyHistoryModel getMyHistoryModel, String result) {
                // A screen left before the reply has no activity to build the list or a dialog in.
                if (getActivity() == null) return;
                historyBooking historyBooking = setPastObject(result);
                swipeRefreshHistory.setRefreshing(false);
                CloseDialog();
                // getResult_data() is only filled by setPastObject when result_code is 1 and
                // every entry parsed; otherwise the list stays as it was.
                if (historyBooking.getResult_data() == null) return;
                // HistoryGroupMonth is a shared singleton. It is cleared before each new adapter
                // is built, so nothing from an earlier load stays in it.
                HistoryGroupMonth.getInstance().clear();
                // Each success makes a new adapter, which replaces the old one. getMyHistoryModel
                // from the request layer goes to the adapter along with the month groups.
                ExpendHistoryBookingsAdapter adapter = new ExpendHistoryBookingsAdapter(getActivity(), historyBooking.getResult_data().getBooking_history(), getMyHistoryModel);
                epList.setAdapter(adapter);
            }

            @Override
            public void onUserRepeat(String message) {
                if (getActivity() == null) return;
                // This popup can't be cancelled, so OK is the only way on. The spinner and the
                // progress popup stay up until OK is pressed.
                final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.popup_user_repeat);
                Button btOK = dialog.findViewById(R.id.btOK);
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // OK stops the spinner, closes both popups, wipes stored data through
                        // dataSource.Clear, logs out of Facebook and opens LoginActivity.
                        swipeRefreshHistory.setRefreshing(false);
                        CloseDialog();
                        dialog.dismiss();
                        dataSource.Clear(context);
                        LoginManager.getInstance().logOut();
                        final Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            public void onWarning(String message) {
                if (getActivity() == null) return;
                swipeRefreshHistory.setRefreshing(false);
                CloseDialog();
                final AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                alert.setTitle("Warning");
                alert.setMessage(message);
                alert.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                alert.show();
            }

            @Override
            public void onError(String message) {
                if (getActivity() == null) return;
                swipeRefreshHistory.setRefreshing(false);
                CloseDialog();
                final AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                alert.setTitle("Error");
                alert.setMessage(message);
                alert.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                alert.show();
            }

            @Override
            public void onException(String message) {
                // Works like onWarning and onError; create() followed by show() has the same
                // effect as Builder.show().
                if (getActivity() == null) return;
                swipeRefreshHistory.setRefreshing(false);
                CloseDialog();
                final AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                alert.setTitle("Exception");
                alert.setMessage(message);
                alert.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                AlertDialog alertdialog = alert.create();
                alertdialog.show();
            }
        });
        httpRequest.BookingHistory(context, 1, dataSource.getUserToken(context));
    }

    /**
     * Parses the raw reply into a historyBooking. result_code and result_desc are always read, and
     * result_data is read only when the code is 1. A JSONException is printed and the partly
     * filled object is returned. For example, a missing result_code key leaves every field unset.
     */
    public th.co.torlario.kade.android.model.historyBooking setPastObject(String result) {
        historyBooking past = new historyBooking();
        try {
            JSONObject jsonObject = new JSONObject(result);
            past.setResult_code(jsonObject.getInt("result_code"));
            past.setResult_desc(jsonObject.getString("result_desc"));
            if (jsonObject.getInt("result_code") == 1) {
                historyBooking.ResultDataBean pastBean = new historyBooking.ResultDataBean();
                String data = jsonObject.getString("result_data");
                JSONObject dataObject = new JSONObject(data);
                pastBean.setDatetime(dataObject.getString("datetime"));
                JSONArray jsonArray = dataObject.getJSONArray("booking_history");
                ArrayList<historyBooking.ResultDataBean.BookingHistoryBean> listPastBookin = new ArrayList<>();
                // group bookings by their "yyyy-MM" month prefix
                String previousMonth = "";
                // Each entry whose month differs from the previous entry's month starts a new
                // group, and the inner loop then scans the whole array for that month. Example:
                // prefixes P, P, Q give two groups, P with entries 0 and 1 and Q with entry 2; the
                // outer loop skips entry 1.
                for (int i = 0; i < jsonArray.length(); i++) {
                    historyBooking.ResultDataBean.BookingHistoryBean pastBookingBean = new historyBooking.ResultDataBean.BookingHistoryBean();
                    String month = jsonArray.getJSONObject(i).getString("datetime").substring(0, 7);
                    if (!previousMonth.equals(month)) {
                        previousMonth = month;
                        // The group header is the seven-character month prefix, the same value as
                        // month.
                        pastBookingBean.setDate(jsonArray.getJSONObject(i).getString("datetime").substring(0, 7));
                        ArrayList<historyBooking.ResultDataBean.BookingHistoryBean.DataBean> listdataBeen = new ArrayList<>();
                        // Every field is read with getInt or getString, which throw on a missing
                        // key. So one entry without any of these keys ends parsing, and
                        // result_data is never attached.
                        for (int j = 0; j < jsonArray.length(); j++) {
                            JSONObject position = jsonArray.getJSONObject(j);
                            if (position.getString("datetime").substring(0, 7).equals(previousMonth)) {
                                historyBooking.ResultDataBean.BookingHistoryBean.DataBean dataBean = new historyBooking.ResultDataBean.BookingHistoryBean.DataBean();
                                dataBean.setDatetime(position.getString("datetime"));//Add Data on Object
                                dataBean.setBooking_id(position.getInt("booking_id"));
                                dataBean.setGolfer_id(position.getString("golfer_id"));
                                dataBean.setGolfer_firstname(position.getString("golfer_firstname"));
                                dataBean.setGolfer_lastname(position.getString("golfer_lastname"));
                                dataBean.setGolfer_nickname(position.getString("golfer_nickname"));
                                dataBean.setGolfer_image(position.getString("golfer_image"));
                                dataBean.setGolfer_image_cover(position.getString("golfer_image_cover"));
                                dataBean.setVenue_name(position.getString("venue_name"));
                                dataBean.setVenue_caddie_fee(position.getString("venue_caddie_fee"));
                                dataBean.setBooking_status(position.getInt("booking_status"));
                                dataBean.setIs_rating(position.getInt("is_rating"));
                                listdataBeen.add(dataBean);
                            }
                        }
                        pastBookingBean.setData(listdataBeen);
                        listPastBookin.add(pastBookingBean);
                    }
                }
                pastBean.setBooking_history(listPastBookin);
                past.setResult_data(pastBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return past;
    }

}
