/*
 * Holds one GetMainGolferData and a Context in a lazily created shared instance.
 */
package th.co.torlario.kade.android.manager;

import android.content.Context;

import th.co.torlario.kade.android.model.mainGolfer.GetMainGolferData;

public class GetmainGolfer {

    private static GetmainGolfer instance = null;

    private Context mContext ;

    private GetMainGolferData GetMainGolferData;


    public static GetmainGolfer getInstance(){
        if(instance == null) {
            instance = new GetmainGolfer();
        }
        return instance;
    }

    /**
     * No constructor here sets the context, so getContext returns null until init is called.
     */
    public void init(Context context){
        mContext = context;
    }
    public Context getContext(){
        return mContext;
    }

    public void setGetMainGolferData(GetMainGolferData GetMainGolferData) {
        // this. is needed because the parameter has the same name as the field.
        this.GetMainGolferData = GetMainGolferData;
    }

    public GetMainGolferData getGetMainGolferData() {
        return GetMainGolferData;
    }

}
