/*
 * Refresh body; refresh_token is already snake_case, so only the installation id needs
 * @SerializedName.
 */
package innova.films.android.tv.network.backmodels.request

import com.google.gson.annotations.SerializedName

data class AuthRefreshRequest(
    val refresh_token: String,
    @SerializedName("installation_unique_id")
    val installationUniqueId: String
)
