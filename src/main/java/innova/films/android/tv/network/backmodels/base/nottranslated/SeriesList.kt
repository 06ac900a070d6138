/*
 * Holds one episode's data from the backend, turns it into a PlayerListItem for the player, and
 * writes itself to and rebuilds itself from an Android Parcel. The b_2 annotations map snake_case
 * JSON keys onto the camelCase properties. writeToParcel and CREATOR.createFromParcel must handle
 * the same fields in exactly the same order. Each nullable field is preceded by an int flag, 0 for
 * null and 1 for present, and each list is preceded by its size.
 */
package innova.films.android.tv.network.backmodels.base.nottranslated

import android.os.Parcel
import android.os.Parcelable
import app.model.PlayerListItem
import innova.films.android.tv.network.backmodels.base.Timeline
import com.google.gson.annotations.SerializedName as b_2

data class SeriesList(
    var id: Int,
    var label: String,
    var description: String = "Неизвестно",
    var stream: List<StreamsList>,
    var film: Int,
    var season: Int,
    var series: Int,
    var poster: String?,
    @b_2("poster_mobile")
    var posterMobile: String?,
    @b_2("poster_tv")
    var posterTv: String?,
    @b_2("timeline_info")
    var timelineInfo: Timeline?,
    @b_2("short_duration")
    var shortDuration: Int?,
    @b_2("duration")
    var duration : Double,
    @b_2("available_with_advertise")
    var availableWithAdvertise: Boolean = false,
    @b_2("is_available_country")
    var isAvailableCountry: Boolean = false,
    @b_2("advertise_time_points")
    var advertiseTimePoints: List<Long>? = null,
) : Parcelable {

    /**
     * Copies only the fields the player needs; description, film, poster, posterMobile, duration
     * and isAvailableCountry are dropped. For the poster, posterTv wins unless it is null or
     * empty, in which case tempURL is used, and that may itself be null.
     */
    fun toPlayerListItem(tempURL: String? = null): PlayerListItem {
        return PlayerListItem(
            label = label,
            season = season,
            series = series,
            seriesId = id,
            poster = if (!posterTv.isNullOrEmpty()) posterTv else tempURL,
            timeline = timelineInfo,
            stream = stream,
            shortDuration = shortDuration,
            availableWithAdvertise = availableWithAdvertise,
            advertiseTimePoints = advertiseTimePoints
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.label)
        dest.writeString(this.description)
        // The count comes before the items so that createFromParcel knows how many readParcelable
        // calls to make.
        dest.writeInt(this.stream.size)

        for (streams in stream) {
            dest.writeParcelable(streams, flags)
        }
        dest.writeInt(this.film)
        dest.writeInt(this.season)
        dest.writeInt(this.series)
        dest.writeString(this.poster)
        dest.writeString(this.posterMobile)
        dest.writeString(this.posterTv)

        // A flag of 1 means Timeline's own fields follow in the parcel, and the reader hands them
        // to Timeline.CREATOR.
        if (this.timelineInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            timelineInfo?.writeToParcel(dest, flags)
        }

        // The flag keeps a null shortDuration apart from a real 0, because both would otherwise be
        // written as the same int.
        if (this.shortDuration == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.shortDuration!!)
        }

        dest.writeDouble(this.duration)
        // Booleans are stored as ints, and the reader treats any non-zero value as true.
        dest.writeInt(if (this.availableWithAdvertise) 1 else 0)
        dest.writeInt(if (this.isAvailableCountry) 1 else 0)
        // A null list is written as flag 0, while an empty list is written as flag 1 followed by
        // size 0, so the two survive the round trip as different values.
        if (this.advertiseTimePoints == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.advertiseTimePoints!!.size)
            for (advertiseTimePoint in advertiseTimePoints!!) {
                dest.writeLong(advertiseTimePoint)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SeriesList> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(src: Parcel): SeriesList {
            val id = src.readInt()
            // The !! relies on the parcel coming from writeToParcel, which writes label and
            // description from non-null properties.
            val label = src.readString()!!
            val description = src.readString()!!

            val streamSize = src.readInt()
            // Entries are taken as read, null ones included
            val streams = ArrayList<StreamsList?>(streamSize).also { list ->

                repeat(streamSize) {
                    // The class loader passed here is used to resolve the StreamsList class when
                    // each entry is read.
                    list += src.readParcelable<StreamsList>(SeriesList::class.java.classLoader)
                }
            }
            val film = src.readInt()
            val season = src.readInt()
            val series = src.readInt()
            val poster = src.readString()
            val posterMobile = src.readString()
            val posterTv = src.readString()
            // The flag must be read before Timeline's fields, matching the order in which
            // writeToParcel wrote them.
            val timelineInfo =
                if (src.readInt() == 0) null else Timeline.CREATOR.createFromParcel(src)
            val shortDuration = if (src.readInt() == 0) null else src.readInt()
            val duration = src.readDouble()
            val availableWithAdvertise = src.readInt() != 0
            val isAvailableCountry = src.readInt() != 0
            val advertiseTimePoints = if (src.readInt() == 0) null else {
                val size = src.readInt()
                val list = mutableListOf<Long>()
                repeat(size) {
                    list += src.readLong()
                }
                list
            }

            // The unchecked cast does not check for null entries. The arguments are positional, so
            // they must follow the constructor's parameter order.
            return SeriesList(
                id, label, description, streams as List<StreamsList>, film, season,
                series, poster, posterMobile, posterTv, timelineInfo,
                shortDuration, duration,
                availableWithAdvertise, isAvailableCountry, advertiseTimePoints
            )
        }

        override fun newArray(size: Int): Array<SeriesList?> {
            return arrayOfNulls(size)
        }
    }
}
