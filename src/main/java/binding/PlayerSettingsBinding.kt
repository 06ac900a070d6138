/*
 * Keeps the views it is handed as read-only properties and exposes the root through ViewBinding.
 * Nothing is looked up or checked here, so each argument must already be the matching view of that
 * layout; a wrong one shows up only where it is used.
 */
package binding

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.radiobutton.MaterialRadioButton

/**
 * View binding of layer_player_settings. PlayerSettingsView finds the views itself and hands them
 * in.
 */
class PlayerSettingsBinding(
    private val rootView: ConstraintLayout,
    val rb1080: MaterialRadioButton,
    val rb1440: MaterialRadioButton,
    val rb2160: MaterialRadioButton,
    val rb480: MaterialRadioButton,
    val rb720: MaterialRadioButton,
    val rbAuto: MaterialRadioButton,
    val rbX05: MaterialRadioButton,
    val rbX075: MaterialRadioButton,
    val rbX1: MaterialRadioButton,
    val rbX125: MaterialRadioButton,
    val rbX2: MaterialRadioButton,
    val rgAudiotrack: RadioGroup,
    val rgQuality: RadioGroup,
    val rgSpeed: RadioGroup,
    val track0: MaterialRadioButton,
    val track1: MaterialRadioButton,
    val track2: MaterialRadioButton,
    val track3: MaterialRadioButton,
    val track4: MaterialRadioButton,
    val track5: MaterialRadioButton,
    val tvAudiotrackSubtitle: TextView,
    val tvHideSettings: AppCompatTextView,
    val tvSpeedSubtitle: TextView,
    val tvVideoSubtitle: TextView,
    val view4: View,
) : ViewBinding {
    /**
     * Overrides with the narrower ConstraintLayout type, so callers need no cast, while the
     * rootView property itself stays private.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
