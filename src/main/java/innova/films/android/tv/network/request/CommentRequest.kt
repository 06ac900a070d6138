/*
 * Holds parent, film and text values sent as one request.
 */
package innova.films.android.tv.network.request

data class CommentRequest(
    val parent: Int,
    val film: Int,
    val text: String
)
