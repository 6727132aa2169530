/*
 * Holds one GetSuggestionCaddieModel in a lazily created shared instance; it is null until the
 * setter runs, and the getter returns the stored reference.
 */
package th.co.torlario.kade.android.manager;

import android.content.Context;

import th.co.torlario.kade.android.model.suggestionCaddie.GetSuggestionCaddieModel;

public class FindCaddieManager {
    private static FindCaddieManager instance = null;

    private Context mContext ;

    private GetSuggestionCaddieModel GetSuggestionCaddieModel;

    public static FindCaddieManager getInstance(){
        if(instance == null) {
            instance = new FindCaddieManager();
        }
        return instance;
    }

    private FindCaddieManager(){
        mContext = Contextor.getInstance().getContext();
    }

    public GetSuggestionCaddieModel getGetSuggestionCaddieModel() {
        return GetSuggestionCaddieModel;
    }

    public void setGetSuggestionCaddieModel(GetSuggestionCaddieModel getSuggestionCaddieModel) {
        // The bare capitalized name resolves to the field because the parameter name starts in
        // lowercase, so no this. is needed here.
        GetSuggestionCaddieModel = getSuggestionCaddieModel;
    }
}
