package innova.films.android.tv.ui.activity.profile

import innova.films.android.tv.network.backmodels.base.Apks

/**
 * Stores apks only when its version is newer than the installed 3.18.0. Otherwise the previous
 * lastApk stays.
 */
class SetApkIfValidAction(private val apks: Apks, private val activity: ProfileActivity) : () -> Unit
{
    override fun invoke() {
        if (activity.checkUpdateHelper.isVersionNewer("3.18.0", apks.version))
            activity.lastApk = apks
    }
}
