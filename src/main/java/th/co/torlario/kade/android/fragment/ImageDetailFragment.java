/*
 * Shows album photos in a swipeable full-screen pager with an "n/total" counter, and lets the user
 * delete the photo on screen. In onCreate, init reads the starting index from the host activity's
 * intent. onCreateView then builds the pager on that index and reads snapshots of the stored
 * profile data. The image list comes from the ImageAlbumManager singleton, which the counter and
 * the delete popup both read. A delete removes the image from that singleton. When the image's
 * index falls within the stored album list, it also queues that album's id in
 * ImageAlbumIdTextManager.
 */
package th.co.torlario.kade.android.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import th.co.torlario.kade.android.MainApplication;
import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.adapter.AlbumGridviewAdapter;
import th.co.torlario.kade.android.adapter.ImageDetailViewPagerAdapter;
import th.co.torlario.kade.android.manager.ArrayImageAlblum;
import th.co.torlario.kade.android.manager.Contextor;
import th.co.torlario.kade.android.manager.ImageAlbumIdTextManager;
import th.co.torlario.kade.android.manager.ImageAlbumManager;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.CaddieProfile.GetCaddieAlbums;
import th.co.torlario.kade.android.model.CaddieProfile.GetCaddieProfile;
import th.co.torlario.kade.android.model.UpdateAlbums;
import th.co.torlario.kade.android.model.UpdateModel;
import th.co.torlario.kade.android.model.loginFacebook.LoginFacebookData;

/**
 * Implements the click listener itself, so one onClick tells the close and delete buttons apart by
 * identity.
 */
