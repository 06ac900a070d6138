/*
 * Passed to loadFilmStreams with the streams callback; invoking it exits the player.
 */
package player

class RetryPlaybackAction(val fragment: PlayerFragment) : () -> Unit {
    override fun invoke() {
        fragment.exitPlayer()
    }
}
