/*
 * Wraps the golfer object of a reply. getGolfer returns null when the golfer key is absent.
 */
package th.co.torlario.kade.android.model.golfer;

import com.google.gson.annotations.SerializedName;

public class GetGolferData {

    @SerializedName("golfer")
    private GetGolfer golfer;

    public GetGolfer getGolfer() {
        return golfer;
    }

    public void setGolfer(GetGolfer golfer) {
        this.golfer = golfer;
    }
}
