/*
 * A FrameLayout that inflates customviewgroup_alert into itself and exposes setters for an alert's
 * name, time, description, status, icon and circular profile picture. Every constructor inflates
 * before binding, because findViewById on this group finds the children only after the layout has
 * been added. Each setter writes straight to its bound child, so a layout without one of the six
 * ids leaves that field null and its setter throws a NullPointerException.
 */
package th.co.torlario.kade.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import th.co.torlario.kade.android.R;

public class AlertCustomViewGroup extends FrameLayout {
    TextView statusAlert;
    TextView tvTime, descAlert;
    TextView tvAlertName;
    ImageView imIcon, ivProfileAlert;

    public AlertCustomViewGroup(Context context) {
        super(context);
        initInflate();
        initInstance();
    }

    public AlertCustomViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstance();
    }

    public AlertCustomViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstance();
    }

    @TargetApi(21)
    public AlertCustomViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstance();
    }

    private void initInstance() {
        this.tvAlertName = findViewById(R.id.tvAlertName);
        this.tvTime = findViewById(R.id.tvTime);
        this.ivProfileAlert = findViewById(R.id.ivProfileAlert);
        this.imIcon = findViewById(R.id.imIcon);
        this.descAlert = findViewById(R.id.descAlert);
        this.statusAlert = findViewById(R.id.statusAlert);
    }

    public void setNameAlert(String text) {
        tvAlertName.setText(text);
    }

    /**
     * Takes a drawable resource id, not a URL.
     */
    public void setImageIcon(int res) {
        imIcon.setImageResource(res);
    }

    public void setTimeAlert(String text) {
        tvTime.setText(text);
    }

    public void setDescAlert(String text) {
        descAlert.setText(text);
    }

    public void setStatusAlert(String text) {
        statusAlert.setText(text);
    }

    public void setImageProfile(String url) {
        // Glide's option calls change this object in place, so their return values can be ignored.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.circleCrop();
        // Shown while the image loads.
        requestOptions.placeholder(R.drawable.ico_caddie_or);

        Glide.with(this.getContext()).load(url).apply(requestOptions).into(ivProfileAlert);
    }

    private void initInflate() {
        // Passing this as the root attaches the inflated views as children of this group.
        inflate(getContext(), R.layout.customviewgroup_alert, this);
    }
}
