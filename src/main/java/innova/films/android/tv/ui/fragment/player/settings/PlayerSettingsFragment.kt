/*
 * Hooks up the player settings controls: the quality and speed radio groups each get a
 * CheckedChangeHandler with this fragment and an index, 0 or 1, and tvHideSettings gets a
 * FocusChangeListener with 6.
 */
package innova.films.android.tv.ui.fragment.player.settings

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import androidx.appcompat.widget.AppCompatTextView

import adapters.CachedViewFragment

import app.filter.FocusChangeListener

import handlers.CheckedChangeHandler

import innova.films.android.tv.R

class PlayerSettingsFragment : CachedViewFragment(R.layout.fragment_player_settings) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView throws when no view exists, which cannot happen here since onViewCreated
        // runs with one.
        requireView().findViewById<RadioGroup>(R.id.rgQuality).setOnCheckedChangeListener(CheckedChangeHandler(this, 0))
        requireView().findViewById<RadioGroup>(R.id.rgSpeed).setOnCheckedChangeListener(CheckedChangeHandler(this, 1))
        requireView().findViewById<AppCompatTextView>(R.id.tvHideSettings).setOnFocusChangeListener(FocusChangeListener(this, 6))
    }
}
