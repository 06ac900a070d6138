/*
 * Applies a nullable playing flag: false clears the player's playWhenReady and shows the play
 * icon, true sets it and shows the pause icon, and null changes nothing.
 */
package player

import androidx.appcompat.content.res.AppCompatResources

import innova.films.android.tv.R
import kotlin.jvm.internal.Lambda

internal class PlayPauseHandler(private val fragment: PlayerFragment) :
    Lambda<Unit>(1), Function1<Boolean?, Unit> {
    override fun invoke(playing: Boolean?) {
        playing?.let { play ->
            if (play.not()) {
                // With no player, only the icon changes.
                fragment.player?.playWhenReady = false
                fragment.adPlayPauseIc.setImageDrawable(
                    AppCompatResources.getDrawable(fragment.adPlayPauseIc.context, R.drawable.ic_ad_play)
                )
            } else {
                fragment.player?.playWhenReady = true
                fragment.adPlayPauseIc.setImageDrawable(
                    AppCompatResources.getDrawable(fragment.adPlayPauseIc.context, R.drawable.ic_ad_pause)
                )
            }
        }
    }
}
