package app.filmdetail

import serial.SerialFragment

// Starts playback when the fragment was opened with the player
internal class AutoPlayReference(
    private val receiver: SerialFragment
) : () -> Unit {
    override fun invoke() {
        // A missing "with player" argument counts as false, so nothing plays.
        if (receiver.requireArguments().getBoolean("with player", false)) {
            receiver.playClick(needsSubscription = false)
        }
    }
}
