/*
 * Describes one playable episode and carries it through Android Parcels. writeToParcel fixes the
 * field order, and PlayerListItemCreator.createFromParcel must read it back identically. Each
 * nullable field is guarded by a 1 or 0 int flag, and each list is preceded by its size.
 * getHlsMasterStream picks one stream out of the list, and equals, hashCode and toString all span
 * the same ten fields.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import innova.films.android.tv.network.backmodels.base.Timeline
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList

/**
 * Without arguments, an item starts at season 1, series 1 and seriesId -1, with
 * availableWithAdvertise true and every nullable field null.
 */
class PlayerListItem(
    var label: String? = null,
    var season: Int = 1,
    var series: Int = 1,
    var seriesId: Int = -1,
    var poster: String? = null,
    var timeline: Timeline? = null,
    var stream: List<StreamsList>? = null,
    var shortDuration: Int? = null,
    var availableWithAdvertise: Boolean = true,
    var advertiseTimePoints: List<Long>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(pout: Parcel, flags: Int) {
        pout.writeString(label)
        pout.writeInt(season)
        pout.writeInt(series)
        pout.writeInt(seriesId)
        pout.writeString(poster)
        if (timeline == null) {
            pout.writeInt(0)
        } else {
            pout.writeInt(1)
            timeline!!.writeToParcel(pout, flags)
        }
        if (stream == null) {
            pout.writeInt(0)
        } else {
            pout.writeInt(1)
            pout.writeInt(stream!!.size)
            for (i in stream!!) {
                pout.writeParcelable(i, flags)
            }
        }
        // shortDuration uses the same flag pattern: null writes only 0, while 90 writes 1 and then
        // 90.
        if (shortDuration == null) {
            pout.writeInt(0)
        } else {
            pout.writeInt(1)
            pout.writeInt(shortDuration!!)
        }
        // The boolean is stored as an int, true as 1 and false as 0, and the reader treats any
        // nonzero int as true.
        pout.writeInt(if (availableWithAdvertise) 1 else 0)

        // Ad time points are written as a flag, a count and then one long per point, so a list of
        // 3 points takes an int, an int and three longs.
        if (advertiseTimePoints == null) {
            pout.writeInt(0)
        } else {
            pout.writeInt(1)
            pout.writeInt(advertiseTimePoints?.size ?: 0)
            advertiseTimePoints?.forEach {
                pout.writeLong(it)
            }
        }
    }

    /**
     * Returns the first stream whose size is "master" and whose type is "video/hls". It returns
     * null when the list is null or empty, or when no entry matches.
     */
    fun getHlsMasterStream(): StreamsList? {
        return stream?.firstOrNull {
            it.size == "master" && it.type == "video/hls"
        }
    }

    class PlayerListItemCreator : Parcelable.Creator<PlayerListItem> {

        /**
         * Reads the fields in the order writeToParcel wrote them, and a flag of 0 skips that
         * field's body and leaves it null.
         */
        override fun createFromParcel(pin: Parcel): PlayerListItem {
            val label = pin.readString()
            val season = pin.readInt()
            val series = pin.readInt()
            val seriesId = pin.readInt()
            val poster = pin.readString()
            val hasTimeline = (pin.readInt() != 0)
            val timeline: Timeline? = if (hasTimeline) {
                Timeline.CREATOR.createFromParcel(pin)
            } else {
                null
            }
            val hasStream = (pin.readInt() != 0)
            var stream: ArrayList<StreamsList>? = null
            if (hasStream) {
                val streamSize = pin.readInt()
                stream = ArrayList(streamSize)
                for (i in 0 until streamSize) {
                    // Elements were written with writeParcelable, so they are rebuilt using this
                    // class's class loader. A null element would fail the !! assertion.
                    stream.add(pin.readParcelable(PlayerListItem::class.java.classLoader)!!)
                }
            }
            var shortDuration: Int? = null
            val hasShortDuration = (pin.readInt() != 0)
            if (hasShortDuration) {
                shortDuration = pin.readInt()
            }
            val availableWithAdvertise = (pin.readInt() != 0)
            // A list written with flag 1 and size 0 comes back as an empty list, not as null.
            val advertiseTimePoints: ArrayList<Long>? = if ((pin.readInt() != 0)) {
                val size = pin.readInt()
                val points = ArrayList<Long>(size)
                for (i in 0 until size) {
                    points.add(pin.readLong())
                }
                points
            } else {
                null
            }
            return PlayerListItem(
                label,
                season,
                series,
                seriesId,
                poster,
                timeline,
                stream,
                shortDuration,
                availableWithAdvertise,
                advertiseTimePoints
            )
        }

        override fun newArray(size: Int): Array<PlayerListItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerListItem) return false

        if (label != other.label) return false
        if (season != other.season) return false
        if (series != other.series) return false
        if (seriesId != other.seriesId) return false
        if (poster != other.poster) return false
        if (timeline != other.timeline) return false
        if (stream != other.stream) return false
        if (shortDuration != other.shortDuration) return false
        if (availableWithAdvertise != other.availableWithAdvertise) return false
        if (advertiseTimePoints != other.advertiseTimePoints) return false

        return true
    }

    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = 31 * result + season
        result = 31 * result + series
        result = 31 * result + seriesId
        result = 31 * result + (poster?.hashCode() ?: 0)
        result = 31 * result + (timeline?.hashCode() ?: 0)
        result = 31 * result + (stream?.hashCode() ?: 0)
        result = 31 * result + (shortDuration?.hashCode() ?: 0)
        result = 31 * result + (if (availableWithAdvertise) 1 else 0)
        result = 31 * result + (advertiseTimePoints?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlayerListItem(label=$label, season=$season, series=$series, " +
            "seriesId=$seriesId, poster=$poster, timeline=$timeline, stream=$stream, " +
            "shortDuration=$shortDuration, availableWithAdvertise=$availableWithAdvertise, " +
            "advertiseTimePoints=$advertiseTimePoints)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerListItem> = PlayerListItemCreator()
    }
}
