/*
 * Binds episode items to cards showing a title, watched time with progress, a rounded poster and a
 * conditional free badge, and forwards card clicks to onItemClick. Unbinding clears the texts and
 * the image so recycled cards show no stale content.
 */
package app.ui.presenters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import app.model.PlayerListItem
import com.bumptech.glide.load.engine.DiskCacheStrategy as CacheStrategy
import com.bumptech.glide.Glide
import extensions.setVisible
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerRadiusTransform
import innova.films.android.tv.R
import innova.films.android.tv.utils.Settings
import kotlinx.android.synthetic.main.item_player_series.view.*
import display.DensityUtils.dpToPx as dp

class SeriesPresenter(val onItemClick: (PlayerListItem) -> Unit) : Presenter() {

    /**
     * One of three conditions for showing freeSheel; since it is read during binding, a change
     * affects only cards bound afterwards.
     */
    var freeEnabled = false

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_player_series, parent, false))
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val series = item as PlayerListItem

        viewHolder.view.run {
            // A null or empty label falls back to the series number followed by a fixed word.
            tvTitle.text = if (series.label.isNullOrEmpty()) "${series.series} серия" else series.label
            val timeline = series.timeline
            val durationVisible = timeline?.percent != null
            // When timeline is present, this is overridden below by whether seenTimeToString
            // returns text, so on its own it only hides the duration when timeline is null.
            tvDuration.setVisible(durationVisible)
            timeline?.run {
                val duration = seenTimeToString()
                tvDuration.setVisible(duration != null)
                tvDuration.text = duration
                progressBar.progress = getPercentInt()
            }

            val placeholder = Glide.with(context.applicationContext)
                .load(series.poster)
                .transform(CornerRadiusTransform(dp(7f)))
                .placeholder(R.drawable.shape_review)
                .diskCacheStrategy(CacheStrategy.AUTOMATIC)

            placeholder.into(ivImage)

            // Shown only when the item is available with advertising, Settings.isLegalApp is false
            // and freeEnabled is set.
            freeSheel.setVisible(series.availableWithAdvertise && !Settings.isLegalApp && freeEnabled)

            setOnClickListener { onItemClick.invoke(series) }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        viewHolder.view.run {
            tvTitle.text = null
            tvDuration.text = null

            // Removes the previous poster so a recycled card shows nothing until its next load.
            ivImage.setImageDrawable(null)
        }
    }
}
