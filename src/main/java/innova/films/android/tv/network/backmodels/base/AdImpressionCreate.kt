package innova.films.android.tv.network.backmodels.base

import l9.b_2

/**
 * advertisingCompany is an Int here, while AdvertiserEvent carries it as a String.
 */
data class AdImpressionCreate(
    @field:b_2("viewed_seconds")
    val viewedSeconds: Int,
    @field:b_2("advertising_company")
    val advertisingCompany: Int
)
