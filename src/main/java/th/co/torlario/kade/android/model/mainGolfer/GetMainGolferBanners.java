/*
 * Holds one banner's image value, which Gson reads from the banner_image key and leaves null when
 * that key is missing.
 */
package th.co.torlario.kade.android.model.mainGolfer;

import com.google.gson.annotations.SerializedName;

public class GetMainGolferBanners {

    @SerializedName("banner_image")
    private String bannerImage;

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }
}
