/*
 * Shows two document links of the login flow's "more" menu. Each link recolours on focus and, when
 * clicked, opens RulesActivity with its document key. The first link takes focus once the view is
 * made.
 */
package app.login

import android.os.Bundle
import android.view.View
import android.widget.TextView
import adapters.CachedViewFragment as BaseFragment
import innova.films.android.tv.R
import innova.films.android.tv.ui.activity.RulesActivity

/**
 * The "more" link of the log-in screen: the service's other documents, each opened in
 * RulesActivity.
 */
class MoreMenuFragment : BaseFragment(R.layout.fragment_more_menu) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvAgeRules = view.findViewById<TextView>(R.id.tvAgeRules)
        val tvCopyrightDocs = view.findViewById<TextView>(R.id.tvCopyrightDocs)
        for (link in listOf(tvAgeRules, tvCopyrightDocs)) {
            // Gaining focus makes the text white; losing it restores the colour of the selector
            // resource.
            link.setOnFocusChangeListener { _, focused ->
                link.setTextColor(if (focused) link.resources.getColor(R.color.white) else link.resources.getColor(R.color.selector_seria_future_first))
            }
        }
        tvAgeRules.setOnClickListener { RulesActivity.start(it.context, "agreement-18") }
        tvCopyrightDocs.setOnClickListener { RulesActivity.start(it.context, "copyright_docs") }
        // Gives D-pad navigation a starting point on the first link.
        tvAgeRules.requestFocus()
    }
}
