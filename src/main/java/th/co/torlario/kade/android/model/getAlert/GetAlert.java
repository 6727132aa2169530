/*
 * Holds one alert entry as six strings read from the SerializedName keys. Each is null when its
 * key is missing, and no value is checked or converted.
 */
package th.co.torlario.kade.android.model.getAlert;

import com.google.gson.annotations.SerializedName;

public class GetAlert {

    /**
     * Taken as sent; nothing here builds or checks a URL from it.
     */
    @SerializedName("image")
    private String image;

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("lastname")
    private String lastname;

    /**
     * notice_name and notice_detail are separate keys. The class joins neither them nor the first
     * and last name.
     */
    @SerializedName("notice_name")
    private String noticeName;

    @SerializedName("notice_detail")
    private String noticeDetail;

    /**
     * The raw datetime string; no parsing into a date happens here.
     */
    @SerializedName("datetime")
    private String datetime;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getNoticeName() {
        return noticeName;
    }

    public void setNoticeName(String noticeName) {
        this.noticeName = noticeName;
    }

    public String getNoticeDetail() {
        return noticeDetail;
    }

    public void setNoticeDetail(String noticeDetail) {
        this.noticeDetail = noticeDetail;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }
}