public class ImageDetailFragment extends Fragment implements View.OnClickListener {
    ViewPager viewPagerImageDetails;
    TextView tvPhotosTitle;
    HttpRequest httpRequest;
    ImageButton deleteImage;
    ImageView ivImage;
    private Dialog deletePopup;
    ImageButton ibImageClose;
    ImageDetailViewPagerAdapter imageDetailAdapter;
    AlbumGridviewAdapter adapter;
    ArrayImageAlblum arrayImageAlblum;
    Context context;
    /**
     * One-based form of the starting index, handed to the pager adapter. Swipes and deletes do not
     * update it.
     */
    String positionStringOfImage;
    public static ImageDetailFragment newInstance() {

        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    DataSource dataSource;
    private Tracker mTracker;
    /**
     * Zero-based index of the photo on screen. It starts from the intent extra, follows
     * onPageSelected, and is read again from the pager after a delete.
     */
    int positionImage;
    LoginFacebookData loginFacebookData;
    /**
     * Snapshot of the stored update model. The delete handler edits it when dataSource.getUpdated
     * is true, and caddieProfile otherwise.
     */
    UpdateModel data;
    GetCaddieProfile caddieProfile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init runs first because it reads the intent extra and creates dataSource and context,
        // which onCreateView needs.
        init(savedInstanceState);
        MainApplication application = (MainApplication) getActivity().getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName("ImageDetail");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mTracker.setScreenName("ImageDetail");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_image_detail, container, false);
        initInstances(rootView, savedInstanceState);
        return rootView;
    }

    private void init(Bundle savedInstanceState) {
        // A missing extra gives 0, the first photo. Example: extra 2 shows the third photo and
        // makes positionStringOfImage "3".
        positionImage = getActivity().getIntent().getIntExtra("position", 0);
        Log.e("positionImage", String.valueOf(positionImage));
        positionStringOfImage = String.valueOf(positionImage + 1);
        httpRequest = new HttpRequest();
        dataSource = new DataSource();
        context = Contextor.getInstance().getContext();
    }

    private void initInstances(View rootView, Bundle savedInstanceState) {
        adapter = new AlbumGridviewAdapter();
        tvPhotosTitle = rootView.findViewById(R.id.tvPhotosTitleText);
        imageDetailAdapter = new ImageDetailViewPagerAdapter(getActivity(), positionStringOfImage, positionImage, dataSource, tvPhotosTitle);
        viewPagerImageDetails = rootView.findViewById(R.id.viewPagerImageDetails);
        viewPagerImageDetails.setAdapter(imageDetailAdapter);
        viewPagerImageDetails.setCurrentItem(positionImage);
        int positionImageText = positionImage + 1;
        // The counter is the one-based index over the current image count; index 2 of 5 images
        // reads "3/5".
        tvPhotosTitle.setText(positionImageText + "/" + ImageAlbumManager.getInstance().getImage().size());
        viewPagerImageDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The photo on screen is the one the delete button acts on.
                positionImage = position;
                tvPhotosTitle.setText(position+1 + "/" + ImageAlbumManager.getInstance().getImage().size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Snapshots taken once per view creation. The delete handler takes album ids out of these,
        // so they stay in step with the images on screen.
        data = dataSource.getUpdateModel(context);
        caddieProfile = dataSource.getCaddieProfile(context);

        deleteImage = rootView.findViewById(R.id.deleteImage);
        deleteImage.setOnClickListener(this);

        ibImageClose = rootView.findViewById(R.id.ibImageClose);
        ibImageClose.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View view) {
        if (view == ibImageClose) {
            // Close finishes the whole host activity, not just this fragment.
            getActivity().finish();
        } else if (view == deleteImage) {
            // A new popup is built on each tap and previews the current photo. It can't be
            // cancelled, so only its two buttons close it.
            deletePopup = new Dialog(getActivity());
            deletePopup.requestWindowFeature(Window.FEATURE_NO_TITLE);
            deletePopup.setContentView(R.layout.popup_delete_image);
            deletePopup.setCancelable(false);
            deletePopup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            ImageView ivDeleteImage = deletePopup.findViewById(R.id.ivImage);

            // Loads the same ImageAlbumManager entry the pager shows at positionImage, with full
            // disk caching, ARGB_8888 decoding and a placeholder while loading.
            Glide.with(Contextor.getInstance().getContext())
                    .load(ImageAlbumManager.getInstance().getImage().get(positionImage))
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .placeholder(R.drawable.img_placeholder))
                    .into(ivDeleteImage);

            Button btDontAllow = deletePopup.findViewById(R.id.btDonAllow);
            btDontAllow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deletePopup.dismiss();
                }
            });

            Button btDelete = deletePopup.findViewById(R.id.btDelete);
            btDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The image is removed first, so the size read on the next lines is already
                    // one smaller.
                    ImageAlbumManager.getInstance().removeImage(positionImage);
                    if (ArrayImageAlblum.getInstance().getImageAlbums().size() > 0) {
                        // The ArrayImageAlblum index is positionImage minus the number of images
                        // left. Example: deleting index 4 of 5 leaves 4 images, which gives index
                        // 0.
                        int position = positionImage - ImageAlbumManager.getInstance().getImage().size();
                        ArrayImageAlblum.getInstance().removeImageAlbums(position);
                    }

                    // An entry is removed only when positionImage falls inside the chosen album
                    // list; photos past the list's end queue no id. The removed entry's album id
                    // is turned into a string and added to ImageAlbumIdTextManager.
                    if (dataSource.getUpdated(context)) {
                        if (positionImage <= data.getResultData().getCaddie().getAlbums().size() - 1) {
                            ImageAlbumIdTextManager.getInstance().addImageAlbumsID(String.valueOf(((UpdateAlbums) data.getResultData().getCaddie().getAlbums().remove(positionImage)).getAlbumId()));
                        }
                    } else {

                        if (positionImage <= caddieProfile.getAlbums().size() - 1) {
                            ImageAlbumIdTextManager.getInstance().addImageAlbumsID(String.valueOf(((GetCaddieAlbums) caddieProfile.getAlbums().remove(positionImage)).getAlbumId()));
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The pager adapter is refreshed before the current item is read back below.
                    imageDetailAdapter.notifyDataSetChanged();
                    // The next photo now stands at this index; the pager steps back after the last.
                    positionImage = viewPagerImageDetails.getCurrentItem();
                    // Example: deleting the last of 3 photos, at index 2, leaves the pager on
                    // index 1, so the counter reads "2/2".
                    tvPhotosTitle.setText(positionImage + 1 + "/" + ImageAlbumManager.getInstance().getImage().size());
                    deletePopup.dismiss();
                }
            });
            deletePopup.show();
        }
    }
}
