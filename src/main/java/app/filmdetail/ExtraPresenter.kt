/*
 * Leanback presenter for extra-content cards. It inflates a series-style card with a focus color
 * listener and binds the extra's name, a rounded poster loaded through Glide and a watch-progress
 * bar. Clicks go through an ActionClickListener. Unbinding clears the Glide request and the texts
 * so that a recycled card shows no stale data. It also keeps one selected holder, which it uses to
 * toggle the play progress indicator inside that holder's PlayProgressView.
 */
package app.filmdetail

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import extensions.setVisible
import app.di2.ViewInflater as InflateHelper
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.Extra
import innova.films.android.tv.ui.custom.PlayProgressView
import app.tv.presenters.ActionClickListener
import app.tv.presenters.FocusColorListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import display.DensityUtils as Dimensions

class ExtraPresenter constructor(
    val onExtraClick: ((Extra, Presenter.ViewHolder) -> Unit)?
) : Presenter() {
    var selectedHolder: ViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = InflateHelper.inflate(parent, R.layout.item_sc_series).apply {
            setOnFocusChangeListener(FocusColorListener(this, 3))
        }

        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        val extra = item as Extra
        val view = viewHolder.view
        val duration = view.findViewById<TextView>(R.id.tvDuration)
        // Extras never show a duration, so the field is hidden on every bind.
        duration.setVisible(false)
        view.findViewById<TextView>(R.id.tvTitle).setText(extra.name)
        Glide.with(view.context.applicationContext)
            .load(extra.poster)
            .transform(RoundedCorners(Dimensions.dpToPx(7.0f)))
            .placeholder(R.drawable.shape_review)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(view.findViewById<ShapeableImageView>(R.id.ivImage))
        // A missing timeline counts as 0 percent, which hides the bar; a value of 40 shows the bar
        // filled to 40.
        val percent = extra.timeline?.getPercentInt() ?: 0
        val progress = view.findViewById<ContentLoadingProgressBar>(R.id.progressBar)
        progress.setVisible(percent > 0)
        progress.progress = percent
        view.setOnClickListener(ActionClickListener(this, extra, viewHolder, 3))
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        val view = viewHolder.view

        Glide.with(view.context.applicationContext)
            .clear(view.findViewById<ShapeableImageView>(R.id.ivImage))
        view.findViewById<TextView>(R.id.tvTitle).text = null
        view.findViewById<TextView>(R.id.tvDuration).text = null
        // Drops whatever drawable is still set on the image view after the request is cleared.
        view.findViewById<ShapeableImageView>(R.id.ivImage).setImageDrawable(null)
    }

    /**
     * The visibility change applies to the holder stored by the previous call, falling back to the
     * given holder on the first call. The given holder then becomes the stored one, so calling
     * with A and then B toggles A's indicator on the second call. A holder without a ppView is
     * skipped.
     */
    fun setProgressVisible(visible: Boolean, holder: ViewHolder?) {
        if (selectedHolder == null) {
            selectedHolder = holder
        }
        selectedHolder?.view?.apply {
            val progressView = this.findViewById<PlayProgressView>(R.id.ppView)
            if (progressView != null) {
                if (visible) {
                    val root = progressView.binding.includeProgress.root as ContentLoadingProgressBar
                    root.setVisible(true)
                } else {
                    val root = progressView.binding.includeProgress.root as ContentLoadingProgressBar
                    root.setVisible(false)
                }
            }
        }

        selectedHolder = holder
    }
}
