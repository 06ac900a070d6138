/*
 * Carries a film's original name, year and genre. Gson fills it, and the JSON key original_name
 * maps to originalName through the SerializedName alias b_2. writeToParcel sends the fields as
 * string, int, string, and CREATOR reads them back in that same order.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class FilmShortDetail(
    @b_2("original_name") var originalName: String,
    var year: Int,
    var genre:String
):Parcelable{
    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilmShortDetail> {
            // readString()!! throws if the parcel holds a null string. writeToParcel only writes
            // the non-null String properties, so each read here pairs with one of those writes.
            override fun createFromParcel(parcel: Parcel) = FilmShortDetail(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!)

            override fun newArray(size: Int): Array<FilmShortDetail?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0}

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(originalName)
            writeInt(year)
            writeString(genre)
        }
    }
}
