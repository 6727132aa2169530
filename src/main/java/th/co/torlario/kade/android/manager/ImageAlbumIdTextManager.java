/*
 * Builds a comma-terminated string of image album IDs in a shared instance; callers append IDs,
 * read the string, or replace it.
 */
package th.co.torlario.kade.android.manager;

import android.content.Context;

public class ImageAlbumIdTextManager {
    private static ImageAlbumIdTextManager instance = null;

    private Context mContext ;

    // Starts empty, so the first appended ID is not preceded by "null".
    private String imageAlbumsID = "";

    private ImageAlbumIdTextManager(){
        mContext = Contextor.getInstance().getContext();
    }

    public static ImageAlbumIdTextManager getInstance(){
        if(instance == null) {
            instance = new ImageAlbumIdTextManager();
        }
        return instance;
    }

    public String getImageAlbumsID() {
        return imageAlbumsID;
    }

    /**
     * Returns a new string with every occurrence removed and leaves the stored text unchanged
     * unless the caller passes the result to setImageAlbumsID; "12,7," with "7," gives "12,".
     */
    public String removeText(String remove) {
        return imageAlbumsID.replace(remove,"");
    }

    public void setImageAlbumsID(String imageAlbumsID) {
        this.imageAlbumsID = imageAlbumsID;
    }

    public void addImageAlbumsID(String imageAlbums) {
        // Each ID gets a trailing comma: starting from "", adding "12" then "7" gives "12,7,".
        this.imageAlbumsID = this.imageAlbumsID + imageAlbums + ",";
    }

}
