/*
 * Describes a production entry with a required name and an optional image.
 */
package innova.films.android.tv.network.backmodels.base

data class Production(
    var name:String,
    var image:String?,
)
