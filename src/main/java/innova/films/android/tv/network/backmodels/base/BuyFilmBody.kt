/*
 * Request body pairing a required film id with an obtain_type string, both non-null.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class BuyFilmBody (
    @field:b_2("film")
    val film:Int,
    @field:b_2("obtain_type")
    val obtainType:String
        )
