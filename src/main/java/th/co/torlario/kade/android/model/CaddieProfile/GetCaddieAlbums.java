package th.co.torlario.kade.android.model.CaddieProfile;

import th.co.torlario.kade.android.model.UpdateAlbums;

/**
 * One photo of an album, as UpdateAlbums.
 */
public class GetCaddieAlbums extends UpdateAlbums {
}
