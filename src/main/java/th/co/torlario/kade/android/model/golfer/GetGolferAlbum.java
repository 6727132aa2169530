package th.co.torlario.kade.android.model.golfer;

import th.co.torlario.kade.android.model.UpdateAlbums;

/**
 * One photo of an album, as UpdateAlbums.
 */
public class GetGolferAlbum extends UpdateAlbums {
}
