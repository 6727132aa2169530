/*
 * Exercises the inbox screens, both chat screens and the push service in Robolectric, on a
 * 2000dp-high screen so the list rows read through getChildAt are laid out. Each test logs in to
 * MainActivity and moves through the app by clicks. It then checks the rows shown and the chats,
 * alerts and flags held in api.data(). golferWrites adds a server-side chat as if the golfer had
 * written it, and push delivers a message to MyFirebaseMessagingService, which is how open chat
 * screens are expected to reload. chatsWith counts a pair's chats in either direction, so tests
 * can wait for a send to reach the server.
 */
package th.co.torlario.kade.android;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import th.co.torlario.kade.android.activity.Chat1Activity;
import th.co.torlario.kade.android.activity.ChatActivity;
import th.co.torlario.kade.android.activity.MainActivity;
import th.co.torlario.kade.android.activity.NotificationsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static th.co.torlario.kade.android.ApiTestSupport.api;
import static th.co.torlario.kade.android.ApiTestSupport.next;
import static th.co.torlario.kade.android.ApiTestSupport.waitFor;

/** Alerts, messages, chat, the chat of a booking, and push messages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class InboxTest {

    /**
     * Set by logIn before every test and used as the starting screen.
     */
    private MainActivity main;

    @Before
    public void logIn() throws Exception {
        ApiTestSupport.start();
        main = ApiTestSupport.logIn();
    }

    /**
     * The inbox icon on MainActivity starts NotificationsActivity, which is returned once it has
     * started.
     */
    private NotificationsActivity inbox() throws InterruptedException {
        main.findViewById(R.id.imInbox).performClick();
        return next(main, NotificationsActivity.class);
    }

    /**
     * Waits until the list view exists and has at least one row, because the tabs build their
     * lists after a load. Callers then assert exact counts.
     */
    private static ListView list(Activity activity, int id) throws InterruptedException {
        waitFor(() -> activity.findViewById(id) != null && ((ListView) activity.findViewById(id)).getAdapter().getCount() > 0);
        return activity.findViewById(id);
    }

    /** Delivers a push to MyFirebaseMessagingService, as the host's messaging service would. */
    private static void push(String system) {
        // The data key system selects the app's reaction. In these tests "chat" reloads an open
        // chat and "booking" is broadcast, and the notification part supplies the title and text
        // shown.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(
                new RemoteMessage(Collections.singletonMap("system", system), new RemoteMessage.Notification("Kade", "John: hello")));
    }

    /** The chats the server holds between the caddie and a golfer. */
    private static int chatsWith(String golfer) {
        // The caddie is user 1, so a chat with golfer 21 matches as "1-21" or "21-1". Chats
        // flagged as deleted still count.
        int n = 0;
        for (Object chat : api.data().getAsJsonArray("chats")) {
            String pair = ((JsonObject) chat).get("user_id").getAsString() + "-" + ((JsonObject) chat).get("user_to").getAsString();
            n += pair.equals("1-" + golfer) || pair.equals(golfer + "-1") ? 1 : 0;
        }
        return n;
    }

    private static void golferWrites(String golfer, String text) {
        JsonObject chat = new JsonObject();
        // chat_id is 900 plus the pair's current count, so successive writes for one golfer get
        // new ids.
        chat.addProperty("chat_id", 900 + chatsWith(golfer));
        chat.addProperty("user_id", golfer);
        chat.addProperty("user_to", "1");
        chat.addProperty("body_type", "text");
        chat.addProperty("body", text);
        chat.addProperty("map_image", "");
        chat.addProperty("datetime", "2026-12-03 09:00:00");
        // Only server data changes here. The app sees the new chat on its next load, such as one a
        // push triggers.
        api.data().getAsJsonArray("chats").add(chat);
    }

    @Test
    public void alertsListTheServersAlertsAndARowOpensItsDetail() throws Exception {
        ListView alerts = list(inbox(), R.id.listViewAlert);
        assertEquals(2, alerts.getAdapter().getCount());
        // Clicking row 0 opens a detail dialog whose txtName gives the alert's sentence.
        alerts.getChildAt(0).performClick();
        assertEquals("Ann Lee sent you a booking request", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtName)).getText().toString());
    }

    /** What ChatActivity shows, oldest first: "name: text", or "name: image" for a picture. */
    private static List<String> shown(ChatActivity chat) throws InterruptedException {
        RecyclerView messages = chat.findViewById(R.id.messagesList);
        List<String> rows = new ArrayList<>();
        // The adapter keeps the newest message at position 0, so reading from the last position
        // down gives oldest first.
        for (int i = messages.getAdapter().getItemCount() - 1; i >= 0; i--) {
            final int position = i;
            // Each position is waited for because a view holder may not exist yet. Child 0 is the
            // sender and child 1 the text, and a hidden text view marks an image row.
            waitFor(() -> messages.findViewHolderForAdapterPosition(position) != null);
            LinearLayout row = (LinearLayout) messages.findViewHolderForAdapterPosition(i).itemView;
            TextView text = (TextView) row.getChildAt(1);
            rows.add(((TextView) row.getChildAt(0)).getText() + ": " + (text.isShown() ? text.getText() : "image"));
        }
        return rows;
    }

    @Test
    public void messagesNameTheGolferOpenAConversationAndALongPressDeletesIt() throws Exception {
        NotificationsActivity inbox = inbox();
        inbox.findViewById(R.id.btMessages).performClick();
        ListView conversations = list(inbox, R.id.listViewMessage);
        assertEquals(2, conversations.getAdapter().getCount());
        // The caddie wrote the last message to John, and the row still names John.
        assertEquals("John Smith", ((TextView) conversations.getChildAt(1).findViewById(R.id.tvMessageName)).getText().toString());
        shadowOf(conversations).performItemClick(1);
        ChatActivity chat = next(inbox, ChatActivity.class);
        waitFor(() -> ((RecyclerView) chat.findViewById(R.id.messagesList)).getAdapter().getItemCount() == 2);
        // Conversation row 1 holds two messages, one from each side.
        assertEquals("[John: See you at 7 on the first tee, Malee: Sure, I will be there]", shown(chat).toString());

        // The long press asks for confirmation. The positive button deletes row 0 for user 1,
        // which shows on the server as a deleted_by_1 field on chat index 2, and the list drops to
        // 1.
        conversations.getOnItemLongClickListener().onItemLongClick(conversations, conversations.getChildAt(0), 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> conversations.getAdapter().getCount() == 1);
        assertTrue(api.data().getAsJsonArray("chats").get(2).getAsJsonObject().has("deleted_by_1"));

        // start() runs again, and the alerts load that follows is expected to be treated as an
        // unknown token.
        ApiTestSupport.start();
        inbox.findViewById(R.id.btAlert).performClick();
        ApiTestSupport.userRepeatLeadsToLogin(inbox);
    }

    @Test
    public void chatSendsTextPhotoAndLocationAndAPushReloadsIt() throws Exception {
        NotificationsActivity inbox = inbox();
        inbox.findViewById(R.id.btMessages).performClick();
        shadowOf(list(inbox, R.id.listViewMessage)).performItemClick(1);
        ChatActivity chat = next(inbox, ChatActivity.class);
        // The caddie grants what the screen asks for, and the GPS then has a fix.
        ApiTestSupport.grantPermissionPrompt(chat);
        LocationManager gps = ApiTestSupport.gpsFix(chat);
        RecyclerView messages = chat.findViewById(R.id.messagesList);
        waitFor(() -> messages.getAdapter().getItemCount() == 2);

        LinearLayout input = chat.findViewById(R.id.input);
        ((TextView) input.getChildAt(1)).setText("On my way");
        // Child 1 of the input bar is the text field and child 2 is the send button. Each send is
        // confirmed by golfer 21's server count rising from 2 to 3, then 4, then 5.
        input.getChildAt(2).performClick();
        waitFor(() -> chatsWith("21") == 3);
        chat.findViewById(R.id.btImage).performClick();
        // The photo button starts a picker for a result. Returning a file URI of a test resource
        // sends that picture as an image message.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File("src/test/resources/photo.png").getAbsoluteFile())));
        waitFor(() -> chatsWith("21") == 4);
        chat.findViewById(R.id.btLocation).performClick();
        waitFor(() -> chatsWith("21") == 5);
        // The server held three chats before, so the three sends land at indices 3 to 5. The
        // location body is the fix as "latitude,longitude".
        JsonArray chats = api.data().getAsJsonArray("chats");
        assertEquals("text image location", chats.get(3).getAsJsonObject().get("body_type").getAsString() + " "
                + chats.get(4).getAsJsonObject().get("body_type").getAsString() + " " + chats.get(5).getAsJsonObject().get("body_type").getAsString());
        assertEquals("13.75,100.5", chats.get(5).getAsJsonObject().get("body").getAsString());
        // The screen already lists 5 messages after the sends, without a push.
        assertEquals(5, messages.getAdapter().getItemCount());

        // Back from the photo picker, as after any pause, a push still reloads the conversation.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(chat);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(chat);
        // The golfer's new chat exists only on the server until the push makes the screen reload
        // to 6.
        golferWrites("21", "Thanks");
        push("chat");
        waitFor(() -> messages.getAdapter().getItemCount() == 6);
        List<String> rows = shown(chat);
        // Location messages render as images too, so both the photo row and the location row read
        // "image".
        assertEquals("[John: See you at 7 on the first tee, Malee: Sure, I will be there, Malee: On my way, Malee: image, Malee: image, John: Thanks]",
                rows.toString());
        // After destroy, no location update listener may remain on the manager.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(chat);
        assertTrue(shadowOf(gps).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void theChatOfABookingSendsTextAndAPushRefreshesIt() throws Exception {
        // Booking row 0's popup has btChat, which opens Chat1Activity for that booking.
        ListView bookings = main.findViewById(R.id.listViewBooking);
        waitFor(() -> bookings.getAdapter().getCount() == 2);
        shadowOf(bookings).performItemClick(0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btChat).performClick();
        Chat1Activity chat = next(main, Chat1Activity.class);
        RecyclerView rows = chat.findViewById(R.id.rvChatList);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals("John Smith", ((TextView) chat.findViewById(R.id.tvName)).getText().toString());
        ((TextView) chat.findViewById(R.id.edMessage)).setText("I am at the first tee");
        chat.findViewById(R.id.btSend).performClick();
        // Sending adds the message to this list, taking it from 2 rows to 3.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);

        golferWrites("21", "Coming");
        push("chat");
        waitFor(() -> rows.getAdapter().getItemCount() == 4);
        waitFor(() -> rows.findViewHolderForAdapterPosition(3) != null);
        // Unlike ChatActivity, this list puts the newest message at the last position, and the
        // golfer's message appears on the left.
        assertEquals("Coming", ((TextView) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.txtMessageLeft)).getText().toString());
    }

    @Test
    public void aPushShowsANotificationBroadcastsItsSystemAndOpensMain() throws Exception {
        List<String> received = new ArrayList<>();
        // The push service is expected to broadcast a local "notification" action carrying the
        // message's system value.
        LocalBroadcastManager.getInstance(main).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getStringExtra("system"));
            }
        }, new IntentFilter("notification"));
        push("booking");
        waitFor(() -> !received.isEmpty());
        assertEquals("[booking]", received.toString());
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 0 is the one this push posted, with the title and text taken from the
        // message's notification part.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Kade", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("John: hello", notification.extras.getString(Notification.EXTRA_TEXT));
        // The content intent targets MainActivity, so tapping the notification opens it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntents()[0];
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }
}
