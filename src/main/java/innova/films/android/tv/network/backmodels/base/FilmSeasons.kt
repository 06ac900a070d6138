/*
 * A list of VideoList entries that can be parcelled, but only a single int crosses the Parcel.
 * CREATOR reads that int and always returns a new, empty FilmSeasons, whatever the list held when
 * it was written.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcel
import android.os.Parcelable

class FilmSeasons: ArrayList<VideoList>(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilmSeasons> {
            override fun createFromParcel(parcel: Parcel): FilmSeasons {
                // Reads past the marker int so that the parcel position matches what writeToParcel
                // wrote.
                parcel.readInt()
                return FilmSeasons()
            }

            override fun newArray(size: Int): Array<FilmSeasons?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0}

    // Only a marker value is parcelled; the list contents are not written.
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(1)
        }
    }
}
