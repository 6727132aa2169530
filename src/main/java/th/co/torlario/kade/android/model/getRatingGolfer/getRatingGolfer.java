/*
 * Holds one golfer rating entry parsed by Gson: the golfer's id, first and last names, two image
 * strings and an int rate. Each field is bound to its JSON key by SerializedName, and the
 * accessors only read and write the fields. getRatingGolferData uses this type for both its
 * my_rating and ratings lists.
 */
package th.co.torlario.kade.android.model.getRatingGolfer;

import com.google.gson.annotations.SerializedName;

public class getRatingGolfer {

    /**
     * golfer_id is an int here, while GetMyHistory reads the same key into a String.
     */
    @SerializedName("golfer_id")
    private int golferId;

    @SerializedName("golfer_firstname")
    private String golferFirstname;

    @SerializedName("golfer_lastname")
    private String golferLastname;

    @SerializedName("golfer_image")
    private String golferImage;

    @SerializedName("golfer_image_cover")
    private String golferImageCover;

    /**
     * rate has no range check here, and if the JSON omits it the field stays 0.
     */
    @SerializedName("rate")
    private int rate;

    public int getGolferId() {
        return golferId;
    }

    public void setGolferId(int golferId) {
        this.golferId = golferId;
    }

    public String getGolferFirstname() {
        return golferFirstname;
    }

    public void setGolferFirstname(String golferFirstname) {
        this.golferFirstname = golferFirstname;
    }

    public String getGolferLastname() {
        return golferLastname;
    }

    public void setGolferLastname(String golferLastname) {
        this.golferLastname = golferLastname;
    }

    public String getGolferImage() {
        return golferImage;
    }

    public void setGolferImage(String golferImage) {
        this.golferImage = golferImage;
    }

    public String getGolferImageCover() {
        return golferImageCover;
    }

    public void setGolferImageCover(String golferImageCover) {
        this.golferImageCover = golferImageCover;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
