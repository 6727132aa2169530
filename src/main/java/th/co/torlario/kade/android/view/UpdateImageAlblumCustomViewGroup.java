/*
 * Shows a single album slot in the profile editor: it inflates recycleview_alblum_updateprofile,
 * finds the add button and the image view, and wires the add button to open the system gallery
 * through the hosting activity.
 */
package th.co.torlario.kade.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.activity.EditProfileActivity;

public class UpdateImageAlblumCustomViewGroup extends FrameLayout {

    ImageView ivImageAlblumUpdate;
    ImageButton ibAddImageAlblumUpdate;

        // Opens the gallery so the hosting EditProfileActivity receives the picked image.
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // ACTION_PICK on the external images content URI lets the user choose one picture. The
            // cast means this view works only inside an EditProfileActivity, and the chosen
            // picture comes back to that activity's onActivityResult under request code
            // PICK_IMAGE_ALBLUM.
            Intent chooserIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            ((EditProfileActivity) UpdateImageAlblumCustomViewGroup.this.getContext()).startActivityForResult(chooserIntent, PICK_IMAGE_ALBLUM);

        }
    };

    /**
     * Request code 2 tags the gallery result so the receiving activity can tell it apart from its
     * other results.
     */
    private final static int PICK_IMAGE_ALBLUM = 2;

    public UpdateImageAlblumCustomViewGroup(Context context) {
        super(context);

        initInflate();
        initInstance();
    }

    public UpdateImageAlblumCustomViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        initInflate();
        initInstance();
    }

    public UpdateImageAlblumCustomViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initInflate();
        initInstance();
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UpdateImageAlblumCustomViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initInflate();
        initInstance();
    }

        //find id and setOnclick
    private void initInstance() {

        ibAddImageAlblumUpdate = findViewById(R.id.ibAddImageAlblumUpdate);
        ivImageAlblumUpdate = findViewById(R.id.ivImageUpdateAlblum);
        // Field initializers run before any constructor body, so listener already exists when it
        // is attached here.
        ibAddImageAlblumUpdate.setOnClickListener(listener);

    }

    private void initInflate() {
        inflate(getContext(), R.layout.recycleview_alblum_updateprofile, this);
    }
}
