/*
 * Lazily created, process-wide holder for the last conversation list, written by MessagesFragment
 * after each successful fetch.
 */
package th.co.torlario.kade.android.manager;

import th.co.torlario.kade.android.model.getMessage.GetMessageModel;

/**
 * Keeps the last conversation list, so ChatActivity can find the conversation at a position.
 */
public class MessageList {

    private static MessageList instance = null;

    private GetMessageModel getMessageModelData;

    private MessageList() {
    }

    public static MessageList getInstance() {
        if (instance == null) {
            instance = new MessageList();
        }
        return instance;
    }

    public GetMessageModel getGetMessageModelData() {
        // Null until the first successful fetch has been stored.
        return getMessageModelData;
    }

    /**
     * Replaces the whole reference, so readers see the newest list.
     */
    public void setGetMessageModelData(GetMessageModel getMessageModelData) {
        this.getMessageModelData = getMessageModelData;
    }
}
