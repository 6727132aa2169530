/*
 * Holds one message summary read from JSON: two int ids, an unread count and six strings. Each
 * string is null and each int 0 when its key is missing. The keys come only from SerializedName,
 * so renaming a field leaves reading intact, while changing a key string stops it.
 */
package th.co.torlario.kade.android.model.getMessage;

import com.google.gson.annotations.SerializedName;

public class GetMessage {

    @SerializedName("chat_id")
    private int chatId;

    /**
     * userId is an int but user_to is a String, so comparing the two needs a conversion first.
     */
    @SerializedName("user_id")
    private int userId;

    @SerializedName("user_to")
    private String userTo;

    @SerializedName("image")
    private String image;

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("lastname")
    private String lastname;

    @SerializedName("body")
    private String body;

    /**
     * The raw datetime string; nothing here parses or orders messages by it.
     */
    @SerializedName("datetime")
    private String datetime;

    /**
     * Reads 0 both when the key is absent and when the count really is zero, so the two cases
     * cannot be told apart.
     */
    @SerializedName("unread")
    private int unread;

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserTo() {
        return userTo;
    }

    public void setUserTo(String userTo) {
        this.userTo = userTo;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public int getUnread() {
        return unread;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }
}
