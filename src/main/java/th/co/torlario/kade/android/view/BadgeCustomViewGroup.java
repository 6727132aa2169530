/*
 * Builds one badge cell. The constructor inflates customviewgroup_badge into this frame and caches
 * its image and text views, so both setters can be called as soon as construction returns.
 */
package th.co.torlario.kade.android.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import th.co.torlario.kade.android.R;

/**
 * One badge of the badge grid: its image and its name.
 */
public class BadgeCustomViewGroup extends BaseCustomViewGroup {

    private ImageView ivBadge;
    private TextView tvBadge;

    public BadgeCustomViewGroup(Context context) {
        super(context);
        inflate(getContext(), R.layout.customviewgroup_badge, this);
        ivBadge = findViewById(R.id.ivBadge);
        tvBadge = findViewById(R.id.tvBadge);
    }

    public void setBadgeText(String text) {
        tvBadge.setText(text);
    }

    public void setImageBadge(String url) {
        // Glide loads the image in the background, tied to the view's context, and shows
        // img_placeholder until the image arrives.
        Glide.with(getContext()).load(url).apply(new RequestOptions().placeholder(R.drawable.img_placeholder)).into(ivBadge);
    }
}
