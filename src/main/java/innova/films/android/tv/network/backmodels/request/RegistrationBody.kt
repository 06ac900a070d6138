/*
 * Registration fields that may all stay null except code, which callers must supply.
 */
package innova.films.android.tv.network.backmodels.request

data class RegistrationBody(
    var username: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var password1: String? = null,
    var password2: String? = null,
    var code: String
)
