package common

import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.Presenter
import display.DensityUtils

/**
 * An empty, unfocusable cell of [heightDp] height, for a row that only keeps space free.
 */
class SpacerPresenter(private val heightDp: Int) : Presenter() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = View(parent.context)
        view.isFocusable = false
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtils.dpToPx(heightDp.toFloat())
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {}

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
