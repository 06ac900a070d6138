/*
 * Presents rows on the detail screen as tight Leanback list rows: each bind strips grid spacing,
 * margins and animations, hides the header of rows that have no header item, then lets
 * ListRowPresenter bind the items, with the default list select effect turned off.
 */
package app.filmdetail

import android.widget.LinearLayout
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.RowPresenter
import utils.ViewUtils
import app.home2.HeaderPresenter

internal class DetailRowPresenter : ListRowPresenter(4) {
    init {
        headerPresenter = HeaderPresenter(titleSize = 18f)
    }

    override fun onBindRowViewHolder(holder: RowPresenter.ViewHolder, item: Any) {
        val rowHolder = holder as ListRowPresenter.ViewHolder
        val gridView = rowHolder.gridView

        gridView.horizontalSpacing = 0
        gridView.verticalSpacing = 0
        gridView.itemAnimator = null
        gridView.layoutAnimation = null
        // Assumes the grid's layout params are LinearLayout.LayoutParams; any other type throws
        // ClassCastException here.
        val params = (gridView.layoutParams as LinearLayout.LayoutParams).apply {
            this.marginStart = 0
            this.marginEnd = 0
            this.topMargin = 0
            this.bottomMargin = 0
        }
        gridView.layoutParams = params

        // item must be a ListRow or this cast throws.
        val row = item as ListRow

        if (row.headerItem == null) {
            val headerView = rowHolder.headerViewHolder.view

            ViewUtils.setVisible(headerView, false)
        }

        rowHolder.listRowPresenter.expandedRowHeight = 0

        super.onBindRowViewHolder(holder, item)
    }

    override fun isUsingDefaultListSelectEffect(): Boolean = false
}
