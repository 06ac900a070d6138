/*
 * Parcelable season model, read from JSON, that converts into a PlayerSeason for playback.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as b_2
import app.model.PlayerSeason

@Parcelize
data class VideoList(
    var id: Int,
    var label: String,
    @b_2("season_number")
    var seasonNumber: Int,
    var series: SeasonSeries,
) : Parcelable {

    /**
     * Builds the PlayerSeason by mapping every series item through toPlayerListItem, passing the
     * same colorHex, null by default, to each.
     */
    fun toPlayerSeason(colorHex: String? = null) = PlayerSeason(
        season = seasonNumber,
        label = label,
        series = series.map { it.toPlayerListItem(colorHex) },
    )
}
