/*
 * Error details: message, numeric code and optional untyped extra.
 */
package innova.films.android.tv.network

data class NetworkError(
    val message: String,
    val code: Int,
    val extra: Any?
)
