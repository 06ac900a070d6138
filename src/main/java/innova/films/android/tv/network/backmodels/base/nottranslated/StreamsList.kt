/*
 * Describes one playable stream with three optional strings: src, type and size. The quality
 * property maps size onto a VideoQuality. In a parcel, the strings are written and read in the
 * order src, type, size.
 */
package innova.films.android.tv.network.backmodels.base.nottranslated

import android.os.Parcel
import android.os.Parcelable
import app.download.VideoQuality

open class StreamsList(
    var src: String? = null,
    var type: String? = null,
    var size: String? = null
) : Parcelable {

    /**
     * Matches size as exact text: "1080" gives Q_1080, while null, "1080p" or any unlisted value
     * falls back to Q_AUTO.
     */
    val quality
        get() = when (size) {
            "480" -> VideoQuality.Q_480
            "720" -> VideoQuality.Q_720
            "1080" -> VideoQuality.Q_1080
            "1440" -> VideoQuality.Q_1440
            "2160" -> VideoQuality.Q_2160
            else -> VideoQuality.Q_AUTO
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.src)
        dest.writeString(this.type)
        dest.writeString(this.size)
    }

    companion object CREATOR : Parcelable.Creator<StreamsList> {
        /**
         * Reads the strings in the order writeToParcel wrote them. It always builds a plain
         * StreamsList, even when a subclass instance was written.
         */
        override fun createFromParcel(parcel: Parcel): StreamsList {
            val src = parcel.readString()
            val type = parcel.readString()
            val size = parcel.readString()
            return StreamsList(src, type, size)
        }

        override fun newArray(size: Int): Array<StreamsList?> {
            return arrayOfNulls(size)
        }
    }
}
