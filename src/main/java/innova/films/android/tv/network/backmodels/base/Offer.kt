/*
 * Describes an offer decoded by Gson, with an integer tariff and creation and finish times kept as
 * raw strings.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName

/**
 * Every field except tariff is nullable.
 */
data class Offer(
    @SerializedName("id") var id: Int?,
    @SerializedName("is_repeatable") var isRepeatable: Boolean?,
    @SerializedName("created_at") var createdAt: String?,
    @SerializedName("finished_at") var finishedAt: String?,
    @SerializedName("tariff") var tariff: Int
)
