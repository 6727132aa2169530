/*
 * Builds one caddie card: it inflates customviewgroup_find_caddie, binds the photo, five rating
 * dots and two text views, and offers setters for each. The rating appears twice and the two are
 * independent: setRateText writes the score as text, while one of setRate0 to setRate5 picks how
 * many dots are filled, so the caller maps a score such as 3.7 to setRate3 or setRate4 itself.
 * Each constructor inflates before binding, and those with an AttributeSet also call
 * initWithAttrs. Saved state is wrapped in a BundleSavedState around the parent's state.
 */
package th.co.torlario.kade.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.view.state.BundleSavedState;

public class FindCaddieCustomViewGroup extends BaseCustomViewGroup {
    ImageView ivCaddieImage;
    ImageView rate1, rate2, rate3, rate4, rate5;
    TextView tvRateCaddie, tvCaddieName;

    public FindCaddieCustomViewGroup(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public FindCaddieCustomViewGroup(Context context, AttributeSet attrs) {
        // Used when the view is inflated from XML; initWithAttrs runs last, once the children are
        // bound.
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs, 0, 0);
    }

    public FindCaddieCustomViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        initWithAttrs(attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public FindCaddieCustomViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstances();
        initWithAttrs(attrs, defStyleAttr, defStyleRes);
    }

    private void initInflate() {
        // Attaches the inflated children to this group, so findViewById in initInstances can reach
        // them.
        inflate(getContext(), R.layout.customviewgroup_find_caddie, this);
    }

    private void initInstances() {
        this.ivCaddieImage = findViewById(R.id.ivCaddieImage);
        // rate1 is filled by every setRate method from setRate1 up, and rate5 only by setRate5.
        this.rate1 = findViewById(R.id.ibRateOneCaddie);
        this.rate2 = findViewById(R.id.ibRateTwoCaddie);
        this.rate3 = findViewById(R.id.ibRateThreeCaddie);
        this.rate4 = findViewById(R.id.ibRateFourCaddie);
        this.rate5 = findViewById(R.id.ibRateFiveCaddie);

        this.tvRateCaddie = findViewById(R.id.tvRateCaddie);
        this.tvCaddieName = findViewById(R.id.tvCaddieName);
    }

    public void setImageCaddie(String url) {
        RequestOptions requestOptions = new RequestOptions();
        // No circleCrop here, unlike the booking views, so the photo keeps the shape set by the
        // ImageView's scale type.
        requestOptions.format(DecodeFormat.PREFER_ARGB_8888);

        Glide.with(this.getContext()).load(url).apply(requestOptions).into(ivCaddieImage);
    }

    public void setRateText(String text) {
        // Appends "/5.0": "4.5" shows as "4.5/5.0", and null shows as "null/5.0" because string
        // concatenation turns null into that word.
        tvRateCaddie.setText(text + "/5.0");
    }

    /**
     * setRate0 to setRate5 fill the first N dots and clear the rest, so each call fully overwrites
     * the previous score.
     */
    public void setRate0() {
        rate1.setImageResource(R.drawable.shape_circle_rate_caddie);
        rate2.setImageResource(R.drawable.shape_circle_rate_caddie);
        rate3.setImageResource(R.drawable.shape_circle_rate_caddie);
        rate4.setImageResource(R.drawable.shape_circle_rate_caddie);
        rate5.setImageResource(R.drawable.shape_circle_rate_caddie);
    }

    public void setRate1() {
        rate1.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        rate2.setImageResource(R.drawable.shape_circle_rate_caddie);
        rate3.setImageResource(R.drawable.shape_circle_rate_caddie);
        rate4.setImageResource(R.drawable.shape_circle_rate_caddie);
        rate5.setImageResource(R.drawable.shape_circle_rate_caddie);
    }

    public void setRate2() {
        rate1.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        rate2.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        rate3.setImageResource(R.drawable.shape_circle_rate_caddie);
        rate4.setImageResource(R.drawable.shape_circle_rate_caddie);
        rate5.setImageResource(R.drawable.shape_circle_rate_caddie);
    }

    public void setRate3() {
        rate1.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        rate2.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        rate3.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        rate4.setImageResource(R.drawable.shape_circle_rate_caddie);
        rate5.setImageResource(R.drawable.shape_circle_rate_caddie);
    }

    public void setRate4() {
        rate1.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        rate2.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        rate3.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        rate4.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        rate5.setImageResource(R.drawable.shape_circle_rate_caddie);
    }

    public void setRate5() {
        rate1.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        rate2.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        rate3.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        rate4.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        rate5.setImageResource(R.drawable.shape_circle_rate_caddie_active);
    }

    public void setNameCaddie(String text) {
        this.tvCaddieName.setText(text);
    }

    private void initWithAttrs(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

    /**
     * Android calls this only for views with an id and with saving enabled; the returned object
     * must be a BundleSavedState, because onRestoreInstanceState casts to that type.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        // Wrapping keeps the parent's state inside, so it can be unwrapped on restore.
        BundleSavedState savedState = new BundleSavedState(superState);

        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Throws ClassCastException if the state was not produced by onSaveInstanceState above.
        BundleSavedState ss = (BundleSavedState) state;
        // The parent must get back its own state, not the wrapper, or it cannot read what it
        // saved.
        super.onRestoreInstanceState(ss.getSuperState());

        ss.getBundle();
    }
}
