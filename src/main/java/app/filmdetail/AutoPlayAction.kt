package app.filmdetail

import serial.SerialFragment

// Starts playback when the fragment was opened with the player
internal class AutoPlayAction(
    private val receiver: SerialFragment
) : () -> Unit {
    override fun invoke() {
        // Without a true "with player" argument this does nothing.
        if (receiver.requireArguments().getBoolean("with player", false)) {
            receiver.playClick(needsSubscription = false)
        }
    }
}
