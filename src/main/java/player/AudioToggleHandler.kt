package player

import innova.films.android.tv.R
import kotlin.jvm.internal.Lambda

internal class AudioToggleHandler(private val fragment: PlayerFragment) :
    Lambda<Unit>(1), Function1<Boolean?, Unit> {
    /**
     * Null is ignored. Enabled passes 1f and the enabled icon, disabled passes 0f; the icon
     * changes even with no player.
     */
    override fun invoke(audio: Boolean?) {
        audio?.let { audioEnabled ->
            if (audioEnabled) {
                fragment.player?.m0(1f)
                fragment.adAudioIcon.setImageDrawable(
                    y.a_2.c_2.b(fragment.adAudioIcon.context, R.drawable.ic_ad_audio_enabled)
                )
            } else {
                fragment.player?.m0(0f)
                fragment.adAudioIcon.setImageDrawable(
                    y.a_2.c_2.b(fragment.adAudioIcon.context, R.drawable.ic_ad_audio_disabled)
                )
            }
        }
    }
}
