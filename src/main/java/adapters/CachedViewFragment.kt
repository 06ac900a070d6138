/*
 * Fragment that inflates a given layout and adds an overridable key-press hook, which by default
 * returns false and so leaves the key unhandled.
 */
package adapters

import android.view.KeyEvent
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

open class CachedViewFragment constructor(@LayoutRes layout: Int) : Fragment(layout) {

    open fun onKeyDown(keyCode: Int, event: KeyEvent?, keyMap: View?): Boolean = false
}
