/*
 * Holds four required, non-null strings for an account request.
 */
package innova.films.android.tv.network.backmodels.base

data class ResendRegEmail(
    var username: String,
    var email: String,
    var password1: String ,
    var password2:String

)
