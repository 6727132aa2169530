package th.co.torlario.kade.android.model.mainGolfer;

import th.co.torlario.kade.android.model.getVenue.getVenue;

/**
 * One venue, as getVenue.
 */
public class GetMainGolferVenues extends getVenue {
}
