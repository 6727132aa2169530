/*
 * Keeps one shared list of image path strings behind a lazily created instance; callers add paths,
 * remove them by index, clear them or swap in another list.
 */
package th.co.torlario.kade.android.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ImageAlbumManager {

    private static ImageAlbumManager instance = null;

    private Context mContext ;
    private List<String> image = new ArrayList<>();


    private ImageAlbumManager(){
        mContext = Contextor.getInstance().getContext();
    }

    public static ImageAlbumManager getInstance(){
        if(instance == null) {
            instance = new ImageAlbumManager();
        }
        return instance;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public void clear(){
        image.clear();
    }

    public void addImage(String imagePath) {
        image.add(imagePath);
    }

    /**
     * Uses the index overload of List.remove, so position must lie between 0 and size minus 1.
     */
    public void removeImage(int position) {
        image.remove(position);
    }

    public List<String> getImage() {
        return image;
    }

}
