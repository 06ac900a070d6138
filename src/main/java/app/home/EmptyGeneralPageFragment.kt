/*
 * Shows an empty-state layout and moves focus onto it when the view is created. Views found by id
 * are cached for as long as that view lives.
 */
package app.home

import adapters.CachedViewFragment
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import innova.films.android.tv.R
import utils.ViewUtils

class EmptyGeneralPageFragment : CachedViewFragment(R.layout.fragment_empty_general_page) {

	companion object {
		fun newInstance(): EmptyGeneralPageFragment {
			ViewUtils.logDebug(this, "newInstance = emptyGeneralPage")
			return EmptyGeneralPageFragment()
		}
	}

	private val viewCache = mutableMapOf<Int, View>()

	override fun onDestroyView() {
		super.onDestroyView()
		// The cache is cleared together with the view, so a recreated view never reuses references
		// to old views.
		viewCache.clear()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val emptyState = viewCache[R.id.emptyState]
			?: this.view?.findViewById<View>(R.id.emptyState)?.also { viewCache[R.id.emptyState] = it }
		(emptyState as LinearLayout).requestFocus()
	}
}
