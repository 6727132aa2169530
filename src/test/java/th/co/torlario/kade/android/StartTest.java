package th.co.torlario.kade.android;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import th.co.torlario.kade.android.activity.LoginActivity;
import th.co.torlario.kade.android.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static th.co.torlario.kade.android.ApiTestSupport.waitFor;

/** The start: the launcher logs in through its screen and MainActivity fills the drawer header. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        ApiTestSupport.start();
    }

    @Test
    public void logInThroughTheLoginScreenThenTheDrawerShowsTheCaddie() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edEmail)).setText("caddie@kade.test");
        ((EditText) login.findViewById(R.id.edPassword)).setText("secret");
        ((Button) login.findViewById(R.id.btLogin)).performClick();
        waitFor(() -> login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView name = main.findViewById(R.id.drawerProfileName);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("Malee Suksan", name.getText().toString());
        assertEquals("320 P | Pro", ((TextView) main.findViewById(R.id.tvPoint)).getText().toString());
        assertEquals("NO\n101", ((TextView) main.findViewById(R.id.menu).findViewById(R.id.caddieNumber)).getText().toString());
    }
}
