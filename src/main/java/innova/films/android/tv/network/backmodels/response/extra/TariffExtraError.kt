/*
 * Parcelable Gson model of a tariff error with required text, an optional title and QR string, and
 * an action whose raw type string is resolved to an ActionType each time it is read.
 */
package innova.films.android.tv.network.backmodels.response.extra

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2

@Parcelize
data class TariffExtraError(
    val title: String?,
    @b_2("error_text")
    val errorText: String,
    val action: Action,
    val qr: String?
) : Parcelable {
    @Parcelize
    data class Action(
        val text: String,
        @b_2("type")
        val type: String?,
        val link: String?
    ) : Parcelable {
        val typeTypified: ActionType
            get() = when (type) {
                ActionType.OPEN_BROWSER.raw -> ActionType.OPEN_BROWSER
                else -> ActionType.NONE
            }
    }
}
