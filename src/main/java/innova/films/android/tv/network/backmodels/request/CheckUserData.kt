/*
 * Body with optional email and phone, both null unless given.
 */
package innova.films.android.tv.network.backmodels.request

data class CheckUserData(
    val email: String? = null,
    val phone: String? = null
)
