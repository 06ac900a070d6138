/*
 * When invoked, stores the given Apks on the ProfileActivity and refreshes its buttons, but only
 * if its version is newer than 3.18.0.
 */
package innova.films.android.tv.ui.activity.profile

import innova.films.android.tv.network.backmodels.base.Apks

class SetApkAndRefreshAction(private val apks: Apks, private val activity: ProfileActivity) : () -> Unit
{
    override fun invoke()
    {
        if (activity.checkUpdateHelper.isVersionNewer("3.18.0", apks.version))
        {
            activity.lastApk = apks

            activity.updateButtonsState()
        }
    }
}
