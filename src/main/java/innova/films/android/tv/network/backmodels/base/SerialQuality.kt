/*
 * Pairs a pk, a season id and a device identifier with an optional quality string. It parcels them
 * field by field in a fixed order and translates the string into the VideoQuality enum on demand.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcel
import android.os.Parcelable
import app.download.VideoQuality

data class SerialQuality(
    var pk: Int,
    var seasonId: Int,
    var deviceIdentifier: String,
    var quality: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(pk)
            writeInt(seasonId)
            writeString(deviceIdentifier)
            writeString(quality)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Only "1080", "720" and "480" map to a fixed quality. null or any other text, for example
     * "360" or "1080p", falls back to Q_AUTO, and the result is recomputed on each read.
     */
    val videoQuality: VideoQuality
        get() {
            return when (quality) {
                null -> VideoQuality.Q_AUTO
                "1080" -> VideoQuality.Q_1080
                "720" -> VideoQuality.Q_720
                "480" -> VideoQuality.Q_480
                else -> VideoQuality.Q_AUTO
            }
        }


    companion object CREATOR : Parcelable.Creator<SerialQuality> {
        /**
         * Reads the two ints and then the two strings in write order. deviceIdentifier must not be
         * null, or the !! operator throws.
         */
        override fun createFromParcel(parcel: Parcel): SerialQuality {
            return SerialQuality(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SerialQuality?> = arrayOfNulls(size)
    }
}
