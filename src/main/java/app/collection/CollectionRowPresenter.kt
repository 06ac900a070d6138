package app.collection

import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.leanback.widget.a0_2
import androidx.leanback.widget.z0_2
import androidx.leanback.widget.z_2
import app.home2.HeaderPresenter
import display.dpToPx
import dimens.getItemSpacing
import extensions.setVisible
import innova.films.android.tv.R

/**
 * Row presenter with two layouts chosen by constructor. Variant 1 takes a header text size and
 * font; variant 0 uses the default header.
 */
class CollectionRowPresenter : a0_2 {

    private val edgePadding: Int
    private val variant: Int

    /**
     * Padding is given in dp and converted to pixels once, so edgePadding is always in px.
     */
    constructor(padding: Int, textSize:Float = 21f) : super(4) {
        variant = 1
        edgePadding = padding.dpToPx
        b = HeaderPresenter(textSize, R.font.montserrat_bold)
        this.f = 0
        this.i = false
    }

    constructor(paddingStart: Int) : super(2) {
        variant = 0
        edgePadding = paddingStart.dpToPx
        b = HeaderPresenter()
        this.f = 0
        this.i = false
    }

    override fun z(): Boolean {
        return false
    }

    override fun o(
        holder: z0_2.b_2,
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
        // Row-specific adjustments are applied before the superclass binding runs.
        super.o(holder, item)
    }

    private fun handleVariant1(
        holder: z0_2.b_2,
        item: Any
    ) {
        // Any holder of another type fails this cast with ClassCastException.
        val vh = (holder as a0_2.e_2)
        vh.p.apply {
            itemAnimator = null
            layoutAnimation = null
            horizontalSpacing = 0
            verticalSpacing = 0
        }
        // CollectionsRow extends z_2, so it must be tested before the z_2 branch or that branch
        // would catch it.
        if (item is CollectionsRow) {
            // Index 0 must exist, so the row's presenter list may never be empty here.
            val presenter = item.d.b.b()[0]
            val itemSpacing = presenter.getItemSpacing()
            val header = vh.c.a
            // A row without a header hides the header view; otherwise only its left padding
            // changes.
            if (item.b == null) {
                header.setVisible(false)
            } else {
                header.updatePadding(
                    left = edgePadding,
                )
            }
            // Align the row content with the header padding plus the card spacing
            vh.p.updateLayoutParams<LinearLayout.LayoutParams> {
                // Example: edgePadding 58 px and itemSpacing 12 px give 70 px on both sides.
                this.marginStart = edgePadding + itemSpacing
                this.marginEnd = edgePadding + itemSpacing

            }
        } else if (item is CollectionRow) {
            if (item.b == null) {
                val header = vh.c.a
                header.setVisible(false)
            }
            vh.p.updateLayoutParams<LinearLayout.LayoutParams> {
                // Raw pixel value, not converted from dp; pulls the row 10 px up.
                this.topMargin = (-10)
            }
        }
        else {
            if (item is z_2) {
                if (item.b == null) {
                    val header = vh.c.a
                    header.setVisible(false)
                }
            }
        }

    }

    private fun handleVariant0(
        holder: z0_2.b_2,
        item: Any
    ) {
        val vh = (holder as a0_2.e_2)
        vh.p.apply {
            itemAnimator = null
            layoutAnimation = null
            horizontalSpacing = 0
            verticalSpacing = 0
        }
        if (item is CollectionsRow) {
            val presenter = item.d.b.b()[0]
            val itemSpacing = presenter.getItemSpacing()
            val header = vh.c.a
            if (item.b == null) {
                header.setVisible(false)
            } else {
                header.updatePadding(
                    left = edgePadding,
                )
            }
            // Align the row content with the header padding plus the card spacing
            vh.p.updateLayoutParams<LinearLayout.LayoutParams> {
                this.marginStart = edgePadding + itemSpacing
                this.marginEnd = edgePadding + itemSpacing

            }
        } else {
            if (item is z_2) {
                if (item.b == null) {
                    val header = vh.c.a
                    header.setVisible(false)
                }
            }
        }

    }
}
