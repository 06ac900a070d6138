/*
 * Holds per-category title counts read from JSON by Gson; each count is nullable, so a missing key
 * leaves null.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName

data class CatalogTypesCount(
    @SerializedName("films")
    var films: Int?,
    @SerializedName("serials")
    var serials: Int?,
    @SerializedName("cartoons")
    var cartoons: Int?,
    @SerializedName("cartoon_serials")
    var cartoonSerials: Int?
)
