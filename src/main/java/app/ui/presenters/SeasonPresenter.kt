/*
 * Binds seasons to checkable buttons, checks the one matching selectedSeason and reports clicks
 * through onSeasonSelected.
 */
package app.ui.presenters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.model.PlayerSeason
import innova.films.android.tv.R
import kotlinx.android.synthetic.main.item_player_seasons.view.*

class SeasonPresenter(val onSeasonSelected: (PlayerSeason, PlayerSeason?, Int) -> Unit) : Presenter() {

    // Matched by season number, not identity; this class never assigns it, so callers must set it
    // and rebind for checked states to change.
    var selectedSeason: PlayerSeason? = null

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_player_seasons, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val season = item as PlayerSeason

        viewHolder.view.run {
            btnSeason.text = season.label
            btnSeason.isChecked = season.season == selectedSeason?.season

            // selectedSeason is read when clicked, so the callback gets the clicked season, the
            // selection before the click and the clicked number.
            setOnClickListener { onSeasonSelected(season, selectedSeason, season.season) }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        viewHolder.view.run {
            btnSeason.text = null
        }
    }
}
