/*
 * Keeps the app's session state in Android SharedPreferences so that any screen holding a Context
 * can read or write it. Nearly all keys live in the private "kade" file. The first-run flag sits
 * in its own "firstrunkeda" file, and the notification value and chat-room text go to the default
 * preferences file. Plain values are stored as they are, while model objects are turned into JSON
 * with Gson on write and parsed back on read. Each method looks up its preferences file afresh
 * from the Context it is given, so calls can come in any order and no method depends on state left
 * by another.
 */
package th.co.torlario.kade.android.manager.Services;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import th.co.torlario.kade.android.model.CaddieProfile.GetCaddieProfile;
import th.co.torlario.kade.android.model.CaddieProfile.GetCaddieProfileData;
import th.co.torlario.kade.android.model.LoginGoogle.LoginGoogleData;
import th.co.torlario.kade.android.model.UpdateModel;
import th.co.torlario.kade.android.model.login.LoginData;
import th.co.torlario.kade.android.model.loginFacebook.LoginFacebookData;
import th.co.torlario.kade.android.model.mainCaddie.GetCaddieData;

public class DataSource {
    /**
     * Reassigned by every "kade" accessor, and no method reads a handle left here by an earlier
     * call, so these fields carry nothing between calls.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    /**
     * Used only by the first-run pair, which keeps its flag in a separate file from the "kade"
     * keys.
     */
    private SharedPreferences sharedPreferencesFirstrun;
    private SharedPreferences.Editor editorFirstrun;
    /**
     * Rebuilt with serializeNulls on each JSON read or write, so null fields of a model are
     * written as JSON null rather than dropped from the stored text.
     */
    private Gson gson;

    /**
     * Returns a new object on every call instead of a shared one. Because each method re-reads
     * preferences, separate instances still see the same stored values.
     */
    public DataSource getInstance() {
        return new DataSource();
    }

