/*
 * Holds a user's viewing position in a film or series episode, with Gson mapping the snake_case
 * fields, and converts it to TimelineNetworkModel for sending. seenTimeToString formats the stored
 * seconds for display, and getPercentInt truncates the progress percent. The Parcel code writes
 * the nullable id and percent behind a 0/1 presence flag and writes the rest in declaration order,
 * which createFromParcel must read back identically.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcel
import android.os.Parcelable

import innova.films.android.tv.network.model.TimelineNetworkModel

import com.google.gson.annotations.SerializedName as b_2

import utils.ViewUtils

data class Timeline(
    var id: Int? = null,
    var percent: Float? = null,
    var date: String? = null,
    var season: Int,
    var series: Int,
    var time: Int,
    var quality: String?,
    var user: Int,
    var film: Int,
    var duration: Int = -1,
    @b_2("series_label") var seriesLabel: String? = null,
    @b_2("season_label") var seasonLabel: String? = null,
    @b_2("season_id") var seasonId: Int = -1,
    @b_2("series_id") var seriesId: Int = -1,
    @b_2("available_with_advertise") var availableWithAdvertise:Boolean = false
) : Parcelable {

    /**
     * Truncates toward zero, so 99.9 gives 99; a null percent gives 0.
     */
    fun getPercentInt(): Int {
        return percent?.toInt() ?: 0
    }

    // время просмотра в виде m:ss или h:mm:ss, null при нулевом времени
    fun seenTimeToString(): String? {
        // time is in seconds: 3725 gives 1 hour, 2 minutes and 5 seconds, formatted as 1:02:05,
        // while 125 gives 2:05.
        val hours: Int = time / 3600
        val minutes: Int = time % 3600 / 60
        val seconds: Int = time % 60
        ViewUtils.logDebug(this, "$hours :  $minutes : $seconds loghours")
        var seenTimeString: String? = null
        if (minutes != 0 || seconds != 0 || hours != 0) {
            seenTimeString = if (hours == 0) {
                String.format(
                    "%d:%02d",
                    *arrayOf(
                        minutes,
                        seconds
                    )
                )
            } else {
                String.format(
                    "%d:%02d:%02d",
                    *arrayOf(
                        hours,
                        minutes,
                        seconds
                    )
                )
            }
        }
        return seenTimeString
    }

    /**
     * Uses only the argument, not this instance's fields; the other constructor parameters take
     * their defaults.
     */
    fun toFilmNetworkModel(timeline: Timeline): TimelineNetworkModel {
        return TimelineNetworkModel(
            time = timeline.time,
            quality = timeline.quality,
            film = timeline.film
        )
    }

    /**
     * The id argument goes into contentExtraId, not timeline.id.
     */
    fun toExtraNetworkModel(timeline: Timeline, id: Int): TimelineNetworkModel {
        return TimelineNetworkModel(
            time = timeline.time,
            quality = timeline.quality,
            contentExtraId = id
        )
    }

    /**
     * Passes eight values by position, so their order must match TimelineNetworkModel's
     * constructor; id, percent, labels and the season and series ids are not sent.
     */
    fun toNetworkModel(timeline: Timeline): TimelineNetworkModel {
        return TimelineNetworkModel(
            timeline.date,
            timeline.season,
            timeline.series,
            timeline.time,
            timeline.quality,
            timeline.user,
            timeline.film,
            timeline.duration
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 0 for null, or 1 followed by the value, so the reader can rebuild the nullable
        // Int.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id!!)
        }
        if (percent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(percent!!)
        }
        // writeString accepts null, so the nullable strings need no presence flag.
        parcel.writeString(date)
        parcel.writeInt(season)
        parcel.writeInt(series)
        parcel.writeInt(time)
        parcel.writeString(quality)
        parcel.writeInt(user)
        parcel.writeInt(film)
        parcel.writeInt(duration)
        parcel.writeString(seriesLabel)
        parcel.writeString(seasonLabel)
        parcel.writeInt(seasonId)
        parcel.writeInt(seriesId)
        // Stores the Boolean as an Int, 1 for true, which is read back as true when nonzero.
        parcel.writeInt(if (availableWithAdvertise) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Timeline> {
        override fun createFromParcel(parcel: Parcel): Timeline {
            // In each of the first two arguments, the first readInt is the presence flag; Kotlin
            // evaluates arguments left to right, so the flag is always read before its value.
            return Timeline(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Timeline?> {
            return arrayOfNulls(size)
        }
    }
}
