/*
 * Lists caddie booking requests from a GetBookingRequestModel that the caller supplies through
 * setGetBookingRequestModel. A null model, result data or request list gives zero rows. Each row
 * reuses the booking view to show the day, a three-letter month, the golfer's full name, the venue
 * and the golfer's image.
 */
package th.co.torlario.kade.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import th.co.torlario.kade.android.model.caddieBookingRequest.GetBookingRequest;
import th.co.torlario.kade.android.model.caddieBookingRequest.GetBookingRequestModel;
import th.co.torlario.kade.android.view.BookingCustomViewGroup;

public class BookingReqestListAdapter extends BaseAdapter {

    private GetBookingRequestModel getBookingRequestModel;

    public void setGetBookingRequestModel(GetBookingRequestModel getBookingRequestModel) {
        this.getBookingRequestModel = getBookingRequestModel;
    }

    @Override
    public int getCount() {

        return getBookingRequestModel != null && getBookingRequestModel.getResultData() != null
                && getBookingRequestModel.getResultData().getBookingRequests() != null
                ? getBookingRequestModel.getResultData().getBookingRequests().size() : 0;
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
        BookingCustomViewGroup bookingCustomViewGroup = view != null ?
                (BookingCustomViewGroup) view : new BookingCustomViewGroup(viewGroup.getContext());

        // Expects a dash-separated "YYYY-MM-DD" style value: part 2 is the day and part 1 is the
        // month number, so "07" becomes 7 and then "Jul". Fewer than three parts or a non-numeric
        // month throws.
        String[] date = getBookingRequestModel.getResultData().getBookingRequests().get(i).getDateTime().split("-");
        String dateSplit = date[2];
        int monthSplit = Integer.parseInt(date[1]);
        String monthConvert = getMonth(monthSplit);

        bookingCustomViewGroup.setDate(dateSplit);
        bookingCustomViewGroup.setMonth(monthConvert);

        bookingCustomViewGroup.setName(getBookingRequestModel.getResultData().getBookingRequests().get(i).getGolferFirstName()
                + " " + getBookingRequestModel.getResultData().getBookingRequests().get(i).getGolferLastName());
        bookingCustomViewGroup.setDecs(getBookingRequestModel.getResultData().getBookingRequests().get(i).getVenueName());
        bookingCustomViewGroup.setImage(getBookingRequestModel.getResultData().getBookingRequests().get(i).getGolferImage());

        return bookingCustomViewGroup;
    }

    /**
     * Converts a month numbered 1 to 12 into its three-letter US English name. Calendar counts
     * months from 0, so 12 maps to index 11, "Dec".
     */
    private String getMonth(int month) {
        DateFormat formatter = new SimpleDateFormat("MMM", Locale.US);
        Calendar cal = Calendar.getInstance();
        // Day 1 exists in every month, so today's day cannot roll the month over.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.MONTH, month - 1);
        return formatter.format(cal.getTime());
    }
}
