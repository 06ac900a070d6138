/*
 * Holds a series count and an optional image string, and lets Android copy them across components
 * as a Parcel through writeToParcel and the CREATOR companion field.
 */
package innova.films.android.tv.network.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2

data class SeriesScheel(
    @field:b_2("series_count") var seriesCount : Int,
    var image : String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(seriesCount)
        out.writeString(image)
    }

    class Creator : Parcelable.Creator<SeriesScheel> {
        override fun createFromParcel(parcel: Parcel): SeriesScheel {
            // Reads the count first, then the image, in the same order writeToParcel writes them;
            // changing either order alone would corrupt the result.
            return SeriesScheel(parcel.readInt(),parcel.readString())
        }

        override fun newArray(size: Int): Array<SeriesScheel?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField val CREATOR: Parcelable.Creator<SeriesScheel> = Creator()
    }
}
