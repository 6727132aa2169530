/*
 * Shows an album photo full screen by placing ImageDetailFragment into the host layout.
 */
package th.co.torlario.kade.android.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.fragment.ImageDetailFragment;

/**
 * Hosts ImageDetailFragment in R.id.hostContent: an album photo full screen (extra position).
 */
public class ImageDetailActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        // Only the first creation adds the fragment. After a recreation, the restored fragment is
        // already there.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.hostContent, ImageDetailFragment.newInstance())
                    .commit();
        }
    }
}
