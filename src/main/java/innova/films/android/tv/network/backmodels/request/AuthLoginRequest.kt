/*
 * Login body: callers supply password, installation id and email or phone; device, platform, store
 * and legal fall back to build and Settings values read per instance.
 */
package innova.films.android.tv.network.backmodels.request

import android.os.Build
import com.google.gson.annotations.SerializedName
import innova.films.android.tv.utils.Settings

data class AuthLoginRequest(
    val password: String,
    @SerializedName("installation_unique_id")
    val installationUniqueId: String,
    val device: String = "${Build.BRAND} ${Build.MODEL}",
    val platform: String = "androidtv",
    val email: String? = null,
    val phone: String? = null,
    @SerializedName("store")
    val store: String = Settings.buildVariant,
    @SerializedName("legal")
    val legal: Boolean = Settings.isLegalApp
)
