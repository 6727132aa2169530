/*
 * Wraps a JSON object's populars array; Gson fills the list with GetPopularCaddie items and leaves
 * it null if the key is absent.
 */
package th.co.torlario.kade.android.model.popularCaddie;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetPopularCaddieData {
    @SerializedName("populars")
    private List<GetPopularCaddie> populars;

    public List<GetPopularCaddie> getPopulars() {
        return populars;
    }

    public void setPopulars(List<GetPopularCaddie> populars) {
        this.populars = populars;
    }
}
