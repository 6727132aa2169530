/*
 * Maps one venue as an int id and a name. venueId is 0 and venueName null when their keys are
 * missing.
 */
package th.co.torlario.kade.android.model.getVenue;

import com.google.gson.annotations.SerializedName;

public class getVenue {

    @SerializedName("venue_id")
    private int venueId;

    @SerializedName("venue_name")
    private String venueName;

    public int getVenueId() {
        return venueId;
    }

    public void setVenueId(int venueId) {
        this.venueId = venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }
}
