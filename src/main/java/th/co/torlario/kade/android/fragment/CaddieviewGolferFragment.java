/*
 * Shows a golfer's profile to a caddie for one booking and lets the caddie accept or close it.
 * onCreate reads the golfer id, booking id and date string from the host activity's intent and
 * records a screen view. onCreateView binds the views and starts the profile request, whose
 * success callback fills in the name, bio, handicap, date, album thumbnails, pictures and rating
 * dots, and stores the golfer in a field. The album strip reads that field to open a paged album
 * dialog. The accept button sends a booking update and, on success, opens MainActivity and
 * finishes the host activity.
 */
package th.co.torlario.kade.android.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.login.LoginManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import th.co.torlario.kade.android.MainApplication;
import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.activity.LoginActivity;
import th.co.torlario.kade.android.activity.MainActivity;
import th.co.torlario.kade.android.adapter.GalleryPagerAdapter;
import th.co.torlario.kade.android.manager.Contextor;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.bookingUpdate.GetBookingUpdateModel;
import th.co.torlario.kade.android.model.golfer.GetGolfer;
import th.co.torlario.kade.android.model.golfer.GetGolferModel;

public class CaddieviewGolferFragment extends Fragment {
    /**
     * Static, so every instance shares it; init sets it from the Contextor singleton, and the
     * Glide loads and HTTP calls use it.
     */
    public static Context context;
    /**
     * Read from the host intent's "golferId" extra in init and sent with the profile request; null
     * if that extra is absent.
     */
    String golferId;
    HttpRequest httpRequest;
    DataSource dataSource;
    GetGolferModel getGolfer;
    ProgressBar progressBar;
    CircleImageView ivPicProfile;
    ImageView img1,img2,img3,img4,imageAlbum,rate1,rate2,rate3,rate4,rate5;
    TextView tvNameProfile, txtSize, txtHdc, tvDegreeProfile;
    private Tracker mTracker;
    /**
     * Stays null until the profile request succeeds, so the album click handler does nothing
     * before then.
     */
    private GetGolfer golfer;
    private ImageButton ibClose;
    private Button btAccept;
    private ImageView ivProfileImageCover;
    private LinearLayout lnImg,lnImg5;
    private TextView tvProfile;
    /**
     * Created in init; the profile success callback overwrites its date fields from dateTime
     * before formatting it.
     */
    private Calendar cal;
    private TextView date;
    /**
     * Parsed by fixed character positions in the profile callback, so it must hold a four-digit
     * year at 0-3, a two-digit month at 5-6 and the day from position 8 to the end.
     */
    private String dateTime;
    /**
     * Defaults to 0 when the intent has no "bookingId" extra, and that 0 is then sent unchanged by
     * bookingUpdate.
     */
    int bookingId;
    public CaddieviewGolferFragment() {
    }

