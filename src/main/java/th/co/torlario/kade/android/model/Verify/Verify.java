/*
 * Wraps a single user_invite string from a JSON object, and it stays null when the key is absent.
 */
package th.co.torlario.kade.android.model.Verify;

import com.google.gson.annotations.SerializedName;

public class Verify {

    @SerializedName("user_invite")
    private String userInvite;

    public String getUserInvite() {
        return userInvite;
    }

    public void setUserInvite(String userInvite) {
        this.userInvite = userInvite;
    }
}
