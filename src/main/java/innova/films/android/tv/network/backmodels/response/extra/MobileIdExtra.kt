/*
 * Gson-mapped response extra with an optional mobile_id and code.
 */
package innova.films.android.tv.network.backmodels.response.extra

import com.google.gson.annotations.SerializedName as b_2

data class MobileIdExtra(
    @field:b_2("mobile_id") val mobileId: String?,
    val code: Int?
)
