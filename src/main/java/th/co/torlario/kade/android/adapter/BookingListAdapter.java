/*
 * Lists the caddie's bookings, reading them on every call from the CaddieBookingManager singleton;
 * the adapter keeps no data of its own. A null model, result data or booking list gives zero rows.
 * Each row shows the day, a three-letter month, the golfer's full name, the venue and the golfer's
 * image, and the venue name is also logged on each bind.
 */
package th.co.torlario.kade.android.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import th.co.torlario.kade.android.manager.CaddieBookingManager;
import th.co.torlario.kade.android.model.GetBookingCaddieUsed.GetBookings;
import th.co.torlario.kade.android.view.BookingCustomViewGroup;

public class BookingListAdapter extends BaseAdapter {

    @Override
    public int getCount() {

        // Reads the singleton each time, so the current model shows once the list is redrawn.
        return CaddieBookingManager.getInstance().getBookingModel() != null
                && CaddieBookingManager.getInstance().getBookingModel().getResultData() != null
                && CaddieBookingManager.getInstance().getBookingModel().getResultData() != null
                && CaddieBookingManager.getInstance().getBookingModel().getResultData().getBookings() != null ?
                CaddieBookingManager.getInstance().getBookingModel().getResultData().getBookings().size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Reuses the recycled row if one is passed in, otherwise creates a booking view.
        BookingCustomViewGroup bookingCustomViewGroup = view !=null ?
                (BookingCustomViewGroup)view : new BookingCustomViewGroup(viewGroup.getContext());

        // Splits a "YYYY-MM-DD" style value on dashes: part 2 is shown as the day, and part 1
        // parsed as a number picks the month, so "11" gives "Nov". Fewer than three parts or a
        // non-numeric month throws.
        String[] date = CaddieBookingManager.getInstance().getBookingModel().getResultData().getBookings().get(i).getDateTime().split("-");
        String dateSplit = date[2];
        int monthSplit = Integer.parseInt(date[1]);
        String monthConvert = getMonth(monthSplit);


        bookingCustomViewGroup.setDate(dateSplit);
        bookingCustomViewGroup.setMonth(monthConvert);
        bookingCustomViewGroup.setName(CaddieBookingManager.getInstance().getBookingModel().getResultData().getBookings().get(i).getGolferFirstName()
                + " " + CaddieBookingManager.getInstance().getBookingModel().getResultData().getBookings().get(i).getGolferLastName());
        bookingCustomViewGroup.setDecs(CaddieBookingManager.getInstance().getBookingModel().getResultData().getBookings().get(i).getVenueName());

        Log.e("<S", "-----------getVenueName------------->" + CaddieBookingManager.getInstance().getBookingModel().getResultData().getBookings().get(i).getVenueName());
        bookingCustomViewGroup.setImage(CaddieBookingManager.getInstance().getBookingModel().getResultData().getBookings().get(i).getGolferImage());
        return bookingCustomViewGroup;

    }

    /**
     * Calendar months count from 0, hence month - 1: 1 maps to January and gives "Jan". Calendar
     * is lenient, so out-of-range numbers roll into a neighbouring year.
     */
    public String getMonth(int month) {
        DateFormat formatter = new SimpleDateFormat("MMM", Locale.US);
        Calendar cal = Calendar.getInstance();
        // Day 1 exists in every month, so today's day cannot roll the month over.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month - 1);
        return formatter.format(cal.getTime());
    }
}
