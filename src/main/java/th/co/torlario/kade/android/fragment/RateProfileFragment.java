/*
 * Shows a golfer's profile and lets the user rate the golfer with one to five stars and a reason
 * picked from a grid, or send a free-text report, posting either through HttpRequest. onCreate
 * resets the static selection fields and builds the DataSource and HttpRequest that initInstances
 * then uses. initInstances fills the profile from GetBookingDataCollection or HistoryData,
 * defaults to five stars, and shows a blocking progress dialog while RateDetail fetches the reason
 * lists for each star level. Star taps swap the grid's list and reset rateId to its first item,
 * and grid taps pick another. rate() submits rateId with the last GPS fix stored by
 * onLocationChanged, and the loading and submit progress dialogs share the dialog field.
 */
package th.co.torlario.kade.android.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.login.LoginManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.List;

import th.co.torlario.kade.android.MainApplication;
import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.activity.LoginActivity;
import th.co.torlario.kade.android.adapter.ButtonGirdviewAdapter;
import th.co.torlario.kade.android.manager.Contextor;
import th.co.torlario.kade.android.manager.GetBookingDataCollection;
import th.co.torlario.kade.android.manager.HistoryData;
import th.co.torlario.kade.android.manager.RateDetailID;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.getRateDetail.GetRateDetail;
import th.co.torlario.kade.android.model.getRateDetail.GetRateDetailModel;

/**
 * Implements LocationListener itself, so getLocation() registers this fragment for GPS fixes and
 * onDestroyView unregisters it.
 */
public class RateProfileFragment extends Fragment  implements LocationListener {

    /**
     * Static, so it outlives the fragment instance; onCreate resets it to -1, and only a tap on a
     * grid item sets it to that item's position.
     */
    public  static   int pos=-1;

    /**
     * The five star buttons share one click listener, which draws the stars up to the tapped one
     * as active.
     */
    ImageButton ibClose,rate1,rate2,rate3,rate4,rate5;
    TextView tvNameProfile,tvNickname,tvNameGolfer;
    ImageView imgCover,ivPicProfile;

    /**
     * Comes from the Contextor singleton, not from the hosting activity; Glide, HttpRequest and
     * the token lookups use it.
     */
    Context context;
    Button bt1,bt2,bt3,bt4,bt5,bt6,btSubmitProfile,txtReport;
    GridView gridViewButton;

    /**
     * Id of the chosen reason, the only rating value rate() sends. It is set to the first item of
     * the 5-star list on load, to the first item of a star's list on each star tap, and to the
     * tapped item on a grid tap.
     */
    int rateId;
    /**
     * Shared by Dialog() and showProgressbarDialog(); CloseDialog() and closeProgressbarDialog()
     * both dismiss whichever dialog was assigned here last.
     */
    Dialog dialog;
    HttpRequest httpRequest;
    DataSource dataSource;
    /**
     * Assigned on each star tap to that star's reason list.
     */
    List<GetRateDetail> getRateDetail;
    /**
     * Null until RateDetail succeeds; it holds one reason list for each star level.
     */
    GetRateDetailModel rateDetailModel;


    private Tracker mTracker;

    protected LocationManager locationManager;

    /**
     * Written by onLocationChanged; before any fix arrives both keep the field default 0.0, and
     * rate() sends those values.
     */
    double longitude,latitude;

    /**
     * Used by getLocation(), whose request goes through the activity rather than the fragment.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    /**
     * Request code for the app settings screen opened by gotoSettting().
     */
    private static final int REQUEST_APP_SETTINGS = 166;
    /**
     * Only fine location is listed, so hasPermissions(PERMISSIONS) is false whenever fine location
     * is not granted, even if coarse location is.
     */
    private static final String[] PERMISSIONS = new String[]{
            android.Manifest.permission.ACCESS_FINE_LOCATION,
    };

    /**
     * Static; reset to 0 in onCreate, then copied from the RateDetailID singleton in
     * initInstances, and only logged here.
     */
    public  static   int rateDetailID=0;

