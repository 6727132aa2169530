/*
 * Shows one album photo. The constructor inflates customviewgroup_gridview_update_album and keeps
 * its ImageView, and setImage loads a Uri into that view through Glide.
 */
package th.co.torlario.kade.android.view;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import th.co.torlario.kade.android.R;

/**
 * One photo of the album grid on the edit-profile screen.
 */
public class GridViewUpdateAlbumCustomViewGroup extends BaseCustomViewGroup {

    private ImageView ivImage;

    public GridViewUpdateAlbumCustomViewGroup(Context context) {
        super(context);
        inflate(getContext(), R.layout.customviewgroup_gridview_update_album, this);
        ivImage = findViewById(R.id.ivImage);
    }

    public void setImage(Uri image) {
        // Takes a Uri rather than a String, and shows imageview_blank while Glide loads.
        Glide.with(getContext()).load(image).apply(new RequestOptions().placeholder(R.drawable.imageview_blank)).into(ivImage);
    }
}
