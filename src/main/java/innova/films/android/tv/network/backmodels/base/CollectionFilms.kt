/*
 * Holds one film collection as Gson parses it from JSON, with the snake-case key bottom_text
 * mapped to bottomText.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName

data class CollectionFilms(
        var description: String?,
        var header: String?,
        var name: String,
        var slug: String?,
        var id: Int,
        var robot: String?,
        @SerializedName("bottom_text")
        var bottomText: String
)
