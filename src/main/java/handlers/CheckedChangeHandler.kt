package handlers

import android.widget.RadioGroup
import androidx.core.os.bundleOf
import app.download.VideoQuality
import innova.films.android.tv.R
import innova.films.android.tv.ui.activity.PlayerActivity
import innova.films.android.tv.ui.fragment.player.settings.PlayerSettingsFragment

/**
 * The settings panel's radio groups: kind 0 sends the checked quality to the player and closes the
 * panel, any other kind hands the checked speed to the activity. The host must be a PlayerActivity.
 */
class CheckedChangeHandler(private val fragment: PlayerSettingsFragment, private val kind: Int) :
    RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val activity = fragment.requireActivity() as PlayerActivity
        when (kind) {
            0 -> {
                // Any id without a case, including -1 after the group is cleared, means Q_AUTO.
                val quality = when (checkedId) {
                    R.id.rb480 -> VideoQuality.Q_480
                    R.id.rb720 -> VideoQuality.Q_720
                    R.id.rb1080 -> VideoQuality.Q_1080
                    R.id.rb1440 -> VideoQuality.Q_1440
                    R.id.rb2160 -> VideoQuality.Q_2160
                    else -> VideoQuality.Q_AUTO
                }
                activity.fragment.parentFragmentManager.setFragmentResult(
                    "player_settings", bundleOf("player_quality" to quality.ordinal)
                )
                activity.hideSettings()
            }
            else -> activity.setPlayerSpeed(
                when (checkedId) {
                    R.id.rb_x0_5 -> 0.5f
                    R.id.rb_x0_75 -> 0.75f
                    R.id.rb_x1 -> 1f
                    R.id.rb_x1_25 -> 1.25f
                    else -> 2f
                }
            )
        }
    }
}
