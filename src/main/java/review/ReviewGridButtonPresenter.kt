/*
 * Leanback presenter that renders ReviewGridButton items as labelled buttons with icons, and
 * reports clicks through the onClick callback. Binding sets the text from the filter's label, a
 * like icon for POSITIVE and a dislike icon for any other filter. It also sets a background tint
 * chosen by focus first, then by pressed state. The same tint rule runs again on every focus
 * change. For the colour to follow, pressed must be updated on the item before a rebind or a focus
 * change.
 */
package review

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.leanback.widget.Presenter
import innova.films.android.tv.R

class ReviewGridButtonPresenter(
    val onClick: (ReviewGridButton) -> Unit,
) : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_review_grid_button, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        item as ReviewGridButton
        with(viewHolder) {
            view.findViewById<TextView>(R.id.textTv)!!.text = item.type.label
            view.setOnClickListener { onClick(item) }
            val iconRes = if (item.type == ReviewFilter.POSITIVE) R.drawable.ic_review_like_mini
            else R.drawable.ic_review_dislike_mini
            (view.findViewById<TextView>(R.id.textTv) as TextView).setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
            // Focus outranks pressed, so a focused pressed button shows lightish_blue rather than
            // cherry_red.
            val backgroundColorRes = if (view.hasFocus()) R.color.lightish_blue
            else if (item.pressed) R.color.cherry_red
            else R.color.night_blue
            val color = view.context.getColor(backgroundColorRes)
            view.findViewById<ConstraintLayout>(R.id.root)!!.backgroundTintList = ColorStateList.valueOf(color)
            view.setOnFocusChangeListener { _, _ ->
                val backgroundColorRes = if (view.hasFocus()) R.color.lightish_blue
                else if (item.pressed) R.color.cherry_red
                else R.color.night_blue
                val color = view.context.getColor(backgroundColorRes)
                view.findViewById<ConstraintLayout>(R.id.root)!!.backgroundTintList = ColorStateList.valueOf(color)
            }
        }
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {

    }
}
