/*
 * Logs in through ApiTestSupport.logIn() and checks what MainActivity shows for the caddie: the
 * drawer's name, points line and number, the home header's name and id, and the profile that
 * DataSource then holds. The drawer name is waited on first because it is filled after the
 * activity starts; the other views are read after that wait.
 */
package th.co.torlario.kade.android;

import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import th.co.torlario.kade.android.activity.MainActivity;
import th.co.torlario.kade.android.manager.Services.DataSource;

import static org.junit.Assert.assertEquals;
import static th.co.torlario.kade.android.ApiTestSupport.waitFor;

/** The start: the launcher logs in through its screen, MainActivity fills the drawer and home headers. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void server() throws Exception {
        ApiTestSupport.start();
    }

    @Test
    public void logInThroughTheLoginScreenThenTheDrawerShowsTheCaddie() throws Exception {
        MainActivity main = ApiTestSupport.logIn();
        TextView name = main.findViewById(R.id.drawerProfileName);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("Malee Suksan", name.getText().toString());
        // Points and degree share one line: "320 P", a bar, then "Pro".
        assertEquals("320 P | Pro", ((TextView) main.findViewById(R.id.tvPoint)).getText().toString());
        // The number is shown on a line under the "NO" label.
        assertEquals("NO\n101", ((TextView) main.findViewById(R.id.menu).findViewById(R.id.caddieNumber)).getText().toString());

        View home = main.findViewById(R.id.headProfileMain);
        assertEquals("Malee Suksan", ((TextView) home.findViewById(R.id.tvNameProfile)).getText().toString());
        assertEquals("ID : 1", ((TextView) home.findViewById(R.id.caddieId)).getText().toString());
        // The wait ends when DataSource gives profile data for main; the first name is then read
        // from its profile.
        waitFor(() -> new DataSource().getCaddieProfileData(main) != null);
        assertEquals("Malee", new DataSource().getCaddieProfile(main).getCaddieFirstname());
    }
}
