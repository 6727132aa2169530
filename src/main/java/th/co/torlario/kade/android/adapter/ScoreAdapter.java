/*
 * Shows one scorecard row per hole in the list passed to the constructor. Each row has tee
 * distances, par and handicap from the data, plus a score the user changes with minus and plus
 * buttons. Scores live in a SparseIntArray keyed by row position rather than in the views, so each
 * bind redraws the score from it, and getList or getScore can read all scores back. A hole that
 * was never touched counts as 0.
 */
package th.co.torlario.kade.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import th.co.torlario.kade.android.R;
import th.co.torlario.kade.android.model.GetScoreCard;

public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.ViewHolder> {

    /**
     * Maps row position to the entered score; a position with no key reads as 0 through getScore.
     */
    private SparseIntArray sparseIntArray;
    private List<GetScoreCard.ResultDataBean> result_data;
    private Context context;

    public ScoreAdapter(Context context, List<GetScoreCard.ResultDataBean> result_data) {
        sparseIntArray = new SparseIntArray();
        this.context = context;
        this.result_data = result_data;
    }

    /**
     * Returns one score per hole in row order, with 0 for any hole left untouched, so its size
     * equals the data list's size at the time of the call.
     */
    public ArrayList<Integer> getList(){
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (int i=0; i<result_data.size(); i++){
            int num = getScore(i);
            arrayList.add(num);
        }

        return arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_score, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        holder.txtNumber.setText(""+ result_data.get(position).getHole_no());
        holder.txtBlue.setText(""+ result_data.get(position).getBlue());
        holder.txtWhite.setText(""+ result_data.get(position).getWhite());
        holder.txtRed.setText(""+ result_data.get(position).getRed());
        holder.txtScore.setText(""+getScore(position));
        holder.txtPar.setText("Par "+result_data.get(position).getPar());
        holder.txtHdcp.setText("hdcp "+result_data.get(position).getHandicap());

        // The tags hold this bind's position, so each click handler writes to the hole this holder
        // currently shows, even after the holder has been rebound.
        holder.imgL.setTag(position);
        holder.imgR.setTag(position);

        holder.imgL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Minus stops at 0: the new value is the shown score less one. From "2" it stores
                // 1 and shows 1, and at "0" the tap does nothing.
                if (!holder.txtScore.getText().toString().equals("0")){
                    int check = Integer.parseInt(holder.txtScore.getText().toString());

                    sparseIntArray.put((Integer) view.getTag(), check-1);
                    holder.txtScore.setText(""+getScore((Integer) view.getTag()));

                }
            }
        });

        holder.imgR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Plus has no upper limit: it adds one to the shown score, stores it, then redraws
                // the score from the array.
                int check = Integer.parseInt(holder.txtScore.getText().toString());

                sparseIntArray.put((Integer) view.getTag(), check+1);
                holder.txtScore.setText(""+getScore((Integer) view.getTag()));
            }
        });
    }

    public int getScore(int position){
        return sparseIntArray.get(position,0);
    }

    @Override
    public int getItemCount() {
        return result_data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView txtNumber, txtBlue, txtWhite, txtRed, txtScore, txtPar, txtHdcp;
        private ImageView imgR, imgL;

        public ViewHolder(View view) {
            super(view);

            txtNumber = view.findViewById(R.id.txtNumber);
            txtBlue = view.findViewById(R.id.txtBlue);
            txtWhite = view.findViewById(R.id.txtWhite);
            txtRed = view.findViewById(R.id.txtRed);
            txtScore = view.findViewById(R.id.txtScore);
            txtPar = view.findViewById(R.id.txtPar);
            txtHdcp = view.findViewById(R.id.txtHdcp);
            imgL = view.findViewById(R.id.imgL);
            imgR = view.findViewById(R.id.imgR);

        }
    }
}
