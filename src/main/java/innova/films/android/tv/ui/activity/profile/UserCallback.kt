package innova.films.android.tv.ui.activity.profile

import innova.films.android.tv.network.backmodels.base.User

/**
 * Has no state, so one shared instance serves every loadUser call.
 */
object UserCallback : (User) -> Unit {

    // The loaded user is not used here
    override fun invoke(user: User) {}

}