    /**
     * The arguments bundle is left empty; the booking and golfer come from the activity's intent
     * and from the singletons instead.
     */
    public static RateProfileFragment newInstance() {
        RateProfileFragment fragment = new RateProfileFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public RateProfileFragment() {

    }


    /**
     * Runs before onCreateView, so the HttpRequest and DataSource built by init() exist when
     * initInstances calls RateDetail().
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        MainApplication application = (MainApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
        // onResume sends this same screen-view hit again each time the fragment resumes.
        mTracker.setScreenName("Rating");

        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        // Static fields keep the last instance's values, so each new fragment clears them before
        // any view is built.
        pos=-1;

        rateDetailID=0;

        init();
    }

    private void init() {
        dataSource = new DataSource();
        httpRequest = new HttpRequest();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_rateprofile, container, false);

        initInstances(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        mTracker.setScreenName("Rating");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

    private void initInstances(View rootView)
    {

        context = Contextor.getInstance().getContext();

        ibClose = rootView.findViewById(R.id.ibClose);
        // Closes the whole hosting activity; overridePendingTransition comes after finish() to set
        // the exit animation.
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.stay, R.anim.to_bottom);
            }
        });

        // Asks for fine location through the fragment before getLocation() runs further down, so
        // both requests can be pending at once.
        permission();

        ivPicProfile = rootView.findViewById(R.id.ivPicProfile);

        imgCover = rootView.findViewById(R.id.imgCover);


        tvNameProfile = rootView.findViewById(R.id.tvNameProfile);
        tvNickname =rootView.findViewById(R.id.tvNickName);

        tvNameGolfer =rootView.findViewById(R.id.tvNameGolfer);



        rate1=rootView.findViewById(R.id.ibRateOne);

        rate2=rootView.findViewById(R.id.ibRateTwo);
        rate3=rootView.findViewById(R.id.ibRateThree);
        rate4=rootView.findViewById(R.id.ibRateFour);
        rate5=rootView.findViewById(R.id.ibRateFive);

        rate1.setOnClickListener(listener);
        rate2.setOnClickListener(listener);
        rate3.setOnClickListener(listener);
        rate4.setOnClickListener(listener);
        rate5.setOnClickListener(listener);

        btSubmitProfile =rootView.findViewById(R.id.btSubmitProfile);
        txtReport =rootView.findViewById(R.id.txtReport);


        // Starts with all five stars active and rate at 5, which matches RateDetail's success path
        // filling the grid with the 5-star list.
        rate1.setImageResource(R.drawable.ico_rate_active);
        rate2.setImageResource(R.drawable.ico_rate_active);
        rate3.setImageResource(R.drawable.ico_rate_active);
        rate4.setImageResource(R.drawable.ico_rate_active);
        rate5.setImageResource(R.drawable.ico_rate_active);

        rate=5;


        // Empty until RateDetail succeeds; the fragment reads the list back through
        // getGetRateDetail() to get ids.
        adapter = new ButtonGirdviewAdapter();

        gridViewButton = rootView.findViewById(R.id.gridViewButton);

        gridViewButton.setAdapter(adapter);

        // The progress overlay is shown before the request starts, and each RateDetail callback
        // closes it.
        Dialog();

        RateDetail();

        // The id comes from whichever list the adapter holds at the moment of the tap, so it
        // follows the last star chosen.
        gridViewButton.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View views, final int position, long id) {



                // The position is set before notifyDataSetChanged() so the redraw highlights the
                // tapped item.
                adapter.setPosition(position);
                pos = position;
                adapter.notifyDataSetChanged();

                rateId = adapter.getGetRateDetail().get(position).getRateDetailId();
                Log.e("rateID : ",""+rateId);

            }
        });


        // Opens the report dialog; a non-empty text submitted there goes to report().
        txtReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Dialog(getActivity());
            }
        });

        // Profile data comes from the current booking in GetBookingDataCollection when the intent
        // names a booking (the score card's), else from HistoryData when it holds an item.
        if(getActivity().getIntent().getIntExtra("bookingId", -1) == -1 && HistoryData.getInstance().getHistoryItem()!=null)
        {

            // The nickname is shown when it is non-null and non-empty; otherwise the first name
            // is. For example, an empty nickname with first name "Ann" shows "Ann".
            if(HistoryData.getInstance().getHistoryItem().getGolferNickname()!=null)
            {
                if(HistoryData.getInstance().getHistoryItem().getGolferNickname().equals("")){

                    tvNameGolfer.setText(HistoryData.getInstance().getHistoryItem().getGolferFirstname());

                }else{

                    tvNameGolfer.setText(HistoryData.getInstance().getHistoryItem().getGolferNickname());
                }
            }
            else
            {
                tvNameGolfer.setText(HistoryData.getInstance().getHistoryItem().getGolferFirstname());
            }

            // Set even when the nickname is null or empty, which leaves the view showing no text.
            tvNickname.setText(HistoryData.getInstance().getHistoryItem().getGolferNickname());
            tvNameProfile.setText(HistoryData.getInstance().getHistoryItem().getGolferFirstname()+" "+HistoryData.getInstance().getHistoryItem().getGolferLastname());

            // The avatar is cropped to a circle, cached on disk in all forms, and shows ico_golfer
            // until it loads; the cover image loads with default options.
            Glide.with(context).load(HistoryData.getInstance().getHistoryItem().getGolferImage())
                    .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ico_golfer))
                    .into(ivPicProfile);



            Glide.with(context).load(HistoryData.getInstance().getHistoryItem().getGolferImageCover())
                    .into(imgCover);


        }
        else {

            // Reached when the intent carries a bookingId or HistoryData holds no item; it applies
            // the same nickname-or-first-name rule to the current booking.
            if(GetBookingDataCollection.getInstance().getGetBooking().getGolferNickName()!=null)
            {
                if(GetBookingDataCollection.getInstance().getGetBooking().getGolferNickName().equals("")){

                    tvNameGolfer.setText(GetBookingDataCollection.getInstance().getGetBooking().getGolferFirstName());

                }else{

                    tvNameGolfer.setText(GetBookingDataCollection.getInstance().getGetBooking().getGolferNickName());
                }
            }
            else
            {
                tvNameGolfer.setText(GetBookingDataCollection.getInstance().getGetBooking().getGolferFirstName());
            }


            // A null nickname, handled above too, leaves the layout's text.
            if(GetBookingDataCollection.getInstance().getGetBooking().getGolferNickName()!=null && !GetBookingDataCollection.getInstance().getGetBooking().getGolferNickName().equals("")){
                tvNickname.setText(GetBookingDataCollection.getInstance().getGetBooking().getGolferNickName());
            }


            // The full name replaces the layout text only when both first and last names are
            // non-empty.
            if(!GetBookingDataCollection.getInstance().getGetBooking().getGolferFirstName().equals("") && !GetBookingDataCollection.getInstance().getGetBooking().getGolferLastName().equals("")){
                tvNameProfile.setText(GetBookingDataCollection.getInstance().getGetBooking().getGolferFirstName() + " "+GetBookingDataCollection.getInstance().getGetBooking().getGolferLastName());
            }

            Glide.with(context).load(GetBookingDataCollection.getInstance().getGetBooking().getGolferImage())
                    .apply(new RequestOptions().circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ico_golfer))
                    .into(ivPicProfile);


            Glide.with(context).load(GetBookingDataCollection.getInstance().getGetBooking().getGolferImageCover())
                    .into(imgCover);

        }


        // Must be assigned before getLocation(), which registers this listener on it, and before
        // onDestroyView, which unregisters it.
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        getLocation();

        rateDetailID = RateDetailID.getInstance().getRateID();

        Log.e("RateID : ",""+rateDetailID);


        // The progress dialog goes up before the request, and every callback rate() installs
        // closes it again.
        btSubmitProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showProgressbarDialog();
                rate();
            }
        });
    }


    /**
     * Builds the report dialog; tapping back only dismisses it. Empty text leaves the dialog open
     * and sends nothing, while any other text dismisses it and calls report().
     */
    private void Dialog(Context context)
    {
        final Dialog dialog = new Dialog(context, R.style.AppTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.bg_dialog_report);
        dialog.setCancelable(true);
        dialog.show();

        final EditText edtText = dialog.findViewById(R.id.edtText);

        ImageView img_back = dialog.findViewById(R.id.img_back);
        Button btnReport = dialog.findViewById(R.id.btnReport);

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();


            }
        });

        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String text = edtText.getText().toString();

                if(!text.equals("")){

                    dialog.dismiss();

                    report(text);



                }

            }
        });
    }

    /**
     * When neither fine nor coarse location is granted, it asks for fine location through the
     * activity, so the answer goes to the activity's callback rather than this fragment's. When
     * some location permission is granted, it either registers for GPS fixes or offers the
     * settings screen.
     */
    private void getLocation(){

        if (ActivityCompat.checkSelfPermission(getActivity(),android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(getActivity(),android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            //Android Marshmallow and above permissions
            ActivityCompat.requestPermissions(getActivity(), new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ASK_PERMISSIONS);

        } else {

            // Reached with at least one of the two granted; false here means only coarse location
            // is held, so the dialog offers the app settings screen instead of registering.
            if(!hasPermissions(getActivity(), PERMISSIONS)){
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                alert.setTitle("Kade used photo library");
                alert.setMessage("To give permissions tap on 'Change Settings' button");
                // The positive button only dismisses; the negative button opens settings through
                // gotoSettting().
                alert.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alert.setNegativeButton("Change Setting", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        gotoSettting();
                        dialog.dismiss();
                    }
                });
                alert.show();


            }else{
                // A minimum time of 0 and a minimum distance of 0 ask for every GPS fix; each one
                // overwrites latitude and longitude.
                locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
            }
        }
    }







    /**
     * The request code is not checked, and only the first result counts. For example, grantResults
     * {GRANTED} from any request makes getLocation() run again and register for updates.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Updates start once the user grants location to permission()'s request.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getLocation();
        }
    }

    /**
     * Before Android M permissions are granted at install, so it returns true there. It also
     * returns true for a null context or array, and it returns false at the first permission not
     * granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Only requests when fine location is missing; a granted permission skips the request
     * entirely.
     */
    public void permission(){

        int PERMISSION_ALL = 1;


        // This uses request code 1, not REQUEST_CODE_ASK_PERMISSIONS. The two requests can be told
        // apart by code. Asked through the fragment, so the answer reaches
        // onRequestPermissionsResult below.
        if(!hasPermissions(getActivity(), PERMISSIONS)){
            requestPermissions(PERMISSIONS, PERMISSION_ALL);

        }
    }

    /**
     * Opens this app's system details page through a package URI; NEW_TASK starts it in its own
     * task.
     */
    private void gotoSettting() {
        Intent myAppSettings = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getActivity().getPackageName()));
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
        myAppSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(myAppSettings, REQUEST_APP_SETTINGS);
    }


    /**
     * requestWindowFeature must come before setContentView. The dialog cannot be cancelled, so
     * only closeProgressbarDialog() removes it.
     */
    private void showProgressbarDialog() {
        dialog = new Dialog(getActivity(), R.style.AppTheme);


        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.popup_progressbar);
        dialog.setCancelable(false);
        dialog.show();
    }

    private void closeProgressbarDialog() {
        dialog.dismiss();
    }

    /**
     * The null listener on "Close" just lets the button dismiss the alert.
     */
    private void message(String title, String message) {
        new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message).setPositiveButton("Close", null).show();
    }


    /**
     * Installs the answer handlers through setRatingListener, the same setter report() uses,
     * before sending the rating. Every callback closes the submit progress dialog.
     */
    private void rate() {

        httpRequest.setRatingListener(new HttpRequest.RatingListener() {
            @Override
            public void onSuccess(String result) {
                closeProgressbarDialog();
                android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(getActivity());
                alert.setTitle("Thank you for rating");
                alert.setMessage(result);
                alert.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // On success, closing the thank-you alert also ends the hosting activity.
                        getActivity().finish();
                    }
                });
                alert.show();
            }

            @Override
            public void onWarning(String result) {
                closeProgressbarDialog();
                message("Warning", result);
            }

            @Override
            public void onError(String result) {
                closeProgressbarDialog();
                message("Error", result);
            }

            @Override
            public void onException(String err) {
                closeProgressbarDialog();
                message("Exception", err);
            }

            @Override
            public void onUserRepeat(String err) {
                closeProgressbarDialog();
                // Hands an onUserRepeat answer to LoginActivity.userRepeat with the hosting
                // activity.
                LoginActivity.userRepeat(getActivity());
            }
        });


        Intent intent = getActivity().getIntent();

        // A missing extra yields -1, so any bookingId of 0 or more counts as present. For example,
        // bookingId 42 sends 42 with the intent's golferId, and no extra sends the HistoryData
        // item's booking and golfer.
        int bookingId = intent.getIntExtra("bookingId", -1);
        String golferId = intent.getStringExtra("golferId");


        if(bookingId > -1){
            // The star count in rate is not part of the request; the reason id rateId and the
            // stored coordinates are.
            httpRequest.rateGolfer(context, dataSource.getUserToken(context), bookingId, golferId, rateId,latitude,longitude);
        }
        else {
            httpRequest.rateGolfer(context, dataSource.getUserToken(context), HistoryData.getInstance().getHistoryItem().getBookingId(), HistoryData.getInstance().getHistoryItem().getGolferId(), rateId,latitude,longitude);
        }
    }

    /**
     * Sends a free-text report through setRatingListener's slot. On success the thank-you alert
     * ends the activity, and onUserRepeat is left empty here.
     */
    private void report(String text) {

        httpRequest.setRatingListener(new HttpRequest.RatingListener() {
            @Override
            public void onSuccess(String result) {
                closeProgressbarDialog();
                android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(getActivity());
                alert.setTitle("Thank you for Report");
                alert.setMessage(result);
                alert.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        getActivity().finish();
                    }
                });
                alert.show();
            }

            @Override
            public void onWarning(String result) {
                message("Warning", result);
            }

            @Override
            public void onError(String result) {
                message("Error", result);
            }

            @Override
            public void onException(String err) {
                message("Exception", err);
            }

            @Override
            public void onUserRepeat(String err) {

            }
        });


        // As in rate(), the intent's booking and golfer come first; without them, HistoryData's.
        Intent intent = getActivity().getIntent();
        int bookingId = intent.getIntExtra("bookingId", -1);
        if (bookingId > -1) {
            httpRequest.report(context, dataSource.getUserToken(context), text, bookingId, intent.getStringExtra("golferId"));
        } else {
            httpRequest.report(context, dataSource.getUserToken(context), text, HistoryData.getInstance().getHistoryItem().getBookingId(), HistoryData.getInstance().getHistoryItem().getGolferId());
        }
    }


    /**
     * Same overlay as showProgressbarDialog(); it covers the screen while RateDetail loads the
     * reason lists, and CloseDialog() removes it.
     */
    private void Dialog()
    {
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
     * Fetches the reason lists with the stored user token; every answer, success or not, first
     * closes the loading overlay.
     */
    public void RateDetail()
    {
        httpRequest.setRateDetailListener(new HttpRequest.RateDetailListener() {
            @Override
            public void onSuccess(String result,GetRateDetailModel data) {

                CloseDialog();


                rateDetailModel = data;


                // rateDetailModel is set only here. The star handlers do nothing while it is
                // null.
                adapter.setGetRateDetail(rateDetailModel.getResultData().getRate5());
                // get(0) needs the 5-star list to hold at least one item; its id becomes the
                // default rateId and position 0 is highlighted.
                rateId = adapter.getGetRateDetail().get(0).getRateDetailId();
                Log.e("rateID: ",""+rateId);

                adapter.setPosition(0);
                adapter.notifyDataSetChanged();



            }

            @Override
            public void onUserRepeat(String err) {
                CloseDialog();
                // A local dialog that shadows the field, so CloseDialog() never touches it; it
                // cannot be cancelled, so the user must tap OK.
                final Dialog dialog = new Dialog(getActivity(), R.style.AppTheme);


                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.popup_user_repeat);

                Button btOK = dialog.findViewById(R.id.btOK);

                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();

                        // OK clears stored data, logs out of the Facebook login, and opens
                        // LoginActivity.
                        dataSource.Clear(context);
                        LoginManager.getInstance().logOut();

                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                });

                dialog.setCancelable(false);
                dialog.show();
            }

            // On warning, error or exception, the alert is shown and rateDetailModel stays null,
            // so the stars remain inert.
            @Override
            public void onWarning(String result) {
                CloseDialog();
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                alert.setTitle("Warning");
                alert.setMessage(result);
                alert.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alert.show();
            }

            @Override
            public void onError(String result) {
                CloseDialog();
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                alert.setTitle("Error");
                alert.setMessage(result);
                alert.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alert.show();
            }

            @Override
            public void onException(String err) {
                CloseDialog();
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                alert.setTitle("Exception");
                alert.setMessage(err);
                alert.setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                alert.show();
            }
        });


        // Runs after the listener is installed, so the reply reaches the handlers above.
        httpRequest.RateDetail(context, dataSource.getUserToken(context));


    }


    /**
     * onStart, onStop, onSaveInstanceState and onActivityCreated only call their super methods.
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
    public void onDestroyView() {
        super.onDestroyView();
        // getLocation() registered with this view; a new view registers again.
        locationManager.removeUpdates(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }



    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Holds the current reason list and the highlighted position; the fragment reads ids back from
     * it.
     */
    ButtonGirdviewAdapter adapter;

    /**
     * Star count from 1 to 5; initInstances sets it to 5, and each star tap sets it to that star's
     * number.
     */
    int rate=0;

    /**
     * Matches the clicked view by identity against the five stars. Each branch resets the
     * highlight to 0, draws stars 1 to n active and the rest inactive, sets rate to n, loads that
     * star's reason list, and picks its first id. For example, tapping rate3 shows three active
     * stars, sets rate to 3, and takes rateId from the first item of getRate3().
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            // The reasons come from RateDetail; until it has answered, the stars do nothing.
            if(rateDetailModel==null)
            {
                return;
            }
            if(v==rate1)
            {

                adapter.setPosition(0);

                rate1.setImageResource(R.drawable.ico_rate_active);
                rate2.setImageResource(R.drawable.ico_rate);
                rate3.setImageResource(R.drawable.ico_rate);
                rate4.setImageResource(R.drawable.ico_rate);
                rate5.setImageResource(R.drawable.ico_rate);
                rate=1;

                adapter.setGetRateDetail(rateDetailModel.getResultData().getRate1());
                getRateDetail = rateDetailModel.getResultData().getRate1();
                // get(0) needs the chosen star's list to hold at least one item; the same holds in
                // each branch below.
                rateId = adapter.getGetRateDetail().get(0).getRateDetailId();
                adapter.notifyDataSetChanged();


            }
            else if(v==rate2)
            {
                adapter.setPosition(0);

                rate1.setImageResource(R.drawable.ico_rate_active);
                rate2.setImageResource(R.drawable.ico_rate_active);
                rate3.setImageResource(R.drawable.ico_rate);
                rate4.setImageResource(R.drawable.ico_rate);
                rate5.setImageResource(R.drawable.ico_rate);
                rate=2;

                adapter.setGetRateDetail(rateDetailModel.getResultData().getRate2());
                getRateDetail = rateDetailModel.getResultData().getRate2();
                rateId = adapter.getGetRateDetail().get(0).getRateDetailId();
                adapter.notifyDataSetChanged();

            }
            else if(v==rate3)
            {

                adapter.setPosition(0);

                rate1.setImageResource(R.drawable.ico_rate_active);
                rate2.setImageResource(R.drawable.ico_rate_active);
                rate3.setImageResource(R.drawable.ico_rate_active);
                rate4.setImageResource(R.drawable.ico_rate);
                rate5.setImageResource(R.drawable.ico_rate);
                rate=3;
                adapter.setGetRateDetail(rateDetailModel.getResultData().getRate3());
                getRateDetail = rateDetailModel.getResultData().getRate3();
                rateId = adapter.getGetRateDetail().get(0).getRateDetailId();
                adapter.notifyDataSetChanged();


            }
            else if(v==rate4)
            {

                adapter.setPosition(0);

                rate1.setImageResource(R.drawable.ico_rate_active);
                rate2.setImageResource(R.drawable.ico_rate_active);
                rate3.setImageResource(R.drawable.ico_rate_active);
                rate4.setImageResource(R.drawable.ico_rate_active);
                rate5.setImageResource(R.drawable.ico_rate);
                rate=4;
                adapter.setGetRateDetail(rateDetailModel.getResultData().getRate4());
                getRateDetail = rateDetailModel.getResultData().getRate4();
                rateId = adapter.getGetRateDetail().get(0).getRateDetailId();
                adapter.notifyDataSetChanged();


            }
            else if(v==rate5)
            {

                adapter.setPosition(0);

                rate1.setImageResource(R.drawable.ico_rate_active);
                rate2.setImageResource(R.drawable.ico_rate_active);
                rate3.setImageResource(R.drawable.ico_rate_active);
                rate4.setImageResource(R.drawable.ico_rate_active);
                rate5.setImageResource(R.drawable.ico_rate_active);
                rate=5;
                adapter.setGetRateDetail(rateDetailModel.getResultData().getRate5());
                getRateDetail = rateDetailModel.getResultData().getRate5();
                rateId = adapter.getGetRateDetail().get(0).getRateDetailId();
                adapter.notifyDataSetChanged();


            }



        }
    };

    /**
     * Each fix overwrites both fields, so rate() sends the most recent one.
     */
    @Override
    public void onLocationChanged(Location location) {

        latitude = location.getLatitude();
        longitude = location.getLongitude();

        Log.e("Latitude :",""+location.getLatitude());
        Log.e("Longtitude :",""+location.getLongitude());

    }

    /**
     * Required by LocationListener; provider status changes are ignored.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
