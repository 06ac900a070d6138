/*
 * New comment body; parent, season and series are nullable, film required.
 */
package innova.films.android.tv.network.backmodels.request

data class CommentAddRequest(
    val text: String,
    val parent: Int?,
    val spoiler: Boolean,
    val film: Int,
    val season: Int?,
    val series: Int?
)
