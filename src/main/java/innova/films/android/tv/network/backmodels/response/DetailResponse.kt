/*
 * Response body carrying one string read from the JSON key detail.
 */
package innova.films.android.tv.network.backmodels.response

data class DetailResponse(
    val detail: String
)
