/*
 * Wraps the badges JSON array as a list of GetBadge. The list is null, not empty, when the key is
 * absent.
 */
package th.co.torlario.kade.android.model.badge;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetBadgeData {

    @SerializedName("badges")
    private List<GetBadge> badges;

    public List<GetBadge> getBadges() {
        return badges;
    }

    public void setBadges(List<GetBadge> badges) {
        this.badges = badges;
    }
}
