/*
 * Gson maps the alerts array of a response into this list of GetAlert items.
 */
package th.co.torlario.kade.android.model.getAlert;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAlertData {
    /**
     * Null until set or parsed; the getter hands back this same list, not a copy.
     */
    @SerializedName("alerts")
    private List<GetAlert> alerts = null;

    public List<GetAlert> getAlerts() {
        return alerts;
    }

    public void setAlerts(List<GetAlert> alerts) {
        this.alerts = alerts;
    }
}
