/*
 * Drives the caddie app's profile screens under Robolectric against the API server that
 * ApiTestSupport.start() sets up before each test. Each test logs in, clicks views, takes the next
 * activity with next(...), and uses waitFor where the app's answer comes later. It checks both the
 * screens and the server's own records, read through user(0) and booking(n). The names, numbers
 * and ids asserted are not created by the tests, so they depend on the data the server is given at
 * start. Deletions, a rating flag and a new album change that data during a test.
 */
package th.co.torlario.kade.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import th.co.torlario.kade.android.activity.EditProfileActivity;
import th.co.torlario.kade.android.activity.ImageDetailActivity;
import th.co.torlario.kade.android.activity.MainActivity;
import th.co.torlario.kade.android.activity.RateReviewActivity;
import th.co.torlario.kade.android.activity.VerifyPhoneActivity;
import th.co.torlario.kade.android.manager.Services.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.torlario.kade.android.ApiTestSupport.booking;
import static th.co.torlario.kade.android.ApiTestSupport.next;
import static th.co.torlario.kade.android.ApiTestSupport.user;
import static th.co.torlario.kade.android.ApiTestSupport.waitFor;

/** Phone verification, history, profile, edit profile and album. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * The image that the pick step below hands back; it serves as both the new profile picture and
     * the new album photo.
     */
    private static final Uri PHOTO = Uri.fromFile(new File("src/test/resources/photo.png").getAbsoluteFile());

    @Before
    public void server() throws Exception {
        ApiTestSupport.start();
    }

    /** The history row of a golfer, found by the name it shows. */
    private View historyRow(ExpandableListView list, String name) {
        // Only rows that exist as child views are searched, so a row off screen or in a collapsed
        // group is not found, and rows whose view has no txtName are passed over. The null result
        // lets a caller wait for a deleted row to go.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.txtName);
            if (text != null && text.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Answers the image pick that activity asked for with the test photo. */
    private static void pickPhoto(Activity activity) {
        // The intent is the one the activity last started for a result and has not yet been read,
        // so this must follow the click that opens the picker; if none was started, the shadow
        // gives null and the call throws. The answer is RESULT_OK with the photo's URI as data.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(PHOTO));
    }

    private static EditProfileActivity editProfile(MainActivity main) throws Exception {
        // Waits until DataSource gives a caddie profile for main before clicking, then opens the
        // edit screen from the picture in the home header and returns it.
        waitFor(() -> new DataSource().getCaddieProfile(main) != null);
        main.findViewById(R.id.headProfileMain).findViewById(R.id.ivPicProfile).performClick();
        return next(main, EditProfileActivity.class);
    }

    @Test
    public void historyByMonthRatesFromItsPopupAndDeletesOnLongPress() throws Exception {
        // The flag is set in the server's data before login, so the history that the app loads
        // first already reports booking 7 as rated, which the server sends as is_rating 1.
        booking(7).addProperty("rated", true);
        MainActivity main = ApiTestSupport.logIn();
        main.findViewById(R.id.btHistory).performClick();
        // Both the list view and a row late in it must exist before anything is clicked, because
        // the history arrives after the click.
        waitFor(() -> main.findViewById(R.id.epList) != null && historyRow(main.findViewById(R.id.epList), "Ann Lee") != null);
        ExpandableListView list = main.findViewById(R.id.epList);
        // Checks the order as well as the text: John Smith's row is the second child view of the
        // list.
        assertEquals("John Smith", ((TextView) list.getChildAt(1).findViewById(R.id.txtName)).getText().toString());

        historyRow(list, "John Smith").performClick();
        // The popup names the golfer's nickname on its rate button, and the click opens
        // RateReviewActivity, which is read below as the next started activity.
        Button rate = ShadowDialog.getLatestDialog().findViewById(R.id.btRate);
        assertEquals("Rate your Golfer, Johnny", rate.getText().toString());
        rate.performClick();
        assertEquals(RateReviewActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        historyRow(list, "Ann Lee").performClick();
        Button status = ShadowDialog.getLatestDialog().findViewById(R.id.btRate);
        // For Ann Lee's booking, the same button shows Expired and cannot be pressed.
        assertEquals("Expired", status.getText().toString());
        assertFalse(status.isEnabled());

        // A long press asks for confirmation; after OK, the server's deleteHistory marks booking 6
        // deleted, and the wait needs both that mark and the row gone from the list.
        historyRow(list, "Ken Tanaka").performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        waitFor(() -> booking(6).has("deleted") && historyRow(list, "Ken Tanaka") == null);

        // The refresh comes after ApiTestSupport.start() and is judged by userRepeatLeadsToLogin;
        // ApiServer answers any token it does not hold with result code -2.
        ApiTestSupport.start();
        ApiTestSupport.pullToRefresh(main.findViewById(R.id.swipeRefreshHistory));
        ApiTestSupport.userRepeatLeadsToLogin(main);
    }

    @Test
    public void theDrawerPictureOpensTheCaddiesProfile() throws Exception {
        MainActivity main = ApiTestSupport.logIn();
        main.findViewById(R.id.ibProfile).performClick();
        // The profile fills in after the click, so the test waits for the rating text to be
        // non-empty, not only for the view to exist.
        waitFor(() -> main.findViewById(R.id.profileCustomViewGroup) != null
                && ((TextView) main.findViewById(R.id.tvRateCaddie)).getText().length() > 0);
        View profile = main.findViewById(R.id.profileCustomViewGroup);
        assertEquals("Malee Suksan", ((TextView) profile.findViewById(R.id.tvNameProfile)).getText().toString());
        assertEquals("Pro", ((TextView) profile.findViewById(R.id.tvDegreeProfile)).getText().toString());
        // The rating is shown out of five with one decimal.
        assertEquals("4.5/5.0", ((TextView) profile.findViewById(R.id.tvRateCaddie)).getText().toString());
    }

    @Test
    public void editedProfileReachesTheServerAndTheHomeHeader() throws Exception {
        EditProfileActivity edit = editProfile(ApiTestSupport.logIn());
        EditText first = edit.findViewById(R.id.edFirstname);
        assertEquals("Malee", first.getText().toString());
        // Only the first name and nickname change; the last name keeps its value, as the header
        // check below shows.
        first.setText("Mali");
        ((EditText) edit.findViewById(R.id.edNickname)).setText("Mimi");
        edit.findViewById(R.id.ivPicProfile).performClick();
        pickPhoto(edit);
        edit.findViewById(R.id.btSave).performClick();
        // The server's data is read only after the edit activity is finishing.
        waitFor(edit::isFinishing);
        assertEquals("Mali", user(0).getAsJsonObject("caddie").get("caddie_firstname").getAsString());
        String picture = user(0).getAsJsonObject("caddie").get("caddie_image").getAsString();
        // ApiServer turns only an image sent as a data URI into a URL under its own images/ path
        // and stores any other value as given, so this prefix shows the picked photo itself was
        // uploaded; on failure the message carries the URL.
        assertTrue(picture, picture.startsWith(System.getProperty("kade.server") + "images/"));

        MainActivity home = next(edit, MainActivity.class);
        View header = home.findViewById(R.id.headProfileMain);
        // The header joins first and last name: the new "Mali" with the unchanged "Suksan".
        assertEquals("Mali Suksan", ((TextView) header.findViewById(R.id.tvNameProfile)).getText().toString());
        assertEquals("Mimi", ((TextView) header.findViewById(R.id.tvNicknameProfile)).getText().toString());
    }

    @Test
    public void withoutAPhoneTheBannerAsksForOneOnTheEditScreen() throws Exception {
        // Logs in with a different account from the other tests; for it, the banner shows and the
        // edit screen marks the phone field.
        MainActivity main = ApiTestSupport.logIn("nok@kade.test");
        View banner = main.findViewById(R.id.verifyPhone);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner is clicked only once DataSource holds the profile.
        waitFor(() -> new DataSource().getCaddieProfile(main) != null);
        banner.performClick();
        EditProfileActivity edit = next(main, EditProfileActivity.class);
        // The edit screen asks for a number here by setting an error on the phone field.
        assertNotNull(((EditText) edit.findViewById(R.id.edPhone)).getError());
    }

    @Test
    public void albumPhotoIsAddedViewedAndTheTwoShownAreDeleted() throws Exception {
        EditProfileActivity edit = editProfile(ApiTestSupport.logIn());
        GridView album = edit.findViewById(R.id.gvAlbum);
        // The account starts with two album photos.
        assertEquals(2, album.getAdapter().getCount());
        RecyclerView add = edit.findViewById(R.id.rvAddAlbum);
        // The add button lives in a RecyclerView row, which exists only once the list is laid out,
        // so the test waits for the holder at position 0.
        waitFor(() -> add.findViewHolderForAdapterPosition(0) != null);
        add.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ibAddImageAlblumUpdate).performClick();
        pickPhoto(edit);
        // ApiServer's addAlbum appends the photo with a new album_id, so the server list and the
        // grid both reach three.
        waitFor(() -> album.getAdapter().getCount() == 3);
        assertEquals(3, user(0).getAsJsonArray("albums").size());

        shadowOf(album).performItemClick(0);
        ImageDetailActivity detail = next(edit, ImageDetailActivity.class);
        ViewPager pager = detail.findViewById(R.id.viewPagerImageDetails);
        TextView counter = detail.findViewById(R.id.tvPhotosTitleText);
        assertEquals(3, pager.getAdapter().getCount());
        // The counter shows page index plus one over the page count: index 1 of 3 gives "2/3".
        pager.setCurrentItem(1);
        assertEquals("2/3", counter.getText().toString());
        detail.findViewById(R.id.deleteImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btDelete).performClick();
        // Deleting the page at index 1 leaves two pages, and the pager stays at index 1, now the
        // last, so it shows "2/2"; deleting again leaves one page, shown as "1/1".
        assertEquals("2/2", counter.getText().toString());
        detail.findViewById(R.id.deleteImage).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btDelete).performClick();
        assertEquals("1/1", counter.getText().toString());
        detail.findViewById(R.id.ibImageClose).performClick();
        // Robolectric does not move the edit activity through its lifecycle when the detail
        // activity closes, so onResume is called by hand before the test waits for the server's
        // album list to shrink.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(edit);
        waitFor(() -> user(0).getAsJsonArray("albums").size() == 1);
        assertEquals(1, album.getAdapter().getCount());
        // Both deletions were at index 1, first the second starting photo and then the new one, so
        // the first photo, album 11, is the one left.
        assertEquals(11, user(0).getAsJsonArray("albums").get(0).getAsJsonObject().get("album_id").getAsInt());
    }

    @Test
    public void verifyThePhoneWithTheServersResentCode() throws Exception {
        MainActivity main = ApiTestSupport.logIn();
        View banner = main.findViewById(R.id.verifyPhone);
        // The banner is up while the server holds verify_phone 0 for this user.
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        VerifyPhoneActivity verify = next(main, VerifyPhoneActivity.class);
        // Opening the verify screen makes the app ask for a code; the server keeps the code and
        // the number on the user as otp and otp_phone.
        waitFor(() -> user(0).has("otp"));
        assertEquals("66891234567", user(0).get("otp_phone").getAsString());
        String code = user(0).get("otp").getAsString();
        // Picks a four-digit code that surely differs: 1111, unless the real code is 1111, then
        // 2222.
        String wrong = code.equals("1111") ? "2222" : "1111";
        type(verify, wrong);
        // No condition marks a rejected code, so the test sleeps and then waits on an always-true
        // condition before checking that nothing changed; ApiServer answers a wrong code with
        // result code 2 and keeps the stored code.
        Thread.sleep(300);
        waitFor(() -> true);
        assertFalse(verify.isFinishing());
        assertEquals(0, user(0).get("verify_phone").getAsInt());

        // Four deletes clear the four typed digits, because the server's codes are always four
        // digits ("%04d").
        for (int i = 0; i < 4; i++) {
            verify.findViewById(R.id.btDel).performClick();
        }
        // Resend asks the server for a new code for the same number, and that code verifies.
        user(0).remove("otp");
        // Because otp was removed just before, the wait below passes only once the resend has
        // stored a new code.
        verify.findViewById(R.id.btResent).performClick();
        waitFor(() -> user(0).has("otp"));
        assertEquals("66891234567", user(0).get("otp_phone").getAsString());
        type(verify, user(0).get("otp").getAsString());
        waitFor(verify::isFinishing);
        // A matching code makes the server set verify_phone to 1 and drop the stored code.
        assertEquals(1, user(0).get("verify_phone").getAsInt());
        MainActivity home = next(verify, MainActivity.class);
        // The MainActivity started after verifying no longer shows the banner.
        assertEquals(View.GONE, home.findViewById(R.id.verifyPhone).getVisibility());
    }

    private static void type(Activity verify, String code) {
        // The keys are in digit order, so keys[c - '0'] presses the button for each character:
        // "0427" presses btZero, btFour, btTwo, btSeven. A character that is not a digit gives an
        // index outside the array and throws.
        int[] keys = {R.id.btZero, R.id.btOne, R.id.btTwo, R.id.btThree, R.id.btFour, R.id.btFive, R.id.btSix, R.id.btSeven, R.id.btEight, R.id.btNine};
        for (char c : code.toCharArray()) {
            verify.findViewById(keys[c - '0']).performClick();
        }
    }
}
