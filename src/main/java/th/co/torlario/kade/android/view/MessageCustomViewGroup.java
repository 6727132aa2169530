/*
 * Shows one row of a message list: constructing it inflates customviewgroup_message and caches the
 * icon, avatar, unread marker, name, status and time views. The setters then fill these in
 * independently, in any order.
 */
package th.co.torlario.kade.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import th.co.torlario.kade.android.R;

public class MessageCustomViewGroup extends FrameLayout {

    TextView tvStatusMessage ,tvMessageName ,tvTime;
    ImageView ivProfileMessage  ,img_unread ,imIcon;


    public MessageCustomViewGroup(Context context) {
        super(context);

        initInflate();
        initInstance();
    }

    public MessageCustomViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        initInflate();
        initInstance();
    }

    public MessageCustomViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initInflate();
        initInstance();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MessageCustomViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initInflate();
        initInstance();
    }

    private void initInstance(){

        imIcon = findViewById(R.id.imIcon);
        ivProfileMessage = findViewById(R.id.ivProfileMessage);
        img_unread = findViewById(R.id.img_unread);
        tvMessageName = findViewById(R.id.tvMessageName);
        tvStatusMessage = findViewById(R.id.statusMessage);
        tvTime = findViewById(R.id.tvTime);
    }


    public  void setNameMessage(String name ,String lastname){
        // Joins first and last name with one space, so "Ann" and "Lee" give "Ann Lee". Because
        // this is string concatenation, a null part prints as the text "null".
        tvMessageName.setText(name+" "+lastname);
    }

    /**
     * The int goes straight to setVisibility, so callers must pass View.VISIBLE, View.INVISIBLE or
     * View.GONE, not a count of unread messages.
     */
    public void setUnread(int un){
        this.img_unread.setVisibility(un);
    }

    public void setStatusMessage(String messageStatus){
        this.tvStatusMessage.setText(messageStatus);
    }

    public void setTime(String time){
        this.tvTime.setText(time);
    }

    public void setImageProfileMessage(Context context, String url){

        // Asks Glide to decode in 32-bit ARGB_8888 and to cache both the original and the resized
        // image on disk. ico_caddie shows until the picture arrives.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .placeholder(R.drawable.ico_caddie))
                .into(ivProfileMessage);
    }

    private void initInflate() {
        inflate(getContext(), R.layout.customviewgroup_message, this);
    }
}
