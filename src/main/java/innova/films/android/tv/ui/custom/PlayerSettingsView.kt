/*
 * Shows the player's settings panel over the video and binds its child views by hand once
 * inflation finishes, so the binding exists before any update. updateSettings fills three radio
 * groups from player data: audio tracks, playback speed and video quality. It also attaches the
 * listeners that report choices back. Track and quality choices go out as a fragment result on the
 * hosting PlayerActivity's fragment manager, and the panel is then hidden. Speed choices go
 * straight to the activity's setPlayerSpeed. Every listener casts context to PlayerActivity, so
 * the view must be inflated with that activity as its context.
 */
package innova.films.android.tv.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings

import com.google.android.exoplayer2.Format
import com.google.android.material.radiobutton.MaterialRadioButton

import binding.PlayerSettingsBinding

import app.download.VideoQuality

import innova.films.android.tv.R
import innova.films.android.tv.ui.activity.PlayerActivity

import player.PlayerAudiotrackData
import player.PlayerQualityData

import extensions.setVisible

@SuppressLint("SetTextI18n")
class PlayerSettingsView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * Assigned only in onFinishInflate after every child view is found; calling updateSettings
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: PlayerSettingsBinding

    init {
        // Attaches the layout's children to this view itself, which is why the lookups below
        // search this.
        inflate(context, R.layout.layer_player_settings, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        setBackgroundColor(ContextCompat.getColor(context, R.color.black_79))

        // Binds the inflated children; viewId holds the first one that is missing
        var viewId = R.id.rb1080
        // A missing view exits only the run block through return@run and falls through to the
        // throw. The success path leaves the whole function with the plain return at its end.
        run {
            val rb1080 = ViewBindings.findChildViewById<MaterialRadioButton>(this, viewId) ?: return@run
            viewId = R.id.rb1440
            val rb1440 = ViewBindings.findChildViewById<MaterialRadioButton>(this, viewId) ?: return@run
            viewId = R.id.rb2160
            val rb2160 = ViewBindings.findChildViewById<MaterialRadioButton>(this, viewId) ?: return@run
            viewId = R.id.rb480
            val rb480 = ViewBindings.findChildViewById<MaterialRadioButton>(this, viewId) ?: return@run
            viewId = R.id.rb720
            val rb720 = ViewBindings.findChildViewById<MaterialRadioButton>(this, viewId) ?: return@run
            viewId = R.id.rbAuto
            val rbAuto = ViewBindings.findChildViewById<MaterialRadioButton>(this, viewId) ?: return@run
            viewId = R.id.rb_x0_5
            val rbX05 = ViewBindings.findChildViewById<MaterialRadioButton>(this, viewId) ?: return@run
            viewId = R.id.rb_x0_75
            val rbX075 = ViewBindings.findChildViewById<MaterialRadioButton>(this, viewId) ?: return@run
            viewId = R.id.rb_x1
            val rbX1 = ViewBindings.findChildViewById<MaterialRadioButton>(this, viewId) ?: return@run
            viewId = R.id.rb_x1_25
            val rbX125 = ViewBindings.findChildViewById<MaterialRadioButton>(this, viewId) ?: return@run
            viewId = R.id.rb_x2
            val rbX2 = ViewBindings.findChildViewById<MaterialRadioButton>(this, viewId) ?: return@run
            viewId = R.id.rgAudiotrack
            val rgAudiotrack = ViewBindings.findChildViewById<RadioGroup>(this, viewId) ?: return@run
            viewId = R.id.rgQuality
            val rgQuality = ViewBindings.findChildViewById<RadioGroup>(this, viewId) ?: return@run
            viewId = R.id.rgSpeed
            val rgSpeed = ViewBindings.findChildViewById<RadioGroup>(this, viewId) ?: return@run
            viewId = R.id.track_0
            val track0 = ViewBindings.findChildViewById<MaterialRadioButton>(this, viewId) ?: return@run
            viewId = R.id.track_1
            val track1 = ViewBindings.findChildViewById<MaterialRadioButton>(this, viewId) ?: return@run
            viewId = R.id.track_2
            val track2 = ViewBindings.findChildViewById<MaterialRadioButton>(this, viewId) ?: return@run
            viewId = R.id.track_3
            val track3 = ViewBindings.findChildViewById<MaterialRadioButton>(this, viewId) ?: return@run
            viewId = R.id.track_4
            val track4 = ViewBindings.findChildViewById<MaterialRadioButton>(this, viewId) ?: return@run
            viewId = R.id.track_5
            val track5 = ViewBindings.findChildViewById<MaterialRadioButton>(this, viewId) ?: return@run
            viewId = R.id.tvAudiotrackSubtitle
            val tvAudiotrackSubtitle = ViewBindings.findChildViewById<TextView>(this, viewId) ?: return@run
            viewId = R.id.tvHideSettings
            val tvHideSettings = ViewBindings.findChildViewById<AppCompatTextView>(this, viewId) ?: return@run
            viewId = R.id.tvSpeedSubtitle
            val tvSpeedSubtitle = ViewBindings.findChildViewById<TextView>(this, viewId) ?: return@run
            viewId = R.id.tvVideoSubtitle
            val tvVideoSubtitle = ViewBindings.findChildViewById<TextView>(this, viewId) ?: return@run
            viewId = R.id.view4
            val view4 = ViewBindings.findChildViewById<View>(this, viewId) ?: return@run

            binding = PlayerSettingsBinding(this, rb1080, rb1440, rb2160, rb480, rb720, rbAuto,
                    rbX05, rbX075, rbX1, rbX125, rbX2,
                    rgAudiotrack, rgQuality, rgSpeed,
                    track0, track1, track2, track3, track4, track5,
                    tvAudiotrackSubtitle, tvHideSettings, tvSpeedSubtitle, tvVideoSubtitle, view4)

            // Gives the view4 strip a faint white_05 background while it has focus and clears it
            // to transparent when focus leaves.
            binding.view4.setOnFocusChangeListener { _: View, hasFocus: Boolean ->
                binding.view4.setBackgroundColor(
                        if (hasFocus) ContextCompat.getColor(context, R.color.white_05) else Color.TRANSPARENT)
            }
            return
        }
        // getResourceName turns the numeric id into its full resource name, so the exception names
        // the missing view.
        val resourceName = resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Passes one flag to setVisible for all six quality buttons; updateSettings calls it with
     * false before deciding which buttons the current quality list allows.
     */
    private fun setQualitiesVisible(flag: Boolean) {
        binding.rbAuto.setVisible(flag)
        binding.rb480.setVisible(flag)
        binding.rb720.setVisible(flag)
        binding.rb1080.setVisible(flag)
        binding.rb1440.setVisible(flag)
        binding.rb2160.setVisible(flag)
    }

    /**
     * Can be called again. Each call re-applies texts, checked states and listeners, replacing the
     * listeners set by the call before.
     */
    fun updateSettings(audiotrackData: PlayerAudiotrackData, qualityData: PlayerQualityData, speed: Float) {
        // Audiotrack
        val currentTrack = audiotrackData.current
        val audiotrackList = audiotrackData.list

        // A null track list leaves the six track buttons exactly as they were.
        if (audiotrackList != null) {
            // Only six track buttons exist, so tracks at index 6 or later are skipped. Buttons
            // past the list's length keep their previous text and visibility.
            val trackListViews = binding.run { listOf(track0, track1, track2, track3, track4, track5) }
            audiotrackList.forEachIndexed { index: Int, track: Format ->
                if (index < trackListViews.size) {
                    trackListViews[index].run {
                        // The label falls back to the language, and then to an empty string when
                        // both are null.
                        text = track.label ?: track.language ?: ""
                        visibility = View.VISIBLE
                        setOnClickListener { settingsFragmentAudiotrackResult(track) }
                        // Tracks are matched by label alone, so two null labels count as a match,
                        // and several buttons can be checked if labels repeat.
                        if (currentTrack != null && currentTrack.label == track.label) {
                            this.isChecked = true
                        }
                    }
                }
            }
        }

        // Speed
        when (speed) {
            // Floats are compared exactly, and any other value selects x2; for example 1.5f checks
            // rb_x2. On a repeat call, the rgSpeed listener from the earlier call is still
            // attached. A check that changes the selection then fires it, so for example 1.5f is
            // passed to setPlayerSpeed as 2f.
            1f -> binding.rgSpeed.check(R.id.rb_x1)
            1.25f -> binding.rgSpeed.check(R.id.rb_x1_25)
            0.5f -> binding.rgSpeed.check(R.id.rb_x0_5)
            0.75f -> binding.rgSpeed.check(R.id.rb_x0_75)
            else -> binding.rgSpeed.check(R.id.rb_x2)
        }

        // Quality
        setQualitiesVisible(false)
        binding.run {
            // The labels are rewritten on every call, overriding whatever text the layout holds.
            rbAuto.text = "Auto"
            rb480.text = "SD 480"
            rb720.text = "HD 720"
            rb1080.text = "Full HD 1080"
            rb1440.text = "Quad HD 1440"
            rb2160.text = "4K Ultra HD 2160"
        }

        // Limits the list only when maxAvailableQuality is a non-empty string of digits. Any other
        // value, or a limit of 1440 or more, falls back to the full qualityData.list. A digit
        // string too long for Int makes toInt throw NumberFormatException.
        val maxAvailableQuality = qualityData.maxAvailableQuality
        val availableQualities =
                when {
                    !maxAvailableQuality.isNullOrEmpty() && TextUtils.isDigitsOnly(maxAvailableQuality) -> {
                        val value = maxAvailableQuality.toInt()
                        when {
                            // Below 720, Auto is dropped as well. For example, "480" keeps only
                            // items with height up to 480 and removes Q_AUTO.
                            value < 720 -> qualityData.list.filter { item -> item.height <= value && item != VideoQuality.Q_AUTO }.toList()
                            // From 720 up to 1439, items up to that height stay, and Auto is kept
                            // if its height passes the filter. For example, "1080" keeps heights
                            // up to 1080.
                            value < 1440 -> qualityData.list.filter { item -> item.height <= value }.toList()
                            else -> null
                        }
                    }
                    else -> null
                } ?: qualityData.list

        // A button is shown only when the enum name equals the button's tag from the layout. The
        // button for the current quality is checked, even if an earlier item was checked first.
        availableQualities.forEach { item ->
            when (item) {
                // Q_AUTO maps to rbAuto; the branches below pair each quality with its own button.
                VideoQuality.Q_AUTO -> {
                    binding.rbAuto.setVisible(item.name == binding.rbAuto.tag)
                    if (qualityData.current == item) binding.rgQuality.check(binding.rbAuto.id)
                }
                VideoQuality.Q_480 -> {
                    binding.rb480.setVisible(item.name == binding.rb480.tag)
                    if (qualityData.current == item) binding.rgQuality.check(binding.rb480.id)
                }
                VideoQuality.Q_720 -> {
                    binding.rb720.setVisible(item.name == binding.rb720.tag)
                    if (qualityData.current == item) binding.rgQuality.check(binding.rb720.id)
                }
                VideoQuality.Q_1440 -> {
                    binding.rb1440.setVisible(item.name == binding.rb1440.tag)
                    if (qualityData.current == item) binding.rgQuality.check(binding.rb1440.id)
                }
                VideoQuality.Q_2160 -> {
                    binding.rb2160.setVisible(item.name == binding.rb2160.tag)
                    if (qualityData.current == item) binding.rgQuality.check(binding.rb2160.id)
                }
                else -> {
                    // VideoQuality.Q_1080
                    binding.rb1080.setVisible(item.name == binding.rb1080.tag)
                    // The else branch handles Q_1080 and any VideoQuality value not named above.
                    if (qualityData.current == item) binding.rgQuality.check(binding.rb1080.id)
                }
            }
        }
        // Click listeners are set on all six buttons whatever their visibility, and each reports
        // its fixed quality.
        binding.rbAuto.setOnClickListener { settingsFragmentQualityResult(VideoQuality.Q_AUTO) }
        binding.rb480.setOnClickListener { settingsFragmentQualityResult(VideoQuality.Q_480) }
        binding.rb720.setOnClickListener { settingsFragmentQualityResult(VideoQuality.Q_720) }
        binding.rb1080.setOnClickListener { settingsFragmentQualityResult(VideoQuality.Q_1080) }
        binding.rb1440.setOnClickListener { settingsFragmentQualityResult(VideoQuality.Q_1440) }
        binding.rb2160.setOnClickListener { settingsFragmentQualityResult(VideoQuality.Q_2160) }

        // Maps the checked button back to a speed, and any id not listed becomes 2f. For example,
        // checking rb_x0_75 calls setPlayerSpeed(0.75f).
        binding.rgSpeed.setOnCheckedChangeListener { _, checkedId ->
            (context as PlayerActivity).setPlayerSpeed(when (checkedId) {
                R.id.rb_x0_5 -> 0.5f
                R.id.rb_x0_75 -> 0.75f
                R.id.rb_x1 -> 1f
                R.id.rb_x1_25 -> 1.25f
                else -> 2f
            })
        }
    }

    /**
     * Publishes the chosen track's id under "player_audiotrack" with request key "player_settings"
     * on the parent fragment manager of the activity's fragment, then hides the panel.
     */
    fun settingsFragmentAudiotrackResult(track: Format) {
        (context as PlayerActivity).fragment.parentFragmentManager.setFragmentResult("player_settings", bundleOf(
                "player_audiotrack" to track.id,
        ))
        (context as PlayerActivity).hideSettings()
    }

    /**
     * Sends the enum ordinal rather than the name, so the receiver's lookup depends on
     * VideoQuality keeping its constant order.
     */
    private fun settingsFragmentQualityResult(quality: VideoQuality) {
        (context as PlayerActivity).fragment.parentFragmentManager.setFragmentResult("player_settings", bundleOf(
                "player_quality" to quality.ordinal,
        ))
        (context as PlayerActivity).hideSettings()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
