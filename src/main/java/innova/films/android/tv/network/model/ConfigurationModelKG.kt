/*
 * Same AppConfigModel shape as ConfigurationModel. The back domain and release version are read
 * from the _kg-suffixed keys instead, and the advertise domain and socket port share their keys.
 */
package innova.films.android.tv.network.model

import com.google.gson.annotations.SerializedName as b_2

data class ConfigurationModelKG(
    @field:b_2("advertise_domain") override val advertiseDomain: String,
    @field:b_2("android_tv_back_domain_kg") override val backDomain: String,
    @field:b_2("android_tv_current_release_version_kg") override val releaseVersion: String,
    @field:b_2("socket_port") override val socketPort: String
) : AppConfigModel
