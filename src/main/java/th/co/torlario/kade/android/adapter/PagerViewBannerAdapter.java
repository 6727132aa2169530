/*
 * Supplies a ViewPager with one banner page per entry of the GetMainGolferData passed to
 * setGetMainGolfer. Each page is built fresh in instantiateItem, and its view is itself the key
 * the pager tracks: isViewFromObject compares that key by identity, and destroyItem removes the
 * view again.
 */
package th.co.torlario.kade.android.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import th.co.torlario.kade.android.model.mainGolfer.GetMainGolferData;
import th.co.torlario.kade.android.view.BannerCustomViewGroup;

public class PagerViewBannerAdapter extends PagerAdapter {

    private GetMainGolferData getMainGolfer;

    public void setGetMainGolfer(GetMainGolferData getMainGolfer) {
        this.getMainGolfer = getMainGolfer;
    }

    @Override
    public int getCount() {
        if(getMainGolfer != null && getMainGolfer.getBanners() != null){
            return getMainGolfer.getBanners().size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container,int position) {
        // Pages are never reused, so a page that scrolls back into range is rebuilt and its banner
        // image is set again.
        BannerCustomViewGroup item = new BannerCustomViewGroup(container.getContext());
        item.setImageBanner(getMainGolfer.getBanners().get(position).getBannerImage());
        container.addView(item,0);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((BannerCustomViewGroup) object);
    }
}
