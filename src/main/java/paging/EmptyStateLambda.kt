/*
 * Swaps the translations grid for the empty-state layout and moves focus to that layout, so remote
 * navigation still lands on something visible.
 */
package paging

import android.widget.LinearLayout
import androidx.leanback.widget.VerticalGridView
import innova.films.android.tv.R
import extensions.setVisible

class EmptyStateLambda(val fragment: TranslationsFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireView().findViewById<LinearLayout>(R.id.emptyState).setVisible(true)
        fragment.requireView().findViewById<VerticalGridView>(R.id.translationsGv)
            .setVisible(false)
        fragment.requireView().findViewById<LinearLayout>(R.id.emptyState)
            .requestFocus()
    }
}
