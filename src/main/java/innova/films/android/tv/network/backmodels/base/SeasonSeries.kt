/*
 * Gives an ArrayList of SeriesList items the Parcelable interface. writeToParcel writes one int
 * and createFromParcel reads it back, so a list restored from a parcel is always a new empty
 * SeasonSeries, whatever it held.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcel
import android.os.Parcelable
import innova.films.android.tv.network.backmodels.base.nottranslated.SeriesList

class SeasonSeries : ArrayList<SeriesList>(),
    Parcelable {

    // Only a marker value is parceled; the list items are not written.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SeasonSeries> {
        override fun createFromParcel(parcel: Parcel): SeasonSeries {
            // Consumes the single int that writeToParcel wrote, so the parcel read position stays
            // aligned with the write side.
            parcel.readInt()
            return SeasonSeries()
        }

        override fun newArray(size: Int): Array<SeasonSeries?> {
            return arrayOfNulls(size)
        }
    }
}
