/*
 * Drives the caddie's bookings screens in Robolectric. Before every test it starts ApiTestSupport,
 * logs in to MainActivity and waits for the two-row bookings list. Each test then clicks through
 * popups and the profile, score card and rating screens. Assertions check both what the screens
 * show and the booking records the server holds, read back through booking(n) and api.data(). Some
 * tests change a server record first, for example booking_status, so the app's next load sees the
 * change. The helpers popup and endTodaysRound rely on the main and bookings fields that logIn
 * sets.
 */
package th.co.torlario.kade.android;

import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import th.co.torlario.kade.android.activity.GolferProfileActivity;
import th.co.torlario.kade.android.activity.MainActivity;
import th.co.torlario.kade.android.activity.RateReviewActivity;
import th.co.torlario.kade.android.activity.ScoreCardActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.torlario.kade.android.ApiTestSupport.api;
import static th.co.torlario.kade.android.ApiTestSupport.booking;
import static th.co.torlario.kade.android.ApiTestSupport.dialogMessage;
import static th.co.torlario.kade.android.ApiTestSupport.next;
import static th.co.torlario.kade.android.ApiTestSupport.waitFor;

/** Bookings, cancel, requests and accept, end a round, rate and report. */
@RunWith(RobolectricTestRunner.class)
public class BookingsTest {

    /**
     * Set anew by logIn before every test, so helpers and tests read it without null checks.
     */
    private MainActivity main;
    /**
     * The my-bookings list. Row 0 is the booking whose popup offers ending the round, and row 1 is
     * a booking of another day whose popup offers cancelling.
     */
    private ListView bookings;

    @Before
    public void logIn() throws Exception {
        ApiTestSupport.start();
        main = ApiTestSupport.logIn();
        bookings = main.findViewById(R.id.listViewBooking);
        // The adapter reads a shared manager, so the list counts only once this load is done.
        waitFor(() -> main.findViewById(R.id.progressBarBooking).getVisibility() != View.VISIBLE && bookings.getAdapter().getCount() == 2);
    }

