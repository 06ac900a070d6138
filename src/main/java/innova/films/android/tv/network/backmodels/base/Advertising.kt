/*
 * Parcelable ad description: video links, a single link and a display flag.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as b_2

@Parcelize
data class Advertising(
    @field:b_2("video_links")
    val videoLinks: List<String>,
    @field:b_2("link")
    val link: String,
    @field:b_2("show_video")
    val show_video: Boolean
) : Parcelable
