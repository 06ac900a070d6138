/*
 * Holds one integer named films, with no serialization annotation on it.
 */
package innova.films.android.tv.network.backmodels.request

class ReviewModel(
    val films: Int,
)
