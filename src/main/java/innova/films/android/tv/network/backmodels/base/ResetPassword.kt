/*
 * Two required password strings, with email and phone optional and defaulting to null.
 */
package innova.films.android.tv.network.backmodels.base

data class ResetPassword (
    var password1: String,
    var password2:String,
    var email:String?=null,
    var phone: String?=null
)
