/*
 * Holds one country entry parsed by Gson; its name and id override Filter.Chipable, so it can be
 * used wherever a Chipable is expected.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName

data class CountryFilms(
        var description: String,
        var header: String,
        override var name: String,
        var slug: String?,
        override
        var id: Int,
        var robot: String?,
        @SerializedName("bottom_text")
        var bottomText: String
) : Filter.Chipable
