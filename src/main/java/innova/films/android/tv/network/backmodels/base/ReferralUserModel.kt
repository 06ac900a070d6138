/*
 * Wraps only the username string, read from the username JSON key.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class ReferralUserModel(
    @b_2("username") var username: String
)
