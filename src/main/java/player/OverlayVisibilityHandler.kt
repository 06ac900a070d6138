/*
 * Shows or hides the overlay group from a nullable flag and moves focus. Film and live modes
 * always remove the next button and timer, and live also hides rating. Focus goes to continue in
 * those modes and to next otherwise.
 */
package player

import android.view.View
import kotlin.jvm.internal.Lambda
import extensions.setVisible

internal class OverlayVisibilityHandler(private val fragment: PlayerFragment) :
    Lambda<Unit>(1), Function1<Boolean?, Unit> {
    override fun invoke(allowed: Boolean?) {
        allowed?.let {
            fragment.overlayGroup.setVisible(it)
            if (fragment.viewModel.isFilmMode() || fragment.viewModel.isLive()) {
                fragment.nextButton.visibility = View.GONE
                fragment.timerText?.visibility = View.GONE
                if (fragment.viewModel.isLive()) fragment.ratingButton.setVisible(false)
                if (it) {
                    fragment.continueButton.requestFocus()
                }
            } else if (it) {
                fragment.nextButton.requestFocus()
            }
        }
    }
}
