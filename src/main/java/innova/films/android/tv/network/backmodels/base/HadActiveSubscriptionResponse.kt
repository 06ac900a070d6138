/*
 * Wraps the single had_active_subscription boolean that Gson reads from a response.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName

data class HadActiveSubscriptionResponse(
    @SerializedName("had_active_subscription")
    val hadActiveSubscription: Boolean
)
