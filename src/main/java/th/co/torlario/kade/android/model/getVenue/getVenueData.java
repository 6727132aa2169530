/*
 * Gson data holder that maps the "venues" array of a JSON response to a list of getVenue objects.
 */
package th.co.torlario.kade.android.model.getVenue;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class getVenueData {

    @SerializedName("venues")
    private List<getVenue> venues;

    public List<getVenue> getVenues() {
        return venues;
    }

    public void setVenues(List<getVenue> venues) {
        this.venues = venues;
    }
}
