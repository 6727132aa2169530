/*
 * Wraps the JSON object whose "favorites" array Gson turns into a list of getFavorite entries.
 */
package th.co.torlario.kade.android.model.getFavorite;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getFavoriteData {
    /**
     * The list stays null, not empty, when the key is missing.
     */
    @SerializedName("favorites")
    private List<getFavorite> favorites;

    public List<getFavorite> getFavorites() {
        return favorites;
    }

    public void setFavorites(List<getFavorite> favorites) {
        this.favorites = favorites;
    }
}
