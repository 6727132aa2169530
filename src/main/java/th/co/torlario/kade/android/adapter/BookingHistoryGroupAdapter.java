/*
 * Drives a RecyclerView of the user's booking history. The caller supplies the list through
 * setHistoryItem and the row count through setGetSize as two separate values. getItemCount returns
 * that count, not the list size, so a count larger than the list makes binding read past its end.
 * Each row shows the golfer's name, a round photo, the day, the full month name, the venue and a
 * background colour for its status. A tap opens a rating popup and records the chosen entry in
 * HistoryData; a long press offers Delete and passes the row view and booking ID to the DeleteHis
 * callback.
 */
package th.co.torlario.kade.android.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.manager.Contextor;
import th.co.torlario.kade.android.manager.DeleteHistoryManager;
import th.co.torlario.kade.android.manager.HistoryData;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.getMyHistory.GetMyHistory;
import th.co.torlario.kade.android.view.PopUpRateGolferCustomViewGroup;

public class BookingHistoryGroupAdapter extends RecyclerView.Adapter<BookingHistoryGroupAdapter.HistoryHolder> {

    /**
     * Starts as an empty list so clear() works before any data arrives. setHistoryItem stores the
     * caller's list itself, so clear() also empties the caller's list.
     */
    private List<GetMyHistory> historyItem = new ArrayList<>();
    /**
     * The row count given to the RecyclerView; nothing in this class keeps it in step with
     * historyItem.
     */
    private int getSize;
    /**
     * Set to the long-pressed row's booking ID when the delete dialog opens, and read when Delete
     * is picked.
     */
    private int bookingId;
    private HttpRequest httpRequest = new HttpRequest();
    private DataSource dataSource = new DataSource();
    /**
     * With no callback set, picking Delete does nothing.
     */
    private DeleteHis mDeleteHis;

    /**
     * Used to build both dialogs; the Glide load in onBindViewHolder uses Contextor's context
     * instead.
     */
    private Context mContext;

    public BookingHistoryGroupAdapter(Context mContext) {
        this.mContext = mContext;
    }
    public void setDelete(DeleteHis mDeleteHis) {
        this.mDeleteHis = mDeleteHis;
    }

    public void setHistoryItem(List<GetMyHistory> historyItem) {
        this.historyItem = historyItem;
    }

    public void setGetSize(int getSize) {
        this.getSize = getSize;
    }


    public void clear() {
        historyItem.clear();
    }

