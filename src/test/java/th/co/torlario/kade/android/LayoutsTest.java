/*
 * Inflates each XML file found under src/main/res/layout, finding its id by reflection on
 * R.layout, in a RateReviewActivity that Robolectric builds but does not create, so it serves only
 * as a context; an inflation error fails the test, and a null view fails it with the layout's
 * name.
 */
package th.co.torlario.kade.android;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import th.co.torlario.kade.android.activity.RateReviewActivity;

import static org.junit.Assert.assertNotNull;

/** Every layout of the app inflates with the view classes it names. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        RateReviewActivity activity = Robolectric.buildActivity(RateReviewActivity.class).get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The path is relative, so the test must run from the module directory; if the folder is
        // absent, list() gives null and the loop throws a NullPointerException.
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.replace(".xml", "");
            int id = R.layout.class.getField(name).getInt(null);
            assertNotNull(name, inflater.inflate(id, new FrameLayout(activity), false));
        }
    }
}
