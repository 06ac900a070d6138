/*
 * Reward data mapped by Gson; each @SerializedName repeats its property name, so JSON keys match
 * as written, and only id is nullable.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName

data class Rewards(
        @SerializedName("id")
        var id:Int?,
       @SerializedName("type")
        var type:String,
        @SerializedName("value")
        var value:Int,
        @SerializedName("offer")
        var offer: Offer
        )