    /**
     * Opens the popup for entry i. It clears the delete flag, builds an untitled,
     * transparent-backed dialog from popup_history_rate, fills the popup view from the entry, and
     * only then shows it.
     */
    private void Dialog(int i) {
        DeleteHistoryManager.getInstance().setDeleteHis(false);

        final Dialog dialog = new Dialog(mContext, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.popup_history_rate);
        dialog.setCancelable(true);


        PopUpRateGolferCustomViewGroup popUpRateGolferCustomViewGroup = dialog.findViewById(R.id.customViewGroupHistoryRatePopup);
        popUpRateGolferCustomViewGroup.closePopup(dialog);

        try {
            // Reads the date as year-month-day, then formats it in US English twice: "MMM dd,
            // yyyy" gives abbreviated month, day and year, and "EEEE" gives the full weekday name.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

            String datedata = historyItem.get(i).getDatetime();
            Date date = formatter.parse(datedata);

            SimpleDateFormat formatter1 = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
            String datetext = formatter1.format(date);
            popUpRateGolferCustomViewGroup.setDate(datetext);

            SimpleDateFormat formatter2 = new SimpleDateFormat("EEEE", Locale.US);
            String day = formatter2.format(date);
            popUpRateGolferCustomViewGroup.setDay(day);

        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Not yet rated (0) gives an active "Rate your Golfer" button. Rated (1) gives a disabled
        // label chosen by booking status: 4 is Ended, 2 is Expired in red text, and any other
        // status is Cancel. Any other rating value leaves the layout's default button.
        if (historyItem.get(i).getIsRating() == 0) {

            // An empty nickname falls back to the first name; a null nickname would throw.
            if (historyItem.get(i).getGolferNickname().equals("")) {
                popUpRateGolferCustomViewGroup.setButtonText("Rate your Golfer, " + historyItem.get(i).getGolferFirstname());

            } else {
                popUpRateGolferCustomViewGroup.setButtonText("Rate your Golfer, " + historyItem.get(i).getGolferNickname());

            }
            popUpRateGolferCustomViewGroup.setButtonBG(R.drawable.bg_border_black);
            popUpRateGolferCustomViewGroup.clickForRate(dialog);

        } else if (historyItem.get(i).getIsRating() == 1) {
            if (historyItem.get(i).getBookingStatus() == 4) {
                popUpRateGolferCustomViewGroup.setButtonText("Ended");
                popUpRateGolferCustomViewGroup.setButtonBG(R.drawable.border_radius2);
            }
            else if(historyItem.get(i).getBookingStatus() == 2){
                popUpRateGolferCustomViewGroup.setButtonText("Expired");
                popUpRateGolferCustomViewGroup.setButtonTextColor(Color.RED);
                popUpRateGolferCustomViewGroup.setButtonBG(R.drawable.bg_box_1);
            }
            else{
                popUpRateGolferCustomViewGroup.setButtonText("Cancel");
                popUpRateGolferCustomViewGroup.setButtonTextColor(Color.WHITE);
                popUpRateGolferCustomViewGroup.setButtonBG(R.drawable.border_radius3);
            }

            // Disabled so the status label cannot be tapped as if it were the rate button.
            popUpRateGolferCustomViewGroup.disableButton();


        }
        // Stores the tapped entry in the HistoryData singleton before the popup opens, overwriting
        // the previous tap.
        HistoryData.getInstance().setHistoryItem(historyItem.get(i));

        popUpRateGolferCustomViewGroup.setImageProfile(historyItem.get(i).getGolferImage());
        popUpRateGolferCustomViewGroup.setImageCover(historyItem.get(i).getGolferImageCover());
        popUpRateGolferCustomViewGroup.setVenueName(historyItem.get(i).getVenueName());
        popUpRateGolferCustomViewGroup.setNickName(historyItem.get(i).getGolferNickname());
        popUpRateGolferCustomViewGroup.setNameText(historyItem.get(i).getGolferFirstname()
                + " " + historyItem.get(i).getGolferLastname());



        dialog.show();
        DeleteHistoryManager.getInstance().setDeleteHis(false);

    }

    @Override
    public HistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because the RecyclerView attaches the row
        // itself.
        View item = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.customviewgroup_booking, parent, false);
        return new HistoryHolder(item);
    }

    /**
     * Records the row's booking ID, then shows a one-item list ("Delete") with a neutral cancel
     * button.
     */
    private void deleteHistoryDialog(final View view, final int position) {
        bookingId = historyItem.get(position).getBookingId();

        final String[] addPhoto = new String[]{"Delete"};

        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setItems(addPhoto, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                // Index 0 is the only item, "Delete"; the adapter does not remove the row itself.
                if (id == 0) {
                    if (mDeleteHis != null) {

                        mDeleteHis.deleteHis(view, bookingId);

                    }

                }

            }
        });
        dialog.setNeutralButton("cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onBindViewHolder(HistoryHolder holder, final int position) {

        holder.tvNameBooking.setText(historyItem.get(position).getGolferFirstname()
                + " " + historyItem.get(position).getGolferLastname());

        // Shows the active golfer icon while loading and the plain golfer icon on failure, crops
        // to a circle, decodes as ARGB_8888 and disk-caches both the source and the result.
        Glide.with(Contextor.getInstance().getContext())
                .load(historyItem.get(position).getGolferImage())
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .error(R.drawable.ico_golfer)
                        .placeholder(R.drawable.ico_golfer_active)
                        .circleCrop()
                )
                .into(holder.ivGolferBookingImage);


        // Expects at least three dash-separated parts, as in "YYYY-MM-DD". For example, month part
        // "03" becomes 3, then "March", and the day part is shown as written. Fewer parts throw an
        // index error, and a non-numeric month throws NumberFormatException.
        String[] date = historyItem.get(position).getDatetime().split("-");
        String dateSplit = date[2];
        int monthSplit = Integer.parseInt(date[1]);
        String monthConvert = getMonth(monthSplit);

        holder.tvDate.setText(dateSplit);
        holder.tvMonth.setText(monthConvert);
        holder.tvDecsBooking.setText(historyItem.get(position).getVenueName());

        // Reset to black on every bind because holders are reused.
        holder.tvDate.setTextColor(Color.parseColor("#000000"));
        holder.tvMonth.setTextColor(Color.parseColor("#000000"));

        // Status 4 gets grey and status 2 or 3 gets red. Any other status gets the layout's
        // orange back, whatever an earlier bind left on the holder.
        if (historyItem.get(position).getBookingStatus() == 4) {

            holder.bgBooking.setBackgroundColor(Color.parseColor("#edeff0"));

        } else if (historyItem.get(position).getBookingStatus() == 3 ||
                historyItem.get(position).getBookingStatus() == 2) {

            holder.bgBooking.setBackgroundColor(Color.parseColor("#f64848"));

        } else {
            holder.bgBooking.setBackgroundResource(R.color.bright_orange);
        }

        // Both listeners capture the position passed to this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Dialog(position);
            }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                deleteHistoryDialog(view, position);
                // Returning true consumes the long press, so the tap listener does not fire as
                // well.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the count from setGetSize, not historyItem.size().
        return getSize;
    }

    /**
     * Returns the full US English month name for a month numbered 1 to 12. Calendar months count
     * from 0, hence month - 1: 3 maps to index 2, "March". Calendar is lenient, so 13 rolls over
     * to January and 0 gives December.
     */
    private String getMonth(int month) {
        DateFormat formatter = new SimpleDateFormat("MMMM", Locale.US);
        Calendar cal = Calendar.getInstance();
        // Day 1 exists in every month, so today's day cannot roll the month over.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month - 1);
        return formatter.format(cal.getTime());
    }


    /**
     * Looks up the row's views once per inflated layout, so binds do not search the view tree
     * again.
     */
    public static class HistoryHolder extends RecyclerView.ViewHolder {

        LinearLayout booking, bgBooking;
        TextView tvNameBooking, tvDecsBooking, tvDate, tvMonth;
        ImageView ivGolferBookingImage;


        private HistoryHolder(View itemView) {
            super(itemView);
            booking = itemView.findViewById(R.id.booking);
            bgBooking = itemView.findViewById(R.id.bgRecBooking);
            tvNameBooking = itemView.findViewById(R.id.nameBooking);
            tvDecsBooking = itemView.findViewById(R.id.decsBooking);
            ivGolferBookingImage = itemView.findViewById(R.id.ivGolferBookingImage);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvMonth = itemView.findViewById(R.id.tvMonth);

        }
    }

    /**
     * Implemented by the screen that owns the list, which receives the long-pressed row view and
     * the booking ID and handles removal itself.
     */
    public interface DeleteHis {
        void deleteHis(View vi, int id);

    }


}
