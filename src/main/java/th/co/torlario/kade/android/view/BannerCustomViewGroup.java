/*
 * Inflates customviewgroup_banner in the constructor and keeps its ImageView, which setImageBanner
 * fills through Glide.
 */
package th.co.torlario.kade.android.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import th.co.torlario.kade.android.R;

/**
 * One page of a banner pager: a full-width image.
 */
public class BannerCustomViewGroup extends BaseCustomViewGroup {

    private ImageView ivBanner;

    public BannerCustomViewGroup(Context context) {
        super(context);
        inflate(getContext(), R.layout.customviewgroup_banner, this);
        ivBanner = findViewById(R.id.ivBanner);
    }

    public void setImageBanner(String url) {
        // No placeholder is set, so the page stays blank until Glide finishes loading.
        Glide.with(getContext()).load(url).into(ivBanner);
    }
}
