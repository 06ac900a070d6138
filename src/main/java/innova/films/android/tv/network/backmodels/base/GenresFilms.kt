/*
 * Holds one genre record and serves as a Filter.Chipable through its overridden name and id.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName

data class GenresFilms(
    var description: String,
    var header: String,
    override var name: String,
    var slug: String?,
    override var id: Int,
    var robot: String?,
    @SerializedName("bottom_text")
    var bottomText: String
) : Filter.Chipable
