/*
 * Leanback presenter that lays out a List of GenreView as a wrapping row of focusable buttons in a
 * FlexboxLayout, each tinted on focus by ShapeTintAction. When showFilters is true, buttons for
 * ContentKind ALL, SERIAL and FILM come first. Buttons are inflated on every bind and removed on
 * unbind.
 */
package app.films.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.leanback.widget.Presenter
import app.home.FilterByType
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import display.DensityUtils
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.GenreView
import kotlinx.android.synthetic.main.item_all_serials_genre.view.*
import utils.ViewUtils

class GenrePresenter(
    private val showFilters: Boolean,
    val onItemClick: (FilterByType) -> Unit
) : Presenter() {

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any) {
        val holder = viewHolder.view as FlexboxLayout
        val genres = item as List<GenreView>
        val inflater = LayoutInflater.from(holder.context)

        // add filter buttons
        if (showFilters) {
            addFilterButton(inflater, holder, ContentKind.ALL)
            addFilterButton(inflater, holder, ContentKind.SERIAL)
            addFilterButton(inflater, holder, ContentKind.FILM)
        }

        // add genre buttons
        genres.forEach { genre ->
            val itemNode = inflater.inflate(R.layout.item_all_serials_genre, null)
            itemNode.textTv.text = genre.name
            // A blank or whitespace-only name shows the shimmer in place of a label; otherwise the
            // shimmer is stopped and hidden.
            if (itemNode.textTv.text.trim().isEmpty()) {
                itemNode.shimmerView.showShimmer(true)
                itemNode.shimmerView.startShimmer()
            } else {
                itemNode.shimmerView.stopShimmer()
                itemNode.shimmerView.hideShimmer()

            }
            ViewUtils.bindFocusTint(itemNode, ShapeTintAction)
            // Genre and content-kind clicks both pass id 0, the visible text and false, so the
            // receiver can tell them apart only by label.
            itemNode.setOnClickListener { clickedView -> onItemClick(FilterByType(0, clickedView.textTv.text.toString(), false)) }
            holder.addView(itemNode)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val viewHolder = FlexboxLayout(parent.context)
        viewHolder.flexWrap = FlexWrap.WRAP
        // The row is 861 dp wide, converted to pixels, and FlexWrap.WRAP moves buttons that don't
        // fit onto further lines.
        viewHolder.layoutParams = FlexboxLayout.LayoutParams(DensityUtils.dpToPx(861f), WRAP_CONTENT)
        // The container itself takes focus only when no button wants it.
        viewHolder.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        return ViewHolder(viewHolder)
    }

    /**
     * Without removing the buttons, a rebound holder would show old and new ones together.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) {
        (viewHolder.view as FlexboxLayout).removeAllViews()
    }

    private fun addFilterButton(inflater: LayoutInflater, holder: FlexboxLayout, filterByType: ContentKind) {
        val itemNode = inflater.inflate(R.layout.item_all_serials_genre, null)
        itemNode.textTv.text = filterByType.label
        itemNode.shimmerView.stopShimmer()
        itemNode.shimmerView.hideShimmer()
        ViewUtils.bindFocusTint(itemNode, ShapeTintAction)
        itemNode.setOnClickListener { clickedView -> onItemClick(FilterByType(0, clickedView.textTv.text.toString(), false)) }
        holder.addView(itemNode)
    }
}
