/*
 * Models a slider entry read from JSON, with the aliased SerializedName binding each key;
 * mobile_baner_image becomes mobileBannerImage, and slug, category, text and rating may be null.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class ShortSlider (
    @b_2("kp") var kp: String,
    @b_2("imdb") var imdb: String,
    @b_2("name") var name: String,
    @b_2("slug") var slug: String?,
    @b_2("category") var category: String?,
    @b_2("text") var text: String?,
    @b_2("mobile_baner_image") var mobileBannerImage: String,
    @b_2("rating") var rating: String?
)
