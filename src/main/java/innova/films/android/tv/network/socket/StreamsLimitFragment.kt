/*
 * Shows a notice with a description string and a Close button that removes the fragment.
 * newInstance stores the string resource id under "description". onViewCreated reads that id back,
 * sets the text and focuses Close.
 */
package innova.films.android.tv.network.socket

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import innova.films.android.tv.R
import adapters.CachedViewFragment as b_2
import utils.ViewUtils

class StreamsLimitFragment : b_2(R.layout.fragment_streams_limit) {

    fun onCloseClicked(view: View, fragment: StreamsLimitFragment): android.view.View.OnClickListener {
        return android.view.View.OnClickListener {
            view.clearFocus()
            // If the fragment is no longer attached, its fragmentManager is null and the click
            // does nothing.
            fragment.fragmentManager?.let { manager ->
                manager.beginTransaction().let {
                    it.remove(fragment)
                    it.commit()
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is null only when no arguments bundle is set. A bundle without the key yields 0.
        val descriptionRes: Int? = arguments?.getInt("description")
        if ((descriptionRes != null)) {
            requireView().findViewById<TextView>(R.id.tvDescription)!!.setText(descriptionRes)
        }
        requireView().findViewById<AppCompatButton>(R.id.btnClose)!!.also {
            // Focus moves to Close as the view appears, so key navigation starts there.
            it.requestFocus()
            it.setOnClickListener(onCloseClicked(view, this))
        }
    }

    companion object {
        fun newInstance(description: Int = R.string.stream_limit_description): StreamsLimitFragment {
            ViewUtils.logDebug(this, "newInstance = StreamsLimitFragment")
            val fragment = StreamsLimitFragment()
            val bundle = Bundle().apply { putInt("description", description) }
            fragment.arguments = bundle
            return fragment
        }
    }
}
