/*
 * Wraps one payload whose caddie and golfer keys each map to a single profile object; whichever
 * key the JSON lacks stays null, so check both.
 */
package th.co.torlario.kade.android.model;

import com.google.gson.annotations.SerializedName;

public class UpdateData {
    @SerializedName("caddie")
    private Caddie caddie;
    @SerializedName("golfer")
    private Golfer golfer;

    public Caddie getCaddie() {
        return caddie;
    }

    public void setCaddie(Caddie caddie) {
        this.caddie = caddie;
    }

    public Golfer getGolfer() {
        return golfer;
    }

    public void setGolfer(Golfer golfer) {
        this.golfer = golfer;
    }
}
