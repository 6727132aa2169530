/*
 * Maps a JSON object holding two arrays of getRatingCaddie entries, my_rating and ratings, into
 * two independent lists.
 */
package th.co.torlario.kade.android.model.getRatingCaddie;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getRatingCaddieData {
    /**
     * my_rating is a list, not a single entry, and it stays null when its key is absent.
     */
    @SerializedName("my_rating")
    private List<getRatingCaddie> myRating;

    @SerializedName("ratings")
    private List<getRatingCaddie> ratings;

    public List<getRatingCaddie> getMyRating() {
        return myRating;
    }

    public void setMyRating(List<getRatingCaddie> myRating) {
        this.myRating = myRating;
    }

    public List<getRatingCaddie> getRatings() {
        return ratings;
    }

    public void setRatings(List<getRatingCaddie> ratings) {
        this.ratings = ratings;
    }
}
