/*
 * Calls HttpRequest directly, with no screens, for caddie login, registration, Facebook and Google
 * sign-in, the about text and the golfer profile update. Each test sets a listener whose callbacks
 * append a tagged string to got. It then waits until got reaches the expected size before making
 * the next call, because replies arrive asynchronously. The final assertion compares the whole
 * sequence, so a reply that hits the wrong callback shows up as a mismatched entry. A listener has
 * to be set before the call it serves, and ApiTestSupport.start() runs before each test.
 */
package th.co.torlario.kade.android;

import android.content.Context;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.About.AboutModel;
import th.co.torlario.kade.android.model.LoginGoogle.LoginGoogleModel;
import th.co.torlario.kade.android.model.login.LoginData;
import th.co.torlario.kade.android.model.loginFacebook.LoginFacebookData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static th.co.torlario.kade.android.ApiTestSupport.waitFor;

/** The account calls of HttpRequest against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestAccountTest {

    /**
     * The Robolectric application context. It is passed to every HttpRequest call here and to
     * DataSource for the saved token.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpRequest http;
    /**
     * Callback log shared by every listener of a test. The waits count its size, so each call is
     * expected to add exactly one entry.
     */
    private final List<String> got = new ArrayList<>();

    @Before
    public void server() throws Exception {
        ApiTestSupport.start();
        // A new HttpRequest for each test, so listeners set in one test are not carried into the
        // next.
        http = new HttpRequest();
    }

    private HttpRequest.GetLoginListener loginListener() {
        return new HttpRequest.GetLoginListener() {
            public void onSuccess(String desc, LoginData data) {
                // Success is logged as the e-mail, the caddie's first name and whether a token
                // came back. The token's own value therefore never enters the comparison.
                got.add("ok " + data.getEmail() + " " + data.getCaddie().getCaddieFirstname() + " " + !data.getUserToken().isEmpty());
            }

            public void onError(String desc) {
                got.add("error " + desc);
            }

            public void onWarning(String desc) {
                got.add("warning " + desc);
            }

            public void onException(String message) {
                got.add("exception " + message);
            }
        };
    }

    @Test
    public void logInWithTheRightAndAWrongPassword() throws Exception {
        http.setGetLoginListener(loginListener());
        http.loginCaddie("", context, "caddie@kade.test", "secret", "caddie");
        waitFor(() -> got.size() == 1);
        // The same account with a wrong password has to reach onError, not onWarning or
        // onException.
        http.loginCaddie("", context, "caddie@kade.test", "wrong", "caddie");
        waitFor(() -> got.size() == 2);
        assertEquals(Arrays.asList("ok caddie@kade.test Malee true", "error Wrong e-mail or password"), got);
    }

    @Test
    public void registerThenLogIn() throws Exception {
        http.setRegisterListener(new HttpRequest.registerListener() {
            public void onSuccess(String desc) {
                got.add("registered");
            }

            public void onError(String desc) {
                got.add("error " + desc);
            }

            public void onWarning(String desc) {
                got.add("warning " + desc);
            }

            public void onException(String message) {
                got.add("exception " + message);
            }
        });
        // The first registration of an e-mail succeeds and the second is refused through onError.
        // Logging in with the new password then returns the new account.
        http.register(context, "caddie", "new@kade.test", "pw1", "", "Dao", "Rung");
        waitFor(() -> got.size() == 1);
        http.register(context, "caddie", "new@kade.test", "pw1", "", "Dao", "Rung");
        waitFor(() -> got.size() == 2);
        http.setGetLoginListener(loginListener());
        http.loginCaddie("", context, "new@kade.test", "pw1", "caddie");
        waitFor(() -> got.size() == 3);
        assertEquals(Arrays.asList("registered", "error This e-mail is already registered", "ok new@kade.test Dao true"), got);
    }

    @Test
    public void facebookAndGoogleIdsSignUpThenIn() throws Exception {
        http.setGetLoginFacebookListener(new HttpRequest.GetLoginFacebookListener() {
            public void onSuccess(String desc, LoginFacebookData data) {
                got.add("fb " + data.getIsRegister() + " " + data.getCaddie().getCaddieId());
            }

            public void onError(String desc) {
                got.add("error " + desc);
            }

            public void onWarning(String desc) {
                got.add("warning " + desc);
            }

            public void onException(String message) {
                got.add("exception " + message);
            }
        });
        http.setLoginGoogleListener(new HttpRequest.LoginGoogleListener() {
            public void onSuccess(String desc, LoginGoogleModel model) {
                got.add("google " + model.getResultData().getIsRegister() + " " + model.getResultData().getCaddie().getCaddieId());
            }

            public void onError(String desc) {
                got.add("error " + desc);
            }

            public void onWarning(String desc) {
                got.add("warning " + desc);
            }

            public void onUserRepeat(String desc) {
                got.add("repeat " + desc);
            }

            public void onException(String message) {
                got.add("exception " + message);
            }
        });
        // Each round signs in once with Facebook and once with Google. Round 1 (n=2) waits for
        // sizes 1 and 2, and round 2 (n=4) waits for 3 and 4.
        for (int i = 1; i <= 2; i++) {
            final int n = 2 * i;
            http.loginFacebook("", "caddie", context, "fb-77", "fb@kade.test", "Fah", "Sai", "Fa", "");
            waitFor(() -> got.size() == n - 1);
            http.LoginGoogle("", "caddie", context, "g-88", "g@kade.test", "Gun", "Dee", "G", null);
            waitFor(() -> got.size() == n);
        }
        // Each id's first sign-in reports isRegister 1 and its second reports 0 with the same
        // caddie id. The Facebook and Google ids resolve to different caddie ids.
        assertEquals("fb 1", got.get(0).substring(0, 4));
        assertEquals("google 1", got.get(1).substring(0, 8));
        assertEquals(got.get(0).replace("fb 1", "fb 0"), got.get(2));
        assertEquals(got.get(1).replace("google 1", "google 0"), got.get(3));
        assertNotEquals(got.get(0).substring(5), got.get(1).substring(9));
    }

    @Test
    public void aboutAndGolferProfileReachTheServerAndAnUnknownTokenIsAUserRepeat() throws Exception {
        // This listener saves the returned token through DataSource, and the test reads it back
        // for the about call.
        http.setGetLoginListener(new HttpRequest.GetLoginListener() {
            public void onSuccess(String desc, LoginData data) {
                new DataSource().setUserToken(context, data.getUserToken());
                got.add("in");
            }

            public void onError(String desc) {
            }

            public void onWarning(String desc) {
            }

            public void onException(String message) {
            }
        });
        http.loginCaddie("", context, "nok@kade.test", "secret", "caddie");
        waitFor(() -> got.size() == 1);
        String token = new DataSource().getUserToken(context);
        http.setAboutsListener(new HttpRequest.AboutsListener() {
            public void onSuccess(String desc, AboutModel model) {
                got.add("about " + desc);
            }

            public void onError(String desc) {
            }

            public void onWarning(String desc) {
            }

            public void onUserRepeat(String desc) {
                got.add("repeat");
            }

            public void onException(String message) {
            }
        });
        // A valid token gets the about text. An unknown token has to reach onUserRepeat rather
        // than onError.
        http.about(context, token);
        waitFor(() -> got.size() == 2);
        http.about(context, "no-such-token");
        waitFor(() -> got.size() == 3);
        http.setUpdateProfileGolferListener(new HttpRequest.UpdateProfileGolferListener() {
            public void onSuccess(String desc) {
                got.add("golfer " + desc);
            }

            public void onError(String desc) {
            }

            public void onWarning(String desc) {
            }

            public void onException(String message) {
            }
        });
        // The update sends an occupation and one album image. The server's users entry at index 2
        // is then read back as this account, with the occupation saved and one album entry stored.
        http.updateProfileGolfer(context, "", "Nok", "Golf", "N", "0811111111", "female", "1990-01-01", "Teacher", "20", "2", "Bio",
                Arrays.asList("data:image/png;base64,iVBORw0KGgo="), 2);
        waitFor(() -> got.size() == 4);
        assertEquals(Arrays.asList("in", "about Kade connects golfers with caddies.", "repeat", "golfer Golfer profile updated"), got);
        JsonObject nok = ApiTestSupport.api.data().getAsJsonArray("users").get(2).getAsJsonObject();
        assertEquals("Teacher", nok.getAsJsonObject("golfer").get("golfer_occupation").getAsString());
        assertEquals(1, nok.getAsJsonArray("albums").size());
    }
}
