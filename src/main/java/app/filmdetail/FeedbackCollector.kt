/*
 * Increments the d counter on the feedback adapter's differ, then passes 0 and a b1.p task built
 * from the differ's presenter and the feedback holder to that presenter's g runner.
 */
package app.filmdetail

import serial.SerialFragment

import b1.n_2
import innova.films.android.tv.network.backmodels.base.Feedback

class FeedbackCollector(
    private val fragment: SerialFragment,
    private val feedbackHolder: n_2<Feedback>
) {
    suspend fun collectFeedback() {
        val adapter = fragment.feedbackAdapter

        val differ = adapter.c

        differ.d.incrementAndGet()

        val presenter = differ.c
        val runner = presenter.g
        runner.a(0, b1.p(presenter, feedbackHolder, null))
    }
}
