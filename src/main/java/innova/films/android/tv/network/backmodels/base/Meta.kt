/*
 * Holds metadata that Gson reads from JSON; every field except id may be null.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName

/**
 * The description property is read from the JSON key spelled descrption.
 */
data class Meta(var id:Int,
                var robots:String?,
                var title:String?,
                var keywords:String?,
                @SerializedName("descrption")
                var description:String?)
