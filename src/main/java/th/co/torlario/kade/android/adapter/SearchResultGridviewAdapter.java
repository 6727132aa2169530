/*
 * Fills a grid with search results held by the GetSearchCaddie singleton, not by the adapter, so
 * the grid shows whatever model that singleton holds when it asks. Each cell, reused when the grid
 * passes one back, gets the caddie's full name, image, rating text and a number of filled stars
 * chosen from the rating.
 */
package th.co.torlario.kade.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import th.co.torlario.kade.android.manager.GetSearchCaddie;
import th.co.torlario.kade.android.model.findCaddie.GetFindCaddie;
import th.co.torlario.kade.android.view.FindCaddieCustomViewGroup;

public class SearchResultGridviewAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        if(GetSearchCaddie.getInstance().getGetFindCaddieModel() != null && GetSearchCaddie.getInstance().getGetFindCaddieModel().getResultData() != null && GetSearchCaddie.getInstance().getGetFindCaddieModel().getResultData().getCaddieResults() != null){
            return GetSearchCaddie.getInstance().getGetFindCaddieModel().getResultData().getCaddieResults().size();

        }
        return 0;
    }

    @Override
    public Object getItem(int i) {
        // getView casts this result to GetFindCaddie, so entries of the results list must be of
        // that type.
        return GetSearchCaddie.getInstance().getGetFindCaddieModel().getResultData().getCaddieResults().get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        FindCaddieCustomViewGroup customViewGroup;

        if (view != null) {
            customViewGroup = (FindCaddieCustomViewGroup) view;
        } else {
            customViewGroup = new FindCaddieCustomViewGroup(viewGroup.getContext());
        }

        GetFindCaddie getFindCaddie = (GetFindCaddie) getItem(i);

        customViewGroup.setNameCaddie(getFindCaddie.getCaddieFirstname()+" "+getFindCaddie.getCaddieLastname());
        customViewGroup.setImageCaddie(getFindCaddie.getCaddieImage());

        // The dots are cleared first, so a recycled cell keeps none of its last caddie's. An empty
        // rating shows "0.0" and calls no star setter. Any other value must parse as a float.
        customViewGroup.setRate0();
        if(getFindCaddie.getCaddieRating().equals("")){
            customViewGroup.setRateText("0.0");

        }else{
            String star = getFindCaddie.getCaddieRating();
            // Stars are picked by whole band. "3.5" shows "3.5" and calls setRate3, "4" shows
            // "4.0" and calls setRate4, and only exactly 5 calls setRate5. A value below 1 or
            // above 5 keeps only the cleared state.
            final float stars = Float.parseFloat(star);

            customViewGroup.setRateText(String.valueOf(stars));
            if(stars >= 1 && stars < 2){
                customViewGroup.setRate1();
            }if(stars >= 2 && stars < 3){
                customViewGroup.setRate2();
            }if(stars >= 3 && stars < 4){
                customViewGroup.setRate3();
            }if(stars >= 4 && stars < 5){
                customViewGroup.setRate4();
            }if(stars == 5){
                customViewGroup.setRate5();
            }
        }
        return customViewGroup;
    }
}
