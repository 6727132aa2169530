package th.co.torlario.kade.android.model.mainCaddie;

import th.co.torlario.kade.android.model.UpdateAlbums;

/**
 * One photo of an album, as UpdateAlbums.
 */
public class GetAlbums extends UpdateAlbums {
}
