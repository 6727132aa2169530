/*
 * Maps one JSON chat entry onto fields through the keys given in SerializedName. Renaming a Java
 * field changes nothing in how it is read, but changing a key string stops that value from being
 * read. The two ints default to 0 and the strings to null when their keys are missing.
 */
package th.co.torlario.kade.android.model.GetChat;

import com.google.gson.annotations.SerializedName;

/**
 * One chat message. isMe is 0 when the other party wrote it.
 */
public class GetChatAll {

    @SerializedName("chat_id")
    private int chatId;

    /**
     * Kept as an int rather than a boolean, so any value the server sends passes through
     * unchanged.
     */
    @SerializedName("is_me")
    private int isMe;

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("image")
    private String image;

    @SerializedName("body")
    private String body;

    @SerializedName("body_type")
    private String bodyType;

    /**
     * The raw datetime string; nothing here parses it or applies a time zone.
     */
    @SerializedName("datetime")
    private String datetime;

    /**
     * Null for any message whose JSON has no map_image key.
     */
    @SerializedName("map_image")
    private String mapImage;

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public int getIsMe() {
        return isMe;
    }

    public void setIsMe(int isMe) {
        this.isMe = isMe;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBodyType() {
        return bodyType;
    }

    public void setBodyType(String bodyType) {
        this.bodyType = bodyType;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getMapImage() {
        return mapImage;
    }

    public void setMapImage(String mapImage) {
        this.mapImage = mapImage;
    }
}
