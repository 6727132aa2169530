/*
 * Fills a grid with badges from a GetBadgeModel that the caller supplies through setGetBadgeModel.
 * Each cell shows the badge name and one of two images: the normal image for an earned badge and
 * the shadow image otherwise. A null model, result data or badge list gives zero cells.
 */
package th.co.torlario.kade.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import th.co.torlario.kade.android.model.badge.GetBadge;
import th.co.torlario.kade.android.model.badge.GetBadgeModel;
import th.co.torlario.kade.android.view.BadgeCustomViewGroup;

public class BadgeGridviewAdapter extends BaseAdapter {
    private GetBadgeModel getBadgeModel;

    public void setGetBadgeModel(GetBadgeModel getBadgeModel) {
        this.getBadgeModel = getBadgeModel;
    }

    @Override
    public int getCount() {

        return getBadgeModel != null && getBadgeModel.getResultData() != null
                && getBadgeModel.getResultData().getBadges() != null ?
                getBadgeModel.getResultData().getBadges().size() : 0;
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
        // Reuses the recycled cell if one is passed in, otherwise creates a badge view.
        BadgeCustomViewGroup badgeCustomViewGroup = view != null ?
                (BadgeCustomViewGroup) view : new BadgeCustomViewGroup(viewGroup.getContext());

        badgeCustomViewGroup.setBadgeText(getBadgeModel.getResultData().getBadges().get(i).getBadgeName());

        // Only an active value of exactly 1 shows the normal image. A value of 0, or any other
        // value, falls to the shadow image.
        if (getBadgeModel.getResultData().getBadges().get(i).getBadgeActive() == 1) {
            badgeCustomViewGroup.setImageBadge(getBadgeModel.getResultData().getBadges().get(i).getBadgeImage());
        }
        else{
            badgeCustomViewGroup.setImageBadge(getBadgeModel.getResultData().getBadges().get(i).getBadgeImageShadow());
        }

        return badgeCustomViewGroup;

    }
}
