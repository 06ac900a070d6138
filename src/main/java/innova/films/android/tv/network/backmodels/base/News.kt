/*
 * Describes one news item as decoded by Gson from a JSON response.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName

/**
 * Keys without SerializedName must match the property names exactly, and the nullable fields
 * accept a JSON null.
 */
data class News(
    var id: Int,
    var next: Int?,
    var image: String,
    var preview: String,
    var meta: Meta,
    var title: String,
    var slug: String?,
    var text: String,
    var added: String,
    @SerializedName("card_title") var cardTitle: String?,
    @SerializedName("card_text") var cardText: String?,
    @SerializedName("material_types") var materialTypes: Int?
)
