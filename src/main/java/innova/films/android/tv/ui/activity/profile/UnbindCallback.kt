package innova.films.android.tv.ui.activity.profile

import android.content.Intent
import innova.films.android.tv.ui.activity.LoginActivity
import innova.films.android.tv.utils.Settings

/**
 * The device is unbound and logged out: the session is forgotten and the log-in screen opens with
 * "unbind" set. NEW_TASK with CLEAR_TASK drops the back stack, so Back cannot return to screens of
 * the old session.
 */
class UnbindCallback(private val activity: ProfileActivity) : () -> Unit {
    override fun invoke() {
        Settings.token = null
        Settings.userUuid = null
        val intent = Intent(activity, LoginActivity::class.java).putExtra("unbind", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }
}
