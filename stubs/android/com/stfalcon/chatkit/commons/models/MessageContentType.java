// Stand-in for ChatKit (not served): a message that shows an image instead of text.
package com.stfalcon.chatkit.commons.models;

public interface MessageContentType {
    interface Image extends IMessage {
        String getImageUrl();
    }
}
