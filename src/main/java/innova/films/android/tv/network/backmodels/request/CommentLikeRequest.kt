/*
 * Body pairing a comment id with a like flag.
 */
package innova.films.android.tv.network.backmodels.request

data class CommentLikeRequest(
    val comment: Int,
    val like: Boolean
)
