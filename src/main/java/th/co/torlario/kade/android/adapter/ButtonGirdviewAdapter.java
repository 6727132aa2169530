/*
 * Shows the rate reasons of one star group as text buttons in a grid. The caller sets the list and
 * the chosen index. Drawing the chosen cell also writes that reason's id into the RateDetailID
 * singleton.
 */
package th.co.torlario.kade.android.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.manager.RateDetailID;
import th.co.torlario.kade.android.model.getRateDetail.GetRateDetail;

/**
 * The reasons of one star group as buttons. The chosen one is highlighted, and its id is kept in
 * RateDetailID.
 */
public class ButtonGirdviewAdapter extends BaseAdapter {

    private List<GetRateDetail> getRateDetail;
    /**
     * Index of the chosen reason. It starts at 0, so the first reason is highlighted until
     * setPosition changes it.
     */
    private int position;

    public List<GetRateDetail> getGetRateDetail() {
        return getRateDetail;
    }

    public void setGetRateDetail(List<GetRateDetail> getRateDetail) {
        this.getRateDetail = getRateDetail;
    }

    /**
     * Only stores the index. The highlight and the stored id change when getView next draws the
     * cells.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getCount() {
        // A list that was never set counts as empty, so the grid draws nothing.
        return getRateDetail != null ? getRateDetail.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return getRateDetail.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Reuses a recycled cell when given one. The cells are all TextViews built here, so the
        // cast holds.
        TextView button = view != null ? (TextView) view : new TextView(viewGroup.getContext());
        button.setGravity(Gravity.CENTER);
        // Padding values are raw pixels.
        button.setPadding(16, 24, 16, 24);
        button.setText(getRateDetail.get(i).getRateDetailName());
        button.setBackgroundResource(i == position ? R.drawable.bg_border_orange : R.drawable.bg_border_black);
        if (i == position) {
            // The id is stored as a side effect of drawing, so it is only set once the chosen cell
            // has been drawn.
            RateDetailID.getInstance().setRateID(getRateDetail.get(i).getRateDetailId());
        }
        return button;
    }
}
