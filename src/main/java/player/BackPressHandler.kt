/*
 * Closes the player screen through the activity's back navigation when given false, first raising
 * the stream-limit setting.
 */
package player

import player.PlayerFragment as PlayerStatsFragment
import innova.films.android.tv.utils.Settings

class BackPressHandler(
    private val player: PlayerStatsFragment
) : Function1<Boolean?, Unit> {

    override fun invoke(p1: Boolean?) {
        // True and null are ignored.
        if (p1 == false) {
            Settings.isLimitStream = true
            player.requireActivity().onBackPressed()
        }
    }
}
