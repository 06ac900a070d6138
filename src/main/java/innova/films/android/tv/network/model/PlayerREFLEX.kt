/*
 * Parcelable wrapper for one flag, isReflexEnabled, which is stored in the Parcel as an int.
 */
package innova.films.android.tv.network.model

import android.os.Parcel
import android.os.Parcelable

data class PlayerREFLEX(
    val isReflexEnabled: Boolean
) : Parcelable {
    class Creator : Parcelable.Creator<PlayerREFLEX> {
        override fun createFromParcel(inParcel: Parcel): PlayerREFLEX {
            // Any non-zero int reads back as true, while writeToParcel writes only 1 or 0.
            return PlayerREFLEX(
                inParcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PlayerREFLEX?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (isReflexEnabled) 1 else 0)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerREFLEX> = Creator()
    }
}
