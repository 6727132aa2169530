/*
 * Shows an editable photo album in a RecyclerView: row 0 is an add tile, and each later row shows
 * one image path from the ArrayImageAlblum singleton. Tapping the add tile opens the system image
 * picker, whose result goes to the hosting activity. A long press on an image asks for
 * confirmation, then removes that entry from the shared list and tells the list which rows moved.
 * The constructor's context is used for image loading and for the dialog, and the add tile's
 * context must be an Activity because it is cast to one to start the picker.
 */
package th.co.torlario.kade.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.manager.ArrayImageAlblum;

public class UpdateImageAlbumAdapter extends RecyclerView.Adapter {

    /**
     * Request code the hosting activity receives in onActivityResult for a picked image.
     */
    private static final int PICK_IMAGE_ALBLUM = 2;
    public  Context contextCallback;

    public UpdateImageAlbumAdapter(Context context){
        this.contextCallback = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 1 is an image row and type 2 is the add tile, matching getItemViewType. Both get a
        // left margin of -40 pixels, which shifts each tile 40 pixels to the left.
        if(viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_alblum_updateprofile,parent,false);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT);
            params.leftMargin = -40;
            view.setLayoutParams(params);

            holder = new OtherPosition(view);
        }else if(viewType == 2){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycleview_alblum_updateprofile_firstposition,parent,false);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT);
            params.leftMargin = -40;
            view.setLayoutParams(params);

            holder = new FirstPosition(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

            // With no album list the count is 1, so the only row bound here is row 0, which is
            // always the add tile.
            if(ArrayImageAlblum.getInstance().getImageAlbums() == null){
                ((FirstPosition) holder).ivImageAlbumUpdateFirst.setImageResource(R.drawable.imageview_blank);
            }else {
                // position 0 is the add button, so the image shown is the one before this position
                String getImagePath = "";
                // Row 3 ends the loop holding entry 2. For row 0 the path stays empty, but that
                // row is the add tile and never reaches the image load below.
                for(int i = 0; i < position; i++){
                    getImagePath = ArrayImageAlblum.getInstance().getImageAlbums().get(i);
                }

                Log.d("asd",getImagePath);

                Uri getImageUri = Uri.parse(getImagePath);

                // Shows a blank image while loading and caches both the source data and the
                // decoded result on disk.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.imageview_blank);
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

                if(holder instanceof OtherPosition){
                    Glide.with(contextCallback).load(getImageUri).apply(requestOptions).into(((OtherPosition) holder).ivImageAlbumUpdate);
                    ((OtherPosition) holder).ivImageAlbumUpdate.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View view) {
                            Log.d("asd", "" + holder.getAdapterPosition());
                            AlertDialog.Builder alert = new AlertDialog.Builder(contextCallback);
                            alert.setTitle("Alert!!");
                            alert.setMessage("Are you sure to delete this Image");
                            alert.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The loop leaves getPositionArray at position-1, matching the
                                    // entry this row shows: row 2 deletes index 1. It uses the
                                    // row's position now, as an earlier delete may have moved it.
                                    int getPositionArray = 0;

                                    for(int i = 0; i < holder.getAdapterPosition(); i++){
                                        getPositionArray = i;
                                    }
                                    removeItem(getPositionArray);
                                }
                            });
                            alert.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            alert.show();

                            return true;
                        }
                    });
                }
        }
        // The add tile's click listener is set on every bind, whether or not an album list exists.
        if(holder instanceof FirstPosition){

            ((FirstPosition) holder).ibAddImageUpdateAlbum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent chooserIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    Context context = v.getContext();
                    ((Activity) context).startActivityForResult(chooserIntent, PICK_IMAGE_ALBLUM);

                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {

        int type = 1;

        if (position == 0) {
            type = 2;
        }

        return type;
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the add tile, so with no list only that tile is shown.
        if(ArrayImageAlblum.getInstance().getImageAlbums() == null){
            return 1;
        }else {
            return ArrayImageAlblum.getInstance().getImageAlbums().size() +1;
        }
    }

    /**
     * Takes an index into the album list, not a row position.
     */
    private void removeItem(int position) {
        ArrayImageAlblum.getInstance().getImageAlbums().remove(position);

        // Row 0 is the add tile, so entry position is shown in row position + 1.
        notifyItemRemoved(position + 1);
        // Rows after the removed one are marked as changed so they rebind and pick up their
        // shifted entries. With 3 entries, deleting index 1 leaves 2, removes row 2 and marks 1
        // row from row 2 onward as changed.
        notifyItemRangeChanged(position + 1, ArrayImageAlblum.getInstance().getImageAlbums().size() - position);
    }

    public class OtherPosition extends RecyclerView.ViewHolder {
        ImageView ivImageAlbumUpdate;

        public OtherPosition(View itemView) {
            super(itemView);
            ivImageAlbumUpdate = itemView.findViewById(R.id.ivImageUpdateAlblum);
            // Long presses on the row outside the image are consumed with no action; deletion is
            // handled by the image's listener set in onBindViewHolder.
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    return true;
                }
            });
        }
    }

    /**
     * Holds the add tile's views; ivImageAlbumUpdateFirst is set to a blank image only while the
     * album list is absent.
     */
    public static class FirstPosition extends RecyclerView.ViewHolder{
        ImageButton ibAddImageUpdateAlbum;
        ImageView ivImageAlbumUpdateFirst;
        TextView textAddText;

        public FirstPosition(View itemView){
            super(itemView);

            ibAddImageUpdateAlbum = itemView.findViewById(R.id.ibAddImageAlblumUpdate);
            ivImageAlbumUpdateFirst = itemView.findViewById(R.id.ivImageUpdateAlblumFirst);
            textAddText = itemView.findViewById(R.id.textAddImage);
        }
    }
}
