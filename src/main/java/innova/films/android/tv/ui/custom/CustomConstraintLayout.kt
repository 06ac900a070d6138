/*
 * A ConstraintLayout whose focus handling can be replaced or extended by the assignable lambdas
 * from FocusCallbacks. While a hook is unset, the normal ConstraintLayout behaviour applies.
 */
package innova.films.android.tv.ui.custom

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.player.listeners.FocusCallbacks

class CustomConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs), FocusCallbacks {
    override var onFocusSearchListener: ((View?, Int) -> View?)? = null
    override var onRequestFocusInDescendants: ((Int, Rect?) -> Boolean)? = null
    override var onRequestChildFocus: ((View?, View?) -> Unit)? = null
    val views = mutableMapOf<Any?, Any?>()

    /**
     * If no listener is set, or the listener returns null, the standard search in that direction
     * is used.
     */
    override fun focusSearch(focused: View?, direction: Int): View? {
        return (onFocusSearchListener?.invoke(focused, direction)
                ?: super.focusSearch(focused, direction))
    }

    /**
     * The lambda returns a non-null Boolean, so super is used only when no lambda is assigned.
     */
    override fun onRequestFocusInDescendants(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return onRequestFocusInDescendants?.invoke(direction, previouslyFocusedRect)
                ?: super.onRequestFocusInDescendants(direction, previouslyFocusedRect)
    }

    /**
     * The hook runs after the framework has recorded the new focused child.
     */
    override fun requestChildFocus(child: View?, focused: View?) {
        super.requestChildFocus(child, focused)
        onRequestChildFocus?.invoke(child, focused)
    }
}
