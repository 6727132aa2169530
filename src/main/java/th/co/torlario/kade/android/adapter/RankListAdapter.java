/*
 * Fills a leaderboard list from the CaddieRankModel passed to setCaddieRankModel, with one
 * LeaderBoardCustomViewGroup per rank entry. The first three rows get gold, silver and bronze
 * badges and are built anew on every call. Later rows reuse a view the list passes back and hide
 * the badge. setItem writes the name, points, image and a rank number equal to the position plus
 * one, so the order of the ranks list is the order shown.
 */
package th.co.torlario.kade.android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.manager.Contextor;
import th.co.torlario.kade.android.model.CaddieRank.CaddieRankModel;
import th.co.torlario.kade.android.view.LeaderBoardCustomViewGroup;

public class RankListAdapter extends BaseAdapter {

    private CaddieRankModel caddieRankModel;

    public void setCaddieRankModel(CaddieRankModel caddieRankModel) {
        this.caddieRankModel = caddieRankModel;
    }

    @Override
    public int getCount() {
        if(caddieRankModel != null && caddieRankModel.getResultData() != null && caddieRankModel.getResultData().getRanks() != null){
            return caddieRankModel.getResultData().getRanks().size();
        }
        return 0;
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
    public int getViewTypeCount() {
        // Four types match the values getItemViewType can return: 0, 1 and 2 for the top three
        // rows and 3 for every other row. The list therefore only recycles a view into a row of
        // the same kind.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 3;

        if (position == 0) {
            type = 0;
        }else if(position == 1){
            type = 1;
        }else if(position == 2){
            type = 2;
        }

        return type;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LeaderBoardCustomViewGroup customViewGroup;

        // A recycled view is ignored for the top three rows, so a top row never carries state left
        // by another row.
        if (getItemViewType(i) == 0) {

            customViewGroup = new LeaderBoardCustomViewGroup(viewGroup.getContext());
            setItem(i,customViewGroup);

            customViewGroup.setImageTopRank(R.drawable.ico_gold);

        }else if(getItemViewType(i) == 1){

            customViewGroup = new LeaderBoardCustomViewGroup(viewGroup.getContext());
            setItem(i,customViewGroup);

            customViewGroup.setImageTopRank(R.drawable.ico_silver);

        }else if(getItemViewType(i) == 2){

            customViewGroup = new LeaderBoardCustomViewGroup(viewGroup.getContext());
            setItem(i,customViewGroup);

            customViewGroup.setImageTopRank(R.drawable.ico_bronze);

        }else {

            if(view != null){
                customViewGroup = (LeaderBoardCustomViewGroup) view;
            }else{
                customViewGroup = new LeaderBoardCustomViewGroup(viewGroup.getContext());
            }
            // Hides the badge on every row below the top three, whether the view is new or reused.
            customViewGroup.setVisibleTopRankImage();

            setItem(i,customViewGroup);
        }

        return customViewGroup;
    }

    private void setItem(int i, LeaderBoardCustomViewGroup customViewGroup){
        customViewGroup.setName(caddieRankModel.getResultData().getRanks().get(i).getCaddieFirstname() + " " + caddieRankModel.getResultData().getRanks().get(i).getCaddieLastname());
        customViewGroup.setPoint(caddieRankModel.getResultData().getRanks().get(i).getUserPoint());
        customViewGroup.setImageProfile(Contextor.getInstance().getContext(),caddieRankModel.getResultData().getRanks().get(i).getCaddieImage());
        // The rank comes from the position, not from the data: row 0 shows "1" and row 9 shows
        // "10".
        customViewGroup.setRank(String.valueOf(i+1));
    }
}