    /** Opens the popup of a row of my bookings. */
    private Dialog popup(int row) {
        // performItemClick goes through the list's item-click listener. The popup is then taken as
        // the latest dialog, so nothing else may open a dialog between the click and the read.
        shadowOf(bookings).performItemClick(row);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Row 0's btEnd button reads "Ended", and clicking it starts ScoreCardActivity, which next()
     * returns. Both score card tests begin here.
     */
    private ScoreCardActivity endTodaysRound() throws InterruptedException {
        Dialog popup = popup(0);
        Button end = popup.findViewById(R.id.btEnd);
        assertEquals("Ended", end.getText().toString());
        end.performClick();
        return next(main, ScoreCardActivity.class);
    }

    @Test
    public void myBookingsShowTheServersBookingsAndReloadOnPull() throws Exception {
        // Row 1's popup shows that booking's golfer and venue.
        Dialog popup = popup(1);
        assertEquals("Ken Tanaka", ((TextView) popup.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Lake View Golf Resort", ((TextView) popup.findViewById(R.id.tvVenue)).getText().toString());
        // Status 1 is the value that accepting a request writes. Setting booking 3 to 1 on the
        // server makes it appear after the pull, taking the list from 2 rows to 3.
        booking(3).addProperty("booking_status", 1);
        ApiTestSupport.pullToRefresh(main.findViewById(R.id.bookingRefresh));
        waitFor(() -> bookings.getAdapter().getCount() == 3);
    }

    @Test
    public void cancelABookingOfAnotherDay() throws Exception {
        // On a booking not of today, the same btEnd button cancels instead. Its label is compared
        // exactly as the app shows it.
        Button cancel = popup(1).findViewById(R.id.btEnd);
        assertEquals("cancle booking", cancel.getText().toString());
        cancel.performClick();
        waitFor(() -> bookings.getAdapter().getCount() == 1);
        // Row 1 is booking 2. Cancelling writes status 3 to it and drops its row, leaving 1.
        assertEquals(3, booking(2).get("booking_status").getAsInt());
    }

    @Test
    public void acceptABookingRequestFromTheGolfersProfile() throws Exception {
        main.findViewById(R.id.btBookingRequest).performClick();
        // The request list is built after the click, so the wait checks that the view exists
        // before it reads the adapter.
        waitFor(() -> main.findViewById(R.id.listViewBookingRequest) != null
                && ((ListView) main.findViewById(R.id.listViewBookingRequest)).getAdapter().getCount() == 2);
        shadowOf((ListView) main.findViewById(R.id.listViewBookingRequest)).performItemClick(1);
        GolferProfileActivity profile = next(main, GolferProfileActivity.class);
        TextView name = profile.findViewById(R.id.tvNameProfile);
        // The name fills in only when the profile load answers, so the test waits for non-empty
        // text.
        waitFor(() -> name.getText().length() > 0);
        assertEquals("Ken Tanaka", name.getText().toString());
        // Tapping the image area opens an album dialog whose pager holds one picture.
        profile.findViewById(R.id.lnImg).performClick();
        ViewPager album = ShadowDialog.getLatestDialog().findViewById(R.id.vpImg);
        assertEquals(1, album.getAdapter().getCount());
        ShadowDialog.getLatestDialog().dismiss();
        // Accepting finishes the profile and writes status 1 to booking 4. It then returns to
        // MainActivity, whose fresh list has 3 rows.
        profile.findViewById(R.id.btAccept).performClick();
        waitFor(profile::isFinishing);
        assertEquals(1, booking(4).get("booking_status").getAsInt());
        MainActivity back = next(profile, MainActivity.class);
        ListView list = back.findViewById(R.id.listViewBooking);
        waitFor(() -> back.findViewById(R.id.progressBarBooking).getVisibility() != View.VISIBLE && list.getAdapter().getCount() == 3);
    }

    @Test
    public void aGolferProfileThatFailsToLoadSaysWhyAndItsAlbumStaysShut() throws Exception {
        // The server has no golfer 99, so the profile load fails and shows the server's message.
        Intent intent = new Intent(main, GolferProfileActivity.class).putExtra("golferId", "99")
                .putExtra("bookingId", 4).putExtra("dateTime", "2026-12-20");
        GolferProfileActivity profile = Robolectric.buildActivity(GolferProfileActivity.class, intent).setup().get();
        // The image area is clicked once before the error and once after it. The second click only
        // has to complete without throwing.
        profile.findViewById(R.id.lnImg).performClick();
        assertEquals("No such golfer", dialogMessage());
        assertEquals(View.INVISIBLE, profile.findViewById(R.id.progressBar).getVisibility());
        profile.findViewById(R.id.lnImg).performClick();
    }

    @Test
    public void endARoundWithTheScoreCard() throws Exception {
        ScoreCardActivity card = endTodaysRound();
        RecyclerView holes = card.findViewById(R.id.rvScore);
        // The card has 9 holes. The second wait is there because the first view holder may not be
        // laid out yet.
        waitFor(() -> holes.getAdapter() != null && holes.getAdapter().getItemCount() == 9);
        waitFor(() -> holes.findViewHolderForAdapterPosition(0) != null);
        RecyclerView.ViewHolder first = holes.findViewHolderForAdapterPosition(0);
        // Two taps on imgR and one on imgL leave 1. This fits imgR adding one and imgL taking one
        // away from a start of 0.
        first.itemView.findViewById(R.id.imgR).performClick();
        first.itemView.findViewById(R.id.imgR).performClick();
        first.itemView.findViewById(R.id.imgL).performClick();
        assertEquals("1", ((TextView) first.itemView.findViewById(R.id.txtScore)).getText().toString());
        // Submitting sends all 9 hole scores and writes status 4 to booking 1. It then opens
        // RateReviewActivity with bookingId 1.
        card.findViewById(R.id.btnSubmit).performClick();
        waitFor(card::isFinishing);
        assertEquals(4, booking(1).get("booking_status").getAsInt());
        assertEquals("[1,0,0,0,0,0,0,0,0]", booking(1).get("scores").toString());
        assertEquals(1, next(card, RateReviewActivity.class).getIntent().getIntExtra("bookingId", 0));
    }

    @Test
    public void aScoreCardThatFailsToLoadSaysWhyAndSubmitWaitsForIt() throws Exception {
        // The server has no booking 99, so loading the card fails with the server's message and
        // the spinner pB ends GONE.
        Intent intent = new Intent(main, ScoreCardActivity.class).putExtra("data", "x,John Smith,Johnny,Lake View")
                .putExtra("bookingId", 99).putExtra("golferId", "21");
        ScoreCardActivity card = Robolectric.buildActivity(ScoreCardActivity.class, intent).setup().get();
        assertEquals("No such booking", dialogMessage());
        assertEquals(View.GONE, card.findViewById(R.id.pB).getVisibility());
        // With no card loaded, submit has no effect and the activity keeps running.
        card.findViewById(R.id.btnSubmit).performClick();
        assertFalse(card.isFinishing());
    }

    @Test
    public void skipTheScoreCardThenRateAndReportTheGolfer() throws Exception {
        ScoreCardActivity card = endTodaysRound();
        // Skipping still ends the booking with status 4 through a request. The test waits for that
        // write before it looks for the rating screen.
        card.findViewById(R.id.btnSkip).performClick();
        waitFor(() -> booking(1).get("booking_status").getAsInt() == 4);
        RateReviewActivity rate = next(card, RateReviewActivity.class);
        // The caddie grants location when the screen asks, and the rating carries the fix.
        ApiTestSupport.grantPermissionPrompt(rate);
        LocationManager gps = ApiTestSupport.gpsFix(rate);
        GridView reasons = rate.findViewById(R.id.gridViewButton);
        // The reason grid fills from the server with 2 entries.
        waitFor(() -> reasons.getAdapter().getCount() == 2);
        assertEquals("John Smith", ((TextView) rate.findViewById(R.id.tvNameProfile)).getText().toString());
        // Four stars and reason row 1 are sent. The stored rating must carry ratedetail_id 42,
        // booking 1 and the latitude of the GPS fix.
        rate.findViewById(R.id.ibRateFour).performClick();
        shadowOf(reasons).performItemClick(1);
        rate.findViewById(R.id.btSubmitProfile).performClick();
        assertEquals("Thank you for your rating", dialogMessage());
        JsonObject rating = api.data().getAsJsonArray("ratings").get(0).getAsJsonObject();
        assertEquals(42, rating.get("ratedetail_id").getAsInt());
        assertEquals(1, rating.get("booking_id").getAsInt());
        assertEquals(13.75, rating.get("rating_lat").getAsDouble(), 0);

        // A second rating is refused: the progress popup closes and the reason shows.
        ShadowDialog.getLatestDialog().dismiss();
        rate.findViewById(R.id.btSubmitProfile).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("This golfer has already been rated", dialogMessage());
        assertFalse(progress.isShowing());

        // The report dialog sends the booking id, the golfer's user id 21 and the typed text.
        rate.findViewById(R.id.txtReport).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.edtText)).setText("Threw a club");
        report.findViewById(R.id.btnReport).performClick();
        waitFor(() -> api.data().getAsJsonArray("reports").size() == 1);
        JsonObject sent = api.data().getAsJsonArray("reports").get(0).getAsJsonObject();
        // sent.get("booking_id") is concatenated without getAsString. The expected "1" therefore
        // holds only if the server stored the id as a JSON number, since a string would print with
        // quotes.
        assertEquals("1 21 Threw a club", sent.get("booking_id") + " " + sent.get("user_to").getAsString() + " " + sent.get("report").getAsString());
        // After destroy, no location update listener may remain on the manager.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(rate);
        assertTrue(shadowOf(gps).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void aRefusedCancelShowsTheWarningAndAnUnknownTokenLeadsToLogin() throws Exception {
        // Status 4 on booking 2 makes the server refuse the cancel, and the app shows the refusal
        // as a warning.
        booking(2).addProperty("booking_status", 4);
        popup(1).findViewById(R.id.btEnd).performClick();
        assertEquals("This booking can no longer be changed", dialogMessage());

        // start() runs again before the pull. The test expects the token the app holds to be
        // unknown after this, and userRepeatLeadsToLogin checks that the reply takes the app to
        // login.
        ApiTestSupport.start();
        ApiTestSupport.pullToRefresh(main.findViewById(R.id.bookingRefresh));
        ApiTestSupport.userRepeatLeadsToLogin(main);
    }
}
