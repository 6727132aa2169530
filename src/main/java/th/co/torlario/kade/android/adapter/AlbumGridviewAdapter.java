/*
 * Fills a grid with the image paths held in the ImageAlbumManager singleton. The adapter keeps no
 * list of its own, so each call reads the singleton's current list. Each cell is an album view
 * that receives its path parsed as a Uri.
 */
package th.co.torlario.kade.android.adapter;

import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import th.co.torlario.kade.android.manager.ImageAlbumManager;
import th.co.torlario.kade.android.view.GridViewUpdateAlbumCustomViewGroup;

public class AlbumGridviewAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        // A null image list counts as zero cells, so the grid stays empty instead of failing.
        return ImageAlbumManager.getInstance().getImage() == null ? 0 : ImageAlbumManager.getInstance().getImage().size();
    }
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reuses the recycled cell when the grid passes one back; the cast assumes it was created
        // by this adapter.
        GridViewUpdateAlbumCustomViewGroup customViewGroup = convertView != null ?
                (GridViewUpdateAlbumCustomViewGroup) convertView : new GridViewUpdateAlbumCustomViewGroup(parent.getContext());

        String paths = ImageAlbumManager.getInstance().getImage().get(position);
        Log.d("imagePath",paths);
        // The path is parsed as given, with no check of its scheme or whether the file exists.
        Uri image = Uri.parse(paths);
        customViewGroup.setImage(image);


        return customViewGroup;
    }

}
