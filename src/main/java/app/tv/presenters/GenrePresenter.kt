/*
 * Binds genre entries to the genre card. The label is the visual name or, when that is null, the
 * name. The icon comes from a fixed table keyed by genre id, with a catch-all icon for any other
 * id. A click sends a filter built from the genre name to onGenreClick, and unbind clears the
 * label, the icon and the listener.
 */
package app.tv.presenters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.home.FilterByType
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.GenreView
import kotlinx.android.synthetic.main.item_general_genre.view.*
import utils.ViewUtils

/**
 * onGenreClick receives a FilterByType built from the genre name, not the GenreView itself.
 */
class GenrePresenter(
    val onGenreClick: (FilterByType) -> Unit
) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_general_genre, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        // This is a safe cast, so an item that is not a GenreView leaves the view untouched, with
        // no text, icon or listener set by this bind.
        val genre = item as? GenreView
        genre?.run {
            viewHolder.view.run {
                nameTv.text = visualName ?: name
                img.setImageResource(
                    when (genre.id) {
                        8 -> R.mipmap.ic_genre_detective
                        7 -> R.mipmap.ic_genre_war
                        43 -> R.mipmap.ic_genre_horror
                        27 -> R.mipmap.ic_genre_family
                        21 -> R.mipmap.ic_genre_animation
                        32 -> R.mipmap.ic_genre_fantastic
                        28 -> R.mipmap.ic_genre_sport
                        24 -> R.mipmap.ic_genre_adventure
                        20 -> R.mipmap.ic_genre_music
                        5 -> R.mipmap.ic_genre_shooter
                        19 -> R.mipmap.ic_genre_melodram
                        17 -> R.mipmap.ic_genre_short
                        34 -> R.mipmap.ic_genre_fantasy
                        4 -> R.mipmap.ic_genre_bio
                        45 -> R.mipmap.ic_genre_drama
                        3 -> R.mipmap.ic_genre_anime
                        9 -> R.mipmap.ic_genre_childish
                        11 -> R.mipmap.ic_genre_documental
                        14 -> R.mipmap.ic_genre_history
                        22 -> R.mipmap.ic_genre_musical
                        25, 46 -> R.mipmap.ic_genre_realtv
                        50 -> R.mipmap.ic_genre_reality_show
                        23 -> R.mipmap.ic_genre_news
                        29 -> R.mipmap.ic_genre_talkshow
                        48 -> R.mipmap.ic_genre_warfare
                        39 -> R.mipmap.ic_genre_western
                        38 -> R.mipmap.ic_genre_comedy
                        49 -> R.mipmap.ic_genre_politics
                        51 -> R.mipmap.ic_genre_soap_opera
                        47 -> R.mipmap.ic_genre_science_fiction
                        41 -> R.mipmap.ic_genre_criminal
                        44 -> R.mipmap.ic_genre_triller
                        13 -> R.mipmap.ic_genre_game
                        else -> R.mipmap.ic_genre_all
                    }
                )
                // At click time the genre becomes a type-0 filter on its name and is handed to the
                // owner's callback.
                setOnClickListener { onGenreClick(FilterByType(0, genre.name, false)) }
                // The id and name are joined without a separator, so id 8 with the name "x" logs
                // as "8x".
                ViewUtils.logDebug(this@GenrePresenter, "${genre.id}${genre.name}")
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        viewHolder.view.run {
            nameTv.text = null
            img.setImageDrawable(null)
            setOnClickListener(null)
        }
    }
}
