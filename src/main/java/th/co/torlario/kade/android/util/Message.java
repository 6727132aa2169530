/*
 * Wraps one chat entry for the ChatKit list: the constructor fixes the id, text, author and time,
 * and setImage may add an image later. getImageUrl reads the url of the nested Image and returns
 * null while no image is set.
 */
package th.co.torlario.kade.android.util;

import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.util.Date;

/**
 * One chat message: a text, or an image when setImage has been given one.
 */
public class Message implements IMessage, MessageContentType.Image {

    private String id;
    private String text;
    private Author author;
    private Date createdAt;
    private Image image;

    public Message(String id, String text, Author author, Date createdAt) {
        this.id = id;
        this.text = text;
        this.author = author;
        this.createdAt = createdAt;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getText() {
        return text;
    }

    /**
     * Returns the concrete Author, a covariant override of the IUser-typed getUser.
     */
    @Override
    public Author getUser() {
        return author;
    }

    @Override
    public Date getCreatedAt() {
        return createdAt;
    }

    @Override
    public String getImageUrl() {
        // The null check lets text-only messages report no URL instead of throwing.
        return image == null ? null : image.url;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    /**
     * Only the enclosing Message reads url, through getImageUrl, because the class has no getter
     * of its own.
     */
    public static class Image {

        private String url;

        public Image(String url) {
            this.url = url;
        }
    }
}
