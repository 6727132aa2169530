/*
 * Maps album_id and album_image from JSON. LoginGoogleAlbums and GetGolferAlbum inherit both keys,
 * so a change here changes all three classes.
 */
package th.co.torlario.kade.android.model;

import com.google.gson.annotations.SerializedName;

/**
 * One photo of an album: its id and its image URL.
 */
public class UpdateAlbums {

    /**
     * 0 when album_id is missing.
     */
    @SerializedName("album_id")
    private int albumId;

    @SerializedName("album_image")
    private String albumImage;

    public int getAlbumId() {
        return albumId;
    }

    public void setAlbumId(int albumId) {
        this.albumId = albumId;
    }

    public String getAlbumImage() {
        return albumImage;
    }

    public void setAlbumImage(String albumImage) {
        this.albumImage = albumImage;
    }
}
