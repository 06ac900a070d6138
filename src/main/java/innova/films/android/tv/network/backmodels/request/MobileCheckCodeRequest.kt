/*
 * Request body that carries one code string, serialized under its field name.
 */
package innova.films.android.tv.network.backmodels.request

data class MobileCheckCodeRequest(
    val code: String
)
