/*
 * Shows a caddie profile card: the constructors inflate customviewgroup_profile and cache its
 * views, and the ones that take attributes then pass the XML attributes and style ids to
 * initWithAttrs. Callers load the avatar and cover with Glide, set the name, degree and rating
 * text, and call one of five setRate methods to light that many rating dots. The class also takes
 * part in view state saving by wrapping the parent state in a BundleSavedState and unwrapping it
 * on restore.
 */
package th.co.torlario.kade.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.view.state.BundleSavedState;

public class ProfileCustomViewGroup extends BaseCustomViewGroup {

    TextView tvDegreeProfile ,tvNameProfile ,tvRateCaddie;
    ImageView ivPicProfile ,ivProfileImageCover ,ivCaddieRate1 ,ivCaddieRate2
            ,ivCaddieRate3 ,ivCaddieRate4 ,ivCaddieRate5;

    public ProfileCustomViewGroup(Context context) {
        super(context);

        initInflate();
        initInstances();
    }

    /**
     * Unlike the one-argument constructor, the attribute-taking constructors go on to
     * initWithAttrs, so attributes are handled only after the child views are found.
     */
    public ProfileCustomViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        initInflate();
        initInstances();
        initWithAttrs(attrs, 0 ,0);
    }

    public ProfileCustomViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initInflate();
        initInstances();
        initWithAttrs(attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ProfileCustomViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initInflate();
        initInstances();
        initWithAttrs(attrs, defStyleAttr, defStyleRes);
    }

    private void initInflate() {
        inflate(getContext(), R.layout.customviewgroup_profile, this);
    }

    private void initInstances() {

        ivPicProfile = findViewById(R.id.ivPicProfile);
        ivProfileImageCover = findViewById(R.id.ivProfileImageCover);
        tvNameProfile = findViewById(R.id.tvNameProfile);
        tvDegreeProfile = findViewById(R.id.tvDegreeProfile);
        tvRateCaddie = findViewById(R.id.tvRateCaddie);
        ivCaddieRate1 = findViewById(R.id.ivCaddieRate1);
        ivCaddieRate2 = findViewById(R.id.ivCaddieRate2);
        ivCaddieRate3 = findViewById(R.id.ivCaddieRate3);
        ivCaddieRate4 = findViewById(R.id.ivCaddieRate4);
        ivCaddieRate5 = findViewById(R.id.ivCaddieRate5);

    }

    /**
     * Uses the view's own context for Glide, so the request follows the lifecycle of whatever
     * context inflated this view. No placeholder is set, so the avatar stays blank until the image
     * arrives.
     */
    public void setImageCaddie(String imageCaddie){

        Glide.with(getContext()).load(imageCaddie)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(ivPicProfile);
    }

    public void setImageCoverCaddie(String imageCaddie){
        Glide.with(getContext()).load(imageCaddie)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(ivProfileImageCover);
    }

    public void setRateText(String Rate){
        // Appends the fixed scale, so "4.5" shows as "4.5/5.0". The value is not checked or
        // rounded.
        this.tvRateCaddie.setText(Rate+"/5.0");
    }

    public void setNameCaddie(String name){
        this.tvNameProfile.setText(name);
    }

    public void setDegreeCaddie(String degree){
        this.tvDegreeProfile.setText(degree);
    }

    /**
     * Each setRateN writes all five dots, with the first N active and the rest inactive, so any of
     * them can follow any other without leaving stale dots. For example, setRate4 followed by
     * setRate2 leaves dots 1 and 2 active and dots 3 to 5 inactive.
     */
    public void setRate1(){
        this.ivCaddieRate1.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        this.ivCaddieRate2.setImageResource(R.drawable.shape_circle_rate_caddie);
        this.ivCaddieRate3.setImageResource(R.drawable.shape_circle_rate_caddie);
        this.ivCaddieRate4.setImageResource(R.drawable.shape_circle_rate_caddie);
        this.ivCaddieRate5.setImageResource(R.drawable.shape_circle_rate_caddie);
    }

    public void setRate2(){
        this.ivCaddieRate1.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        this.ivCaddieRate2.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        this.ivCaddieRate3.setImageResource(R.drawable.shape_circle_rate_caddie);
        this.ivCaddieRate4.setImageResource(R.drawable.shape_circle_rate_caddie);
        this.ivCaddieRate5.setImageResource(R.drawable.shape_circle_rate_caddie);
    }

    public void setRate3(){
        this.ivCaddieRate1.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        this.ivCaddieRate2.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        this.ivCaddieRate3.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        this.ivCaddieRate4.setImageResource(R.drawable.shape_circle_rate_caddie);
        this.ivCaddieRate5.setImageResource(R.drawable.shape_circle_rate_caddie);
    }

    public void setRate4(){
        this.ivCaddieRate1.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        this.ivCaddieRate2.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        this.ivCaddieRate3.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        this.ivCaddieRate4.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        this.ivCaddieRate5.setImageResource(R.drawable.shape_circle_rate_caddie);
    }

    public void setRate5(){
        this.ivCaddieRate1.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        this.ivCaddieRate2.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        this.ivCaddieRate3.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        this.ivCaddieRate4.setImageResource(R.drawable.shape_circle_rate_caddie_active);
        this.ivCaddieRate5.setImageResource(R.drawable.shape_circle_rate_caddie_active);
    }

    private void initWithAttrs(AttributeSet attrs, int defStyleAttr, int defStyleRes) {

    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The parent's state must be kept inside the saved object because onRestoreInstanceState
        // hands it back to super; without it the base class would lose its own saved values.
        Parcelable superState = super.onSaveInstanceState();
        BundleSavedState savedState = new BundleSavedState(superState);
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast requires that the state be the BundleSavedState made by onSaveInstanceState
        // above; any other Parcelable would throw ClassCastException here.
        BundleSavedState ss = (BundleSavedState) state;
        // The unwrapped parent state goes to super first, mirroring how onSaveInstanceState nested
        // it.
        super.onRestoreInstanceState(ss.getSuperState());
        ss.getBundle();
    }
}
