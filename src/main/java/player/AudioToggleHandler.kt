/*
 * Applies a nullable audio flag: true sets the player volume to 1 and shows the enabled ad sound
 * icon, false sets it to 0 and shows the disabled icon, and null changes nothing.
 */
package player

import androidx.appcompat.content.res.AppCompatResources

import innova.films.android.tv.R
import kotlin.jvm.internal.Lambda

internal class AudioToggleHandler(private val fragment: PlayerFragment) :
    Lambda<Unit>(1), Function1<Boolean?, Unit> {
    override fun invoke(audio: Boolean?) {
        audio?.let { audioEnabled ->
            if (audioEnabled) {
                // With no player, only the icon changes.
                fragment.player?.volume = 1f
                fragment.adSoundIc.setImageDrawable(
                    AppCompatResources.getDrawable(fragment.adSoundIc.context, R.drawable.ic_ad_audio_enabled)
                )
            } else {
                fragment.player?.volume = 0f
                fragment.adSoundIc.setImageDrawable(
                    AppCompatResources.getDrawable(fragment.adSoundIc.context, R.drawable.ic_ad_audio_disabled)
                )
            }
        }
    }
}
