/*
 * Refresh reply whose refresh_token property matches its JSON key as written, so it needs no
 * annotation.
 */
package innova.films.android.tv.network.backmodels.response

data class AuthRefreshResponse(
    val token: String,
    val refresh_token: String
)
