/*
 * Banner record read from JSON by Gson. Each property is a nullable var, so a key missing from the
 * payload leaves that property null. @field: puts the aliased SerializedName on the backing Java
 * field, which Gson reads by reflection.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class Banner(
    @field:b_2("id")
    var id: Int?,
    @field:b_2("content")
    var content: ShortSlider?,
    @field:b_2("button_text")
    var buttonText: String?,
    @field:b_2("url")
    var url: String?,
    @field:b_2("image")
    var image: String?,
    @field:b_2("tablet_image")
    var tabletImage: String?,
    @field:b_2("mobile_image")
    var mobileImage: String?,
    @field:b_2("public")
    var public: Boolean?,
    @field:b_2("text")
    var text: String?,
    @field:b_2("event")
    var event: SportEvent?
)
