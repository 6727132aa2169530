/*
 * Shows one leaderboard row: the constructor inflates customviewgroup_leaderboard into this
 * FrameLayout and caches its children. The setters then fill in the name, points, rank and avatar,
 * swap the top-rank icon, or hide the top-rank block.
 */
package th.co.torlario.kade.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import th.co.torlario.kade.android.R;

public class LeaderBoardCustomViewGroup extends FrameLayout {

    TextView tvName ,tvPoint ,tvRank;
    ImageView ivProfile ,ivTopPoint;
    RelativeLayout topRankImage;


    public LeaderBoardCustomViewGroup(Context context) {
        super(context);

        initInflate();
        initInstance();
    }

    public LeaderBoardCustomViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        initInflate();
        initInstance();
    }

    public LeaderBoardCustomViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initInflate();
        initInstance();
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, so this overload may only
     * be used on those devices; the annotation tells lint so.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LeaderBoardCustomViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initInflate();
        initInstance();
    }

    private void initInstance(){

        tvName = findViewById(R.id.tvName);
        tvPoint = findViewById(R.id.tvPoint);
        ivProfile = findViewById(R.id.ivProfile);
        ivTopPoint = findViewById(R.id.ivTopPoint);
        tvRank = findViewById(R.id.tvRank);
        topRankImage = findViewById(R.id.topRankImage);

    }

    public  void setName(String name){
        tvName.setText(name);
    }

    public void setPoint(int point){
        // Concatenating with the empty string turns the int into text, so 120 shows as "120 PST".
        tvPoint.setText(""+point+" PST");
    }

    public void setImageProfile(Context context, String url){

        // circleCrop cuts the picture to a circle before it is shown. DiskCacheStrategy.ALL keeps
        // both the downloaded original and the cropped result on disk, so a row that scrolls back
        // into view loads again quickly. The default profile image shows while loading.
        Glide.with(context)
                .load(url)
                .apply(new RequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.img_caddie_default_proflie)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(ivProfile);
    }

    public void setRank(String rank){
        this.tvRank.setText(rank);
    }

    /**
     * Takes a drawable resource id, not a rank number.
     */
    public void setImageTopRank(int resourse){
        this.ivTopPoint.setImageResource(resourse);
    }

    public void setVisibleTopRankImage(){
        // GONE hides the whole top-rank block and also frees its space in the layout; nothing in
        // this class shows it again.
        this.topRankImage.setVisibility(GONE);
    }

    private void initInflate() {
        inflate(getContext(), R.layout.customviewgroup_leaderboard, this);
    }
}
