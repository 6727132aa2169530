/*
 * Receives Firebase Cloud Messaging pushes, rebroadcasts their "system" data value inside the app,
 * posts a system notification and then refreshes the chat list from the server. For messages with
 * a notification payload, onMessageReceived broadcasts the data and, unless the stored setting is
 * "0", passes the payload through handleNow to sendNotification. Every message then starts
 * CallApiChatLast. That call picks the fetched chat with the highest chat_id and, when its user_to
 * equals UserID, calls CallApiGetChatRoom, which caches and parses the room and sets a new adapter
 * on rvChatList. The static UserID, activity and rvChatList must be set by other code for that
 * last step to reach the screen.
 */
package th.co.torlario.kade.android;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import th.co.torlario.kade.android.activity.MainActivity;
import th.co.torlario.kade.android.adapter.ChatRoomAdapter;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.ChatLast;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "Message";
    /**
     * One DataSource per service instance; it supplies the notification setting, the user token
     * and the cached chat-room text.
     */
    private DataSource dataSource = new DataSource();
    /**
     * Set from outside this class and compared with the newest chat's user_to; while it is still
     * null that comparison throws, the catch logs it, and no room refresh happens.
     */
    public static String UserID;
    /**
     * List whose adapter is replaced after a chat-room refresh; it holds whatever other code last
     * assigned to it.
     */
    public static RecyclerView rvChatList;
    /**
     * Passed to ChatRoomAdapter as its context when the list is rebuilt.
     */
    public static Activity activity ;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Sent through LocalBroadcastManager, so only receivers registered in this process for the
        // "notification" action get it.
        Intent intent = new Intent("notification");
        Log.e("ad",String.valueOf(remoteMessage));
        // Messages without a notification payload skip both the broadcast and the local
        // notification, but still reach the chat refresh below.
        if (remoteMessage.getNotification() != null) {
            if (remoteMessage.getData().size() > 0) {
                Log.e("remote_getdata ", remoteMessage.getData().toString());
                // If the data has no "system" key, the extra is null.
                String text = remoteMessage.getData().get("system");
                intent.putExtra("system", text);
                LocalBroadcastManager.getInstance(MyFirebaseMessagingService.this).sendBroadcast(intent);//ส่งเหตุการณ์
            }

            Map<String, String> data = remoteMessage.getData();
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            Log.e("noti",String.valueOf(notification.getTitle()));
            // Only the exact string "0" suppresses the local notification; any other stored value
            // lets it through.
            if (!dataSource.getNotification(this).equals("0")) {
                handleNow(notification,data);
            }
        }
        // Runs for every incoming message, with or without a notification payload, and returns at
        // once because the request is asynchronous.
        CallApiChatLast(dataSource.getUserToken(this));

     }
    /**
     * Wraps sendNotification so that an IOException, such as a failed image download, is logged
     * and no notification is posted.
     */
    private void handleNow(RemoteMessage.Notification notification, Map<String, String> data) {
        Log.d(TAG, "Short lived task is done.");
        try {
            sendNotification(notification,data);
        }
        catch(IOException e) {
            Log.e(TAG, String.valueOf(e));
        }

    }
    /**
     * Builds and posts one notification; if the optional image cannot be fetched it throws
     * IOException before anything is shown.
     */
    private void sendNotification(RemoteMessage.Notification notification, Map<String, String> data) throws IOException {
        String messageTitle;
        String messageBody;

        // Check if message contains a notification payload.
        if (notification != null) {
            messageTitle = notification.getTitle();
            messageBody = notification.getBody();
        }

        // Use this block to get the message title and message body from the data payload.
        else {
            messageTitle = data.get("title");
            messageBody = data.get("body");
        }

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);

        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("title", messageTitle);

        // addParentStack follows the parent declared for MainActivity in the app manifest, so Back
        // from the opened screen goes to that parent instead of leaving the app.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(intent);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
        // extras, so the title it carries is that of the latest notification.
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this)
                        .setContentTitle(messageTitle)
                        .setContentText(messageBody)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setContentIntent(pendingIntent)
                        .setLargeIcon(icon)
                        .setColor(Color.RED)
                        .setSmallIcon(R.mipmap.logo)
                        .setPriority(4);

        // An absent or empty image_url keeps the plain text style.
        String imageUrlAsString = data.get("image_url");

        if (imageUrlAsString != null && imageUrlAsString.length() != 0) {

            // The download blocks and finishes before notify is called; decodeStream returns null
            // for data that isn't an image, and the big picture is then null.
            URL imageUrl = new URL(imageUrlAsString);
            Bitmap remote_picture = null;
            InputStream is = imageUrl.openConnection().getInputStream();
            remote_picture = BitmapFactory.decodeStream(is);
            is.close();
            notificationBuilder.setStyle(
                    new android.support.v4.app.NotificationCompat.BigPictureStyle()
                            .bigPicture(remote_picture)
                            .setSummaryText(messageBody));
        }

        notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
        // Blue light, 1000 ms on and 300 ms off.
        notificationBuilder.setLights(Color.BLUE, 1000, 300);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // The fixed ID 0 makes each new notification replace the previous one rather than
            // stack beside it.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());


    }

    /**
     * Asks the server for the latest chats, sending the user token as a header; the reply is
     * handled later in the callback.
     */
    private void CallApiChatLast(String user_token){
        Ion.with(this.getApplication())
                .load(HttpRequest.SERVERPATH +"api/v1/chat/last")
                .setHeader("usertoken",user_token)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        // Failures are only logged; nothing is retried.
                        if(e != null){
                            Log.e("<S", "----> Error Notification CallApiChatLast "+e.getMessage() );
                        }else{
                                ChatLast chatLast = parseChatLast(result);
                            // A reply that failed to parse keeps code 1 without result_data.
                            if(chatLast.getResult_code() == 1 && chatLast.getResult_data() != null){
                                List<ChatLast.ResultDataBean.ChatsBean> chats = chatLast.getResult_data().getChats();
                                // Finds the index of the chat with the largest chat_id, and a
                                // later entry wins only when strictly greater, so for ids 5, 9, 9,
                                // 3 the index is 1. With an empty list id stays 0, the get below
                                // throws, and the catch logs it.
                                int id = 0 ;
                                for (int c = 0; c < chats.size(); c++) {
                                    if(c != 0){

                                        if(chats.get(c).getChat_id() > chats.get(id).getChat_id()){
                                        id = c;
                                    }
                                }
                                }
                                try{
                                    // The room is reloaded only when the newest chat's user_to
                                    // matches UserID; its chat_id is passed along too.
                                    if(UserID.equals(chatLast.getResult_data().getChats().get(id).getUser_to())){
                                        CallApiGetChatRoom(user_token,chatLast.getResult_data().getChats().get(id).getUser_to(),chatLast.getResult_data().getChats().get(id).getChat_id());
                                    }
                                }catch (Exception a){
                                    Log.e("<S", "------>  Error Notification ChatLast <-----------");
                                }
                            }

                        }
                    }
                });

    }
    /**
     * Downloads the messages for user_to, stores the raw reply in the data source and shows it in
     * rvChatList.
     */
    private void CallApiGetChatRoom(String user_token,String user_to,int my_chat_id) {
        Ion.with(this.getApplication())
                .load(HttpRequest.SERVERPATH + "api/v1/chats/" + user_to + "/0")
                .setHeader("usertoken", user_token)
                .asString()
                .setCallback(new FutureCallback<String>() {
                    @Override
                    public void onCompleted(Exception e, String result) {
                        if (e != null) {
                            Log.e("<S", "----> Error Notification CallApiGetChatRoom " + e.getMessage());
                        } else {
                            // The reply is written to the data source first and then read back, so
                            // the list is built from the same cached text that later readers get.
                            dataSource.setChatRoom(getApplication(),user_to, result);
                            String chatRoom = dataSource.getChatRoom(getApplication(),user_to);
                                ChatLast chatLast = parseChatRoom(chatRoom);
                            // Only result_code is checked here; a reply whose parse broke off can
                            // keep code 1 with no result_data, and the exception this causes on
                            // the adapter line is caught, as is one from a null activity or
                            // rvChatList.
                            if(chatLast.getResult_code()==1){
                                try {
                                    ChatRoomAdapter chat = new ChatRoomAdapter(activity, chatLast.getResult_data().getChats());
                                    rvChatList.setAdapter(chat);
                                }catch (Exception a){
                                Log.e("<S", "------>  Error Notification ChatLast <-----------");
                        }



                            }
                        }
                    }
                });
    }
    /**
     * Never returns null: a JSONException stops parsing and the fields set so far are returned, so
     * callers see result_code and result_desc even when the data part is missing.
     */
    public ChatLast parseChatLast(String result)
    {
        ChatLast chatLast = new ChatLast();
        try {
            JSONObject jsonObject=new JSONObject(result);
            chatLast.setResult_code(jsonObject.getInt("result_code"));
            chatLast.setResult_desc(jsonObject.getString("result_desc"));
            // Any code other than 1 leaves result_data null.
            if(jsonObject.getInt("result_code")==1) {

                ChatLast.ResultDataBean resultDataBean = new ChatLast.ResultDataBean();
                // result_data is fetched as text and parsed again as its own JSONObject.
                String data = jsonObject.getString("result_data");
                JSONObject jsonObject_data = new JSONObject(data);
                resultDataBean.setDatetime(jsonObject_data.getString("datetime"));
                JSONArray jsonArray = jsonObject_data.getJSONArray("chats");
                ArrayList<ChatLast.ResultDataBean.ChatsBean> chatsList = new ArrayList<>();

                // Every field is required, and a missing key in any chat throws before setChats,
                // so the whole chat list is dropped, not just that entry.
                for (int j = 0; j < jsonArray.length(); j++) {
                    ChatLast.ResultDataBean.ChatsBean chatsBean = new ChatLast.ResultDataBean.ChatsBean();
                    JSONObject jsonPosition = jsonArray.getJSONObject(j);
                    chatsBean.setChat_id(jsonPosition.getInt("chat_id"));
                    chatsBean.setBody(jsonPosition.getString("body"));
                    chatsBean.setBody_type(jsonPosition.getString("body_type"));
                    chatsBean.setUser_to(jsonPosition.getString("user_to"));
                    chatsBean.setDatetime(jsonPosition.getString("datetime"));
                    chatsBean.setUser_id(jsonPosition.getInt("user_id"));
                    chatsBean.setFirstname(jsonPosition.getString("firstname"));
                    chatsBean.setLastname(jsonPosition.getString("lastname"));
                    chatsBean.setNickname(jsonPosition.getString("nickname"));
                    chatsBean.setImage(jsonPosition.getString("image"));
                    chatsBean.setImage_cover(jsonPosition.getString("image_cover"));
                    chatsBean.setIs_me(jsonPosition.getString("is_me"));
                    chatsBean.setRead_at(jsonPosition.getString("read_at"));
                    chatsBean.setIs_new(jsonPosition.getInt("is_me"));
                    chatsList.add(chatsBean);
                }
                resultDataBean.setChats(chatsList);

                chatLast.setResult_data(resultDataBean);
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }
        return chatLast;
    }
    /**
     * Same mapping as parseChatLast. It is applied to the chat-room response stored in the
     * data source.
     */
    public ChatLast parseChatRoom(String result)
    {
        ChatLast chatLast = new ChatLast();
        try {
            JSONObject jsonObject=new JSONObject(result);
            chatLast.setResult_code(jsonObject.getInt("result_code"));
            chatLast.setResult_desc(jsonObject.getString("result_desc"));
            if(jsonObject.getInt("result_code")==1) {

                ChatLast.ResultDataBean resultDataBean = new ChatLast.ResultDataBean();
                String data = jsonObject.getString("result_data");
                JSONObject jsonObject_data = new JSONObject(data);
                resultDataBean.setDatetime(jsonObject_data.getString("datetime"));
                JSONArray jsonArray = jsonObject_data.getJSONArray("chats");
                ArrayList<ChatLast.ResultDataBean.ChatsBean> chatsList = new ArrayList<>();

                for (int j = 0; j < jsonArray.length(); j++) {
                    ChatLast.ResultDataBean.ChatsBean chatsBean = new ChatLast.ResultDataBean.ChatsBean();
                    JSONObject jsonPosition = jsonArray.getJSONObject(j);
                    chatsBean.setChat_id(jsonPosition.getInt("chat_id"));
                    chatsBean.setBody(jsonPosition.getString("body"));
                    chatsBean.setBody_type(jsonPosition.getString("body_type"));
                    chatsBean.setUser_to(jsonPosition.getString("user_to"));
                    chatsBean.setDatetime(jsonPosition.getString("datetime"));
                    chatsBean.setUser_id(jsonPosition.getInt("user_id"));
                    chatsBean.setFirstname(jsonPosition.getString("firstname"));
                    chatsBean.setLastname(jsonPosition.getString("lastname"));
                    chatsBean.setNickname(jsonPosition.getString("nickname"));
                    chatsBean.setImage(jsonPosition.getString("image"));
                    chatsBean.setImage_cover(jsonPosition.getString("image_cover"));
                    chatsBean.setIs_me(jsonPosition.getString("is_me"));
                    chatsBean.setRead_at(jsonPosition.getString("read_at"));
                    chatsBean.setIs_new(jsonPosition.getInt("is_me"));
                    chatsList.add(chatsBean);
                }

                // As in parseChatLast, setChats and setResult_data run only after every chat has
                // parsed, so a partial reply leaves result_data null.
                resultDataBean.setChats(chatsList);

                chatLast.setResult_data(resultDataBean);
            }

        }catch (JSONException e) {
            e.printStackTrace();
        }
        return chatLast;
    }
}
