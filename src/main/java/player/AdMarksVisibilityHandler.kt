/*
 * Shows or hides the ad marks progress bar from a nullable flag, always hiding it while the
 * current item is empty; null leaves it unchanged.
 */
package player

import kotlin.jvm.internal.Lambda
import extensions.setVisible

internal class AdMarksVisibilityHandler(private val fragment: PlayerFragment) : Lambda<Unit>(1), Function1<Boolean?, Unit> {
    override fun invoke(adsEnabled: Boolean?) {
        adsEnabled?.let {
            if (fragment.isCurrentItemEmpty()) {
                fragment.adMarksProgressBar.setVisible(false)
            } else {
                fragment.adMarksProgressBar.setVisible(it)
            }
        }
    }
}
