/*
 * Shows the signed-in caddie's bookings in a pull-to-refresh list and lets them act on one booking
 * through a popup. Each onResume rebuilds the request helper, adapter and listeners and then
 * fetches the list with the stored user token. A reply is kept in getBookingModel and in
 * CaddieBookingManager. Tapping a row fills a popup from that model. Its main button either opens
 * the score card, when the booking date equals the server's current date, or sends a status update
 * through bookingUpdate and reloads the list. An expired-session reply to either request ends in
 * logout and the login screen.
 */
package th.co.torlario.kade.android.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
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
import th.co.torlario.kade.android.activity.Chat1Activity;
import th.co.torlario.kade.android.activity.LoginActivity;
import th.co.torlario.kade.android.activity.ScoreCardActivity;
import th.co.torlario.kade.android.adapter.BookingListAdapter;
import th.co.torlario.kade.android.manager.CaddieBookingManager;
import th.co.torlario.kade.android.manager.Contextor;
import th.co.torlario.kade.android.manager.GetBookingDataCollection;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.GetBookingCaddieUsed.GetBookingModel;
import th.co.torlario.kade.android.model.GetBookingCaddieUsed.GetBookings;
import th.co.torlario.kade.android.model.bookingUpdate.GetBookingUpdateModel;

public class BookingFragment extends Fragment {
    /**
     * Kept from onCreateView so onResume can hand it to initInstances; Fragment runs onCreateView
     * before onResume, so it is set by then.
     */
    private View rootView;
    int sdk;
    HttpRequest httpRequest;
    ListView listViewBooking;
    BookingListAdapter bookingListAdapter;
    ProgressBar progressBarBooking;
    DataSource dataSource;
    private Context context;
    SwipeRefreshLayout bookingRefresh;
    /**
     * Latest successful booking response, null until the first onSuccess; the popup and its
     * buttons index into it by list position.
     */
    GetBookingModel getBookingModel;
    /**
     * Full-screen progress overlay opened by Dialog() and closed by CloseDialog(); only one
     * reference is held, so each Dialog() call overwrites it.
     */
    Dialog dialog;
    /**
     * Date part of the server's current datetime, refreshed on each row tap and compared as plain
     * text with bookingDate.
     */
    String nowDate;
    String bookingDate;
    Dialog bookingPopup;
    /**
     * bookingId and bookingStatus are set by the popup's main button just before bookingUpdate
     * reads them to build its request.
     */
    private int bookingId;
    private int bookingStatus;
    private Tracker mTracker;

