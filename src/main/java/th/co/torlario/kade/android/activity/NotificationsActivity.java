/*
 * Shows notifications under two tab buttons, Alert and Messages, each of which replaces the
 * fragment in contentNotifications. The chosen tab gets the underline background and white text
 * and is disabled. The other tab gets no background, translucent text and is enabled. On first
 * creation Alert is shown and marked chosen. Closing through the toolbar or back always passes
 * through finish, which plays the slide-to-bottom exit.
 */
package th.co.torlario.kade.android.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.fragment.AlertFragment;
import th.co.torlario.kade.android.fragment.MessagesFragment;

public class NotificationsActivity extends AppCompatActivity {
    Toolbar  toolbar;
    Button alert,messages;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        initInstance();
        // On recreation the fragment manager restores the shown fragment, so neither the fragment
        // nor the Alert styling is applied again.
        if(savedInstanceState == null){
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contentNotifications,AlertFragment.newInstance())
                    .commit();
            alert.setBackgroundResource(R.drawable.button_linebuttom_noti);
            alert.setTextColor(ContextCompat.getColor(this,R.color.white));
            alert.setEnabled(false);
        }
    }
    private void initInstance() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The up arrow is replaced by a close icon, since this screen is dismissed downward.
            getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this,R.drawable.ico_close_white));
        }
        alert = findViewById(R.id.btAlert);
        messages = findViewById(R.id.btMessages);
        alert.setOnClickListener(listener);
        messages.setOnClickListener(listener);

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return false;
    }
    @Override
    public void finish() {
        super.finish();
        // Overriding finish gives every exit path the same slide-down animation, including the
        // toolbar close and the default back handling.
        overridePendingTransition(R.anim.stay, R.anim.to_bottom);
    }
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == alert) {
                alert.setBackgroundResource(R.drawable.button_linebuttom_noti);
                messages.setBackgroundResource(0);
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.from_left,R.anim.to_right)
                        .replace(R.id.contentNotifications, AlertFragment.newInstance())
                        .commit();
                messages.setTextColor(ContextCompat.getColor(NotificationsActivity.this,R.color.white_opa));
                alert.setTextColor(ContextCompat.getColor(NotificationsActivity.this,R.color.white));
                // Disabling the chosen tab keeps a second tap from reloading the same fragment.
                alert.setEnabled(false);
                messages.setEnabled(true);
            } else if (view == messages) {
                messages.setBackgroundResource(R.drawable.button_linebuttom_noti);
                alert.setBackgroundResource(0);
                getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.from_right,R.anim.to_left)
                        .replace(R.id.contentNotifications, MessagesFragment.newInstance())
                        .commit();
                alert.setTextColor(ContextCompat.getColor(NotificationsActivity.this,R.color.white_opa));
                messages.setTextColor(ContextCompat.getColor(NotificationsActivity.this,R.color.white));
                messages.setEnabled(false);
                alert.setEnabled(true);
            }
        }
    };
}
