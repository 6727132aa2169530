/*
 * Feeds a list view of caddie cards, taking its rows from one of two results depending on the
 * golfer record: a non-empty venue list selects the suggestion result, an empty one selects the
 * popular result. The three setters must supply data before the list is drawn. getCount guards
 * every null along the way and reports zero when anything is missing, while getItem and getView
 * assume the golfer data and the chosen result are present. getView reuses or builds a
 * FindCaddieCustomViewGroup, fills in name, image and rating text, then lights one star level from
 * the parsed rating.
 */
package th.co.torlario.kade.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import th.co.torlario.kade.android.model.mainGolfer.GetMainGolferData;
import th.co.torlario.kade.android.model.popularCaddie.GetPopularCaddie;
import th.co.torlario.kade.android.model.popularCaddie.GetPopularCaddieModel;
import th.co.torlario.kade.android.model.suggestionCaddie.GetSuggestionCaddie;
import th.co.torlario.kade.android.model.suggestionCaddie.GetSuggestionCaddieModel;
import th.co.torlario.kade.android.view.FindCaddieCustomViewGroup;

public class CaddieImageListviewAdapter extends BaseAdapter {

    /**
     * Its venue list chooses the source in getCount, getItem and getView alike, so all three read
     * the same list for a given golfer record.
     */
    private GetMainGolferData getMainGolferData;

    private GetSuggestionCaddieModel suggestionCaddieDao ;

    private GetPopularCaddieModel getPopularCaddieModel;

    public void setGetMainGolferModel(GetMainGolferData getMainGolferData){
            this.getMainGolferData = getMainGolferData;
    }

    public void setSuggestionCaddieDao(GetSuggestionCaddieModel suggestionCaddieDao) {
        this.suggestionCaddieDao = suggestionCaddieDao;
    }

    public void  setGetPopularCaddieModel(GetPopularCaddieModel getPopularCaddieModel){
        this.getPopularCaddieModel = getPopularCaddieModel;
    }

    @Override
    public int getCount() {

        // Stays zero when the golfer data, its venues, the chosen result or that result's list is
        // null, so the view draws no rows until the setters supply data.
        int size = 0;

        if (getMainGolferData != null){

            if (getMainGolferData.getVenues() != null){
                if ((getMainGolferData.getVenues()).size() > 0){
                    // golfer has venues: list suggested caddies
                    if (suggestionCaddieDao != null){
                        if (suggestionCaddieDao.getResultData() != null){
                            if (suggestionCaddieDao.getResultData().getSuggestions() != null){
                                size = suggestionCaddieDao.getResultData().getSuggestions().size();
                            }
                        }
                    }



                }else {
                    // golfer has no venues: list popular caddies
                    if (getPopularCaddieModel != null){
                        if (getPopularCaddieModel.getResultData() != null){
                            if (getPopularCaddieModel.getResultData().getPopulars() != null){
                                size = getPopularCaddieModel.getResultData().getPopulars().size();
                            }
                        }
                    }

                }
            }

        }

        return size;
    }

    @Override
    public Object getItem(int i) {
        // Repeats getCount's branch without its null checks; it is only safe once getCount has
        // reported a non-zero size, and callers must cast the result to GetSuggestionCaddie or
        // GetPopularCaddie to match this same branch.
        if (getMainGolferData.getVenues().size() > 0){
            return this.suggestionCaddieDao.getResultData().getSuggestions().get(i);
        }else {
            return this.getPopularCaddieModel.getResultData().getPopulars().get(i);
        }
    }

    @Override
    public long getItemId(int i) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A recycled row is cast back rather than rebuilt; the cast holds because this adapter
        // only ever returns FindCaddieCustomViewGroup rows.
        FindCaddieCustomViewGroup findCaddieCustomViewGroup = (view != null) ? (FindCaddieCustomViewGroup) view : new FindCaddieCustomViewGroup(viewGroup.getContext());

        if (this.getMainGolferData.getVenues().size() > 0){

            GetSuggestionCaddie getSuggestionCaddie = (GetSuggestionCaddie) getItem(i);

            // First and last name are joined with a single space.
            findCaddieCustomViewGroup.setNameCaddie(getSuggestionCaddie.getCaddieFirstname()+" "+getSuggestionCaddie.getCaddieLastname());
            findCaddieCustomViewGroup.setImageCaddie(getSuggestionCaddie.getCaddieImage());
            // The dots are cleared first, so a recycled row keeps none of its last caddie's. An
            // empty rating shows "0.0" and sets no star level.
            findCaddieCustomViewGroup.setRate0();
            // The rating string must be non-null here; an empty one skips parsing entirely.
            if (getSuggestionCaddie.getCaddieRating().equals("")){
                findCaddieCustomViewGroup.setRateText("0.0");
            }else {

                // Float.parseFloat throws NumberFormatException on non-numeric text; "3.5" becomes
                // 3.5f and is shown back as "3.5" by String.valueOf.
                float caddieRating = Float.parseFloat(getSuggestionCaddie.getCaddieRating());

                // Cast to String
                findCaddieCustomViewGroup.setRateText(String.valueOf(caddieRating));

                // Check volume rating
                if (caddieRating >= 1 && caddieRating < 2) {
                    // The bands are half-open, so 1.5 lands here while 2.0 goes to setRate2 and
                    // 3.5 to setRate3.
                    findCaddieCustomViewGroup.setRate1();
                }

                if (caddieRating >= 2 && caddieRating < 3) {
                    findCaddieCustomViewGroup.setRate2();
                }

                if (caddieRating >= 3 && caddieRating < 4) {
                    findCaddieCustomViewGroup.setRate3();
                }

                if (caddieRating >= 4 && caddieRating < 5) {
                    findCaddieCustomViewGroup.setRate4();
                }

                // Only exactly 5 reaches the top level; a rating below 1 or above 5 matches no
                // band and the row keeps the cleared state from setRate0.
                if (caddieRating == 5) {
                    findCaddieCustomViewGroup.setRate5();
                }
            }

        }else{
            // Same display steps as the suggestion branch, applied to a popular caddie, including
            // the setRate0 reset before any level is set.
            GetPopularCaddie getPopularCaddie = (GetPopularCaddie) getItem(i);


            findCaddieCustomViewGroup.setNameCaddie(getPopularCaddie.getCaddieFirstname()+" "+getPopularCaddie.getCaddieLastname());
            findCaddieCustomViewGroup.setImageCaddie(getPopularCaddie.getCaddieImage());
            findCaddieCustomViewGroup.setRate0();
            if (getPopularCaddie.getCaddieRating().equals("")){
                findCaddieCustomViewGroup.setRateText("0.0");

            }else {

                float caddieRating = Float.parseFloat(getPopularCaddie.getCaddieRating());

                // Cast to String
                findCaddieCustomViewGroup.setRateText(String.valueOf(caddieRating));

                // Check volume rating
                if (caddieRating >= 1 && caddieRating < 2) {
                    findCaddieCustomViewGroup.setRate1();
                }

                if (caddieRating >= 2 && caddieRating < 3) {
                    findCaddieCustomViewGroup.setRate2();
                }

                if (caddieRating >= 3 && caddieRating < 4) {
                    findCaddieCustomViewGroup.setRate3();
                }

                if (caddieRating >= 4 && caddieRating < 5) {
                    findCaddieCustomViewGroup.setRate4();
                }

                if (caddieRating == 5) {
                    findCaddieCustomViewGroup.setRate5();
                }
            }
        }
        return findCaddieCustomViewGroup;
    }
}
