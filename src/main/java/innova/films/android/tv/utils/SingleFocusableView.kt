/*
 * A HorizontalGridView that shows a single item drawn by a caller-supplied presenter, with
 * Leanback's browse focus zoom applied. It counts as focused when it or any child holds focus, and
 * it refuses focus while not visible.
 */
package innova.films.android.tv.utils

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.FocusHighlightHelper
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.Presenter

class SingleFocusableView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet
) : HorizontalGridView(context, attributeSet) {

    // Shows a single item rendered by the given presenter.
    fun setPresenterAdapter(presenter: Presenter, zoomIndex: Int) {
        val itemBridgeAdapter = ItemBridgeAdapter()
        val presenterAdapter = ArrayObjectAdapter(presenter)
        FocusHighlightHelper.setupBrowseItemFocusHighlight(itemBridgeAdapter, zoomIndex, false)
        itemBridgeAdapter.setAdapter(presenterAdapter)
        // Unit is the one placeholder item, so the presenter draws exactly one view and receives
        // Unit as its item.
        presenterAdapter.add(Unit)
        adapter = itemBridgeAdapter
    }

    override fun isFocused(): Boolean {
        return super.isFocused() || focusedChild != null
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        // Invisible or gone grids decline focus, so navigation passes over them.
        if (visibility != View.VISIBLE) return false
        return super.requestFocus(direction, previouslyFocusedRect)
    }


}
