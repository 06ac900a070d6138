/*
 * Advertiser record that can travel inside Android Intents or Bundles.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as b_2

@Parcelize
data class Advertiser(
    @field:b_2("id")
    val id: Int,
    @field:b_2("title")
    val title: String,
    @field:b_2("latin_name")
    val latinName: String
) : Parcelable
