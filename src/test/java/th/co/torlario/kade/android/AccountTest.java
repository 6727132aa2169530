/*
 * Runs the account flows end to end under Robolectric against the local test API server. Each test
 * drives the real screens by clicking views. waitFor idles the main looper until the network
 * callbacks land, and next starts whichever activity the previous one asked for, because
 * Robolectric does not start it by itself. Server-side effects are checked through user(), which
 * reads the server's current data rather than the seed.
 */
package th.co.torlario.kade.android;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import th.co.torlario.kade.android.activity.LoginActivity;
import th.co.torlario.kade.android.activity.MainActivity;
import th.co.torlario.kade.android.fragment.BookingFragment;
import th.co.torlario.kade.android.fragment.HistoryFragment;
import th.co.torlario.kade.android.fragment.InviteFriendsFragment;
import th.co.torlario.kade.android.fragment.MainFragment;
import th.co.torlario.kade.android.fragment.ProfileFragment;
import th.co.torlario.kade.android.fragment.RewardsFragment;
import th.co.torlario.kade.android.manager.Services.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.torlario.kade.android.ApiTestSupport.dialogMessage;
import static th.co.torlario.kade.android.ApiTestSupport.next;
import static th.co.torlario.kade.android.ApiTestSupport.user;
import static th.co.torlario.kade.android.ApiTestSupport.waitFor;

