/*
 * Keeps one GetMyHistory item in a lazily created shared instance, so it can be passed between
 * callers; getHistoryItem returns null until setHistoryItem stores one.
 */
package th.co.torlario.kade.android.manager;

import android.content.Context;

import th.co.torlario.kade.android.model.getMyHistory.GetMyHistory;

public class HistoryData {
    private static HistoryData instance = null;

    private Context mContext ;

    private GetMyHistory historyItem;

    private HistoryData(){
        mContext = Contextor.getInstance().getContext();

    }

    public static HistoryData getInstance(){
        if(instance == null) {
            instance = new HistoryData();
        }
        return instance;
    }

    public GetMyHistory getHistoryItem() {
        return historyItem;
    }

    public void setHistoryItem(GetMyHistory historyItem) {
        // Overwrites any earlier item, so only the latest one is kept.
        this.historyItem = historyItem;
    }

}
