package th.co.torlario.kade.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import th.co.torlario.kade.android.activity.LoginActivity;
import th.co.torlario.kade.android.activity.MainActivity;
import th.co.torlario.kade.api.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API stand-in once for the test JVM, and points kade.server at it before HttpRequest
 * is first loaded; each start() afterwards puts the seed data back. Helpers drive the screens.
 */
public final class ApiTestSupport {

    public static ApiServer api;

    private ApiTestSupport() {
    }

    public static synchronized ApiServer start() throws Exception {
        String seed = new String(Files.readAllBytes(Paths.get("stubs/api/seed.json")), "UTF-8");
        if (api == null) {
            api = new ApiServer(seed);
            System.setProperty("kade.server", api.start(0));
        } else {
            api.load(seed);
        }
        return api;
    }

    /** Idles the main looper, where Ion posts its callbacks, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    /** Logs the seeded caddie in through the login screen and starts the MainActivity it opens. */
    public static MainActivity logIn() throws Exception {
        return logIn("caddie@kade.test");
    }

    public static MainActivity logIn(String email) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edEmail)).setText(email);
        ((EditText) login.findViewById(R.id.edPassword)).setText("secret");
        login.findViewById(R.id.btLogin).performClick();
        waitFor(login::isFinishing);
        return next(login, MainActivity.class);
    }

    /** Starts the activity that from asks for, after checking that it is of the given class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The message of the newest dialog, once one with a message shows. */
    public static String dialogMessage() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Waits for the user-repeat popup, presses its OK, and checks that LoginActivity opens. */
    public static void userRepeatLeadsToLogin(Activity activity) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btOK) != null);
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.btOK).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
    }

    /** Pulls a list down to refresh it, as the finger would, through the layout's listener. */
    public static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /** Answers the permission prompt that activity opened, granting all it asked for. */
    public static void grantPermissionPrompt(Activity activity) {
        Intent prompt = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] asked = prompt.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[asked.length]));
    }

    /** Gives the GPS a fix at 13.75, 100.5, and returns the LocationManager activity uses. */
    public static LocationManager gpsFix(Activity activity) {
        LocationManager gps = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(13.75);
        fix.setLongitude(100.5);
        shadowOf(gps).simulateLocation(fix);
        return gps;
    }

    /** A user of the seeded data (1 is the caddie who logs in), as the server holds it now. */
    public static JsonObject user(int index) {
        return api.data().getAsJsonArray("users").get(index).getAsJsonObject();
    }

    /** A booking of the seeded data, as the server holds it now. */
    public static JsonObject booking(int id) {
        return api.data().getAsJsonArray("bookings").get(id - 1).getAsJsonObject();
    }
}
