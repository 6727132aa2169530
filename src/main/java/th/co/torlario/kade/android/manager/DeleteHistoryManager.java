/*
 * Shares one boolean flag through a lazily created instance; one caller sets it with setDeleteHis
 * and another reads it with isDeleteHis.
 */
package th.co.torlario.kade.android.manager;

import android.content.Context;

public class DeleteHistoryManager {

    private static DeleteHistoryManager instance = null;

    private Context mContext ;
    /**
     * Defaults to false until setDeleteHis is called.
     */
    private boolean deleteHis;

    public static DeleteHistoryManager getInstance(){
        if(instance == null) {
            instance = new DeleteHistoryManager();
        }
        return instance;
    }

    public boolean isDeleteHis() {
        return deleteHis;
    }

    public void setDeleteHis(boolean deleteHis) {
        this.deleteHis = deleteHis;
    }

    private DeleteHistoryManager(){
        mContext = Contextor.getInstance().getContext();
    }
}
