/*
 * Login reply like AuthLoginResponse, but it uses the shared base User type and adds the
 * is_registration flag.
 */
package innova.films.android.tv.network.backmodels.response

import innova.films.android.tv.network.backmodels.base.User
import com.google.gson.annotations.SerializedName as b_2

data class LoginResponseBody (
    var token: String,
    var user: User,
    @b_2("refresh_token") val refreshToken: String,
    @b_2("is_registration") val isRegistration: Boolean
)
