/*
 * Shows a golfer's profile header and a list of score items for one booking, then either submits
 * the scores or skips straight to rating. onCreate binds the views and click listeners, then init
 * reads the intent extras, starts the score card request and fills the header from the
 * comma-separated data string. Submit sends the adapter's score list and a booking update at the
 * same time, and moves on to RateReviewActivity only after both succeed; Skip sends the booking
 * update alone. Every request goes through the one HttpRequest instance, with a listener
 * registered just before each call. A repeated-user response clears stored data, logs out and
 * returns to LoginActivity.
 */
package th.co.torlario.kade.android.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.login.LoginManager;

import java.util.ArrayList;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.adapter.ScoreAdapter;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.GetScoreCard;
import th.co.torlario.kade.android.model.bookingUpdate.GetBookingUpdateModel;

/**
 * Acts as the click listener for both bottom buttons, and onClick tells them apart by reference.
 */
public class ScoreCardActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView rvScore;
    private ScoreAdapter adapter;
    private ImageView imgProfile;
    private TextView txtName, txtNickname, txtNameVenu;
    private ProgressBar pB;
    private Button btnSkip, btnSubmit;
    private DataSource dataSource;
    private HttpRequest httpRequest;
    /**
     * data is the comma-separated header string read in init; golferId is only passed on to
     * RateReviewActivity.
     */
    private String data, golferId;
    /**
     * Read from the extras; Bundle.getInt yields 0 when the key is missing, and that value is then
     * sent in every request.
     */
    private int bookingId;
    /**
     * Progress dialog shared by the submit and skip flows; Dialog() replaces it, and the response
     * callbacks dismiss whichever one is current.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_card);
        // Views must be bound before init runs, because init writes into them and into rvScore.
        setUI();
        init();
    }

    private void setUI() {
        rvScore = findViewById(R.id.rvScore);
        imgProfile = findViewById(R.id.imgProfile);
        txtName = findViewById(R.id.txtName);
        txtNickname = findViewById(R.id.txtNickname);
        txtNameVenu = findViewById(R.id.txtNameVenu);
        pB = findViewById(R.id.pB);
        btnSkip = findViewById(R.id.btnSkip);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnSkip.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    private void init() {
        httpRequest = new HttpRequest();
        dataSource = new DataSource();
        // Fixed size lets the RecyclerView skip re-measuring itself when the adapter's contents
        // change.
        rvScore.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false);
        rvScore.setLayoutManager(layoutManager);
        // getScoreCard is started only when extras exist, because it sends the bookingId read
        // here.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            data = bundle.getString("data");
            bookingId = bundle.getInt("bookingId");
            golferId = bundle.getString("golferId");
            getScoreCard();
        }
        // data must hold at least four comma-separated fields: image source, name, nickname and
        // venue name. For example "img,Name,Nick,Venue" loads img and sets the three texts in that
        // order.
        String[] srt = data.split(",");
        // Glide loads the image asynchronously, crops it to a circle and shows the default caddie
        // picture until the image arrives.
        Glide.with(this)
                .load(srt[0])
                .apply(new RequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.img_caddie_default_proflie))
                .into(imgProfile);
        txtName.setText(srt[1]);
        txtNickname.setText(srt[2]);
        txtNameVenu.setText(srt[3]);
    }

    @Override
    public void onClick(View view) {
        if (view == btnSkip){
            // Skip doesn't need the score list, so it works even before the score card has loaded.
            bookingUpdate();
        }else if (view == btnSubmit && adapter != null){
            // The adapter is assigned only in the getScoreCard success callback, so Submit does
            // nothing until the score card has loaded.
            ArrayList<Integer> list = adapter.getList();
            upScoreCard(list);
        }
    }

    /**
     * Loads the score items for bookingId. Every outcome hides the progress bar; only success sets
     * the adapter, and the others show the message.
     */
    private void getScoreCard(){
        // The listener is registered before the request is sent, so the response has a handler
        // when it arrives.
        httpRequest.setScoreCardListener(new HttpRequest.ScoreCardListener() {
            @Override
            public void onSuccess(String desc, GetScoreCard getScoreCard) {
                pB.setVisibility(View.GONE);
                // The adapter wraps the server's result data and is also the source of the list
                // that Submit sends.
                adapter = new ScoreAdapter(ScoreCardActivity.this, getScoreCard.getResult_data());
                rvScore.setAdapter(adapter);
            }

            @Override
            public void onUserRepeat(String desc) {
                // This local dialog is separate from the progress dialog field; it can't be
                // cancelled, so OK is the only way out.
                final Dialog dialog = new Dialog(ScoreCardActivity.this, R.style.AppTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.popup_user_repeat);
                Button btOK = dialog.findViewById(R.id.btOK);
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // Clears stored session data and the Facebook login before opening login;
                        // finish removes this screen so Back does not return to it.
                        dataSource.Clear(ScoreCardActivity.this);
                        LoginManager.getInstance().logOut();
                        Intent intent = new Intent(ScoreCardActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            public void onWarning(String desc) {
                pB.setVisibility(View.GONE);
                new AlertDialog.Builder(ScoreCardActivity.this).setTitle("Warning").setMessage(desc).setPositiveButton("Close", null).show();
            }

            @Override
            public void onError(String desc) {
                pB.setVisibility(View.GONE);
                new AlertDialog.Builder(ScoreCardActivity.this).setTitle("Error").setMessage(desc).setPositiveButton("Close", null).show();
            }

            @Override
            public void onException(String desc) {
                pB.setVisibility(View.GONE);
                new AlertDialog.Builder(ScoreCardActivity.this).setTitle("Exception").setMessage(desc).setPositiveButton("Close", null).show();
            }
        });
        // The user token comes from DataSource, and the booking id is sent as text.
        httpRequest.GetScoreCard(this, dataSource.getUserToken(getApplicationContext()),String.valueOf(bookingId));
    }

    private void upScoreCard(ArrayList<Integer> list) {
        // One-element arrays let the anonymous listeners set these flags, because captured locals
        // must be effectively final. Each success sets its own flag, and whichever success arrives
        // second sees both true and navigates. Example: the booking update succeeds first, giving
        // {false},{true}, so nothing moves; the score card success then makes both true, so the
        // dialog is dismissed, RateReviewActivity opens and this activity finishes.
        final boolean[] ScoreCard = {false};
        final boolean[] BookingUpdate = {false};
        // Shows the non-cancelable progress dialog, which stays up until one of the callbacks
        // below dismisses it.
        Dialog();
        httpRequest.setScoreCardListener(new HttpRequest.ScoreCardListener() {
            @Override
            public void onSuccess(String desc, GetScoreCard getScoreCard) {
                ScoreCard[0] = true;
                if (ScoreCard[0] && BookingUpdate[0]){
                    dialog.dismiss();
                    Intent intent = new Intent(ScoreCardActivity.this, RateReviewActivity.class);
                    intent.putExtra("bookingId", bookingId);
                    intent.putExtra("golferId", golferId);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onUserRepeat(String desc) {
                // The progress dialog field is dismissed first; the local dialog declared next
                // shadows that field inside this callback.
                dialog.dismiss();
                final Dialog dialog = new Dialog(ScoreCardActivity.this, R.style.AppTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.popup_user_repeat);
                Button btOK = dialog.findViewById(R.id.btOK);
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        dataSource.Clear(ScoreCardActivity.this);
                        LoginManager.getInstance().logOut();
                        Intent intent = new Intent(ScoreCardActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            public void onWarning(String desc) {
                // On a warning, error or exception the progress dialog closes without a message
                // and the flag stays false. The screen stays, and Submit can be pressed again.
                dialog.dismiss();
            }

            @Override
            public void onError(String desc) {
                dialog.dismiss();
            }

            @Override
            public void onException(String desc) {
                dialog.dismiss();
            }
        });
        // The two requests are sent without waiting for each other; the two flags make their
        // completion order irrelevant.
        httpRequest.setScoreCard(this, dataSource.getUserToken(getApplicationContext()),String.valueOf(bookingId),list);

        httpRequest.setBookingUpdateListener(new HttpRequest.BookingUpdateListener() {
            @Override
            public void onSuccess(String desc, GetBookingUpdateModel getBookingUpdateModel) {
                BookingUpdate[0] = true;
                // Same check as in the score card callback, so navigation comes from whichever
                // success lands last.
                if (ScoreCard[0] && BookingUpdate[0]){
                    dialog.dismiss();
                    Intent intent = new Intent(ScoreCardActivity.this, RateReviewActivity.class);
                    intent.putExtra("bookingId", bookingId);
                    intent.putExtra("golferId", golferId);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onUserRepeat(String desc) {
                dialog.dismiss();
                final Dialog dialog = new Dialog(ScoreCardActivity.this, R.style.AppTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.popup_user_repeat);
                Button btOK = dialog.findViewById(R.id.btOK);
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        dataSource.Clear(ScoreCardActivity.this);
                        LoginManager.getInstance().logOut();
                        Intent intent = new Intent(ScoreCardActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            public void onWarning(String desc) {
                dialog.dismiss();
            }

            @Override
            public void onError(String desc) {
                dialog.dismiss();
            }

            @Override
            public void onException(String desc) {
                dialog.dismiss();
            }
        });
        // Uses the same booking update call and arguments as the Skip path, including the status
        // value 4.
        httpRequest.bookingUpdate(this, bookingId, 4, dataSource.getUserToken(getBaseContext()));
    }

    private void bookingUpdate(){
        Dialog();
        httpRequest.setBookingUpdateListener(new HttpRequest.BookingUpdateListener() {
            @Override
            public void onSuccess(String desc, GetBookingUpdateModel getBookingUpdateModel) {
                // Unlike the submit path, this success does not call finish, so this activity
                // stays below RateReviewActivity on the back stack.
                dialog.dismiss();
                Intent intent = new Intent(ScoreCardActivity.this, RateReviewActivity.class);
                intent.putExtra("bookingId", bookingId);
                intent.putExtra("golferId", golferId);
                startActivity(intent);
            }

            @Override
            public void onUserRepeat(String desc) {
                dialog.dismiss();
                final Dialog dialog = new Dialog(ScoreCardActivity.this, R.style.AppTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.popup_user_repeat);
                Button btOK = dialog.findViewById(R.id.btOK);
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        dataSource.Clear(ScoreCardActivity.this);
                        LoginManager.getInstance().logOut();
                        Intent intent = new Intent(ScoreCardActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            public void onWarning(String desc) {
                dialog.dismiss();
            }

            @Override
            public void onError(String desc) {
                dialog.dismiss();
            }

            @Override
            public void onException(String desc) {
                dialog.dismiss();
            }
        });
        httpRequest.bookingUpdate(this, bookingId, 4, dataSource.getUserToken(getBaseContext()));
    }

    /**
     * Builds a transparent, untitled, non-cancelable progress popup, stores it in dialog in place
     * of any earlier one, and shows it. Callers must run this before sending a request whose
     * callbacks dismiss dialog.
     */
    private void Dialog(){
        dialog = new Dialog(this, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.popup_progressbar);
        dialog.setCancelable(false);
        dialog.show();
    }

}
