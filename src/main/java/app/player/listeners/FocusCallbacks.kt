/*
 * Declares three nullable focus hooks, for focus search, child focus requests and focus in
 * descendants, which an implementer may leave unset.
 */
package app.player.listeners

import android.graphics.Rect
import android.view.View

interface FocusCallbacks {
    var onFocusSearchListener: ((View?, Int) -> View?)?
    var onRequestChildFocus: ((View?, View?) -> Unit)?
    var onRequestFocusInDescendants: ((Int, Rect?) -> Boolean)?
}
