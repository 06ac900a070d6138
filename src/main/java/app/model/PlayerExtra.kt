/*
 * Holds one extra film entry and moves it through Android Parcels. writeToParcel and
 * PlayerExtraCreator.createFromParcel must handle the fields in exactly the same order, and each
 * nullable field is preceded by an int flag of 1 or 0. Adding or reordering a field therefore
 * means changing both methods together. equals, hashCode and toString all cover the same seven
 * fields.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import innova.films.android.tv.network.backmodels.base.Timeline
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList

/**
 * A class for work with extra films.
 */
class PlayerExtra(
    /**
     * Id of the extra film.
     */
    var id: Int = -1,
    var filmId: Int = -1,
    var label: String? = null,
    var duration: Double? = null,
    var poster: String? = null,
    var timeline: Timeline? = null,
    var stream: List<StreamsList>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format: id, filmId, label, the duration flag and value, poster,
     * the timeline flag and body, then the stream flag, size and elements.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(filmId)
        parcel.writeString(label)
        // The presence flag lets null survive the trip. Null writes only 0, while 12.5 writes 1
        // and then 12.5, and the reader reads the double only after seeing a nonzero flag.
        if (duration == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(duration!!)
        }
        parcel.writeString(poster)
        if (timeline == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The timeline is written in place without a class name, so the reader must call
            // Timeline.CREATOR directly instead of readParcelable.
            timeline!!.writeToParcel(parcel, flags)
        }
        if (stream == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stream!!.size)
            for (i in stream!!) {
                parcel.writeParcelable(i, flags)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerExtra) return false

        if (id != other.id) return false
        if (filmId != other.filmId) return false
        if (label != other.label) return false
        if (duration != other.duration) return false
        if (poster != other.poster) return false
        if (timeline != other.timeline) return false
        if (stream != other.stream) return false

        return true
    }

    /**
     * Mixes the same fields that equals compares, counting nulls as 0. For id 2, filmId 3 and
     * everything else null, the result is 65 multiplied by 31 five times, which is 1860894815.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + filmId
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (duration?.hashCode() ?: 0)
        result = 31 * result + (poster?.hashCode() ?: 0)
        result = 31 * result + (timeline?.hashCode() ?: 0)
        result = 31 * result + (stream?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PlayerExtra(id=$id, filmId=$filmId, label=$label, duration=$duration, " +
            "poster=$poster, timeline=$timeline, stream=$stream)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerExtra> = PlayerExtraCreator()
    }


    class PlayerExtraCreator : Parcelable.Creator<PlayerExtra> {
        override fun createFromParcel(parcel: Parcel): PlayerExtra {
            val id = parcel.readInt()
            val filmId = parcel.readInt()
            val label = parcel.readString()
            val hasDuration = (parcel.readInt() != 0)
            val duration: Double? = if (hasDuration) {
                parcel.readDouble()
            } else {
                null
            }
            val poster = parcel.readString()
            val hasTimeline = (parcel.readInt() != 0)
            val timeline: Timeline? = if (hasTimeline) {
                Timeline.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val hasStream = (parcel.readInt() != 0)
            var stream: ArrayList<StreamsList>? = null
            if (hasStream) {
                val streamSize = parcel.readInt()
                stream = ArrayList(streamSize)
                for (i in 0 until streamSize) {
                    // Each element was written with writeParcelable, so it is rebuilt using this
                    // class's class loader. A null element would fail the !! assertion.
                    stream.add(parcel.readParcelable(PlayerExtra::class.java.classLoader)!!)
                }
            }
            return PlayerExtra(id, filmId, label, duration, poster, timeline, stream)
        }

        override fun newArray(size: Int): Array<PlayerExtra?> {
            return arrayOfNulls(size)
        }
    }
}