/** Start, log in, register, drawer, rewards, invite, log out, offline. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Reseeding before each test undoes what earlier tests changed on the server, such as an
     * applied invite code or points.
     */
    @Before
    public void server() throws Exception {
        ApiTestSupport.start();
    }

    private static LoginActivity loginScreen() {
        // setup runs create, start and resume, so the screen has already decided whether to finish
        // by the time this returns.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static Fragment shown(MainActivity main) throws InterruptedException {
        // A condition that is already true still idles the main looper once, which runs the posted
        // fragment transactions before the container is read.
        waitFor(() -> true);
        return main.getSupportFragmentManager().findFragmentById(R.id.contentContrainer);
    }

    @Test
    public void aLoggedInCaddieStartsOnMainAndANewOneOnTheLoginScreen() throws Exception {
        // With no stored login the login screen stays open. After logIn stores one, a fresh login
        // screen finishes at once and asks for MainActivity.
        assertFalse(loginScreen().isFinishing());
        ApiTestSupport.logIn();
        LoginActivity again = loginScreen();
        assertTrue(again.isFinishing());
        next(again, MainActivity.class);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndANewCaddieRegistersThenLogsIn() throws Exception {
        LoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.edEmail)).setText("caddie@kade.test");
        ((EditText) login.findViewById(R.id.edPassword)).setText("wrong");
        login.findViewById(R.id.btLogin).performClick();
        // The dialog shows the text the server returned for the failed login, and the stored
        // logged-in flag stays false.
        assertEquals("Wrong e-mail or password", dialogMessage());
        assertFalse(new DataSource().getLogedIn(login));

        ((EditText) login.findViewById(R.id.edEmail)).setText("dao@kade.test");
        ((EditText) login.findViewById(R.id.edPassword)).setText("pw");
        ((EditText) login.findViewById(R.id.edFirstname)).setText("Dao");
        // Registering uses the same screen. The server keeps the new caddie at index 6, and the
        // screen finishes once that caddie is logged in.
        login.findViewById(R.id.btRegister).performClick();
        waitFor(login::isFinishing);
        assertEquals("Dao", user(6).getAsJsonObject("caddie").get("caddie_firstname").getAsString());
        // The stored login type records that this session came from an e-mail login.
        assertEquals("email", new DataSource().getTypeLogin(login));
        next(login, MainActivity.class);
    }

    /** Back away from home starts MainActivity again, with the home screen. */
    private static MainActivity backHome(MainActivity main) throws InterruptedException {
        // The old instance is finished, so every later click must go to the returned activity, not
        // to the one passed in.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        return next(main, MainActivity.class);
    }

    @Test
    public void eachDrawerButtonShowsItsScreenAndBackFromItGoesHome() throws Exception {
        MainActivity first = ApiTestSupport.logIn();
        first.findViewById(R.id.btRewards).performClick();
        assertTrue(shown(first) instanceof RewardsFragment);
        MainActivity second = backHome(first);
        second.findViewById(R.id.btInviteFriend).performClick();
        assertTrue(shown(second) instanceof InviteFriendsFragment);
        MainActivity main = backHome(second);
        // This third instance is still on home, so the clicks below switch screens inside a single
        // activity.
        assertTrue(shown(main) instanceof MainFragment);
        main.findViewById(R.id.btHistory).performClick();
        assertTrue(shown(main) instanceof HistoryFragment);
        main.findViewById(R.id.ibProfile).performClick();
        assertTrue(shown(main) instanceof ProfileFragment);
        main.findViewById(R.id.btHome).performClick();
        assertTrue(shown(main) instanceof MainFragment);
        // The new home screen's bookings tab takes the place of the first one's.
        int bookingTabs = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            bookingTabs += fragment instanceof BookingFragment ? 1 : 0;
        }
        // Exactly one bookings tab must be attached after home is shown a second time in the same
        // activity.
        assertEquals(1, bookingTabs);
    }

    @Test
    public void screensLeftBeforeTheirRepliesLeaveTheNextScreenWorking() throws Exception {
        MainActivity main = ApiTestSupport.logIn();
        main.findViewById(R.id.btHistory).performClick();
        // Waiting for the adapter makes sure the first history load finished while the session was
        // still valid.
        waitFor(() -> main.findViewById(R.id.epList) != null
                && ((ExpandableListView) main.findViewById(R.id.epList)).getExpandableListAdapter() != null);
        // The token goes stale, then history reloads and rewards loads, each left at once.
        ApiTestSupport.start();
        ApiTestSupport.pullToRefresh(main.findViewById(R.id.swipeRefreshHistory));
        main.findViewById(R.id.btRewards).performClick();
        // Running the transaction at once makes the history and rewards screens go away before
        // their replies come back.
        main.getSupportFragmentManager().executePendingTransactions();
        main.findViewById(R.id.btHome).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        // The sleep lets the refused replies arrive after their screens are gone. The check then
        // expects the popup to show, and its OK to open LoginActivity.
        Thread.sleep(500);
        ApiTestSupport.userRepeatLeadsToLogin(main);
    }

    @Test
    public void rewardsShowTheLeaderboardWithTheCaddiesRowAndTheBadges() throws Exception {
        MainActivity main = ApiTestSupport.logIn();
        main.findViewById(R.id.btRewards).performClick();
        // The seed gives the leaderboard three rows. The count is read inside waitFor because the
        // list fills only when the reply lands.
        waitFor(() -> main.findViewById(R.id.rankListview) != null && ((ListView) main.findViewById(R.id.rankListview)).getAdapter().getCount() == 3);
        // The caddie's own row sits outside the list, in myRankCustomviewgroup, and shows rank 2.
        assertEquals("2", ((TextView) main.findViewById(R.id.myRankCustomviewgroup).findViewById(R.id.tvRank)).getText().toString());
        // Clicking the first row opens a dialog whose title holds that person's name.
        shadowOf((ListView) main.findViewById(R.id.rankListview)).performItemClick(0);
        assertEquals("Somsri Jaidee", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitlePoint)).getText().toString());

        GridView badges = main.findViewById(R.id.gridViewBadge);
        waitFor(() -> badges.getAdapter().getCount() == 3);
        // Building item 2 through the adapter reads the third badge's name without needing the
        // grid to lay out or scroll.
        assertEquals("Star caddie", ((TextView) badges.getAdapter().getView(2, null, badges).findViewById(R.id.tvBadge)).getText().toString());
    }

    @Test
    public void inviteFriendsShowsTheCodesAppliesAFriendsCodeAndRefusesAWrongOne() throws Exception {
        MainActivity main = ApiTestSupport.logIn();
        main.findViewById(R.id.btInviteFriend).performClick();
        // Non-empty text in tvRefCode marks the invite reply as handled.
        waitFor(() -> main.findViewById(R.id.tvRefCode) != null && ((TextView) main.findViewById(R.id.tvRefCode)).getText().length() > 0);
        assertEquals("KD1", ((TextView) main.findViewById(R.id.tvRefCode)).getText().toString());
        EditText code = main.findViewById(R.id.edInviteCode);
        code.setText("NOPE");
        main.findViewById(R.id.btVerify).performClick();
        assertEquals("This code is not valid", dialogMessage());
        // Dismissing the first result lets dialogMessage find the next one, since it waits for the
        // newest dialog to be showing.
        ShadowDialog.getLatestDialog().dismiss();
        code.setText("KD2");
        main.findViewById(R.id.btVerify).performClick();
        assertEquals("The code has been applied", dialogMessage());
        // After KD2 is applied, the server holds KD2 as user 0's invite, and user 1, the logged-in
        // caddie, has 590 points.
        assertEquals("KD2", user(0).get("user_invite").getAsString());
        assertEquals(590, user(1).get("user_point").getAsInt());
    }

    @Test
    public void logOutClearsTheDataAndAUserRepeatDoesTheSame() throws Exception {
        MainActivity main = ApiTestSupport.logIn();
        main.findViewById(R.id.btLogout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Polled rather than checked once, so the clearing may complete on a later pass of the
        // looper.
        waitFor(() -> !new DataSource().getLogedIn(main));
        next(main, LoginActivity.class);
        // With the stored data cleared, a new login screen stays open instead of forwarding to
        // MainActivity.
        assertFalse(loginScreen().isFinishing());

        MainActivity again = ApiTestSupport.logIn();
        // Reseeding drops the new session, so the rewards request gets the user-repeat reply, and
        // that path must clear the stored login too.
        ApiTestSupport.start();
        again.findViewById(R.id.btRewards).performClick();
        ApiTestSupport.userRepeatLeadsToLogin(again);
        assertFalse(new DataSource().getLogedIn(again));
    }

    @Test
    public void offlineAtStartBlocksUntilTheNetworkIsBack() throws Exception {
        ApiTestSupport.logIn();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network is how Robolectric reports being offline. The real network info is
        // kept so it can be restored later.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog offline = ShadowDialog.getLatestDialog();
        ViewGroup content = offline.findViewById(android.R.id.content);
        // The message is read as the first child of the first view in the dialog's content.
        TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals("No internet connection. Please connect to the internet.", text.getText().toString());
        assertTrue(offline.isShowing());
        // Pausing and then resuming makes MainActivity check the network again. With the network
        // back, the dialog is hidden.
        main.pause();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        main.resume();
        assertFalse(offline.isShowing());
    }
}
