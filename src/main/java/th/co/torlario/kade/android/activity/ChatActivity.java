/*
 * Runs the chat screen for one conversation. It loads the whole history from the server into a
 * chatkit message list and sends text, a picked gallery image (as a base64 JPEG data URI) or the
 * current GPS position. initInstance finds the other party from intent extras or from the
 * MessageList singleton, starts location updates, fetches the history with GetChat, and wires the
 * input, the attachment panel and clicks on images. Each sent message is added to the adapter
 * right after its send request is issued, whatever the reply. Local "notification" broadcasts
 * re-fetch the whole history. A "user repeat" reply to either request forces a logout through a
 * blocking dialog.
 */
package th.co.torlario.kade.android.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.login.LoginManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import th.co.torlario.kade.android.MainApplication;
import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.manager.Contextor;
import th.co.torlario.kade.android.manager.MessageList;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.Chat.GetChatModel;
import th.co.torlario.kade.android.model.GetChat.GetChatAllModel;
import th.co.torlario.kade.android.util.Author;
import th.co.torlario.kade.android.util.Message;
import th.co.torlario.kade.android.util.Message.Image;

/**
 * Acts as its own LocationListener, so the latitude and longitude fields always hold the last GPS
 * fix that the location-send button reads.
 */
public class ChatActivity extends AppCompatActivity implements LocationListener {
    MessagesList messagesList;
    MessageInput messageInput;
    LinearLayout attachmentButton;
    Button btImage;
    Button btLocation;

    /**
     * The sender id "1" passed to the adapter marks which messages are the local user's; any
     * author whose id is "1" is drawn as outgoing.
     */
    MessagesListAdapter<Message> adapter;
    /**
     * messageHistory is rebuilt for each history item in GetChat; message is the last message
     * added locally after a send.
     */
    Message messageHistory, message;
    List<Message> messageHistoryList;
    HttpRequest httpRequest;

    Context context;
    /**
     * author is the local user with the fixed id "1"; authorHistory is rebuilt per history item
     * with id "0" or "1" taken from isMe.
     */
    Author author, authorHistory;
    Date currentTime;
    DataSource dataSource;
    private Calendar calendar;
    Animation animation;

    private String chat;
    private String userTo;
    /**
     * position indexes the chats held by MessageList and defaults to 0; size is the item count of
     * the last history reply and gates load-more.
     */
    int position;
    int size;
    /**
     * chatId and userId are set only when the screen is opened from the chat list; otherwise they
     * keep 0 and are still sent and used as message ids.
     */
    private int chatId;
    private int userId;
    private int isMe;
    /**
     * avatarImage and myUsername are filled by GetChat from items the server marks as the user's
     * own.
     */
    private String avatarImage;
    private String myUsername;
    /**
     * Tracks whether the attachment panel is shown, so each attachment tap toggles it.
     */
    boolean pressAttachment;
    private String imageStr;

    private LocationManager locationManager;
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    /**
     * Both stay 0.0 until onLocationChanged receives a first fix.
     */
    double latitude;
    double longitude;
    private static final int PICK_IMAGE = 1;

    private Tracker mTracker;
    /**
     * The image and location buttons each require all three of these, not only the one they use.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Used as the request code when opening app settings; onActivityResult does not act on it.
     */
    private static final int REQUEST_APP_SETTINGS = 166;

