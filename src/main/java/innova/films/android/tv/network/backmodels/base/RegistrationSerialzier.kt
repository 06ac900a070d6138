/*
 * Registration request data; only email, sms and phone are nullable, the other fields are
 * required.
 */
package innova.films.android.tv.network.backmodels.base

data class RegistrationSerialzier (
    var username: String,
    var email: String?,
    var password1: String,
    var password2:String,
    var sms: Sms?,
    var code: String,
    var phone: String?

)
