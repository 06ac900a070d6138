/*
 * Opens the update-needed screen with the loaded APK data whenever the fragment still has a
 * context.
 */
package paging

import innova.films.android.tv.network.backmodels.base.Apks
import innova.films.android.tv.ui.activity.UpdateNeededActivity

class UpdateCheckLambda(val fragment: TranslationsFragment) : (Apks) -> Unit {
    override fun invoke(update: Apks) {
        fragment.context?.let { UpdateNeededActivity.start(it, update) }
    }
}
