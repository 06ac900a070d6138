package player

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.leanback.widget.i_2
import androidx.leanback.widget.s0_2
import innova.films.android.tv.R
import app.filter.FocusChangeListener

internal class ControlButtonPresenter : i_2() {
    private val buttonPresenter: s0_2 = ControlButtonItemPresenter(R.layout.control_button_primary)

    var hideControls = false

    /**
     * Always returns the same instance, so every button is built from the primary button layout.
     */
    override fun c(): s0_2 = buttonPresenter

    internal inner class ControlButtonItemPresenter(private val layoutResId: Int) : s0_2() {
        override fun c(viewHolder: s0_2.a_2, item: Any) {
            // Items must be of this action type; anything else throws ClassCastException.
            val action = item as androidx.leanback.widget.b_2

            val vh = viewHolder as ControlButtonViewHolder

            vh.icon.setImageDrawable(action.a)
            // A new listener is set on every bind, so a reused holder never keeps the one from its
            // last item.
            vh.focusableView.onFocusChangeListener =
                FocusChangeListener(vh, 5)

            // INVISIBLE rather than GONE keeps the views in the layout, so the row keeps its size.
            if (hideControls) {
                vh.icon.visibility = View.INVISIBLE
                vh.label.visibility = View.INVISIBLE
                vh.focusableView.visibility = View.INVISIBLE
            }
        }

        override fun d(parent: ViewGroup): s0_2.a_2 {
            val vh = ControlButtonViewHolder(
                LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
            )
            return vh
        }

        /**
         * Clears icon, label and description so a reused holder shows nothing from its last item.
         */
        override fun e(viewHolder: s0_2.a_2) {
            val vh = viewHolder as ControlButtonViewHolder
            vh.icon.setImageDrawable(null)
            vh.label.text = null
            vh.focusableView.contentDescription = null
        }

        override fun h(viewHolder: s0_2.a_2, listener: View.OnClickListener?) {
            val vh = viewHolder as ControlButtonViewHolder
            vh.focusableView.setOnClickListener(listener)
        }
    }

    internal class ControlButtonViewHolder(view: View) : s0_2.a_2(view) {

        /**
         * Each view is looked up once, on first use, and then cached on the holder.
         */
        val focusableView: View by lazy { view.findViewById<View>(R.id.button1) }
        val icon: ImageView by lazy { view.findViewById<ImageView>(R.id.icon) }
        val label: TextView by lazy { view.findViewById<TextView>(R.id.label) }
    }
}
