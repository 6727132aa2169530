/*
 * Keeps one GetFindCaddieModel in a lazily created shared instance; setGetFindCaddieModel stores a
 * reference and getGetFindCaddieModel returns it, or null before any set.
 */
package th.co.torlario.kade.android.manager;

import android.content.Context;

import th.co.torlario.kade.android.model.findCaddie.GetFindCaddieModel;

public class GetSearchCaddie {

    private static GetSearchCaddie instance = null;

    private Context mContext ;

    private GetFindCaddieModel getFindCaddieModel;

    public static GetSearchCaddie getInstance(){
        if(instance == null) {
            instance = new GetSearchCaddie();
        }
        return instance;
    }

    /**
     * Reads the Context from the Contextor instance when getInstance first builds this object.
     */
    private GetSearchCaddie(){
        mContext = Contextor.getInstance().getContext();
    }

    public void setGetFindCaddieModel(GetFindCaddieModel getFindCaddieModel) {
        this.getFindCaddieModel = getFindCaddieModel;
    }

    public GetFindCaddieModel getGetFindCaddieModel() {
        return getFindCaddieModel;
    }
}
