/*
 * Keeps one shared list of strings behind a lazily created instance, so several callers see the
 * same data; they read the live list, replace it, clear it or remove entries by index.
 */
package th.co.torlario.kade.android.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ArrayImageAlblum {

    private static ArrayImageAlblum instance = null;
    private List<String> imageAlbums = new ArrayList<>();

    private Context mContext ;

    private ArrayImageAlblum(){
        mContext = Contextor.getInstance().getContext();
    }

    public static ArrayImageAlblum getInstance(){
        if(instance == null) {
            instance = new ArrayImageAlblum();
        }
        return instance;
    }

    public List<String> getImageAlbums() {
        return imageAlbums;
    }

    public void clear() {
        imageAlbums.clear();
    }

    public void setImageAlbums(List<String> imageAlbums) {
        // Stores the caller's list object itself, so later clear and remove calls change that same
        // list.
        this.imageAlbums = imageAlbums;
    }

    public void removeImageAlbums(int position) {
        imageAlbums.remove(position);
    }

}
