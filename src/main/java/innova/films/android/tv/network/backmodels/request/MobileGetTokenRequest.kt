/*
 * Wraps a single installation id, which Gson writes as installation_unique_id.
 */
package innova.films.android.tv.network.backmodels.request

import com.google.gson.annotations.SerializedName as b_2

data class MobileGetTokenRequest (
    @b_2("installation_unique_id")
    val installationUniqueId: String
)
