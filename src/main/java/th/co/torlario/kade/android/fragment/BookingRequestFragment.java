/*
 * Shows booking requests in a list. Each onResume makes a fresh request, and a successful reply is
 * stored in getBookingRequestModel and handed to the adapter. A row tap reads the request at that
 * position from the stored model and starts GolferProfileActivity with the golfer id, booking id
 * and date-time. Failures show a dialog through message(), which also hides the spinner, while
 * onUserRepeat hands over to LoginActivity.
 */
package th.co.torlario.kade.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.activity.GolferProfileActivity;
import th.co.torlario.kade.android.activity.LoginActivity;
import th.co.torlario.kade.android.adapter.BookingReqestListAdapter;
import th.co.torlario.kade.android.manager.Services.DataSource;
import th.co.torlario.kade.android.manager.Services.http.HttpRequest;
import th.co.torlario.kade.android.model.caddieBookingRequest.GetBookingRequest;
import th.co.torlario.kade.android.model.caddieBookingRequest.GetBookingRequestModel;

/**
 * The booking requests tab. A row opens the golfer's profile, where the caddie can accept.
 */
public class BookingRequestFragment extends Fragment {

    ListView listViewBookingRequest;
    ProgressBar progressBarBookingRequest;
    BookingReqestListAdapter adapter;
    /**
     * Last successful reply; null until the first onSuccess, and replaced whole by each later one.
     */
    GetBookingRequestModel getBookingRequestModel;

    /**
     * The arguments bundle is left empty; nothing in this class reads it.
     */
    public static BookingRequestFragment newInstance() {
        BookingRequestFragment fragment = new BookingRequestFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_booking_request, container, false);
        listViewBookingRequest = rootView.findViewById(R.id.listViewBookingRequest);
        progressBarBookingRequest = rootView.findViewById(R.id.progressBarBookingRequest);
        adapter = new BookingReqestListAdapter();
        listViewBookingRequest.setAdapter(adapter);
        listViewBookingRequest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes the model stored in onSuccess, the same object given to the
                // adapter, so row order and list order must agree.
                GetBookingRequest request = getBookingRequestModel.getResultData().getBookingRequests().get(position);
                Intent intent = new Intent(getActivity(), GolferProfileActivity.class);
                // The extra keys are plain strings, and the receiving activity has to read them by
                // the same names.
                intent.putExtra("golferId", request.getGolferId());
                intent.putExtra("bookingId", request.getBookingId());
                intent.putExtra("dateTime", request.getDateTime());
                startActivity(intent);
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume, not just in onCreateView, makes the list current again after
        // returning from the golfer's profile, for example after accepting a request.
        getBookingRequest();
    }

    private void getBookingRequest() {
        HttpRequest httpRequest = new HttpRequest();
        // The spinner is shown before the call and hidden by onSuccess, onUserRepeat or message().
        progressBarBookingRequest.setVisibility(View.VISIBLE);
        httpRequest.setGetCaddieBookingRequestListener(new HttpRequest.GetCaddieBookingRequestListener() {
            @Override
            public void onSuccess(String resultDesc, GetBookingRequestModel model) {
                progressBarBookingRequest.setVisibility(View.INVISIBLE);
                getBookingRequestModel = model;
                adapter.setGetBookingRequestModel(model);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String resultDesc) {
                message("Error", resultDesc);
            }

            @Override
            public void onWarning(String resultDesc) {
                message("Warning", resultDesc);
            }

            @Override
            public void onUserRepeat(String resultDesc) {
                progressBarBookingRequest.setVisibility(View.INVISIBLE);
                LoginActivity.userRepeat(getActivity());
            }

            @Override
            public void onException(String message) {
                message("Exception", message);
            }
        });
        // The listener is set first, then the request goes out with the literal 1 and the token
        // stored by DataSource.
        httpRequest.caddieBookingRequest(getContext(), 1, new DataSource().getUserToken(getContext()));
    }

    private void message(String title, String message) {
        // A detached fragment has no context, so returning here skips both the dialog and hiding
        // the spinner.
        if (getContext() == null) return;
        progressBarBookingRequest.setVisibility(View.INVISIBLE);
        new AlertDialog.Builder(getContext()).setTitle(title).setMessage(message).setPositiveButton("Close", null).show();
    }
}
