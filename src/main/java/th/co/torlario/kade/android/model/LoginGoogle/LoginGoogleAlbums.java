package th.co.torlario.kade.android.model.LoginGoogle;

import th.co.torlario.kade.android.model.UpdateAlbums;

/**
 * One photo of an album, as UpdateAlbums.
 */
public class LoginGoogleAlbums extends UpdateAlbums {
}