    /**
     * Returns 0 when the key was never written, so an unset value cannot be told apart from an
     * explicit 0.
     */
    public int getVerifyPhone(Context context) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        int data = sharedPreferences.getInt("verifyPhone", 0);
        return data;
    }

    public void setVerifyPhone(Context context, int value) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putInt("verifyPhone", value);
        // commit writes to disk before returning, and its boolean success result is not passed
        // back to the caller.
        editor.commit();
    }

    /**
     * Like getVerifyPhone, this falls back to 0 when nothing has been stored yet.
     */
    public int getUserActive(Context context) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        int data = sharedPreferences.getInt("userActive", 0);
        return data;
    }

    public void setUserActive(Context context, int value) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putInt("userActive", value);
        editor.commit();
    }

    /**
     * The arguments are all Strings, so swapped arguments compile and are stored under the wrong
     * keys.
     */
    public void setFacebookDetailLogedIn(Context context, String facebookId, String email, String firstname, String lastname, String nickname, String image) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putString("facebookId", facebookId);
        editor.putString("email", email);
        editor.putString("firstname", firstname);
        editor.putString("lastname", lastname);
        editor.putString("nickname", nickname);
        editor.putString("image", image);
        editor.commit();
    }

    /**
     * Gives an empty string when no login type was stored, for example after Clear.
     */
    public String getTypeLogin(Context context) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        String data = sharedPreferences.getString("typeLogin", "");
        return data;
    }

    public void setTypeLogin(Context context, String value) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putString("typeLogin", value);
        editor.commit();
    }

    /**
     * Defaults to false, so a fresh install or a cleared "kade" file reads as logged out.
     */
    public boolean getLogedIn(Context context) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        boolean data = sharedPreferences.getBoolean("logedIn", false);
        return data;
    }

    public void setLogedIn(Context context, boolean value) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putBoolean("logedIn", value);
        editor.commit();
    }

    public boolean getUpdated(Context context) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        boolean data = sharedPreferences.getBoolean("Updated", false);
        return data;
    }

    public void setUpdated(Context context, boolean value) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putBoolean("Updated", value);
        editor.commit();
    }

    /**
     * Defaults to true, so a fresh install reports a first run until setFirstRun(false) is stored.
     * Clear does not touch this file, so the flag keeps its last value across a Clear.
     */
    public boolean getFirstRun(Context context) {
        sharedPreferencesFirstrun = context.getSharedPreferences("firstrunkeda", Context.MODE_PRIVATE);
        boolean data = sharedPreferencesFirstrun.getBoolean("isFirstRun", true);
        return data;
    }

    public void setFirstRun(Context context, boolean value) {
        sharedPreferencesFirstrun = context.getSharedPreferences("firstrunkeda", Context.MODE_PRIVATE);
        editorFirstrun = sharedPreferencesFirstrun.edit();
        editorFirstrun.putBoolean("isFirstRun", value);
        editorFirstrun.commit();
    }

    /**
     * Gives an empty string, not null, when no caddie id is stored.
     */
    public String getCaddieId(Context context) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        String data = sharedPreferences.getString("caddieId", "");
        return data;
    }

    public void setCaddieId(Context context, String value) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putString("caddieId", value);
        editor.commit();
    }

    public String getDeviceToken(Context context) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        String data = sharedPreferences.getString("deviceToken", "");
        return data;
    }

    public void setDeviceToken(Context context, String value) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putString("deviceToken", value);
        editor.commit();
    }

    public String getUserToken(Context context) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        String data = sharedPreferences.getString("userToken", "");
        return data;
    }

    public void setUserToken(Context context, String value) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putString("userToken", value);
        editor.commit();
    }

    /**
     * Reads the "accountType" key, which only setUserAccout writes.
     */
    public String getUserAccout(Context context) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        String data = sharedPreferences.getString("accountType", "");
        return data;
    }

    public void setUserAccout(Context context, String value) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putString("accountType", value);
        editor.commit();
    }

    public GetCaddieData getCaddie(Context context) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        String data = sharedPreferences.getString("caddie", "");

        gson = new GsonBuilder()
                .serializeNulls()
                .create();
        // When nothing is stored, data is "" and Gson returns null for empty input, so callers get
        // null. Text that is not valid JSON for this type makes fromJson throw
        // JsonSyntaxException.
        return gson.fromJson(data, GetCaddieData.class);
    }

    public void setCaddie(Context context, GetCaddieData getCaddieData) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        gson = new GsonBuilder()
                .serializeNulls()
                .create();
        // A null argument serializes to the text "null", which getCaddie later parses back to
        // null.
        String json = gson.toJson(getCaddieData);
        editor.putString("caddie", json);
        editor.commit();
    }

    /**
     * Returns the stored text form of the Uri, or "" if none was saved. Callers need Uri.parse to
     * turn it back into a Uri.
     */
    public String getImageData(Context context) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        String data = sharedPreferences.getString("getImagedata", "");
        return data;
    }

    public void setImageData(Context context, Uri getImageData) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // A null Uri throws NullPointerException here, before anything is written.
        editor.putString("getImagedata", getImageData.toString());
        editor.commit();
    }

    /**
     * Reads the "GetCaddieProfile" key, which is separate from the "GetCaddieProfileData" key, so
     * the two objects are stored and replaced independently.
     */
    public GetCaddieProfile getCaddieProfile(Context context) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        String data = sharedPreferences.getString("GetCaddieProfile", "");
        gson = new GsonBuilder()
                .serializeNulls()
                .create();

        return gson.fromJson(data, GetCaddieProfile.class);
    }

    public void setGetCaddieProfile(Context context, GetCaddieProfile getCaddieProfile) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        gson = new GsonBuilder()
                .serializeNulls()
                .create();
        String json = gson.toJson(getCaddieProfile);
        editor.putString("GetCaddieProfile", json);
        editor.commit();
    }

    /**
     * Returns null when nothing is stored under "GetCaddieProfileData", in the same way as
     * getCaddie.
     */
    public GetCaddieProfileData getCaddieProfileData(Context context) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        String data = sharedPreferences.getString("GetCaddieProfileData", "");
        gson = new GsonBuilder()
                .serializeNulls()
                .create();

        return gson.fromJson(data, GetCaddieProfileData.class);
    }

    public void setGetCaddieProfileData(Context context, GetCaddieProfileData getCaddieProfile) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        gson = new GsonBuilder()
                .serializeNulls()
                .create();
        String json = gson.toJson(getCaddieProfile);
        editor.putString("GetCaddieProfileData", json);
        editor.commit();
    }

    /**
     * Pairs with the LoginFacebookData overload of setLoginData, which writes the same
     * "LoginFacebookdata" key.
     */
    public LoginFacebookData getloginFacebookData(Context context) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        String data = sharedPreferences.getString("LoginFacebookdata", "");
        gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return gson.fromJson(data, LoginFacebookData.class);
    }

    /**
     * The three setLoginData overloads are chosen by the static type of the argument, and each
     * writes its own key: "LoginFacebookdata", "LoginGoogledata" or "Logindata". A bare null
     * argument does not compile because the call would be ambiguous.
     */
    public void setLoginData(Context context, LoginFacebookData loginData) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        gson = new GsonBuilder()
                .serializeNulls()
                .create();
        String json = gson.toJson(loginData);
        editor.putString("LoginFacebookdata", json);
        editor.commit();
    }

    /**
     * Pairs with the LoginGoogleData overload of setLoginData. It returns null when that key is
     * absent.
     */
    public LoginGoogleData getloginGoogleData(Context context) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        String data = sharedPreferences.getString("LoginGoogledata", "");
        gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return gson.fromJson(data, LoginGoogleData.class);
    }

    public void setLoginData(Context context, LoginGoogleData loginData) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        gson = new GsonBuilder()
                .serializeNulls()
                .create();
        String json = gson.toJson(loginData);
        editor.putString("LoginGoogledata", json);
        editor.commit();
    }

    /**
     * Reads the plain login record under "Logindata", which only the LoginData overload of
     * setLoginData writes.
     */
    public LoginData getloginData(Context context) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        String data = sharedPreferences.getString("Logindata", "");
        gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return gson.fromJson(data, LoginData.class);
    }

    public void setLoginData(Context context, LoginData loginData) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        gson = new GsonBuilder()
                .serializeNulls()
                .create();
        String json = gson.toJson(loginData);
        editor.putString("Logindata", json);
        editor.commit();
    }

    /**
     * Returns null until setUpdateModel has stored something under "updatemodel".
     */
    public UpdateModel getUpdateModel(Context context) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        String data = sharedPreferences.getString("updatemodel", "");
        gson = new GsonBuilder()
                .serializeNulls()
                .create();
        return gson.fromJson(data, UpdateModel.class);
    }

    public void setUpdateModel(Context context, UpdateModel updateModel) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        gson = new GsonBuilder()
                .serializeNulls()
                .create();
        String json = gson.toJson(updateModel);
        editor.putString("updatemodel", json);
        editor.commit();
    }

    /**
     * Writes to the default preferences file, not to "kade", so Clear leaves this value in place.
     */
    public void setNotification(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("Notification", value).commit();
    }

    public String getNotification(Context context) {
        String data = PreferenceManager.getDefaultSharedPreferences(context).getString("Notification", "");
        return data;
    }

    /**
     * The room name is used directly as the key in the default preferences file, so it shares that
     * key space with "Notification". A room with that exact name would overwrite the notification
     * value, and the reverse also holds.
     */
    public void setChatRoom(Context context, String roomName, String chatJson) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(roomName, chatJson).commit();
    }

    /**
     * Returns "" for a room that has no saved chat text.
     */
    public String getChatRoom(Context context, String roomName) {
        String data = PreferenceManager.getDefaultSharedPreferences(context).getString(roomName, "");
        return data;
    }

    /**
     * Removes every key in "kade" only. The first-run flag and the default-file entries
     * (notification and chat rooms) survive. For example, after Clear, getLogedIn gives false and
     * getCaddie gives null, but getFirstRun still returns its last stored value.
     */
    public void Clear(Context context) {
        sharedPreferences = context.getSharedPreferences("kade", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();

    }
}