    /**
     * Attaches an empty arguments bundle; nothing in this fragment reads arguments.
     */
    public static BookingFragment newInstance() {
        BookingFragment fragment = new BookingFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the app's Application class to be MainApplication, which supplies the
        // shared analytics tracker.
        MainApplication application = (MainApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName("MyBooking");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

    @Override
    public void onResume() {
        super.onResume();

        // Everything is rebuilt on each resume, so coming back to this tab resets the adapter and
        // listeners and always fetches the list again.
        initInstances(rootView);

        // A screen view is sent here as well as in onCreate, so the first display records two hits
        // and each later resume records one.
        mTracker.setScreenName("MyBooking");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_bookings, container, false);
        return rootView;
    }

    /**
     * Opens a transparent, full-screen progress overlay; it must later be closed with CloseDialog
     * by one of the bookingUpdate callbacks.
     */
    private void Dialog(){
        dialog = new Dialog(getActivity(), R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.popup_progressbar);
        // Back press cannot close it, which keeps the list from being used while the update
        // request is in flight.
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Precondition: Dialog() has already run, because dialog is null until then.
     */
    private void CloseDialog(){
        dialog.dismiss();
    }

    private void initInstances(View rootView) {
        httpRequest = new HttpRequest();
        dataSource = new DataSource();
        // Context from the Contextor singleton, used for Glide loads, token lookups and requests
        // instead of the fragment's own context.
        context = Contextor.getInstance().getContext();
        listViewBooking = rootView.findViewById(R.id.listViewBooking);
        bookingListAdapter = new BookingListAdapter();
        progressBarBooking = rootView.findViewById(R.id.progressBarBooking);
        // The spinner stays visible until a getBookingCaddie callback hides it.
        progressBarBooking.setVisibility(View.VISIBLE);
        bookingRefresh = rootView.findViewById(R.id.bookingRefresh);
        bookingRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBookingCaddie();
            }
        });
        listViewBooking.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pull-to-refresh is allowed only while the first row is at the top. For example,
                // with firstVisibleItem 3 it is disabled, so a downward swipe scrolls the list
                // instead of reloading it.
                bookingRefresh.setEnabled(firstVisibleItem == 0);
            }
        });
        listViewBooking.setAdapter(bookingListAdapter);
        listViewBooking.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {

                // A new popup is built on each tap; the field keeps the latest one so the button
                // handlers can dismiss it.
                bookingPopup = new Dialog(getActivity());
                bookingPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
                bookingPopup.setContentView(R.layout.popup_booking);
                bookingPopup.setCancelable(true);
                bookingPopup.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));

                final ImageView picProfile = bookingPopup.findViewById(R.id.picProfile);
                final ImageView ivImageCover = bookingPopup.findViewById(R.id.ivImageCover);
                ImageButton imClosePopUp = bookingPopup.findViewById(R.id.closePopup);
                TextView tvVenue = bookingPopup.findViewById(R.id.tvVenue);
                TextView tvDate = bookingPopup.findViewById(R.id.tvDate);
                TextView tvDay = bookingPopup.findViewById(R.id.tvDay);
                TextView tvName = bookingPopup.findViewById(R.id.tvName);
                TextView tvNickname = bookingPopup.findViewById(R.id.tvNickName);
                Button btEnd = bookingPopup.findViewById(R.id.btEnd);
                Button btChat = bookingPopup.findViewById(R.id.btChat);


                //On Button Color
                sdk = Build.VERSION.SDK_INT;
                // Keeps the text before the first space of the server datetime, or the whole
                // string when there is no space. It must match the booking's date format for the
                // equality test below to succeed.
                String nowDateStr = getBookingModel.getResultData().getDatetime();
                String[] nowDateAr = nowDateStr.split(" ");
                nowDate = nowDateAr[0];
                bookingDate = getBookingModel.getResultData().getBookings().get(position).getDateTime();

                // Same date means the round is under way, so the button reads "Ended" and leads to
                // the score card; any other date gets the plain-styled button that sends the
                // status-3 update.
                if(bookingDate.equals(nowDate)) {
                    btEnd.setText("Ended");
                    btEnd.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_border_orange));
                    btEnd.setTextColor(ContextCompat.getColor(getActivity(), R.color.bright_orange));
                }else {
                    btEnd.setText("cancle booking");
                    btEnd.setTextColor(Color.parseColor("#000000"));
                    btEnd.setBackgroundColor(Color.parseColor("#ffffff"));
                }


                if (getBookingModel != null) {
                    // Each field comes from the booking at the tapped position, so positions in
                    // the adapter must line up with the order of getBookings().
                    bookingId = getBookingModel.getResultData().getBookings().get(position).getBookingId();
                    tvName.setText(getBookingModel.getResultData().getBookings().get(position).getGolferFirstName() + " " + getBookingModel.getResultData().getBookings().get(position).getGolferLastName());
                    tvNickname.setText(getBookingModel.getResultData().getBookings().get(position).getGolferNickName());
                    // Profile picture is cropped to a circle, with the default caddie image shown
                    // while loading or when the load fails.
                    Glide.with(context)
                            .load(getBookingModel.getResultData().getBookings().get(position).getGolferImage())
                            .apply(new RequestOptions()
                                    .circleCrop()
                                    .placeholder(R.drawable.img_caddie_default_proflie)
                            )
                            .into(picProfile);
                    // The cover image is cached on disk for both original and transformed data,
                    // with a black placeholder until it arrives.
                    Glide.with(context)
                            .load(getBookingModel.getResultData().getBookings().get(position).getGolferImageCover())
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(R.drawable.black_bg)
                            )
                            .into(ivImageCover);
                    tvVenue.setText(getBookingModel.getResultData().getBookings().get(position).getVenueName());
                    // Hands the tapped booking to the GetBookingDataCollection singleton when the
                    // popup opens, before any button is pressed.
                    GetBookingDataCollection.getInstance().setGetBooking(getBookingModel.getResultData().getBookings().get(position));

                    // Reads the booking date as yyyy-MM-dd and shows it twice: as "MMM dd, yyyy"
                    // and as the full weekday name, both in US English. If parsing fails, both
                    // views keep their layout text and only the stack trace is printed.
                    try {
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String datedata = getBookingModel.getResultData().getBookings().get(position).getDateTime();
                        Date date = formatter.parse(datedata);
                        SimpleDateFormat formatter1 = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
                        String datetext = formatter1.format(date);
                        tvDate.setText(datetext);
                        SimpleDateFormat formatter2 = new SimpleDateFormat("EEEE", Locale.US);
                        String day = formatter2.format(date);
                        tvDay.setText(day);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                btEnd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the fields set during the most recent tap; since only one popup is
                        // open at a time, they belong to this popup's booking.
                        if(bookingDate.equals(nowDate)) {
                            bookingStatus = 4;
                            bookingPopup.dismiss();
                            // The score card receives the golfer image, full name, nickname and
                            // venue as one comma-joined string, along with the booking id and
                            // golfer id as separate extras.
                            Intent intent = new Intent(getContext(), ScoreCardActivity.class);
                            bookingId = getBookingModel.getResultData().getBookings().get(position).getBookingId();
                            intent.putExtra("data", getBookingModel.getResultData().getBookings().get(position).getGolferImage() + "," +
                                    getBookingModel.getResultData().getBookings().get(position).getGolferFirstName() + " " +
                                    getBookingModel.getResultData().getBookings().get(position).getGolferLastName()+ "," +
                                    getBookingModel.getResultData().getBookings().get(position).getGolferNickName() + "," +
                                    getBookingModel.getResultData().getBookings().get(position).getVenueName());
                            intent.putExtra("bookingId", bookingId);
                            intent.putExtra("golferId", getBookingModel.getResultData().getBookings().get(position).getGolferId());
                            getContext().startActivity(intent);
                        }else {
                            // The overlay is shown before the request so the user cannot act again
                            // until a callback closes it.
                            bookingStatus = 3;
                            bookingPopup.dismiss();
                            Dialog();
                            bookingId = getBookingModel.getResultData().getBookings().get(position).getBookingId();
                            bookingUpdate();
                            bookingPopup.dismiss();
                        }
                    }
                });
                imClosePopUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bookingPopup.dismiss();
                    }
                });
                btChat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), Chat1Activity.class);
                        intent.putExtra("chat_id","0");
                        intent.putExtra("user_to", getBookingModel.getResultData().getBookings().get(position).getGolferId());
                        intent.putExtra("name", getBookingModel.getResultData().getBookings().get(position).getGolferFirstName() + " " + getBookingModel.getResultData().getBookings().get(position).getGolferLastName());
                        startActivity(intent);
                    }
                });
                bookingPopup.show();
            }
        });


        getBookingCaddie();
    }

    /**
     * Registers the reply handlers and then sends bookingId and bookingStatus, so both fields must
     * already hold the values for the tapped booking.
     */
    private void bookingUpdate() {
        httpRequest.setBookingUpdateListener(new HttpRequest.BookingUpdateListener() {
            @Override
            public void onSuccess(String message, GetBookingUpdateModel getBookingUpdateModel) {
                // On success the overlay closes and the list is fetched again; the
                // getBookingCaddie callbacks hide the spinner that is shown here.
                progressBarBooking.setVisibility(View.VISIBLE);
                CloseDialog();
                getBookingCaddie();
            }

            @Override
            public void onUserRepeat(String message) {
                progressBarBooking.setVisibility(View.INVISIBLE);
                final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.popup_user_repeat);
                Button btOK = dialog.findViewById(R.id.btOK);
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Stored user data and the Facebook session are cleared before the login
                        // screen opens, so it starts without the old token.
                        dataSource.Clear(context);
                        LoginManager.getInstance().logOut();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }

            // A refused update closes the overlay and shows the server's message, so the list
            // stays usable.
            @Override
            public void onWarning(String message) {
                progressBarBooking.setVisibility(View.INVISIBLE);
                CloseDialog();
                new AlertDialog.Builder(getContext()).setTitle("Warning").setMessage(message).setPositiveButton("Close", null).show();
            }

            @Override
            public void onError(String message) {
                // Error and exception replies are handled like warnings: the overlay is closed and
                // the server message is shown under a matching title.
                progressBarBooking.setVisibility(View.INVISIBLE);
                CloseDialog();
                new AlertDialog.Builder(getContext()).setTitle("Error").setMessage(message).setPositiveButton("Close", null).show();
            }

            @Override
            public void onException(String message) {
                progressBarBooking.setVisibility(View.INVISIBLE);
                CloseDialog();
                new AlertDialog.Builder(getContext()).setTitle("Exception").setMessage(message).setPositiveButton("Close", null).show();
            }
        });
        // The token is read from DataSource at send time, not cached, so it always reflects the
        // current stored login.
        httpRequest.bookingUpdate(context,bookingId,bookingStatus,dataSource.getUserToken(context));
    }

    /**
     * Loads the caddie's bookings after registering a fresh set of reply handlers. It is called
     * from initInstances, from pull-to-refresh and after a successful update.
     */
    private void getBookingCaddie() {
        httpRequest.setGetCaddieBookingListener(new HttpRequest.GetCaddieBookingListener() {
            @Override
            public void onSuccess(String message, GetBookingModel bookingModel) {
                // Both progress indicators are stopped, because this call may come from the first
                // load or from a pull-to-refresh.
                progressBarBooking.setVisibility(View.INVISIBLE);
                bookingRefresh.setRefreshing(false);

                // The field that the popup reads and the manager singleton are both updated before
                // the adapter is told to redraw.
                getBookingModel = bookingModel;
                CaddieBookingManager.getInstance().setBookingModel(bookingModel);
                bookingListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onUserRepeat(String message) {
                // A tab replaced before the reply has no activity to show a dialog in.
                if (getActivity() == null) return;
                progressBarBooking.setVisibility(View.INVISIBLE);
                // Stops the refresh animation as well as the spinner, so a failed pull-to-refresh
                // does not keep spinning behind the dialog.
                bookingRefresh.setRefreshing(false);
                final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.popup_user_repeat);
                Button btOK = dialog.findViewById(R.id.btOK);
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        dataSource.Clear(context);
                        LoginManager.getInstance().logOut();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            public void onWarning(String message) {
                // The same guard appears in each non-success reply, because building an
                // AlertDialog needs a live activity context.
                if (getActivity() == null) return;
                progressBarBooking.setVisibility(View.INVISIBLE);
                bookingRefresh.setRefreshing(false);

                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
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
                // Same handling as onWarning except for the title: both spinners stop and the
                // message is shown with a Close button.
                if (getActivity() == null) return;
                progressBarBooking.setVisibility(View.INVISIBLE);
                bookingRefresh.setRefreshing(false);
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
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
                if (getActivity() == null) return;
                progressBarBooking.setVisibility(View.INVISIBLE);
                bookingRefresh.setRefreshing(false);
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setTitle("Exception");
                alert.setMessage(message);
                alert.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alert.show();
            }
        });
        // The token comes from stored login data through the Contextor context, and the request is
        // sent as soon as the handlers are in place.
        String userToken = dataSource.getUserToken(context);
        httpRequest.caddieBooking(context, userToken);
    }


    /**
     * These lifecycle overrides only delegate to the superclass. No list state is saved, so after
     * recreation the list is rebuilt by the fetch in onResume.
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
