package app.player.listeners

import android.graphics.Rect
import android.view.View

/**
 * Lets callers register lambdas for focus search, child focus requests and focus requests in
 * descendants.
 */
interface FocusCallbacks {
    fun setOnFocusSearchListener(listener: (View, Int) -> View?)
    fun setOnRequestChildFocus(listener: (View, View) -> Unit)
    fun setOnRequestFocusInDescendants(listener: (Int, Rect?) -> Boolean)
}
