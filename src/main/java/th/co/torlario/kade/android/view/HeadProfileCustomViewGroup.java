/*
 * Builds the profile header from a fixed layout: each constructor inflates
 * customviewgroup_head_profile into this FrameLayout and then looks up its child views. After
 * that, callers fill the header through setters that write text, load images with Glide, or show
 * and hide the camera button. The views found in initInstance are the only state the setters
 * share, so every setter relies on the constructor having run both steps. editProfile is separate
 * and makes the round avatar open EditProfileActivity when tapped.
 */
package th.co.torlario.kade.android.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.activity.EditProfileActivity;
import th.co.torlario.kade.android.manager.Services.DataSource;

public class HeadProfileCustomViewGroup extends FrameLayout {

    private TextView tvNameProfile ,tvNickProfile ,tvCaddieId ,caddieNumber;
    private CircleImageView ivImageProfile;
    private ImageView ivImageProfileCover;
    private LinearLayout ibCamera;

    int accoutType;
    DataSource dataSource;

    public HeadProfileCustomViewGroup(Context context) {
        super(context);

        // Inflation must run before initInstance, because findViewById only finds children once
        // the layout is attached; in the other order every field would be null.
        initInflate();
        initInstance();
    }

    public HeadProfileCustomViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        initInflate();
        initInstance();

    }

    public HeadProfileCustomViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initInflate();
        initInstance();

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeadProfileCustomViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initInflate();
        initInstance();

    }

    private void initInflate() {
        inflate(getContext(), R.layout.customviewgroup_head_profile, this);
    }

    private void initInstance() {
        tvNameProfile = findViewById(R.id.tvNameProfile);
        tvNickProfile = findViewById(R.id.tvNicknameProfile);
        ivImageProfile = findViewById(R.id.ivPicProfile);
        ivImageProfileCover = findViewById(R.id.ivProfileImageCover);
        tvCaddieId = findViewById(R.id.caddieId);
        caddieNumber = findViewById(R.id.caddieNumber);
        ibCamera = findViewById(R.id.ibCamera);
        dataSource = new DataSource();
    }

    /**
     * Nothing opens the editor until this is called. Each call replaces any earlier click listener
     * on the avatar, and the given activity is used both to start EditProfileActivity and to set
     * the transition.
     */
    public void editProfile(final Activity activity){
        ivImageProfile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, EditProfileActivity.class);
                activity.startActivity(intent);
                // This must follow startActivity, because the override applies to the transition
                // just started: the new screen enters with from_right while this one plays stay.
                activity.overridePendingTransition(R.anim.from_right,R.anim.stay);
            }
        });
    }
    public void setCaddieNumber(String caddieNumbert) {
        caddieNumber.setText(caddieNumbert);
    }

    public void setNameText(String name) {
        this.tvNameProfile.setText(name);
    }

    /**
     * This overloads View.setId(int) rather than overriding it, so the view's own id is untouched
     * and the string only becomes the text of the caddie id field.
     */
    public void setId(String name) {
        this.tvCaddieId.setText(name);
    }

    public void setNicknameText(String nickname) {
        this.tvNickProfile.setText(nickname);
    }

    public void setImageProfile(Context activity,String url){

        // Glide shows ico_caddie_active while loading and also when the load fails, including for
        // a null url, so the avatar is never left empty. A new call into the same view cancels any
        // request still pending for it.
        Glide.with(activity)
                .load(url)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ico_caddie_active)
                        .error(R.drawable.ico_caddie_active))
                .into(ivImageProfile);

    }

    public void setImageProfileCover(Context activity,String url){

        // No placeholder or error image is set here, so the cover shows nothing while loading and
        // stays empty if the load fails.
        Glide.with(activity)
                .load(url)
                .into(ivImageProfileCover);

    }
    public void setCameraButtonInVisible(){
        // INVISIBLE hides the button but keeps its space in the layout, so the rest of the header
        // does not shift. setCameraButtonVisible undoes it.
        this.ibCamera.setVisibility(INVISIBLE);
    }
    public void setCameraButtonVisible(){
        this.ibCamera.setVisibility(VISIBLE);
    }


}
