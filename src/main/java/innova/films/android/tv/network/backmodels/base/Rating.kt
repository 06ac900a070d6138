/*
 * Pairs a film id with an integer rating; updated_rating defaults to null.
 */
package innova.films.android.tv.network.backmodels.base

data class Rating(
        var film: Int,
        var rating: Int,
        var updated_rating: String? = null
)
