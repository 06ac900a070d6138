/*
 * Holds site-wide info read from JSON: a numeric id plus links to social channels, support, app
 * builds and stores, each bound to its snake_case key through the aliased SerializedName.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every link is nullable, so callers must handle a missing or null entry.
 */
data class SiteInfo(
    @b_2("id")
    val id: Int,

    @b_2("tg_channel_link")
    val tgChannelLink: String?,

    @b_2("vk_group_link")
    val vkGroupLink: String?,

    @b_2("android_app_link")
    val androidAppLink: String?,

    @b_2("android_tv_app_link")
    val androidTvAppLink: String?,

    @b_2("tizen_app_link")
    val tizenAppLink: String?,

    @b_2("tg_support_link")
    val tgSupportLink: String?,

    @b_2("google_play_tv_link")
    val googlePlayTvLink: String?,

    @b_2("rustore_link")
    val rustoreLink: String?
)
