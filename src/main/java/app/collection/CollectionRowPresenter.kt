/*
 * Lays out Leanback list rows for collection screens by extending ListRowPresenter. Each
 * constructor fixes a variant and a converted edge padding. Every bind first strips item
 * animations and spacing from the row's grid, then styles the header and margins by row type
 * before the superclass binds the items. Rows without a header item get their header hidden, and
 * only variant 1 pulls CollectionRow content up.
 */
package app.collection

import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.leanback.widget.ListRowPresenter as a0_2
import androidx.leanback.widget.RowPresenter as z0_2
import androidx.leanback.widget.ListRow as z_2
import app.home2.HeaderPresenter
import display.dpToPx
import dimens.getItemSpacing
import extensions.setVisible
import innova.films.android.tv.R

class CollectionRowPresenter : a0_2 {

    private val edgePadding: Int
    private val variant: Int

    /**
     * Variant 1: the header presenter takes the given text size and font; the first superclass
     * argument is the focus zoom factor and false turns off focus dimming.
     */
    constructor(padding: Int, textSize:Float = 21f) : super(4, false) {
        variant = 1
        edgePadding = padding.dpToPx
        headerPresenter = HeaderPresenter(textSize, R.font.montserrat_bold)
        rowHeight = 0
    }

    /**
     * Variant 0 with a default header presenter; unlike variant 1 it has no CollectionRow branch
     * when binding.
     */
    constructor(paddingStart: Int) : super(2, false) {
        variant = 0
        edgePadding = paddingStart.dpToPx
        headerPresenter = HeaderPresenter()
        rowHeight = 0
    }

    /**
     * Returning false stops ListRowPresenter from applying its default select effect to each child
     * view.
     */
    override fun isUsingDefaultListSelectEffect(): Boolean {
        return false
    }

    override fun onBindRowViewHolder(
        holder: z0_2.ViewHolder,
        item: Any
    ) {
        when (variant) {
            1 -> {
                handleVariant1(holder, item)
            }
            0 -> {
                handleVariant0(holder, item)
            }
        }
        // Each variant's layout tweaks run before the superclass binds the row.
        super.onBindRowViewHolder(holder, item)
    }

    private fun handleVariant1(
        holder: z0_2.ViewHolder,
        item: Any
    ) {
        val vh = (holder as a0_2.ViewHolder)
        vh.gridView.apply {
            itemAnimator = null
            layoutAnimation = null
            horizontalSpacing = 0
            verticalSpacing = 0
        }
        if (item is CollectionsRow) {
            // Spacing comes from the first presenter only; an empty selector would throw here, and
            // rows mixing presenters get the first one's spacing.
            val presenter = item.adapter.presenterSelector.presenters[0]
            val itemSpacing = presenter.getItemSpacing()
            val header = vh.headerViewHolder.view
            if (item.headerItem == null) {
                header.setVisible(false)
            } else {
                header.updatePadding(
                    left = edgePadding,
                )
            }
            // Align the row content with the header padding plus the card spacing
            vh.gridView.updateLayoutParams<LinearLayout.LayoutParams> {
                // Example: an edgePadding of 58 and an itemSpacing of 12 set both margins to 70,
                // inset past the header padding.
                this.marginStart = edgePadding + itemSpacing
                this.marginEnd = edgePadding + itemSpacing

            }
        } else if (item is CollectionRow) {
            if (item.headerItem == null) {
                val header = vh.headerViewHolder.view
                header.setVisible(false)
            }
            vh.gridView.updateLayoutParams<LinearLayout.LayoutParams> {
                // Raw pixel offset, not passed through dpToPx, pulling the grid up toward the
                // header.
                this.topMargin = (-10)
            }
        }
        else {
            // Checked after the CollectionsRow test, since CollectionsRow is itself a ListRow.
            if (item is z_2) {
                if (item.headerItem == null) {
                    val header = vh.headerViewHolder.view
                    header.setVisible(false)
                }
            }
        }

    }

    private fun handleVariant0(
        holder: z0_2.ViewHolder,
        item: Any
    ) {
        val vh = (holder as a0_2.ViewHolder)
        vh.gridView.apply {
            itemAnimator = null
            layoutAnimation = null
            horizontalSpacing = 0
            verticalSpacing = 0
        }
        if (item is CollectionsRow) {
            val presenter = item.adapter.presenterSelector.presenters[0]
            val itemSpacing = presenter.getItemSpacing()
            val header = vh.headerViewHolder.view
            if (item.headerItem == null) {
                header.setVisible(false)
            } else {
                header.updatePadding(
                    left = edgePadding,
                )
            }
            // Align the row content with the header padding plus the card spacing
            vh.gridView.updateLayoutParams<LinearLayout.LayoutParams> {
                this.marginStart = edgePadding + itemSpacing
                this.marginEnd = edgePadding + itemSpacing

            }
        } else {
            // With no CollectionRow branch here, any ListRow other than CollectionsRow only has
            // its header hidden when missing.
            if (item is z_2) {
                if (item.headerItem == null) {
                    val header = vh.headerViewHolder.view
                    header.setVisible(false)
                }
            }
        }

    }
}
