/*
 * Request body with optional email, phone and two password fields, plus a reset flag that must
 * always be given.
 */
package innova.films.android.tv.network.backmodels.request

data class ValidateUserData(
    val email         : String? = null,
    val phone         : String? = null,
    val password1     : String? = null,
    val password2     : String? = null,
    val reset         : Boolean
)
