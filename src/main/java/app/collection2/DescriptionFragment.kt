/*
 * Shows the description of the DataWrapper passed under the "data" argument and moves focus to its
 * own root view; without that argument the text view keeps whatever the layout set.
 */
package app.collection2

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.data.DataWrapper
import innova.films.android.tv.R

class DescriptionFragment : Fragment(R.layout.fragment_collection_description) {

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // requestFocus only succeeds on a focusable view, so both flags are set before asking for
        // focus.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        val item = arguments?.getParcelable<DataWrapper>("data")
        if (item != null) {
            requireView().findViewById<TextView>(R.id.tvDescription)!!.text = item.description
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
