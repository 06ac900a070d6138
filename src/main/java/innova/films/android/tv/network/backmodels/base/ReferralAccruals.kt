/*
 * Links one ReferralUserModel to a list of ReferralBonus entries and an optional created_at
 * string.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class ReferralAccruals(
    @b_2("user") var user: ReferralUserModel,
    @b_2("bonuses") var bonuses: List<ReferralBonus>,
    @b_2("created_at") var createdAt: String?
)
