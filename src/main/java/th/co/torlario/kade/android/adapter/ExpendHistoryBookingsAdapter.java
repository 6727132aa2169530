/*
 * Shows a user's past bookings in an ExpandableListView: each group is a month heading built from
 * the group's year-month string, and each child is one booking row with golfer photo, name, venue,
 * day and a status color strip. Tapping a row opens a rating popup filled from the row and from
 * the matching entry in GetMyHistoryModel, which is also handed to the HistoryData singleton.
 * Long-pressing asks for confirmation and then sends a delete request. The progress dialog held in
 * the dialog field is opened first and closed by every callback, and on success the row is removed
 * from past_booking in place and the list is redrawn. The constructor stores the caller's list
 * reference, so the caller sees these removals.
 */
package th.co.torlario.kade.android.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.SimpleDateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.login.LoginManager;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.activity.LoginActivity;
import th.co.torlario.kade.android.manager.DeleteHistoryManager;
import th.co.torlario.kade.android.manager.HistoryData;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.getMyHistory.GetMyHistoryModel;
import th.co.torlario.kade.android.model.historyBooking;
import th.co.torlario.kade.android.view.PopUpRateGolferCustomViewGroup;

public class ExpendHistoryBookingsAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Groups, one per month. Each group's getData() list holds that month's bookings and is the
     * only source for child counts and rows. A successful delete removes entries from it.
     */
    private List<historyBooking.ResultDataBean.BookingHistoryBean> past_booking;
    HttpRequest httpRequest;
    private DataSource dataSource;
    /**
     * Progress dialog shown by Dialog() while a delete request runs. The delete callbacks dismiss
     * whatever this field holds at the moment they fire.
     */
    private Dialog dialog;


    /**
     * Second source for the same bookings. DialogHis searches it by booking id to find the item it
     * gives to HistoryData.
     */
    private GetMyHistoryModel getMyHistoryModel;

    public ExpendHistoryBookingsAdapter(Context context, List<historyBooking.ResultDataBean.BookingHistoryBean> past_booking, GetMyHistoryModel getMyHistoryModel) {
        this.context = context;
        this.past_booking = past_booking;
        this.getMyHistoryModel = getMyHistoryModel;
        // Each adapter owns one HttpRequest, and deleteHistory sets its delete listener again
        // before every request.
        httpRequest = new HttpRequest();
        dataSource = new DataSource();
    }

    @Override
    public int getGroupCount() {
        return past_booking.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Read on every call, so a deleted row reduces the count as soon as the list is redrawn.
        return past_booking.get(groupPosition).getData().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the position itself rather than a booking. Code in this adapter indexes
        // past_booking directly instead of going through getGroup or getChild.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they shift after a row is deleted. Returning false tells the
        // list not to rely on them across changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        groupHolder groupholder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_group_historybook, null);
            groupholder = new groupHolder(view);
            view.setTag(groupholder);
        } else {
            groupholder = (groupHolder) view.getTag();
        }
        ExpandableListView eLV = (ExpandableListView) parent;
        // Expanding on every bind keeps all groups open. If the user collapses a group, it opens
        // again the next time its header is drawn.
        eLV.expandGroup(groupPosition);

        // The group date is read as yyyy-MM: substring(5) is the month and substring(0, 4) is the
        // year. The day is pinned to "1" because only the month is shown. Index 2 is the full
        // English month name.
        String[] stringsDay = dateString("1", past_booking.get(groupPosition).getDate().substring(5), past_booking.get(groupPosition).getDate().substring(0, 4));

        groupholder.txtMonth.setText(stringsDay[2]);
        groupholder.txtYear.setText(past_booking.get(groupPosition).getDate().substring(0, 4));

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        childHolder childholder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_child_historybook, null);
            childholder = new childHolder(view);
            view.setTag(childholder);
        } else {
            childholder = (childHolder) view.getTag();
        }

        historyBooking.ResultDataBean.BookingHistoryBean.DataBean dataBean = past_booking.get(groupPosition).getData().get(childPosition);


        // The booking datetime is split as yyyy-MM-dd: substring(8) is the day, substring(5, 7)
        // the month and substring(0, 4) the year. Index 2 is the short English month name. The day
        // text below is the raw substring, so a leading zero stays.
        String[] stringsDay = dateStringShortMonth(dataBean.getDatetime().substring(8), dataBean.getDatetime().substring(5, 7), dataBean.getDatetime().substring(0, 4));
        childholder.txtDate.setText(dataBean.getDatetime().substring(8));

        childholder.txtMonth.setText(stringsDay[2]);

        Glide.with(context).load(dataBean.getGolfer_image())
                .apply(new RequestOptions()
                        .circleCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.ico_golfer))
                .into(childholder.imgProfile);
        childholder.txtName.setText(dataBean.getGolfer_firstname() + " " + dataBean.getGolfer_lastname());
        childholder.txtCourse.setText(dataBean.getVenue_name());

        // The status picks the strip color, and statuses 2 and 3 share one color. Values outside 0
        // to 4 leave the background as it is.
        if (dataBean.getBooking_status() == 0) {
            childholder.lnBooking.setBackgroundColor(Color.parseColor("#f6a623"));
        } else if (dataBean.getBooking_status() == 1) {
            childholder.lnBooking.setBackgroundColor(Color.parseColor("#ff5800"));
        } else if (dataBean.getBooking_status() == 2) {
            childholder.lnBooking.setBackgroundColor(Color.parseColor("#f64848"));
        } else if (dataBean.getBooking_status() == 3) {
            childholder.lnBooking.setBackgroundColor(Color.parseColor("#f64848"));
        } else if (dataBean.getBooking_status() == 4) {
            childholder.lnBooking.setBackgroundColor(Color.parseColor("#FFE4E5E6"));
        }


        // Listeners are set on every bind, so the positions they capture match the row this
        // recycled view now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHis(context, groupPosition, childPosition);

            }
        });


        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Dialog(context, groupPosition, childPosition);
                // Consumed, so the click does not also open the rating popup.
                return true;
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Deletes one booking on the server and then from the local list. The removal uses the
     * positions captured when the row was bound, not the booking id.
     */
    private void deleteHistory(final int gPosition, final int cPosition, int bookingId) {
        Dialog();
        // The listener is registered before DeleteHistory is called, so it is in place when the
        // response arrives. Every outcome dismisses the progress dialog, and only onSuccess
        // changes the list.
        httpRequest.setDeleteHistoryListener(new HttpRequest.DeleteHistoryListener() {
            @Override
            public void onSuccess(String message) {
                dialog.dismiss();
                // Removing the child shrinks getChildrenCount for this group by one.
                // notifyDataSetChanged then redraws the rows from the updated list.
                past_booking.get(gPosition).getData().remove(cPosition);
                notifyDataSetChanged();
            }

            @Override
            public void onUserRepeat(String message) {
                // A popup that cannot be cancelled replaces the progress dialog. Its only way out
                // is OK, which clears stored data through DataSource.Clear, logs out of Facebook
                // and starts LoginActivity.
                dialog.dismiss();
                // This local dialog shadows the field, so OK dismisses this popup and not the
                // progress dialog.
                final Dialog dialog = new Dialog(context, R.style.AppTheme);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.popup_user_repeat);
                Button btOK = dialog.findViewById(R.id.btOK);
                btOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        dataSource.Clear(context);
                        LoginManager.getInstance().logOut();
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                });
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            public void onWarning(String message) {
                // On a warning, error or exception the progress dialog just closes. The row stays
                // and the message is not shown.
                dialog.dismiss();
            }

            @Override
            public void onError(String message) {
                dialog.dismiss();
            }

            @Override
            public void onException(String message) {
                dialog.dismiss();
            }
        });

        // The user token is read from DataSource at call time and sent together with the booking
        // id.
        httpRequest.DeleteHistory(context, dataSource.getUserToken(context), bookingId);

    }

    /**
     * Confirmation dialog opened by a long press. The prompt names the golfer of the pressed row.
     * Close only dismisses it, while OK dismisses it and passes that row's booking id to
     * deleteHistory.
     */
    private void Dialog(Context context, final int gPosition, final int cPosition) {
        Dialog dialog = new Dialog(context, R.style.AppTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.bg_dialog_delete_his);
        View decorView = dialog.getWindow().getDecorView();
        // These flags hide the navigation bar in sticky immersive mode while the dialog is up.
        // Stable layout keeps the content from shifting when the bar hides.
        int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);
        dialog.setCancelable(true);
        dialog.show();

        // The views are looked up after setContentView, so the bg_dialog_delete_his layout must
        // contain txt, btnClose and btnOk.
        TextView txt = dialog.findViewById(R.id.txt);
        Button btnClose = dialog.findViewById(R.id.btnClose);
        Button btnOk = dialog.findViewById(R.id.btnOk);

        txt.setText("คุณต้องการลบประวัติการจอง \n คุณ " + past_booking.get(gPosition).getData().get(cPosition).getGolfer_firstname() + " " + past_booking.get(gPosition).getData().get(cPosition).getGolfer_lastname() + " หรือไม่ ?");

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                deleteHistory(gPosition, cPosition, past_booking.get(gPosition).getData().get(cPosition).getBooking_id());
            }
        });
    }

    /**
     * Non-cancelable progress popup, so the user cannot close it while a request is in flight.
     * Each call replaces the field with a new dialog.
     */
    private void Dialog() {
        dialog = new Dialog(context, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.popup_progressbar);
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * View holder stored as the row view's tag. Recycled rows reuse these lookups instead of
     * calling findViewById on every bind.
     */
    private static class childHolder {
        private TextView txtDate, txtMonth, txtName, txtCourse;
        private LinearLayout lnBooking, lnOnclick;
        private ImageView imgProfile;

        private childHolder(View child) {
            txtDate = child.findViewById(R.id.txtDate);
            txtMonth = child.findViewById(R.id.txtMonth);
            txtName = child.findViewById(R.id.txtName);
            txtCourse = child.findViewById(R.id.txtCourse);
            lnBooking = child.findViewById(R.id.lnBooking);
            lnOnclick = child.findViewById(R.id.lnOnclick);
            imgProfile = child.findViewById(R.id.imgProfile);
        }
    }

    /**
     * Holder for the month and year texts of a group header, kept in the header view's tag.
     */
    private static class groupHolder {
        private TextView txtMonth, txtYear;

        private groupHolder(View group) {
            txtMonth = group.findViewById(R.id.txtMonth);
            txtYear = group.findViewById(R.id.txtYear);
        }
    }

    /**
     * Builds a Calendar from separate day, month and year strings and formats it three ways in
     * English. Index 0 is d MMM yyyy, index 1 the short weekday and index 2 the full month name.
     * The month arrives one-based, hence the minus one for Calendar's zero-based MONTH. Each part
     * must parse as an int, or Integer.parseInt throws NumberFormatException.
     */
    private String[] dateString(String days, String month, String year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(year));
        calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(days));
        String format = "d MMM yyyy";
        String formatDay = "EEE";
        String formatMonth = "MMMM";
        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat(format, new Locale("En"));
        java.text.SimpleDateFormat simpleDateFormatDay = new java.text.SimpleDateFormat(formatDay, new Locale("En"));
        java.text.SimpleDateFormat simpleDateFormatMonth = new java.text.SimpleDateFormat(formatMonth, new Locale("En"));

        String data = simpleDateFormat.format(calendar.getTime());
        String day = simpleDateFormatDay.format(calendar.getTime());
        String month1 = simpleDateFormatMonth.format(calendar.getTime());

        return new String[]{data, day, month1};
    }

    /**
     * Same as dateString, except that index 2 uses MMM, the short month name.
     */
    private String[] dateStringShortMonth(String days, String month, String year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, Integer.parseInt(year));
        calendar.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(days));
        String format = "d MMM yyyy";
        String formatDay = "EEE";
        String formatMonth = "MMM";
        java.text.SimpleDateFormat simpleDateFormat = new java.text.SimpleDateFormat(format, new Locale("En"));
        java.text.SimpleDateFormat simpleDateFormatDay = new java.text.SimpleDateFormat(formatDay, new Locale("En"));
        java.text.SimpleDateFormat simpleDateFormatMonth = new java.text.SimpleDateFormat(formatMonth, new Locale("En"));

        String data = simpleDateFormat.format(calendar.getTime());
        String day = simpleDateFormatDay.format(calendar.getTime());
        String month1 = simpleDateFormatMonth.format(calendar.getTime());

        return new String[]{data, day, month1};
    }


    /**
     * Rating popup for the tapped row. The context parameter is not used; the dialog is built with
     * the adapter's own context. The popup shows the booking's date, weekday, images, venue and
     * names, and its button depends on is_rating and booking status.
     */
    private void DialogHis(Context context, int groupPosition, int cPosition) {

        DeleteHistoryManager.getInstance().setDeleteHis(false);
        final Dialog dialog = new Dialog(this.context, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.popup_history_rate);
        dialog.setCancelable(true);

        final PopUpRateGolferCustomViewGroup popUpRateGolferCustomViewGroup = dialog.findViewById(R.id.customViewGroupHistoryRatePopup);


        // register listener to close the popup
        popUpRateGolferCustomViewGroup.closePopup(dialog);

        // date and weekday of the booking
        try {
            // The datetime is parsed with yyyy-MM-dd. The popup gets MMM dd, yyyy and the full
            // weekday name, both in US English. If parsing fails, the stack trace is printed and
            // the date and day stay unset, but the popup still opens.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String datedata = past_booking.get(groupPosition).getData().get(cPosition).getDatetime();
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

        // button depends on whether the booking is rated and on its status
        if (past_booking.get(groupPosition).getData().get(cPosition).getIs_rating() == 0) {
            // The nickname is preferred, and an empty nickname falls back to the first name.
            if (past_booking.get(groupPosition).getData().get(cPosition).getGolfer_nickname().equals("")) {
                popUpRateGolferCustomViewGroup.setButtonText("Rate your Golfer, " + past_booking.get(groupPosition).getData().get(cPosition).getGolfer_firstname());
            } else {
                popUpRateGolferCustomViewGroup.setButtonText("Rate your Golfer, " + past_booking.get(groupPosition).getData().get(cPosition).getGolfer_nickname());
            }

            popUpRateGolferCustomViewGroup.setButtonBG(R.drawable.bg_border_black);
            popUpRateGolferCustomViewGroup.clickForRate(dialog);

        } else if (past_booking.get(groupPosition).getData().get(cPosition).getIs_rating() == 1) {
            // Rated bookings get a fixed label and a disabled button: status 4 reads Ended, 2
            // reads Expired and any other status reads Cancel. An is_rating other than 0 or 1
            // leaves the button as the layout defines it.
            if (past_booking.get(groupPosition).getData().get(cPosition).getBooking_status() == 4) {
                popUpRateGolferCustomViewGroup.setButtonText("Ended");
                popUpRateGolferCustomViewGroup.setButtonBG(R.drawable.border_radius2);
            } else if (past_booking.get(groupPosition).getData().get(cPosition).getBooking_status() == 2) {
                popUpRateGolferCustomViewGroup.setButtonText("Expired");
                popUpRateGolferCustomViewGroup.setButtonTextColor(Color.RED);
                popUpRateGolferCustomViewGroup.setButtonBG(R.drawable.bg_box_1);
            } else {
                popUpRateGolferCustomViewGroup.setButtonText("Cancel");
                popUpRateGolferCustomViewGroup.setButtonTextColor(Color.WHITE);
                popUpRateGolferCustomViewGroup.setButtonBG(R.drawable.border_radius3);
            }

            popUpRateGolferCustomViewGroup.disableButton();
        }

        // pass the matching my-history item on
        int index = 0;
        // Linear search by booking id over the model's history, where the last match wins. If
        // nothing matches, index stays 0, so the first entry is handed to HistoryData.
        for (int i = 0; i < getMyHistoryModel.getResultData().getBookingHistory().size(); i++) {
            if (past_booking.get(groupPosition).getData().get(cPosition).getBooking_id() == getMyHistoryModel.getResultData().getBookingHistory().get(i).getBookingId()) {
                index = i;
            }
        }
        HistoryData.getInstance().setHistoryItem(getMyHistoryModel.getResultData().getBookingHistory().get(index));

        // profile image

        popUpRateGolferCustomViewGroup.setImageProfile(past_booking.get(groupPosition).getData().get(cPosition).getGolfer_image());


        // cover image
        popUpRateGolferCustomViewGroup.setImageCover(past_booking.get(groupPosition).getData().get(cPosition).getGolfer_image_cover());

        // venue name
        popUpRateGolferCustomViewGroup.setVenueName(past_booking.get(groupPosition).getData().get(cPosition).getVenue_name());

        // nickname
        popUpRateGolferCustomViewGroup.setNickName(past_booking.get(groupPosition).getData().get(cPosition).getGolfer_nickname());

        // full name
        popUpRateGolferCustomViewGroup.setNameText(past_booking.get(groupPosition).getData().get(cPosition).getGolfer_firstname() + " " + past_booking.get(groupPosition).getData().get(cPosition).getGolfer_lastname());
        // The popup is shown only after every field is set, so it never appears half filled.
        dialog.show();
        DeleteHistoryManager.getInstance().setDeleteHis(false);
    }


}
