package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

/**
 * platform defaults to "androidtv", so callers usually pass only the first three fields.
 */
data class AdvertiserEvent(
    @field:b_2("advertiser")
    val advertiser: String,
    // The "С" after "advertising" is the Cyrillic letter U+0421.
    @field:b_2("advertising_company")
    val advertisingСompany: String,
    @field:b_2("event_type")
    val eventType: String,
    @field:b_2("platform")
    val platform: String = "androidtv"
)
