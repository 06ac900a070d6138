/*
 * Gson body pairing viewed seconds with an advertising company integer.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

/**
 * Both fields are required non-null Ints with no defaults.
 */
data class AdImpressionCreate(
    @field:b_2("viewed_seconds")
    val viewedSeconds: Int,
    @field:b_2("advertising_company")
    val advertisingCompany: Int
)
