/*
 * Wraps the chats array of a reply. getChats returns null, not an empty list, when the key is
 * missing.
 */
package th.co.torlario.kade.android.model.GetChat;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class GetChatAllData {

    @SerializedName("chats")
    private List<GetChatAll> chats;

    public List<GetChatAll> getChats() {
        return chats;
    }

    public void setChats(List<GetChatAll> chats) {
        this.chats = chats;
    }
}
