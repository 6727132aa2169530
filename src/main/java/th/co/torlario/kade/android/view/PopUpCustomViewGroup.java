package th.co.torlario.kade.android.view;

import android.content.Context;

import th.co.torlario.kade.android.R;

/**
 * The booking popup's content as a view, inflated from popup_booking.
 */
public class PopUpCustomViewGroup extends BaseCustomViewGroup {

    public PopUpCustomViewGroup(Context context) {
        super(context);
        inflate(getContext(), R.layout.popup_booking, this);
    }
}
