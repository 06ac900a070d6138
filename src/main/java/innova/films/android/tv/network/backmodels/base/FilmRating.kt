/*
 * Holds a film's rating figure together with an amount, and can be passed between Android
 * components through a Parcel. writeToParcel writes amount and then rating, and CREATOR reads an
 * int and then a float, so both sides must keep the same order.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcel
import android.os.Parcelable

data class FilmRating(
    var amount:Int,
    var rating:Float
):Parcelable{
    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<FilmRating> {
            override fun createFromParcel(parcel: Parcel) = FilmRating(
                parcel.readInt(),
                parcel.readFloat())

            override fun newArray(size: Int): Array<FilmRating?> = arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0}
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(amount)
            writeFloat(rating)
        }
    }
}
