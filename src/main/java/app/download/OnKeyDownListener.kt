/*
 * Declares a single-method contract for handling a key press, given its key code, optional event
 * and optional view.
 */
package app.download

import android.view.KeyEvent
import android.view.View

interface OnKeyDownListener {

    /**
     * Both the event and the view may be null, so implementers must handle their absence.
     */
    fun onKeyDown(keyCode: Int, event: KeyEvent?, view: View?): Boolean
}
