/*
 * Player error report data for Gson.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so an instance can be built empty and filled in;
 * userAgent and errorUrl use snake_case JSON keys.
 */
data class ReportPlayer(
    @SerializedName("user_agent")
    var userAgent: String?=null,

    var name: String?=null,
    @SerializedName("error_url")
    var errorUrl: String? =null,
    var timeline: String?=null,
    var subject:String?=null,
    var message: String?=null,
    var errors: String?=null
)
