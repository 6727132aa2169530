/*
 * Carries one payload that Gson fills from JSON, binding each field to the key in its
 * @SerializedName annotation rather than to its Java name; the getters and setters only read and
 * write those four fields.
 */
package th.co.torlario.kade.android.model.mainGolfer;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMainGolferData {
    /**
     * Stays 0 when the JSON omits user_active, since an int cannot be null.
     */
    @SerializedName("user_active")
    private int userActive;
    @SerializedName("user_notice")
    private int userNotice;
    @SerializedName("banners")
    private List<GetMainGolferBanners> banners;
    @SerializedName("venues")
    private List<GetMainGolferVenues> venues;

    public int getUserActive() {
        return userActive;
    }

    public void setUserActive(int userActive) {
        this.userActive = userActive;
    }

    public int getUserNotice() {
        return userNotice;
    }

    public void setUserNotice(int userNotice) {
        this.userNotice = userNotice;
    }

    public List<GetMainGolferBanners> getBanners() {
        return banners;
    }

    public void setBanners(List<GetMainGolferBanners> banners) {
        this.banners = banners;
    }

    public List<GetMainGolferVenues> getVenues() {
        return venues;
    }

    public void setVenues(List<GetMainGolferVenues> venues) {
        this.venues = venues;
    }
}
