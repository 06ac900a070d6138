/*
 * Favorite-collection body whose user defaults to User.pk at construction.
 */
package innova.films.android.tv.network.backmodels.base

import innova.films.android.tv.utils.User

data class FavoriteCollection (
    val user: Int = User.pk,
    val collection:Int
)
