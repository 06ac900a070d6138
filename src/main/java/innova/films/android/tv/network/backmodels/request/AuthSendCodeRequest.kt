/*
 * Body with optional email or phone; reset is true unless overridden.
 */
package innova.films.android.tv.network.backmodels.request

data class AuthSendCodeRequest(
    var email: String? = null,
    var phone: String? = null,
    var reset: Boolean = true
)
