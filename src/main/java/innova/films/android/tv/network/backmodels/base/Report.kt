/*
 * Report form data for Gson; @SerializedName maps directLink and documentLink to snake_case JSON
 * keys, and the other fields keep their names.
 */
package innova.films.android.tv.network.backmodels.base

import com.google.gson.annotations.SerializedName

data class Report(

    var organisation: String?,

    var name: String?,

    var email: String?,

    @SerializedName("direct_link")
    var directLink: String?,
    @SerializedName("document_link")
    var documentLink: String?,
    var comment:String?
)
