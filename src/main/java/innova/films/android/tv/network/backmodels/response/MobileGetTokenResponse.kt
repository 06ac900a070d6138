/*
 * Token reply whose installationUniqueId is read from the JSON key installation_unique_id.
 */
package innova.films.android.tv.network.backmodels.response

import com.google.gson.annotations.SerializedName as b_2

data class MobileGetTokenResponse(
    @b_2("installation_unique_id")
    val installationUniqueId: String,
    val token: String
)
