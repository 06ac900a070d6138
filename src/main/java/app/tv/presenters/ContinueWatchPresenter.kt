/*
 * Binds partially watched films to a wide card. The card shows watched time, a progress bar, the
 * name, a season/series line for non-films, a backdrop and up to three label views filled from the
 * scheel list. A click hands both the film and its holder to onItemClick. setProgressVisible keeps
 * a holder in lastHolder and toggles the progress include on the holder stored by its previous
 * call.
 */
package app.tv.presenters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import extensions.loadImage
import extensions.setVisible
import app.tv.presenters.FocusColorListener
import app.utils.bindScheel
import com.google.android.material.textview.MaterialTextView
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import kotlinx.android.synthetic.main.item_iwatch_iwatch_wide.view.*

/**
 * Presenter of partially watched films
 **/
class ContinueWatchPresenter(
    val onItemClick: (FilmsAllV21Serializer, Presenter.ViewHolder) -> Unit
) : Presenter() {
    // This is the holder that the next setProgressVisible call toggles, and it is null until the
    // first call.
    var lastHolder: Presenter.ViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        return LayoutInflater.from(parent.context)
            .inflate(R.layout.item_iwatch_iwatch_wide, parent, false)
            .apply { onFocusChangeListener = FocusColorListener(this, 0) }
            .let(Presenter::ViewHolder)
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        val filmInfo = item as FilmsAllV21Serializer
        viewHolder.view.run {
            // timeTv stays hidden when there is no timeline info or when seenTimeToString returns
            // null.
            filmInfo.timelineInfo?.let {
                val timeDiff = it.seenTimeToString()
                timeTv.text = timeDiff
                timeTv.setVisible(timeDiff != null)
            } ?: timeTv.setVisible(false)
            // Without timeline info the bar shows 0.
            timeline.progress = filmInfo.timelineInfo?.getPercentInt() ?: 0

            nameTv.text = filmInfo.name
            if (filmInfo.isFilm) {
                seasonSeriesTv.visibility = View.GONE
            } else {
                seasonSeriesTv.visibility = View.VISIBLE
                seasonSeriesTv.text =
                    context.getString(
                        R.string.format_string_season_series,
                        filmInfo.timelineInfo?.seasonLabel,
                        filmInfo.timelineInfo?.seriesLabel
                    )
            }
            img.loadImage(filmInfo.backdropMini)
            setOnClickListener {
                onItemClick.invoke(filmInfo, viewHolder)
            }

            val first = findViewById<MaterialTextView>(R.id.firstSheel)
            val second = findViewById<MaterialTextView>(R.id.secondSheel)
            val third = findViewById<MaterialTextView>(R.id.thirdSheel)

            val schels = filmInfo.scheel
            // All three views are hidden first so a recycled card never keeps labels from an
            // earlier film. Only positions 0 to 2 with a non-null entry are passed to bindScheel,
            // and later entries are skipped.
            first.visibility = View.GONE
            second.visibility = View.GONE
            third.visibility = View.GONE
            schels?.forEachIndexed() {i,it ->
                when (i) {
                    0 -> if (it != null) first.bindScheel(it)
                    1 -> if (it != null) second.bindScheel(it)
                    2 -> if (it != null) third.bindScheel(it)
                    else -> return@forEachIndexed
                }
            }
        }
    }

    // Visibility is applied to the holder from the previous call, then the new holder is stored,
    // so only the very first call acts on the holder it is given. Example: call(true, A) shows the
    // progress on A, call(false, B) hides it on A and stores B, and call(true, C) shows it on B.
    fun setProgressVisible(visible: Boolean, holder: Presenter.ViewHolder?) {
        if (lastHolder == null) {
            lastHolder = holder
        }
        lastHolder?.view?.run {
            includeProgress.setVisible(visible)
        }
        lastHolder = holder
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        viewHolder.view.run {
            nameTv.text = null
            seasonSeriesTv.text = null
            img.setImageDrawable(null)
            setOnClickListener(null)
        }
    }

}
