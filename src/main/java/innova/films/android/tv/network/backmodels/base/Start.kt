/*
 * Hand-written Parcelable for a season and series pair, so it can travel in Android bundles or
 * intents.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcel
import android.os.Parcelable

data class Start(
    var season: Int,
    var series: Int,
) : Parcelable {

    /**
     * Writes season before series, and createFromParcel reads them in that order, so the two must
     * change together.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeInt(season)
        out.writeInt(series)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Start> {
        override fun createFromParcel(parcel: Parcel) = Start(parcel.readInt(), parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<Start?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Start> = Creator()
    }
}
