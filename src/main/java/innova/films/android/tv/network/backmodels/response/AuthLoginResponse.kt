/*
 * Login reply holding a token, a refresh token read from the JSON key refresh_token, and a nested
 * user record.
 */
package innova.films.android.tv.network.backmodels.response

import com.google.gson.annotations.SerializedName as b_2

data class AuthLoginResponse(
    var token: String,
    var user: User,
    @b_2("refresh_token") val refreshToken: String
) {
    /**
     * Each snake_case JSON key here maps onto a camelCase property through the aliased
     * SerializedName annotation.
     */
    data class User(
        var pk: Int,
        var username: String,
        var email: String,
        @b_2("first_name") var firstName: String,
        @b_2("last_name") var lastName: String,
        @b_2("uuid") val uuid: String
    )
}
