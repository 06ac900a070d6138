/*
 * Resets loading, then starts the age limitation flow only when the host activity is a
 * SerialActivity; for any other activity the as? cast yields null and nothing starts.
 */
package app.serial

import innova.films.android.tv.ui.activity.SerialActivity

internal class SerialActivityAction(private val fragment: SerialFragment) : () -> Unit {
    override fun invoke() {
        fragment.resetLoading()
        val activity =
            fragment.requireActivity() as? SerialActivity
        activity?.startAgeLimitation()
    }
}
