/*
 * Turns a feedback holder callback into coroutine work: each invoke launches a FeedbackCollector
 * for that holder in the owner's lifecycleScope, so the work is cancelled when that lifecycle is
 * destroyed.
 */
package app.filmdetail

import serial.SerialFragment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import b1.n_2
import innova.films.android.tv.network.backmodels.base.Feedback
import kotlinx.coroutines.launch

class ObserveLifecycleAction(
    private val lifecycleOwner: LifecycleOwner,
    private val fragment: SerialFragment
) : (n_2<Feedback>) -> Unit {

    override fun invoke(feedbackHolder: n_2<Feedback>) {
        lifecycleOwner.lifecycleScope.launch {
            FeedbackCollector(fragment, feedbackHolder)
                .collectFeedback()
        }
    }
}
