/*
 * Prints, depth first, each shown TextView in the login window's view tree, with its text and any
 * hint; Buttons and EditTexts are TextViews too, so they appear. setup() first runs the activity
 * through create, start and resume, and nothing is asserted.
 */
package th.co.torlario.kade.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import th.co.torlario.kade.android.activity.LoginActivity;

/**
 * Starts the app as its host would: the API stand-in, kade.server pointing at it, then the
 * launcher activity, whose texts it prints. Run: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        ApiTestSupport.start();
        System.out.println("API stand-in at " + System.getProperty("kade.server"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        System.out.println("Started " + login.getClass().getSimpleName() + ":");
        print(login.getWindow().getDecorView());
    }

    private void print(View view) {
        // isShown is false if this view or any ancestor is not visible, so hidden parts of the
        // screen are left out even though their children are still walked.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            System.out.println("  " + view.getClass().getSimpleName() + " \"" + text.getText() + "\"" + (text.getHint() != null ? " (" + text.getHint() + ")" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
