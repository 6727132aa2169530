/*
 * Lays out the content of a booking-history dialog, and the caller fills it through plain setters
 * for text, images and the action button. Nothing is wired up at construction: the caller hands
 * the hosting Dialog to closePopup and clickForRate. The listeners these set dismiss that dialog,
 * and the rate listener then opens RateReviewActivity. The button setters let one button serve
 * either as the rate action or, disabled and restyled, as a status label.
 */
package th.co.torlario.kade.android.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.activity.RateReviewActivity;

/**
 * The history popup of one booking: the golfer, the venue, the date, and a button that rates the
 * golfer or shows the booking's status.
 */
public class PopUpRateGolferCustomViewGroup extends BaseCustomViewGroup {

    private ImageButton ibClose;
    private ImageView ivImageProfile, ivImageCover;
    private TextView tvName, tvNickName, tvVenue, tvDate, tvDay;
    private Button btRate;

    /**
     * Takes an AttributeSet so the view can be declared in an XML layout. It then inflates its own
     * layout as a child.
     */
    public PopUpRateGolferCustomViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.customviewgroup_popup_rate_golfer, this);
        ibClose = findViewById(R.id.closePopup);
        ivImageProfile = findViewById(R.id.picProfile);
        ivImageCover = findViewById(R.id.ivImageCover);
        tvName = findViewById(R.id.tvName);
        tvNickName = findViewById(R.id.tvNickName);
        tvVenue = findViewById(R.id.tvVenue);
        tvDate = findViewById(R.id.tvDate);
        tvDay = findViewById(R.id.tvDay);
        btRate = findViewById(R.id.btRate);
    }

    public void closePopup(final Dialog dialog) {
        ibClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The button opens the rating screen for the booking HistoryData holds.
     */
    public void clickForRate(final Dialog dialog) {
        btRate.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so it does not stay over the rating screen.
                dialog.dismiss();
                getContext().startActivity(new Intent(getContext(), RateReviewActivity.class));
            }
        });
    }

    /**
     * A disabled button gets no clicks, so a listener set by clickForRate no longer fires.
     */
    public void disableButton() {
        btRate.setEnabled(false);
    }

    public void setButtonText(String text) {
        btRate.setText(text);
    }

    public void setButtonTextColor(int color) {
        btRate.setTextColor(color);
    }

    /**
     * Takes a drawable resource id, while setButtonTextColor takes a colour value.
     */
    public void setButtonBG(int resource) {
        btRate.setBackgroundResource(resource);
    }

    public void setDate(String text) {
        tvDate.setText(text);
    }

    public void setDay(String text) {
        tvDay.setText(text);
    }

    public void setNameText(String text) {
        tvName.setText(text);
    }

    public void setNickName(String text) {
        tvNickName.setText(text);
    }

    public void setVenueName(String text) {
        tvVenue.setText(text);
    }

    public void setImageProfile(String url) {
        // circleCrop shows the photo as a circle, and img_caddie_default_proflie shows while it
        // loads.
        Glide.with(getContext()).load(url).apply(new RequestOptions().circleCrop().placeholder(R.drawable.img_caddie_default_proflie)).into(ivImageProfile);
    }

    public void setImageCover(String url) {
        Glide.with(getContext()).load(url).apply(new RequestOptions().placeholder(R.drawable.black_bg)).into(ivImageCover);
    }
}
