/*
 * Opens the update-needed activity with the received Apks data. It does nothing when the fragment
 * has no context.
 */
package app.home

import innova.films.android.tv.network.backmodels.base.Apks
import innova.films.android.tv.ui.activity.UpdateNeededActivity

class UpdateCheckCallback(val fragment: HomeFragment) : (Apks) -> Unit {
	override fun invoke(update: Apks) {
		fragment.context?.let { UpdateNeededActivity.start(it, update) }
	}
}
