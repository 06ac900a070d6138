/*
 * Sets the visibility of the player's controls view from a Boolean: true passes 0 and false passes
 * 4.
 */
package player

import player.PlayerFragment as PlayerStatsFragment

class PlayerControlsVisibilityUpdater(
    private val player: PlayerStatsFragment
) : Function1<Boolean?, Unit> {

    override operator fun invoke(p1: Boolean?) {
        // A null flag leaves the view untouched.
        p1?.let {
            val controlsView = player.controlsView
            controlsView.setVisibility(
                if (!p1) 4.toInt() else 0.toInt()
            )
        }
    }
}
