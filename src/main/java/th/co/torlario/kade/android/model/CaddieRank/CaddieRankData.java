/*
 * The top-level data of a ranking response: the caller's own entry, the ranking list, a timestamp
 * string and two experience counters, all decoded by Gson.
 */
package th.co.torlario.kade.android.model.CaddieRank;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CaddieRankData {

    @SerializedName("my_rating")
    private CaddieRank myRank;

    /**
     * The list keeps the order of the JSON array, and the getter returns that same list instance.
     */
    @SerializedName("ratings")
    private List<CaddieRank> ranks;

    @SerializedName("datetime")
    private String datetime;

    /**
     * Both experience counters are ints that default to 0 when absent, so any ratio of the two
     * must guard against expNext being 0.
     */
    @SerializedName("exp_current")
    private int expCurrent;

    @SerializedName("exp_next")
    private int expNext;

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public int getExpCurrent() {
        return expCurrent;
    }

    public void setExpCurrent(int expCurrent) {
        this.expCurrent = expCurrent;
    }

    public int getExpNext() {
        return expNext;
    }

    public void setExpNext(int expNext) {
        this.expNext = expNext;
    }

    public CaddieRank getMyRank() {
        return myRank;
    }

    public void setMyRank(CaddieRank myRank) {
        this.myRank = myRank;
    }

    public List<CaddieRank> getRanks() {
        return ranks;
    }

    public void setRanks(List<CaddieRank> ranks) {
        this.ranks = ranks;
    }
}
