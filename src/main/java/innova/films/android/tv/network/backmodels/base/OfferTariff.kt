/*
 * Gson-mapped tariff offer with its id, services, title, published flag and a nullable is_trial
 * flag.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName as JsonName

data class OfferTariff(
    var id: Int,
    var services: List<TariffService>,
    var title: String,
    var published: Boolean,
    @JsonName("is_trial")
    var isTrial: Boolean?
)
