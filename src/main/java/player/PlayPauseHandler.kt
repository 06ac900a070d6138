package player

import innova.films.android.tv.R
import kotlin.jvm.internal.Lambda

internal class PlayPauseHandler(private val fragment: PlayerFragment) :
    Lambda<Unit>(1), Function1<Boolean?, Unit> {
    override fun invoke(playing: Boolean?) {
        // Null is ignored. The icon shows the next action: pause while playing, play while
        // stopped, even with no player.
        playing?.let { play ->
            if (play.not()) {
                fragment.player?.h(false)
                fragment.adPlayPauseIc.setImageDrawable(
                    y.a_2.c_2.b(fragment.adPlayPauseIc.context, R.drawable.ic_ad_play)
                )
            } else {
                fragment.player?.h(true)
                fragment.adPlayPauseIc.setImageDrawable(
                    y.a_2.c_2.b(fragment.adPlayPauseIc.context, R.drawable.ic_ad_pause)
                )
            }
        }
    }
}
