/*
 * A button that keeps its own checked flag, flips it on every click and exposes it as
 * android.R.attr.state_checked so state-list drawables can style it. Clicks go from performClick
 * to toggle to setChecked, which stores the value, refreshes the drawable state and then tells the
 * listener.
 */
package innova.films.android.tv.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatButton

class CheckableButton(context: Context, attributeSet: AttributeSet?) : AppCompatButton(context, attributeSet), Checkable {
    private var checked: Boolean = false
    private val checkedState = intArrayOf(android.R.attr.state_checked)
    // Guards against re-entrant listener calls while a change is being reported.
    var notifying: Boolean = false
    var listener: OnCheckedChangeListener? = null
    val views = mutableMapOf<Any?, Any?>()

    override fun isChecked(): Boolean {
        return checked
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the checked state.
        val drawableState = super.onCreateDrawableState(1 + extraSpace);
        if (checked) {
            View.mergeDrawableStates(drawableState, checkedState)
        }
        return drawableState;
    }

    /**
     * Toggling before super.performClick means any click listener already sees the new checked
     * value.
     */
    override fun performClick(): Boolean {
        toggle()
        return super.performClick();
    }


    /**
     * Setting the current value again does nothing and calls no listener. A change made from
     * inside the listener is stored and drawn but not reported a second time.
     */
    override fun setChecked(checked: Boolean) {
        if (this.checked != checked) {
            this.checked = checked;
            refreshDrawableState();
            if (notifying) return
            notifying = true
            listener?.onCheckedChanged(this, this.checked)
            notifying = false
        }
    }


    @JvmName("setOnCheckedChangeListener")
    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        this.listener = listener
    }

    override fun toggle() {
        setChecked(!checked);
    }

    interface OnCheckedChangeListener {
        fun onCheckedChanged(button: CheckableButton, checked: Boolean)
    }
}
