/*
 * Non-data class holding one films Int; equality is by reference.
 */
package innova.films.android.tv.network.backmodels.request

class FavoriteModel(
    val films: Int,
)
