package player

import player.PlayerFragment as PlayerStatsFragment
import innova.films.android.tv.ui.activity.PlayerActivity

/** Closes the player because the rent has expired. */
class RentExpirationCallback(
    private val player: PlayerStatsFragment
) : Function0<Unit> {

    /**
     * Result code -200 is set before finish so that it reaches the caller.
     */
    override operator fun invoke() {
        (player.activity as PlayerActivity).setResult(-200)
        (player.activity as PlayerActivity).finish()
    }
}
