/*
 * When invoked, opens ReferralProgramActivity from the given ProfileActivity through
 * ContextCompat.startActivity, passing no options bundle.
 */
package innova.films.android.tv.ui.activity.profile

import android.content.Intent
import androidx.core.content.ContextCompat
import innova.films.android.tv.ui.activity.ReferralProgramActivity

class ReferralProgramAction(private val activity: ProfileActivity) : () -> Unit
{
    override fun invoke() = ContextCompat.startActivity(activity, Intent(activity, ReferralProgramActivity::class.java), null)
}
