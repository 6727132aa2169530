/*
 * Maps a JSON object holding a "chats" array, which Gson reads into GetMessage items, and a
 * "datetime" string kept as it arrives.
 */
package th.co.torlario.kade.android.model.getMessage;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMessageData {
    @SerializedName("chats")
    private List<GetMessage> chats;
    /**
     * datetime stays a raw String, so any date handling must parse it first.
     */
    @SerializedName("datetime")
    private String datetime;

    public List<GetMessage> getChats() {
        return chats;
    }

    public void setChats(List<GetMessage> chats) {
        this.chats = chats;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
