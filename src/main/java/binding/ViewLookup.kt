package binding

import android.view.View
import android.view.ViewGroup

object ViewLookup {

    /** The view with this id among the children of rootView (not rootView itself), or null. */
    fun <T : View> findChildViewById(rootView: View, id: Int): T? {
        if (rootView !is ViewGroup) return null
        for (i in 0 until rootView.childCount) {
            val view = rootView.getChildAt(i).findViewById<T>(id)
            if (view != null) return view
        }
        return null
    }
}
