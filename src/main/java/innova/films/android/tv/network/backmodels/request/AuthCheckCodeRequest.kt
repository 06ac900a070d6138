/*
 * Request body pairing an optional email or phone with a required code.
 */
package innova.films.android.tv.network.backmodels.request

data class AuthCheckCodeRequest(
    var email: String? = null,
    var phone: String? = null,
    var code: String,
)
