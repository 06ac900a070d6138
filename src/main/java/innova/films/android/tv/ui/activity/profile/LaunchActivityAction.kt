/*
 * When invoked, starts LaunchActivity from the given ProfileActivity with a plain explicit intent
 * that carries no extras.
 */
package innova.films.android.tv.ui.activity.profile

import android.content.Intent
import innova.films.android.tv.ui.activity.LaunchActivity

class LaunchActivityAction(private val activity: ProfileActivity) : () -> Unit
{
    override fun invoke() = activity.startActivity(Intent(activity, LaunchActivity::class.java))
}
