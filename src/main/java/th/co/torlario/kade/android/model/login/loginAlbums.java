package th.co.torlario.kade.android.model.login;

import th.co.torlario.kade.android.model.UpdateAlbums;

/**
 * One photo of an album, as UpdateAlbums.
 */
public class loginAlbums extends UpdateAlbums {
}
