/*
 * Holder for username, two password fields, email and phone. All of them are nullable and none has
 * a key annotation.
 */
package innova.films.android.tv.network.backmodels.base

data class CheckUserDataSerializers(
    var username: String?,
    var password1: String?,
    var password2: String?,
    var email: String?,
    var phone: String?
)
