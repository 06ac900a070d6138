/*
 * Leanback presenter for episode cards. Bind fills in the title, the watched time or a series
 * indicator icon, a free badge, a rounded poster and a progress bar, and sends clicks to
 * onItemClick with the item and its holder. hasSubscription is read only during bind, so changing
 * it affects cards bound later. selectedHolder and showProgressIndicator together track which
 * card's play progress overlay is toggled. Unbind cancels the poster load and clears the texts so
 * recycled cards start empty.
 */
package app.filmdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import display.DensityUtils
import extensions.setVisible
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.nottranslated.SeriesList
import innova.films.android.tv.ui.custom.PlayProgressView
import innova.films.android.tv.utils.Settings

class SeriesPresenter(
    val onItemClick: (
        model: SeriesList,
        holder: Presenter.ViewHolder
    ) -> Unit
) : Presenter() {
    /**
     * Setting this does not refresh cards that are already bound; the free badge reflects the
     * value at their last bind.
     */
    var hasSubscription: Boolean = false
    /**
     * This is the holder that the next showProgressIndicator call acts on; it is null until the
     * first call.
     */
    var selectedHolder: Presenter.ViewHolder? = null

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        val customView = viewHolder.view
        val seriesItem = item as SeriesList
        // Example: a null label with series 5 shows the format_series_player_description string
        // filled in with 5.
        customView.findViewById<TextView>(R.id.tvTitle).text =
            if (seriesItem.label.isNullOrEmpty()) customView.resources.getString(
                R.string.format_series_player_description,
                seriesItem.series
            ) else seriesItem.label
        // With timeline info, the duration is visible only when seenTimeToString returns non-null,
        // and the title icon is removed. Without timeline info, the duration is hidden and the
        // series indicator sits at the start of the title.
        seriesItem.timelineInfo?.let { timeline ->
            val time = timeline.seenTimeToString()
            customView.findViewById<TextView>(R.id.tvDuration).setVisible(
                time != null
            )
            customView.findViewById<TextView>(R.id.tvDuration).text = time
            customView.findViewById<TextView>(R.id.tvTitle)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        } ?: run {
            customView.findViewById<TextView>(R.id.tvDuration).setVisible(
                false
            )
            customView.findViewById<TextView>(R.id.tvTitle)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ContextCompat.getDrawable(customView.context, R.drawable.series_indicator),
                    null,
                    null,
                    null
                )
        }
        // The free badge needs all three: available with ads, not isLegalApp, and
        // hasSubscription.
        customView.findViewById<MaterialTextView>(R.id.freeSheel)
            .setVisible(seriesItem.availableWithAdvertise && !Settings.isLegalApp && hasSubscription)
        // DiskCacheStrategy.ALL caches both the original and the transformed poster, and the
        // corner radius is 7 dp converted to pixels.
        Glide.with(customView.context.applicationContext)
            .load(seriesItem.posterTv)
            .transform(RoundedCorners(DensityUtils.dpToPx(7.0f)))
            .placeholder(R.drawable.shape_review)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(customView.findViewById<ShapeableImageView>(R.id.ivImage))
        // A missing timeline gives 0, which hides the bar; a value of 40, for example, shows it
        // filled to 40.
        val percent = seriesItem.timelineInfo?.getPercentInt() ?: 0
        customView.findViewById<ProgressBar>(R.id.progressBar).setVisible(
            percent > 0
        )
        customView.findViewById<ProgressBar>(R.id.progressBar)
            .progress = percent
        // The click passes this exact holder so that callers can later hand it to
        // showProgressIndicator.
        customView.setOnClickListener {
            onItemClick.invoke(seriesItem, viewHolder)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val customView = LayoutInflater.from(parent.context).inflate(R.layout.item_sc_series, parent, false)
        // This is set once per created view: the focus state is mirrored into isSelected for the
        // whole card.
        customView.setOnFocusChangeListener { _, hasFocus ->
            customView.isSelected = hasFocus
        }
        return Presenter.ViewHolder(customView)
    }

    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        val customView = viewHolder.view
        // Clearing the Glide target cancels any pending poster load, so a recycled card does not
        // receive an image meant for an earlier item.
        Glide.with(customView.context.applicationContext)
            .clear(customView.findViewById<ShapeableImageView>(R.id.ivImage))
        customView.findViewById<TextView>(R.id.tvTitle).text = null
        customView.findViewById<TextView>(R.id.tvDuration).text = null
        customView.findViewById<ShapeableImageView>(R.id.ivImage).setImageDrawable(null)
    }

    // Toggles the progress of the previously selected holder, then remembers the new one
    fun showProgressIndicator(show: Boolean, holder: Presenter.ViewHolder?) {
        // On the first call the given holder is used directly. Example: show(true, A) shows A's
        // overlay; a later show(false, B) hides A's overlay and makes B current, leaving B's
        // overlay untouched.
        if (selectedHolder == null) {
            selectedHolder = holder
        }
        // Safe calls skip silently when there is no holder or the view has no ppView.
        selectedHolder?.view?.findViewById<PlayProgressView>(R.id.ppView)?.apply {
            if (show) binding.includeProgress.root.setVisible(true)
            else binding.includeProgress.root.setVisible(false)
        }
        selectedHolder = holder
    }
}
