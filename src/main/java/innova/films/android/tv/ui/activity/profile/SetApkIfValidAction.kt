package innova.films.android.tv.ui.activity.profile

import utils.ViewUtils
import innova.films.android.tv.network.backmodels.base.Apks

/**
 * Stores apks only when its version passes ViewUtils.isValidVersion. Otherwise the previous
 * lastApk stays.
 */
class SetApkIfValidAction(private val apks: Apks, private val activity: ProfileActivity) : () -> Unit
{
    override fun invoke() {
        if (ViewUtils.isValidVersion(apks.version))
            activity.lastApk = apks
    }
}
