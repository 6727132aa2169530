package th.co.torlario.kade.android;

import android.os.Looper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import th.co.torlario.kade.api.ApiServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the API stand-in once for the test JVM, and points kade.server at it before HttpRequest
 * is first loaded.
 */
public final class ApiTestSupport {

    public static ApiServer api;

    private ApiTestSupport() {
    }

    public static synchronized ApiServer start() throws Exception {
        if (api == null) {
            api = new ApiServer(new String(Files.readAllBytes(Paths.get("stubs/api/seed.json")), "UTF-8"));
            System.setProperty("kade.server", api.start(0));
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
}
