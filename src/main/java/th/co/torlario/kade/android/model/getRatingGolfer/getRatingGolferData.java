/*
 * Maps a JSON object holding two arrays of getRatingGolfer entries, my_rating and ratings, into
 * two independent lists.
 */
package th.co.torlario.kade.android.model.getRatingGolfer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getRatingGolferData {
    /**
     * my_rating is a list, not a single entry, and it stays null when its key is absent.
     */
    @SerializedName("my_rating")
    private List<getRatingGolfer> myRating;

    @SerializedName("ratings")
    private List<getRatingGolfer> ratings;

    public List<getRatingGolfer> getMyRating() {
        return myRating;
    }

    public void setMyRating(List<getRatingGolfer> myRating) {
        this.myRating = myRating;
    }

    public List<getRatingGolfer> getRatings() {
        return ratings;
    }

    public void setRatings(List<getRatingGolfer> ratings) {
        this.ratings = ratings;
    }
}
