/*
 * Holds a duration that arrives either as a number of seconds or as a text value, and carries it
 * through Parcels. Each subtype writes a tag byte before its value: 1 for Seconds and 2 for
 * TimeString. The sealed class's CREATOR reads that tag to choose the subtype, while each
 * subtype's own CREATOR just skips it. Writers and readers must keep the tag first and the value
 * second.
 */
package innova.films.android.tv.network.model

import android.os.Parcel
import android.os.Parcelable

sealed class Duration : Parcelable {

    data class Seconds(val value: Double) : Duration() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeByte(1)
            parcel.writeDouble(value)
        }

        companion object CREATOR : Parcelable.Creator<Seconds> {
            override fun createFromParcel(parcel: Parcel): Seconds {
                // Discards the tag byte so the double is read from its own position.
                parcel.readByte()
                return Seconds(parcel.readDouble())
            }

            override fun newArray(size: Int): Array<Seconds?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class TimeString(val value: String) : Duration() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeByte(2)
            parcel.writeString(value)
        }

        companion object CREATOR : Parcelable.Creator<TimeString> {
            override fun createFromParcel(parcel: Parcel): TimeString {
                parcel.readByte()
                // The non-null assertion throws if the Parcel holds a null string at this
                // position.
                return TimeString(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<TimeString?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Duration> {
        override fun createFromParcel(parcel: Parcel): Duration {
            // The leading byte tells which subtype follows
            val type = parcel.readByte()
            // Example: tag 1 followed by 90.0 gives Seconds(90.0). Any tag other than 1 or 2
            // throws IllegalArgumentException rather than returning a default.
            return when (type) {
                1.toByte()  -> Seconds(parcel.readDouble())
                2.toByte() -> TimeString(parcel.readString()!!)
                else -> throw IllegalArgumentException("Unknown Duration type: $type")
            }
        }

        override fun newArray(size: Int): Array<Duration?> {
            return arrayOfNulls(size)
        }
    }
}