    // Handles the notification from the receiver
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        // Only broadcasts whose "system" extra equals "chat" show a toast and reload the whole
        // conversation; other values are ignored.
        @Override
        public void onReceive(Context context, Intent intent) {
            String system = intent.getStringExtra("system");
            if (system.equals("chat")) {
                Toast.makeText(ChatActivity.this, system, Toast.LENGTH_SHORT).show();
                GetChat();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        /** Google analytics*/
        MainApplication application = (MainApplication) getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName("Chat");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // Must run after setContentView, because initInstance looks up the views from
        // activity_chat.
        initInstance();
    }

    @Override
    protected void onDestroy() {
        // The receiver is normally already unregistered by onPause. removeUpdates stops the GPS
        // updates that getLocation started.
        super.onDestroy();
        LocalBroadcastManager.getInstance(this)
                .unregisterReceiver(mReceiver);
        locationManager.removeUpdates(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listens for local "notification" broadcasts so an incoming chat push can refresh this
        // screen while it is open; onPause stops listening.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(mReceiver,
                        new IntentFilter("notification"));
        /** Google analytics*/
        mTracker.setScreenName("Chat");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

    /**
     * Order matters: locationManager must exist before getLocation, and httpRequest, dataSource,
     * context and userTo must be set before GetChat builds its request.
     */
    private void initInstance() {
        permission();
        httpRequest = new HttpRequest();
        dataSource = new DataSource();
        context = Contextor.getInstance().getContext();
        messageHistoryList = new ArrayList<>();
        currentTime = Calendar.getInstance().getTime();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        messagesList = findViewById(R.id.messagesList);
        messageInput = findViewById(R.id.input);
        attachmentButton = findViewById(R.id.attachmentButton);
        btImage = findViewById(R.id.btImage);
        btLocation = findViewById(R.id.btLocation);
        btImage.setOnClickListener(listener);
        btLocation.setOnClickListener(listener);
        attachmentButton.setVisibility(View.INVISIBLE);
        Intent intent = getIntent();
        pressAttachment = false;
        position = intent.getIntExtra("positionChat", 0);
        chat = intent.getStringExtra("chat");
        // Two entry modes. With extra chat="chat" the recipient comes from the "userTo" extra and
        // chatId and userId stay 0. With no "chat" extra, recipient, chat id and user id come from
        // the chats list at the given position. Any other "chat" value leaves userTo unset.
        if (chat != null) {
            if (chat.equals("chat")) {
                userTo = intent.getStringExtra("userTo");
            }
        } else {
            userTo = MessageList.getInstance().getGetMessageModelData().getResultData().getChats().get(position).getUserTo();
            chatId = MessageList.getInstance().getGetMessageModelData().getResultData().getChats().get(position).getChatId();
            userId = MessageList.getInstance().getGetMessageModelData().getResultData().getChats().get(position).getUserId();
        }
        getLocation();
        GetChat();
        // Takes myUsername and avatarImage as they are at this moment; later GetChat replies
        // update those fields but do not rebuild this author.
        author = new Author("1", myUsername, avatarImage);
        Log.e("userTo", userTo);

        // The text is sent first and then shown locally with chatId as its id. Returning true
        // tells MessageInput the input was accepted.
        messageInput.setInputListener(new MessageInput.InputListener() {
            @Override
            public boolean onSubmit(CharSequence input) {
                currentTime = Calendar.getInstance().getTime();
                chat(messageInput.getInputEditText().getText().toString(), "text");
                message = new Message("" + chatId, messageInput.getInputEditText().getText().toString(), author, currentTime);
                adapter.addToStart(message, true);
                Log.e("currentTime", currentTime.toString());
                return true;
            }
        });

        // Every image is loaded with Glide and made clickable. A URL containing
        // "maps.googleapis.com" splits into exactly two parts and is treated as a static map. The
        // text before the first "&" is then cut after "center=", e.g.
        // "...staticmap?center=13.75,100.5&zoom=17..." gives "13.75,100.5", which FindOnMap opens.
        // Any other URL opens the full-screen preview.
        ImageLoader imageLoader = new ImageLoader() {
            @Override
            public void loadImage(final ImageView imageView, final String url) {
                Glide.with(ChatActivity.this).load(url).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] data = url.split("maps.googleapis.com");
                        if (data.length == 2) {
                            String[] coordinates = url.split("&");
                            FindOnMap(coordinates[0].split("center=")[1]);
                        } else {
                            Dialog(url);
                        }
                    }
                });
            }
        };
        adapter = new MessagesListAdapter<>("1", imageLoader);
        messagesList.setAdapter(adapter);
        // GetChat reloads the whole conversation rather than a page, so it runs only while fewer
        // items are shown than the last reply held.
        adapter.setLoadMoreListener(new MessagesListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (totalItemsCount < size) {
                    GetChat();
                }
            }
        });
        // Alternates between sliding the panel in and out, using pressAttachment to know the
        // current state.
        messageInput.setAttachmentsListener(new MessageInput.AttachmentsListener() {
            @Override
            public void onAddAttachments() {
                if (!pressAttachment) {
                    animation = AnimationUtils.loadAnimation(ChatActivity.this, R.anim.from_bottom);
                    attachmentButton.setAnimation(animation);
                    attachmentButton.setVisibility(View.VISIBLE);
                    pressAttachment = true;
                } else {
                    animation = AnimationUtils.loadAnimation(ChatActivity.this, R.anim.to_bottom);
                    attachmentButton.setAnimation(animation);
                    attachmentButton.setVisibility(View.INVISIBLE);
                    pressAttachment = false;
                }
            }
        });
    }

    private void getLocation() {
        // Updates start only when fine or coarse location is already granted. Otherwise only fine
        // location is requested, and latitude and longitude stay 0.0 until the user grants it
        // (onRequestPermissionsResult).
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ASK_PERMISSIONS);
            return;
        }
        // Asks for updates from the GPS provider with zero minimum time and zero distance, so
        // every fix reaches onLocationChanged.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both requests ask for fine location first; updates start once the user grants it.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getLocation();
        }
    }


    /**
     * Check the API Level & Permission
     */

    public static boolean hasPermissions(Context context, String... permissions) {
        // Returns true below API 23, when context or permissions is null, or for an empty list.
        // Otherwise it returns false as soon as one permission is not granted.
        if (Build.VERSION.SDK_INT >= 23 && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Asking user for permissions
     */

    public void permission() {
        // Asks for the storage and location permissions together on first open. Request code 1 is
        // not told apart from REQUEST_CODE_ASK_PERMISSIONS in onRequestPermissionsResult.
        int PERMISSION_ALL = 1;
        if (!hasPermissions(this, PERMISSIONS)) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
        }
    }

    /**
     * Open device app settings to allow user to enable permissions
     */
    private void gotoSettting() {
        //Open the specific App Info page:
        Intent myAppSettings = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + getPackageName()));
        myAppSettings.addCategory(Intent.CATEGORY_DEFAULT);
        myAppSettings.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Opens this app's system info page so the user can grant permissions there; nothing is
        // re-checked on return until a button is pressed again.
        startActivityForResult(myAppSettings, REQUEST_APP_SETTINGS);
    }


    /**
     * Both buttons share this listener. Without all of PERMISSIONS granted, each shows a dialog
     * whose positive button dismisses and whose negative button opens app settings.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == btImage) {
                if (!hasPermissions(ChatActivity.this, PERMISSIONS)) {
                    final android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(ChatActivity.this);
                    alert.setTitle("Kade used photo library");
                    alert.setMessage("To give permissions tap on 'Change Settings' button");
                    alert.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alert.setNegativeButton("Change Setting", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            gotoSettting();
                            dialog.dismiss();
                        }
                    });
                    alert.show();
                } else {
                    Intent chooserIntent = new Intent(
                            Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                    startActivityForResult(chooserIntent, PICK_IMAGE);
                }
            } else if (v == btLocation) {
                if (!hasPermissions(ChatActivity.this, PERMISSIONS)) {
                    final android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(ChatActivity.this);
                    alert.setTitle("Kade used Location library");
                    alert.setMessage("To give permissions tap on 'Change Settings' button");
                    alert.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    alert.setNegativeButton("Change Setting", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            gotoSettting();
                            dialog.dismiss();
                        }
                    });
                    alert.show();
                } else {
                    // Sends the position as "latitude,longitude", e.g. "13.75,100.5", with body
                    // type "location". Before the first fix this is "0.0,0.0".
                    chat(latitude + "," + longitude, "location");
                    currentTime = Calendar.getInstance().getTime();
                    // The local bubble shows a static map centred and marked on the same
                    // coordinates, which the image click handler later parses back from "center=".
                    Image map = new Image("https://maps.googleapis.com/maps/api/staticmap?center=" + latitude + "," + longitude + "&zoom=17&size=300x300&maptype=roadmap&markers=color:red%7C" + latitude + "," + longitude + "&key=YOUR_GOOGLE_MAPS_API_KEY");
                    message = new Message("" + chatId, "", author, currentTime);
                    message.setImage(map);
                    adapter.addToStart(message, true);
                }
            }
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick does nothing.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == PICK_IMAGE && data != null) {
                    Uri selectedImage = data.getData();
                    // The local bubble shows the picked content URI directly, while the server
                    // receives the encoded copy built below.
                    Image image = new Image(selectedImage.toString());
                    currentTime = Calendar.getInstance().getTime();
                    message = new Message("" + chatId, "", author, currentTime);
                    message.setImage(image);
                    adapter.addToStart(message, true);
                    try {
                        Bitmap imagePro = MediaStore.Images.Media.getBitmap(this.getContentResolver(), selectedImage);
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // Re-encodes the full bitmap as JPEG at quality 50. Base64.DEFAULT wraps
                        // the output with line breaks.
                        imagePro.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream);
                        byte[] imageProfileArray = byteArrayOutputStream.toByteArray();
                        // Prefixes the data URI header so the body is a complete
                        // "data:image/jpeg;base64,..." string.
                        imageStr = "data:image/jpeg;base64," + Base64.encodeToString(imageProfileArray, Base64.DEFAULT);
                        chat(imageStr, "image");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }


    /**
     * Shows the image full screen in a titleless dialog with a transparent background. The close
     * button or back dismisses it.
     */
    private void Dialog(String url) {
        final Dialog dialog = new Dialog(this, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.popup_preview_image);

        final ImageView ivImage = dialog.findViewById(R.id.ivImage);
        Glide.with(context).load(url).into(ivImage);

        ImageButton btClose = dialog.findViewById(R.id.btClose);
        btClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so broadcasts are only handled while the
        // screen is in front.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }

    /**
     * Installs a fresh success and failure listener before each request, then asks for the
     * conversation with userTo and userId. Errors, exceptions and warnings are ignored.
     */
    private void GetChat() {
        httpRequest.setGetchatListener(new HttpRequest.GetChatListener() {
            @Override
            public void onSuccess(String success, GetChatAllModel getChatAllModel) {
                // Kept for the load-more check: later load-more calls fetch again only while fewer
                // items than this are shown.
                size = getChatAllModel.getResultData().getChats().size();
                // The reply holds the whole conversation, so it replaces what is shown.
                messageHistoryList.clear();
                adapter.clear();
                for (int i = 0; i < getChatAllModel.getResultData().getChats().size(); i++) {
                    // Any isMe other than 0 counts as the user's own message. Own messages also
                    // overwrite myUsername and avatarImage, so the last one in the reply wins.
                    if (getChatAllModel.getResultData().getChats().get(i).getIsMe() == 0) {
                        isMe = 0;
                    } else {
                        isMe = 1;
                        myUsername = getChatAllModel.getResultData().getChats().get(i).getFirstname();
                        avatarImage = getChatAllModel.getResultData().getChats().get(i).getImage();
                    }

                    // An author id of "1" matches the adapter's sender id, so the user's own
                    // history items render as outgoing.
                    authorHistory = new Author("" + isMe, getChatAllModel.getResultData().getChats().get(i).getFirstname(), getChatAllModel.getResultData().getChats().get(i).getImage());
                    String dateStr = getChatAllModel.getResultData().getChats().get(i).getDatetime();
                    Log.e("dateStr", dateStr);

                    // Parses server times in the device's default time zone; the US locale keeps
                    // digit parsing independent of the device language.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                    try {
                        Date date = sdf.parse(dateStr);
                        Log.e("date", date.toString());

                        calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        Log.e("realDate", calendar.getTime().toString());

                        // Picks the bubble by body type. "text" shows the body, "image" treats the
                        // body as the image URL, and "location" shows the map image URL the server
                        // supplies.
                        if (getChatAllModel.getResultData().getChats().get(i).getBodyType().equals("text")) {
                            messageHistory = new Message("" + getChatAllModel.getResultData().getChats().get(i).getChatId(), getChatAllModel.getResultData().getChats().get(i).getBody(), authorHistory, date);
                        } else if (getChatAllModel.getResultData().getChats().get(i).getBodyType().equals("image")) {
                            Image image = new Image(getChatAllModel.getResultData().getChats().get(i).getBody());
                            messageHistory = new Message("" + getChatAllModel.getResultData().getChats().get(i).getChatId(), "", authorHistory, date);
                            messageHistory.setImage(image);
                        } else if (getChatAllModel.getResultData().getChats().get(i).getBodyType().equals("location")) {
                            Image map = new Image(getChatAllModel.getResultData().getChats().get(i).getMapImage());
                            messageHistory = new Message("" + getChatAllModel.getResultData().getChats().get(i).getChatId(), "", authorHistory, date);
                            messageHistory.setImage(map);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    messageHistoryList.add(messageHistory);
                }
                // Passing true reverses the list before appending, since the adapter keeps its
                // newest message at the start, where addToStart puts sent ones.
                adapter.addToEnd(messageHistoryList, true);
            }


            @Override
            public void onError(String error) {

            }

            @Override
            public void onException(String Exception) {

            }

            // Shown when the server reports the account as repeated. The dialog cannot be
            // cancelled. OK clears stored data, logs out of Facebook and opens the login screen,
            // but this activity is not finished.
            @Override
            public void onUserRepeat(String error) {
                final Dialog dialog = new Dialog(ChatActivity.this, R.style.AppTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.popup_user_repeat);
                Button btOK = dialog.findViewById(R.id.btOK);
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        dataSource.Clear(context);
                        LoginManager.getInstance().logOut();
                        Intent intent = new Intent(ChatActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            public void onWarning(String error) {

            }
        });
        httpRequest.GetChat(context, dataSource.getUserToken(context), userTo, userId);

    }

    /**
     * Sends one message to userTo with the stored token. The body is text, "lat,lng" or a data URI
     * depending on bodyType. A success reply is ignored because the bubble is already shown; only
     * the user-repeat reply has an effect.
     */
    private void chat(String body, String bodyType) {
        httpRequest.setChatListener(new HttpRequest.ChatListener() {
            @Override
            public void onSuccess(String success, GetChatModel getChatModel) {

            }

            @Override
            public void onError(String error) {

            }

            @Override
            public void onException(String Exception) {

            }

            @Override
            public void onUserRepeat(String error) {
                // Forces the same logout path as the history request's user-repeat handler.
                final Dialog dialog = new Dialog(ChatActivity.this, R.style.AppTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.popup_user_repeat);
                Button btOK = dialog.findViewById(R.id.btOK);
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        dataSource.Clear(context);
                        LoginManager.getInstance().logOut();
                        Intent intent = new Intent(ChatActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            public void onWarning(String error) {

            }
        });
        httpRequest.Chat(context, dataSource.getUserToken(context), body, bodyType, userTo);

    }

    /**
     * Only stores the fix; nothing is sent until the location button is pressed.
     */
    @Override
    public void onLocationChanged(Location location) {
        this.longitude = location.getLongitude();
        this.latitude = location.getLatitude();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    /**
     * Opens the coordinates, e.g. "13.75,100.5", as a maps query with ACTION_VIEW, through the
     * context held in the context field rather than this activity.
     */
    private void FindOnMap(String lalong) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://maps.google.com/maps?q=" + lalong));
        context.startActivity(intent);
    }
}
