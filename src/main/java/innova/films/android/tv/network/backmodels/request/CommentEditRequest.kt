/*
 * Edit body with text, a non-null parent and a film.
 */
package innova.films.android.tv.network.backmodels.request

data class CommentEditRequest(
    val text: String,
    val parent: Int,
    val film: Int
)
