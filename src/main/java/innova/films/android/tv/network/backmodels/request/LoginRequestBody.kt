/*
 * Login request body with optional email and phone and a required code and installation id; device
 * defaults to Build.BRAND and Build.MODEL joined by a space, and store defaults to
 * Settings.buildVariant.
 */
package innova.films.android.tv.network.backmodels.request

import android.os.Build
import innova.films.android.tv.utils.Settings
import com.google.gson.annotations.SerializedName as b_2

data class LoginRequestBody(
    val email: String? = null,
    val phone: String? = null,
    val code: String,
    @b_2("installation_unique_id")
    val installationUniqueId: String,
    val device: String = "${Build.BRAND} ${Build.MODEL}",
    val platform: String = "android",
    @b_2("store")
    val store: String = Settings.buildVariant
)
