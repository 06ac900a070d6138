/*
 * Leanback presenter that draws one kind of row, chosen by the viewType passed to its constructor,
 * so each row kind needs its own presenter instance. onCreateViewHolder inflates and sizes the
 * layout for that kind. onBindViewHolder fills it from the item, which must be
 * ItemFilterVariantData, WatchEmptyState or Pair depending on the kind. onUnbindViewHolder clears
 * the bound text and image before the view is recycled.
 */
package app.filter

import android.app.Activity
import android.view.Display
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.Presenter
import app.browse.WatchEmptyState
import app.common.Pair
import com.google.android.material.imageview.ShapeableImageView
import innova.films.android.tv.R
import display.DensityUtils

class FilterItemPresenter(private val viewType: Int) : Presenter() {

    // viewType: 0 = filter variant, 1 = no-films title, 2 = season header, other = new serial placeholder

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The same viewType switch drives create, bind and unbind, so a new row kind needs a
        // branch in all three.
        val view = when (viewType) {
            0 -> LayoutInflater.from(parent.context)
                .inflate(R.layout.item_filter_variant, parent, false).apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                }
            1 -> {
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_nofilms_title, parent, false).apply {
                        // Casting the context requires an Activity context. The cast to
                        // FrameLayout.LayoutParams requires the container's parent in the layout
                        // to be a FrameLayout, or it throws ClassCastException.
                        val defaultDisplay: Display = (context as Activity).windowManager.defaultDisplay
                        val params =
                            findViewById<ConstraintLayout>(R.id.container).layoutParams as FrameLayout.LayoutParams
                        // For example, on a 1920-pixel-wide display, if DensityUtils.dpToPx(117f)
                        // returns 234, the container is 1686 pixels wide.
                        params.width = defaultDisplay.width - DensityUtils.dpToPx(117f)
                        // The params are assigned back so that the view lays itself out again with
                        // the new width.
                        findViewById<ConstraintLayout>(R.id.container).layoutParams = params

                        // The empty-state row cannot take focus, so D-pad navigation moves past
                        // it.
                        isFocusable = false
                        isFocusableInTouchMode = false
                    }
            }
            2 -> {
                // Because inflate is given the parent with attachToRoot false, the root view gets
                // layoutParams from the parent, so the next lines do not act on null.
                LayoutInflater.from(parent.context).inflate(R.layout.item_ss_header, parent, false)
                    .apply {
                        // Stretch the header to the full screen width
                        val params = layoutParams
                        params.width = context.resources.displayMetrics.widthPixels
                        layoutParams = params
                    }
            }
            else -> LayoutInflater.from(parent.context)
                .inflate(R.layout.new_serial_placeholder, parent, false).apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                }
        }
        return ViewHolder(view)
    }

    /**
     * Only the variant, empty-state and header kinds are bound here. The placeholder kind is shown
     * as inflated.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        when (viewType) {
            0 -> {
                (item as ItemFilterVariantData).run {
                    viewHolder.view.run {
                        findViewById<AppCompatCheckBox>(R.id.varialtTv).text = text
                        findViewById<AppCompatCheckBox>(R.id.varialtTv).isChecked = selected
                        // A new ClickHandler is set on every bind, which replaces the one from the
                        // row's previous item.
                        setOnClickListener(ClickHandler(item, 0))
                    }
                }
            }
            1 -> {
                viewHolder.view.run {
                    // If the item is not a WatchEmptyState, the views keep whatever they showed
                    // before.
                    if (item is WatchEmptyState) {
                        findViewById<ShapeableImageView>(R.id.ivImage).setImageResource(item.icon)
                        findViewById<TextView>(R.id.tvTitle).text = item.title
                        findViewById<TextView>(R.id.tvSubtitle).text = item.desc
                    }
                }
            }
            // First and second are cast to CharSequence?, so null values are accepted but any
            // other type throws ClassCastException.
            2 -> {
                (item as Pair<*, *>).run {
                    viewHolder.view.run {
                        findViewById<TextView>(R.id.tvTitle).text = first as CharSequence?
                        findViewById<TextView>(R.id.tvSubtitle).text = second as CharSequence?
                    }
                }
            }
        }
    }

    /**
     * Unbind clears only what bind fills in. Check state and click listeners on variant rows are
     * overwritten by the next bind.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        when (viewType) {
            0 -> {
                viewHolder.view.run {
                    findViewById<AppCompatCheckBox>(R.id.varialtTv).text = null
                }
            }
            1 -> {
                viewHolder.view.run {
                    // Setting the drawable to null drops the reference to the image while the view
                    // waits in the recycle pool.
                    findViewById<ShapeableImageView>(R.id.ivImage).setImageDrawable(null)
                    findViewById<TextView>(R.id.tvTitle).text = null
                    findViewById<TextView>(R.id.tvSubtitle).text = null
                }
            }
            2 -> {
                viewHolder.view.run {
                    findViewById<TextView>(R.id.tvTitle).text = null
                    findViewById<TextView>(R.id.tvSubtitle).text = null
                }
            }
            else -> viewHolder.view.run { setOnClickListener(null) }
        }
    }
}
