/*
 * Hosts RateProfileFragment in the rateProfile container. It adds the fragment only on first
 * creation, so a recreated activity keeps the restored one instead of stacking a copy.
 */
package th.co.torlario.kade.android.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.fragment.RateProfileFragment;

public class RateReviewActivity extends AppCompatActivity {
    ImageButton ibClose;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_review);
        initInstance();
        if(savedInstanceState == null){
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.rateProfile, RateProfileFragment.newInstance())
                    .commit();
        }

    }

    /**
     * Has no view setup; onCreate calls it after setContentView.
     */
    private void initInstance() {
    }
}
