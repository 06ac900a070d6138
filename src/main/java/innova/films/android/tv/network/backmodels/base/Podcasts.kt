/*
 * Holds one podcast record built by Gson from a JSON response. The nullable fields, such as next,
 * slug and preview, can be missing without a null value breaking Kotlin's type.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only the card and material-type fields use b_2 to map snake_case JSON keys.
 */
data class Podcasts (
    var id: Int,
    var next: Int?,
    var image: String,
    var meta: Meta,
    var title: String,
    var slug: String?,
    var text: String,
    var preview: String?,
    var added: String,
    @b_2("card_title") var cardTitle: String?,
    @b_2("card_text") var cardText: String?,
    @b_2("material_types") var materialTypes: Int?
)
