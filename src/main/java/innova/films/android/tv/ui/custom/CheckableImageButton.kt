/*
 * The image-button form of the same pattern: a private checked flag that each click inverts,
 * published to drawables as android.R.attr.state_checked. Clicks go through toggle into
 * setChecked, which updates the flag, asks for new drawable state and only then notifies the
 * single listener.
 */
package innova.films.android.tv.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageButton

class CheckableImageButton(context: Context, attributeSet: AttributeSet?) : AppCompatImageButton(context, attributeSet), Checkable {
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
     * toggle runs first, so the OnClickListener fired by super.performClick reads the updated
     * state; for example, false has already become true when the click is reported.
     */
    override fun performClick(): Boolean {
        toggle()
        return super.performClick();
    }


    /**
     * Equal values return early. The listener receives this.checked after it is updated, and
     * changes made inside its callback are applied without another notification.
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
        fun onCheckedChanged(button: CheckableImageButton, checked: Boolean)
    }
}
