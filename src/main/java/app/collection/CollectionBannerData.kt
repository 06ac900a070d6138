/*
 * Immutable banner content, except the favorite flag, which can change.
 */
package app.collection

data class CollectionBannerData(
    val title: String,
    val description: String?,
    val img: String,
    var isFavorite: Boolean,
)
