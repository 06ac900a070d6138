/*
 * Renders one Leanback navigation button that has a fixed label and click action, and tints the
 * button's shape to show focus.
 */
package app.review

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.leanback.widget.Presenter

import com.google.android.material.imageview.ShapeableImageView

import innova.films.android.tv.R


class NavButtonPresenter(private val label: String, val onClick: () -> Unit) : Presenter() {
    override fun onBindViewHolder(
        viewHolder: Presenter.ViewHolder,
        item: Any
    ) {
        // Binding ignores the item: every view bound here gets this presenter's label and
        // callback, so one presenter instance stands for one button.
        viewHolder.view.setOnClickListener { onClick() }
        viewHolder.view.findViewById<TextView>(R.id.textTv)!!.text = label
    }

    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_one_review_next_prew_button, parent, false)
        // The listener is attached once, when the view is created. The tint switches to
        // lightish_blue while focused and back to night_blue when focus leaves.
        view.setOnFocusChangeListener { _, isFocused ->
            view.findViewById<ShapeableImageView>(R.id.shape)!!.backgroundTintList = ColorStateList.valueOf(
                view.context.getColor(if (!isFocused) R.color.night_blue else R.color.lightish_blue)
            )
        }
        return Presenter.ViewHolder(view)
    }

    /**
     * Nothing is released here; the next bind replaces the click listener.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder) = Unit
}
