/*
 * Describes a film collection read from backend JSON by Gson, with @b_2 mapping snake_case keys
 * such as front_page onto properties, and overriding id from CheckId.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class FilmsCollection(
    override var id: Int,
    @b_2("front_page")
    var frontPage: String,
    var poster: String,
    var torrent: List<FilmsAllV21Serializer>?,
    @b_2("torrent_count")
    var torrentCount: Int?,
    var meta: Meta?,
    var label: String,
    var slug: String?,
    var description: String?,
    var likes: Int?,
    @b_2("updated_date")
    var updatedDate: String?,
    @b_2("is_favorite")
    var isFavorite: Boolean,
) : CheckId() {
    /**
     * No-argument form sets id to -1, frontPage, poster and label to empty strings, isFavorite to
     * false, and every nullable field to null.
     */
    constructor() : this(
        -1,
        "",
        "",
        null,
        null,
        null,
        "",
        null,
        null,
        null,
        null,
        false
    )
}
