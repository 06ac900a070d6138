/*
 * Supplies the presenter that leanback uses to draw playback control buttons. One item presenter
 * inflates the primary button layout, binds each Action's icon, recolours icon and label on focus,
 * and routes clicks to the focusable child. The outer hideControls flag is read by that inner
 * presenter.
 */
package player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.leanback.widget.ControlButtonPresenterSelector as i_2
import androidx.leanback.widget.Presenter as s0_2
import innova.films.android.tv.R

internal class ControlButtonPresenter : i_2() {
    /**
     * Returned as the primary presenter, so every primary control button shares this one instance.
     */
    private val buttonPresenter: s0_2 = ControlButtonItemPresenter(R.layout.control_button_primary)

    /**
     * Read only in onBindViewHolder, so a change affects buttons bound after it.
     */
    var hideControls = false

    override fun getPrimaryPresenter(): s0_2 = buttonPresenter

    internal inner class ControlButtonItemPresenter(private val layoutResId: Int) : s0_2() {
        override fun onBindViewHolder(viewHolder: s0_2.ViewHolder, item: Any) {
            val action = item as androidx.leanback.widget.Action

            val vh = viewHolder as ControlButtonViewHolder

            vh.icon.setImageDrawable(action.icon)
            // A focused button turns its icon and label black; an unfocused one turns them white.
            vh.focusableView.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                vh.apply {
                    if(hasFocus) {
                        label.setTextColor(ContextCompat.getColor(label.context, R.color.main_black))
                        icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(icon.context, R.color.main_black))
                    } else {
                        label.setTextColor(ContextCompat.getColor(label.context, R.color.white))
                        icon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(icon.context, R.color.white))
                    }
                }
            }

            // INVISIBLE rather than GONE keeps each hidden button's space in the row.
            if (hideControls) {
                vh.icon.visibility = View.INVISIBLE
                vh.label.visibility = View.INVISIBLE
                vh.focusableView.visibility = View.INVISIBLE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup): s0_2.ViewHolder {
            val vh = ControlButtonViewHolder(
                LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
            )
            return vh
        }

        /**
         * Clears the icon, text and description so a recycled holder shows nothing stale.
         */
        override fun onUnbindViewHolder(viewHolder: s0_2.ViewHolder) {
            val vh = viewHolder as ControlButtonViewHolder
            vh.icon.setImageDrawable(null)
            vh.label.text = null
            vh.focusableView.contentDescription = null
        }

        override fun setOnClickListener(viewHolder: s0_2.ViewHolder, listener: View.OnClickListener?) {
            val vh = viewHolder as ControlButtonViewHolder
            // Clicks go to the focusable button1 view, the same view whose focus drives the colour
            // change.
            vh.focusableView.setOnClickListener(listener)
        }
    }

    internal class ControlButtonViewHolder(view: View) : s0_2.ViewHolder(view) {

        /**
         * Each view is looked up on first access and then cached; a layout lacking the id throws
         * at that point.
         */
        val focusableView: View by lazy { view.findViewById<View>(R.id.button1)!! }
        val icon: ImageView by lazy { view.findViewById<ImageView>(R.id.icon)!! }
        val label: TextView by lazy { view.findViewById<TextView>(R.id.label)!! }
    }
}
