/*
 * A FrameLayout booking row that inflates customviewgroup_booking, binds its children, and offers
 * setters for text, colours and a circle-cropped image loaded with Glide. Constructors set no
 * click behaviour: a caller chooses it with bookingClick or bookingRequestClick, and since both
 * call setOnClickListener on the same view, the one called last is the one that runs. Each tap
 * then builds a fresh Dialog without a title bar and with a transparent window, wires its close
 * button to dismiss it, and shows it, so no dialog state carries from one tap to the next.
 */
package th.co.torlario.kade.android.view;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import th.co.torlario.kade.android.R;

public class BookingCustomViewGroup extends FrameLayout {
    LinearLayout booking, bgBooking;
    LinearLayout bgRecBooking;
    TextView tvDate;
    TextView tvMonth;
    TextView tvNameBooking, tvDecsBooking;
    ImageView ivGolferBookingImage;

    /**
     * Rebound on every tap to the close button of the newest dialog.
     */
    ImageButton imClosePopUp;
    PopUpCustomViewGroup popUpCustomViewGroup;

    public BookingCustomViewGroup(Context context) {
        super(context);
        initInflate();
        initInstance();
    }

    public BookingCustomViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstance();
    }

    public BookingCustomViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstance();
    }

    @TargetApi(21)
    public BookingCustomViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstance();
    }

    private void initInflate() {
        inflate(getContext(), R.layout.customviewgroup_booking, this);
    }

    private void initInstance() {
        this.booking = findViewById(R.id.booking);
        // bgBooking and bgRecBooking both point to the view with id bgRecBooking, so setBGcolor
        // and setBGDate paint the same view and the later call decides its colour.
        this.bgBooking = findViewById(R.id.bgRecBooking);
        this.tvNameBooking = findViewById(R.id.nameBooking);
        this.tvDecsBooking = findViewById(R.id.decsBooking);
        this.ivGolferBookingImage = findViewById(R.id.ivGolferBookingImage);
        this.tvDate = findViewById(R.id.tvDate);
        this.tvMonth = findViewById(R.id.tvMonth);
        this.bgRecBooking = findViewById(R.id.bgRecBooking);
    }

    /**
     * Takes a packed ARGB int, such as 0xFFFF0000 for opaque red.
     */
    public void setBGcolor(int color) {
        this.bgBooking.setBackgroundColor(color);
    }

    public void setName(String text) {
        this.tvNameBooking.setText(text);
    }

    public void setDecs(String text) {
        this.tvDecsBooking.setText(text);
    }

    public void setDate(String text) {
        this.tvDate.setText(text);
    }

    public void setMonth(String text) {
        this.tvMonth.setText(text);
    }

    public void setImage(String url) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.format(DecodeFormat.PREFER_ARGB_8888);
        requestOptions.circleCrop();
        Glide.with(this.getContext()).load(url).apply(requestOptions).into(ivGolferBookingImage);
    }

    /**
     * Color.parseColor reads strings like "#FF0000" (giving 0xFFFF0000) or "#80FF0000" with alpha,
     * and throws IllegalArgumentException for text it cannot read.
     */
    public void setBGDate(String color) {
        this.bgRecBooking.setBackgroundColor(Color.parseColor(color));
    }

    public void bookingClick() {
        booking.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog bookingPopup = new Dialog(BookingCustomViewGroup.this.getContext());
                // Must run before setContentView; Android rejects window features requested after
                // content is added.
                bookingPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
                bookingPopup.setContentView(R.layout.popup_booking);
                bookingPopup.setCancelable(true);
                // A transparent window background removes the default dialog frame so only the
                // popup layout's own drawing shows.
                bookingPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                // Searched in the dialog, since the close button belongs to popup_booking, not to
                // this view.
                imClosePopUp = bookingPopup.findViewById(R.id.closePopup);
                imClosePopUp.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bookingPopup.dismiss();
                    }
                });

                bookingPopup.show();
            }
        });
    }

    public void bookingRequestClick() {
        // Same flow as bookingClick but with popup_booking_request; calling it replaces any
        // listener that bookingClick set.
        booking.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog bookingPopup = new Dialog(BookingCustomViewGroup.this.getContext());
                bookingPopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
                bookingPopup.setContentView(R.layout.popup_booking_request);
                bookingPopup.setCancelable(true);
                bookingPopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                imClosePopUp = bookingPopup.findViewById(R.id.closePopup);
                imClosePopUp.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bookingPopup.dismiss();
                    }
                });

                bookingPopup.show();
            }
        });
    }
}
