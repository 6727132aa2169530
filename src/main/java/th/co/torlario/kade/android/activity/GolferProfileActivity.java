/*
 * Shows a golfer's profile from a booking request by placing CaddieviewGolferFragment into the
 * host layout.
 */
package th.co.torlario.kade.android.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.fragment.CaddieviewGolferFragment;

/**
 * Hosts CaddieviewGolferFragment in R.id.hostContent: the profile of a booking request's golfer
 * (extras golferId, bookingId, dateTime).
 */
public class GolferProfileActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host);
        // On recreation the fragment manager restores the fragment itself. Adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.hostContent, CaddieviewGolferFragment.newInstance())
                    .commit();
        }
    }
}
