/*
 * Top-level wrapper whose caddies array Gson turns into a list of GetFindCaddie entries, exposed
 * as caddieResults.
 */
package th.co.torlario.kade.android.model.findCaddie;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFindCaddieData {
    /**
     * Null, not empty, when the response has no caddies key.
     */
    @SerializedName("caddies")
    private List<GetFindCaddie> caddieResults = null;

    public List<GetFindCaddie> getCaddieResults() {
        return caddieResults;
    }

    public void setCaddieResults(List<GetFindCaddie> caddieResults) {
        this.caddieResults = caddieResults;
    }
}
