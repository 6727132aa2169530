/*
 * Shows one conversation and sends text messages into it. onResume puts this screen's golfer id,
 * list and activity into static fields of MyFirebaseMessagingService and loads the messages, and
 * onPause clears those fields. Sending goes through HttpRequest's chat listener. A successful send
 * empties the input and reloads the whole conversation with getChatRoom, which sets a new list
 * adapter each time.
 */
package th.co.torlario.kade.android.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import th.co.torlario.kade.android.MyFirebaseMessagingService;
import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.adapter.ChatRoomAdapter;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.Chat.GetChatModel;
import th.co.torlario.kade.android.model.ChatLast;

/**
 * The conversation with a booking's golfer (extras chat_id, user_to, name). While it is open,
 * MyFirebaseMessagingService refreshes its list when a push for this golfer arrives.
 */
public class Chat1Activity extends AppCompatActivity {

    TextView tvName;
    RecyclerView rvChatList;
    EditText edMessage;
    Button btSend;
    /**
     * Golfer id from the "user_to" extra. It forms the conversation URL and is the recipient of
     * every message sent from here.
     */
    String userTo;
    HttpRequest httpRequest;
    DataSource dataSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat1);
        httpRequest = new HttpRequest();
        dataSource = new DataSource();
        userTo = getIntent().getStringExtra("user_to");
        tvName = findViewById(R.id.tvName);
        tvName.setText(getIntent().getStringExtra("name"));
        rvChatList = findViewById(R.id.rvChatList);
        rvChatList.setLayoutManager(new LinearLayoutManager(this));
        edMessage = findViewById(R.id.edMessage);
        btSend = findViewById(R.id.btSend);
        btSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume rather than once in onCreate, because onPause clears them. Together
        // the two keep these fields filled only while this screen is in front.
        MyFirebaseMessagingService.UserID = userTo;
        MyFirebaseMessagingService.rvChatList = rvChatList;
        MyFirebaseMessagingService.activity = this;
        // Loading on each resume also picks up messages that arrived while the screen was paused.
        getChatRoom();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyFirebaseMessagingService.UserID = null;
        MyFirebaseMessagingService.rvChatList = null;
        MyFirebaseMessagingService.activity = null;
    }

    /**
     * Loads the conversation the way MyFirebaseMessagingService does on a push, and shows it.
     */
    private void getChatRoom() {
        // Calls Ion directly instead of going through HttpRequest. The raw string reply is then
        // parsed by the service's parseChatRoom, so a push refresh and this load read the reply
        // the same way.
        Ion.with(this)
                .load(HttpRequest.SERVERPATH + "api/v1/chats/" + userTo + "/0")
                .setHeader("usertoken", dataSource.getUserToken(this))
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e != null) {
                            message("Exception", e.getMessage());
                            return;
                        }
                        ChatLast chatLast = new MyFirebaseMessagingService().parseChatRoom(result);
                        // Result code 1 shows the messages. -2 opens the user-repeat popup. Any
                        // other code shows the server's description.
                        if (chatLast.getResult_code() == 1) {
                            rvChatList.setAdapter(new ChatRoomAdapter(Chat1Activity.this, chatLast.getResult_data().getChats()));
                            // Scrolls to the last index so the newest message is in view; for
                            // example, 12 messages scroll to position 11.
                            rvChatList.scrollToPosition(chatLast.getResult_data().getChats().size() - 1);
                        } else if (chatLast.getResult_code() == -2) {
                            LoginActivity.userRepeat(Chat1Activity.this);
                        } else {
                            message("Error", chatLast.getResult_desc());
                        }
                    }
                });
    }

    private void send() {
        // The listener goes in through a setter just before the request, so each send installs its
        // own handlers.
        httpRequest.setChatListener(new HttpRequest.ChatListener() {
            @Override
            public void onSuccess(String resultDesc, GetChatModel getChatModel) {
                edMessage.setText("");
                // Reloads the full conversation rather than appending, so the list shows the
                // server's copy, including the message just sent.
                getChatRoom();
            }

            @Override
            public void onError(String resultDesc) {
                message("Error", resultDesc);
            }

            @Override
            public void onWarning(String resultDesc) {
                message("Warning", resultDesc);
            }

            @Override
            public void onUserRepeat(String resultDesc) {
                LoginActivity.userRepeat(Chat1Activity.this);
            }

            @Override
            public void onException(String message) {
                message("Exception", message);
            }
        });
        // The message is sent as type "text" with the input's current text, the stored user token
        // and the golfer id.
        httpRequest.Chat(this, dataSource.getUserToken(this), edMessage.getText().toString(), "text", userTo);
    }

    /**
     * A dialog whose single Close button only dismisses it.
     */
    private void message(String title, String message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton("Close", null).show();
    }
}
