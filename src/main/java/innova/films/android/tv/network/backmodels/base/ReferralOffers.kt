/*
 * Both the rewards list and the tariff are nullable, so callers must handle either being absent.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as b_2

data class ReferralOffers(
    @b_2("rewards") var rewards: List<Rewards>?,
    @b_2("tariff") var tariff: OfferTariff?
)
