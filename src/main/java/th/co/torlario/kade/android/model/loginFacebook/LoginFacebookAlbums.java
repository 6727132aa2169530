package th.co.torlario.kade.android.model.loginFacebook;

import th.co.torlario.kade.android.model.UpdateAlbums;

/**
 * One photo of an album, as UpdateAlbums.
 */
public class LoginFacebookAlbums extends UpdateAlbums {
}