    public static CaddieviewGolferFragment newInstance() {
        // The arguments bundle stays empty; the fragment takes its inputs from the host activity's
        // intent instead.
        CaddieviewGolferFragment fragment = new CaddieviewGolferFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first so the request objects, context and intent extras exist before onCreateView
        // starts the profile request.
        init(savedInstanceState);
// note to app tracker
        MainApplication application = (MainApplication) getActivity().getApplication();
        // Kept in a field so onResume can send the screen view again; on first display both
        // onCreate and onResume send one.
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName("ViewGolferProfile");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        mTracker.setScreenName("ViewGolferProfile");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_caddie_view_golfer, container, false);
        // Must run after inflation because it binds views and then starts the request whose
        // callbacks write into them.
        initInstances(rootView, savedInstanceState);
        return rootView;
    }

    private void init(Bundle savedInstanceState) {
        httpRequest = new HttpRequest();
        dataSource = new DataSource();
        cal = Calendar.getInstance();
        // Init Fragment level's variable(s) here
        context = Contextor.getInstance().getContext();
        // getActivity() is non-null here because onCreate runs only once the fragment is attached.
        Intent i = getActivity().getIntent();
        golferId = i.getStringExtra("golferId");
        bookingId = i.getIntExtra("bookingId",0);
        dateTime = i.getStringExtra("dateTime");
    }

    private void initInstances(View rootView, Bundle savedInstanceState) {
        // Init 'View' instance(s) with rootView.findViewById here
        tvNameProfile=rootView.findViewById(R.id.tvNameProfile);
        txtSize  =rootView.findViewById(R.id.txtSize);
        txtHdc = rootView.findViewById(R.id.txtHdc);
        tvDegreeProfile=rootView.findViewById(R.id.tvDegreeProfile);
        progressBar = rootView.findViewById(R.id.progressBar);
        rate1 = rootView.findViewById(R.id.ibRateOne);
        rate2 = rootView.findViewById(R.id.ibRateTwo);
        rate3 = rootView.findViewById(R.id.ibRateThree);
        rate4 = rootView.findViewById(R.id.ibRateFour);
        rate5 = rootView.findViewById(R.id.ibRateFive);
        img1 = rootView.findViewById(R.id.img1);
        img2 = rootView.findViewById(R.id.img2);
        img3 = rootView.findViewById(R.id.img3);
        img4 = rootView.findViewById(R.id.img4);
        lnImg=rootView.findViewById(R.id.lnImg);
        lnImg5=rootView.findViewById(R.id.lnImg5);
        ivPicProfile = rootView.findViewById(R.id.ivPicProfile);
        ivProfileImageCover = rootView.findViewById(R.id.ivProfileImageCover);
        ibClose = rootView.findViewById(R.id.ibClose);
        btAccept = rootView.findViewById(R.id.btAccept);
        tvProfile = rootView.findViewById(R.id.tvProfile);
        date = rootView.findViewById(R.id.date);


        // Shown until the profile request answers. The warning, error and exception callbacks
        // also show the message.
        progressBar.setVisibility(View.VISIBLE);
        // Shows the progress bar again and sends the booking update; the outcome is handled by the
        // listener that bookingUpdate installs.
        btAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progressBar.setVisibility(View.VISIBLE);
                bookingUpdate();
            }
        });
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the host activity rather than popping the fragment, so closing leaves
                // the whole screen.
                getActivity().finish();
            }
        });
        // Called only after every view above is bound, since the success callback writes into
        // them.
        golferProfile();
        lnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full album viewer for the golfer loaded by the profile request, once
                // it has loaded.
                if (golfer != null) {
                    DialogAlbums(getContext(),golfer);
                }
            }
        });
    }

    //golfer profile
    private void golferProfile(){
        // The listener is installed before the request is sent, so every response reaches these
        // callbacks.
        httpRequest.setGolferProfileListener(new HttpRequest.GolferProfileListener() {
            @Override
            public void onSuccess(String message, GetGolferModel getGolfers) {
                progressBar.setVisibility(View.INVISIBLE);
                // The displayed name is first name, a space, then last name.
                tvNameProfile.setText(getGolfers.getResultData().getGolfer().getGolferFirstname()+" "+getGolfers.getResultData().getGolfer().getGolferLastname());
                tvProfile.setText(getGolfers.getResultData().getGolfer().getGolferBio());
                // The newline puts the "HDC" label on its own line above the handicap value.
                txtHdc.setText("HDC\n"+getGolfers.getResultData().getGolfer().getGolferHandicap());
                tvDegreeProfile.setText(getGolfers.getResultData().getGolfer().getGolferNickname());
                // Throws if dateTime is null or shorter than the fixed positions expect, which
                // would stop the rest of this callback.
                cal.set(Calendar.YEAR,Integer.parseInt(dateTime.substring(0, 4)));
                // Calendar months count from zero, so a month field of "03" becomes 2.
                cal.set(Calendar.MONTH,Integer.parseInt(dateTime.substring(5,7))-1);
                // The day is taken from position 8 to the end, so any text after the day would
                // make parseInt fail.
                cal.set(Calendar.DAY_OF_MONTH,Integer.parseInt(dateTime.substring(8)));
                // The shown date is one day after the day in dateTime; DAY_OF_YEAR arithmetic
                // rolls into the next month or year as needed.
                cal.add(Calendar.DAY_OF_YEAR,1);
                String myFormat = "MMM dd, yyyy";
                // Uses the device's default locale, so the short month name follows the phone's
                // language.
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                String formattedDate = sdf.format(cal.getTime());
                date.setText(formattedDate);
                // Fills the four thumbnails from the first albums; with more than four albums the
                // extra count is shown, e.g. 7 albums shows "+3".
                if (getGolfers.getResultData().getGolfer().getAlbums().size() > 4){
                    lnImg.setVisibility(View.VISIBLE);
                    Glide.with(context).load(getGolfers.getResultData().getGolfer().getAlbums().get(0).getAlbumImage()).into(img1);
                    Glide.with(context).load(getGolfers.getResultData().getGolfer().getAlbums().get(1).getAlbumImage()).into(img2);
                    Glide.with(context).load(getGolfers.getResultData().getGolfer().getAlbums().get(2).getAlbumImage()).into(img3);
                    Glide.with(context).load(getGolfers.getResultData().getGolfer().getAlbums().get(3).getAlbumImage()).into(img4);
                    txtSize.setText("+"+ (getGolfers.getResultData().getGolfer().getAlbums().size()-4));
                }else if (getGolfers.getResultData().getGolfer().getAlbums().size() > 3){
                    lnImg.setVisibility(View.VISIBLE);
                    Glide.with(context).load(getGolfers.getResultData().getGolfer().getAlbums().get(0).getAlbumImage()).into(img1);
                    Glide.with(context).load(getGolfers.getResultData().getGolfer().getAlbums().get(1).getAlbumImage()).into(img2);
                    Glide.with(context).load(getGolfers.getResultData().getGolfer().getAlbums().get(2).getAlbumImage()).into(img3);
                    Glide.with(context).load(getGolfers.getResultData().getGolfer().getAlbums().get(3).getAlbumImage()).into(img4);
                    // INVISIBLE keeps the tile's space, so the thumbnails keep their positions in
                    // the row.
                    lnImg5.setVisibility(View.INVISIBLE);
                }else if (getGolfers.getResultData().getGolfer().getAlbums().size() > 2){
                    lnImg.setVisibility(View.VISIBLE);
                    Glide.with(context).load(getGolfers.getResultData().getGolfer().getAlbums().get(0).getAlbumImage()).into(img1);
                    Glide.with(context).load(getGolfers.getResultData().getGolfer().getAlbums().get(1).getAlbumImage()).into(img2);
                    Glide.with(context).load(getGolfers.getResultData().getGolfer().getAlbums().get(2).getAlbumImage()).into(img3);
                    img4.setVisibility(View.INVISIBLE);
                    lnImg5.setVisibility(View.INVISIBLE);
                }else if (getGolfers.getResultData().getGolfer().getAlbums().size() > 1){
                    lnImg.setVisibility(View.VISIBLE);
                    Glide.with(context).load(getGolfers.getResultData().getGolfer().getAlbums().get(0).getAlbumImage()).into(img1);
                    Glide.with(context).load(getGolfers.getResultData().getGolfer().getAlbums().get(1).getAlbumImage()).into(img2);
                    img3.setVisibility(View.INVISIBLE);
                    img4.setVisibility(View.INVISIBLE);
                    lnImg5.setVisibility(View.INVISIBLE);
                } else if (getGolfers.getResultData().getGolfer().getAlbums().size() > 0){
                    lnImg.setVisibility(View.VISIBLE);
                    Glide.with(context).load(getGolfers.getResultData().getGolfer().getAlbums().get(0).getAlbumImage()).into(img1);
                    img2.setVisibility(View.INVISIBLE);
                    img3.setVisibility(View.INVISIBLE);
                    img4.setVisibility(View.INVISIBLE);
                    lnImg5.setVisibility(View.INVISIBLE);
                }else {
                    // With no albums the whole strip is removed from the layout, so it takes no
                    // space and cannot be tapped.
                    lnImg.setVisibility(View.GONE);
                }
                // Saved only here, so the album dialog always works on the golfer from the last
                // successful response.
                golfer = getGolfers.getResultData().getGolfer();
                // A null image URL skips the load, leaving whatever the layout shows in that view.
                if(getGolfers.getResultData().getGolfer().getGolferImage() != null){
                    Glide.with(context).load(getGolfers.getResultData().getGolfer().getGolferImage()).into(ivPicProfile);
                }
                if (getGolfers.getResultData().getGolfer().getGolferImageCover() !=null){
                    Glide.with(context).load(getGolfers.getResultData().getGolfer().getGolferImageCover()).into(ivProfileImageCover);
                }
                //add rating
                if (!getGolfers.getResultData().getGolfer().getGolferFrequency().equals("")){
                    float likes = Float.parseFloat(getGolfers.getResultData().getGolfer().getGolferFrequency());
                    // The count of lit dots is the whole part of the value, e.g. 3.7 lights three
                    // dots, and only exactly 5 lights all five.
                    if (likes >= 1 && likes <2){
                        rate1.setImageResource(R.drawable.shape_circle_rate_caddieview_golfer_active);
                    }else if (likes >= 2 && likes <3){
                        rate1.setImageResource(R.drawable.shape_circle_rate_caddieview_golfer_active);
                        rate2.setImageResource(R.drawable.shape_circle_rate_caddieview_golfer_active);
                    }else if (likes >= 3 && likes <4){
                        rate1.setImageResource(R.drawable.shape_circle_rate_caddieview_golfer_active);
                        rate2.setImageResource(R.drawable.shape_circle_rate_caddieview_golfer_active);
                        rate3.setImageResource(R.drawable.shape_circle_rate_caddieview_golfer_active);
                    }else if (likes >= 4 && likes <5){
                        rate1.setImageResource(R.drawable.shape_circle_rate_caddieview_golfer_active);
                        rate2.setImageResource(R.drawable.shape_circle_rate_caddieview_golfer_active);
                        rate3.setImageResource(R.drawable.shape_circle_rate_caddieview_golfer_active);
                        rate4.setImageResource(R.drawable.shape_circle_rate_caddieview_golfer_active);
                    }else if (likes == 5){
                        rate1.setImageResource(R.drawable.shape_circle_rate_caddieview_golfer_active);
                        rate2.setImageResource(R.drawable.shape_circle_rate_caddieview_golfer_active);
                        rate3.setImageResource(R.drawable.shape_circle_rate_caddieview_golfer_active);
                        rate4.setImageResource(R.drawable.shape_circle_rate_caddieview_golfer_active);
                        rate5.setImageResource(R.drawable.shape_circle_rate_caddieview_golfer_active);
                    }
                }

            }

            @Override
            public void onWarning(String message) {
                progressBar.setVisibility(View.INVISIBLE);
                // The warning, error and exception callbacks each hide the progress bar and show
                // the message in a dialog titled with their kind.
                new AlertDialog.Builder(getActivity()).setTitle("Warning").setMessage(message).setPositiveButton("Close", null).show();
            }
            @Override
            public void onUserRepeat(String message) {
                progressBar.setVisibility(View.INVISIBLE);
                // Clears the stored session, logs out of Facebook and opens the login screen; this
                // activity stays on the back stack.
                dataSource.Clear(context);
                LoginManager.getInstance().logOut();
                Intent i = new Intent(getActivity(), LoginActivity.class);
                startActivity(i);
            }

            @Override
            public void onError(String message) {
                progressBar.setVisibility(View.INVISIBLE);
                new AlertDialog.Builder(getActivity()).setTitle("Error").setMessage(message).setPositiveButton("Close", null).show();
            }

            @Override
            public void onException(String message) {
                progressBar.setVisibility(View.INVISIBLE);
                new AlertDialog.Builder(getActivity()).setTitle("Exception").setMessage(message).setPositiveButton("Close", null).show();
            }
        });
        // Sends the stored user token and the golfer id from the intent; the callbacks above run
        // when it answers.
        httpRequest.getGolferProfile(context,dataSource.getUserToken(context),golferId);
    }

    //Update Booking
    private void bookingUpdate(){
        // Installed on each accept tap, replacing the previous listener before the request is
        // sent.
        httpRequest.setBookingUpdateListener(new HttpRequest.BookingUpdateListener() {
            @Override
            public void onSuccess(String message, GetBookingUpdateModel getBookingUpdate) {
                // Keeps the progress bar showing while MainActivity is started and the host
                // activity finishes.
                progressBar.setVisibility(View.VISIBLE);
                Intent i = new Intent(getActivity(),MainActivity.class);
                startActivity(i);
                getActivity().finish();

            }

            @Override
            public void onWarning(String message) {
                // The warning, error and exception callbacks here only hide the progress bar; no
                // message reaches the user.
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onUserRepeat(String message) {
                progressBar.setVisibility(View.INVISIBLE);
                // Same sign-out path as the profile request: clear stored data, log out of
                // Facebook, open LoginActivity.
                dataSource.Clear(context);
                LoginManager.getInstance().logOut();
                Intent i = new Intent (getActivity(),LoginActivity.class);
                startActivity(i);
            }

            @Override
            public void onError(String message) {
                progressBar.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onException(String message) {
                progressBar.setVisibility(View.INVISIBLE);
            }
        });
        // Passes the booking id from the intent, the fixed value 1 and the stored user token.
        httpRequest.bookingUpdate(context,bookingId,
                1,dataSource.getUserToken(context));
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

    private void onRestoreInstanceState(Bundle savedInstanceState) {

    }
    private void DialogAlbums(Context context, GetGolfer golfer) {
        // Built on the app theme with no title and a transparent window background, so the album
        // layout draws over the screen.
        final Dialog dialog = new Dialog(context,R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.bg_dialog_albums);
        // Cancelable, so the back key also closes the dialog besides the back image.
        dialog.setCancelable(true);
        dialog.show();
        final TextView txtSize = dialog.findViewById(R.id.txtSize);
        ImageView back=dialog.findViewById(R.id.back);
        ViewPager vpImg = dialog.findViewById(R.id.vpImg);
        // The pager starts on its first page, so the counter starts at 1 of the album count.
        txtSize.setText("1"+"/"+golfer.getAlbums().size());
        // The adapter gets the golfer's album list, so the pages follow album order, the same
        // order as the thumbnails.
        GalleryPagerAdapter adapter = new GalleryPagerAdapter(context, golfer.getAlbums());
        vpImg.setAdapter(adapter);
        // Captured as final so the page listener can use the total without reading the golfer
        // again.
        final int size = golfer.getAlbums().size();
        vpImg.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions count from zero, so position 2 of five albums shows "3/5".
                txtSize.setText((position+1)+"/"+size);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes only the dialog, leaving the profile screen open.
                dialog.dismiss();
            }
        });
    }
}
