/*
 * Pages through the images held by the ImageAlbumManager singleton, one full-screen page per
 * image, loaded with Glide. Page count and page content both read that shared list at call time.
 * Because getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds every page from the
 * list's current contents.
 */
package th.co.torlario.kade.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.manager.Contextor;
import th.co.torlario.kade.android.manager.ImageAlbumManager;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.model.UpdateModel;

public class ImageDetailViewPagerAdapter extends PagerAdapter {
    private LayoutInflater inflater;
    private Activity activity;
    private String positionStringOfImage;
    private TextView tvTitle;
    private DataSource dataSource;
    /**
     * positionImageTitle holds the position of the most recently instantiated page and is exposed
     * through getPositionImageTitle.
     */
    private int positionImage, positionImageTitle;
    UpdateModel data;


    public ImageDetailViewPagerAdapter(Activity activity, String positionStringOfImage, int positionImage, DataSource dataSource, TextView tvTitle) {
        this.activity = activity;
        this.positionStringOfImage = positionStringOfImage;
        this.positionImage = positionImage;
        this.dataSource = dataSource;
        this.tvTitle = tvTitle;
    }

    public int getPositionImageTitle() {
        return positionImageTitle;
    }

    @Override
    public int getCount() {
        return ImageAlbumManager.getInstance().getImage().size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    // page showing the album image at this position
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // ViewPager builds neighbouring pages ahead of time, so this ends up as the last page
        // built, which can differ from the page on screen.
        positionImageTitle = position;


        inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.fullscreen_image, null);



        TextView view = viewLayout.findViewById(R.id.tvPhotosTitleText);


        ImageView ivImage = viewLayout.findViewById(R.id.ivImage);
        Log.e("position",String.valueOf(position));
        // Glide uses the app-wide context from Contextor rather than the activity. ARGB_8888
        // decoding keeps full color depth, and DiskCacheStrategy.ALL caches both the source data
        // and the decoded result.
        Glide.with(Contextor.getInstance().getContext()).load(ImageAlbumManager.getInstance().getImage().get(position)).apply(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .format(DecodeFormat.PREFER_ARGB_8888)).into(ivImage);

        // UpdateModel is reloaded from DataSource each time a page is built.
        data = dataSource.getUpdateModel(Contextor.getInstance().getContext());
        dataSource.getCaddieProfile(Contextor.getInstance().getContext());

        // The page must be added to the container here. The same view is returned as the page key,
        // which isViewFromObject compares by identity.
        container.addView(viewLayout);

        return viewLayout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page view itself, so removing it takes the page out of the pager.
        container.removeView((View) object);
    }


    @Override
    public int getItemPosition(@NonNull Object object) {

        // POSITION_NONE makes ViewPager treat every page as changed on notifyDataSetChanged, so
        // all pages are destroyed and rebuilt from the current album list.
        return POSITION_NONE;
    }

}
