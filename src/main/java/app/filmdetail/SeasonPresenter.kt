/*
 * Leanback presenter for season buttons that tracks one selected season. Each bind labels the
 * CheckableButton, checks it and darkens its text when its id matches selectedSeason, and sets a
 * focus listener that keeps focused or selected buttons dark. A click reports the old and new
 * season, with a null timeline, to onSeasonSelected, then records the new one.
 */
package app.filmdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.Timeline
import innova.films.android.tv.network.backmodels.base.VideoList
import innova.films.android.tv.ui.custom.CheckableButton

internal class SeasonPresenter(
    private val onSeasonSelected: (
        old: VideoList?,
        new: VideoList, seriesList: Timeline?
    ) -> Unit
) : Presenter() {
    /**
     * Seasons are compared by id, not by identity. Null means no season has been picked, so every
     * button binds unchecked with white text.
     */
    var selectedSeason: VideoList? = null
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        val customView = viewHolder.view
        val seasonLabel = item as VideoList
        customView.findViewById<CheckableButton>(R.id.btnSeason)!!.text =
            seasonLabel.label
        customView.findViewById<CheckableButton>(R.id.btnSeason)!!.isChecked =
            seasonLabel.id == selectedSeason?.id
        customView.setOnClickListener {
            // This runs before the update so the callback receives the previous selection. Buttons
            // that are already bound are not rebound here, so their checked state and colors
            // change only on their next bind.
            onSeasonSelected.invoke(selectedSeason, seasonLabel, null)
            selectedSeason = seasonLabel
        }
        val btnSeason = customView.findViewById<CheckableButton>(R.id.btnSeason)!!
        // Example: with a selectedSeason id of 2, the season 2 button gets main_black text and
        // every other button gets white.
        val colorId =
            if (seasonLabel.id == selectedSeason?.id) R.color.main_black else R.color.white
        btnSeason.setTextColor(ContextCompat.getColor(customView.findViewById<CheckableButton>(R.id.btnSeason)!!.context, colorId))
        // The focus listener rechecks selectedSeason each time it fires, so it uses the selection
        // at that moment, not the one at bind.
        customView.findViewById<CheckableButton>(R.id.btnSeason)!!
            .setOnFocusChangeListener { _, hasFocus ->
                // Focused or selected seasons use the dark text color
                val focusColorId =
                    if (hasFocus || seasonLabel.id == selectedSeason?.id) R.color.main_black else R.color.white
                customView.findViewById<CheckableButton>(R.id.btnSeason)!!
                    .setTextColor(ContextCompat.getColor(customView.context, focusColorId))
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val customView = LayoutInflater.from(parent.context).inflate(R.layout.item_sc_seasons, parent, false)
        return Presenter.ViewHolder(customView)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        // Only the label is cleared; the click and focus listeners stay until the next bind
        // replaces them.
        viewHolder.view.findViewById<CheckableButton>(R.id.btnSeason)!!.text = null
    }
}
