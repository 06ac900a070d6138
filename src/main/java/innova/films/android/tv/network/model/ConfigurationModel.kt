/*
 * Gson-mapped configuration for AppConfigModel. The back domain and release version come from the
 * android_tv_ keys that have no suffix.
 */
package innova.films.android.tv.network.model

import com.google.gson.annotations.SerializedName as b_2

data class ConfigurationModel(
    @field:b_2("advertise_domain") override val advertiseDomain: String,
    @field:b_2("android_tv_back_domain") override val backDomain: String,
    @field:b_2("android_tv_current_release_version") override val releaseVersion: String,
    @field:b_2("socket_port") override val socketPort: String
) : AppConfigModel
