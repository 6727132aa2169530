/*
 * Pages through a golfer's album photos, one per page. Each page is an ImageView loaded with Glide
 * and added to the pager. The view itself serves as the page key, which isViewFromObject and
 * destroyItem depend on.
 */
package th.co.torlario.kade.android.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.model.golfer.GetGolferAlbum;

/**
 * Pages through a golfer's album, one photo a page.
 */
public class GalleryPagerAdapter extends PagerAdapter {

    private Context context;
    private List<GetGolferAlbum> albums;

    public GalleryPagerAdapter(Context context, List<GetGolferAlbum> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public int getCount() {
        return albums.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check, since instantiateItem returns the view itself as the page object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        // Shows the placeholder until Glide has loaded the photo.
        Glide.with(context).load(albums.get(position).getAlbumImage())
                .apply(new RequestOptions().placeholder(R.drawable.img_placeholder)).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page's view when the pager lets it go, so only the pages the pager keeps
        // stay in the container.
        container.removeView((View) object);
    }
}
