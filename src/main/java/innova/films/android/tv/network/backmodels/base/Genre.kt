/*
 * Genre is an id and name pair that Android can pass through a Parcel; writeToParcel writes id
 * then name, and Creator reads them back in that order, so both must change together.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcel
import android.os.Parcelable

data class Genre(val id: Int, val name: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is Genre
                && id == other.id
                && name == other.name)
    }

    /**
     * With id 2 and a name hash of 5, the result is 31 * 2 + 5 = 67.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String {
        return "Genre(id=$id, name=$name)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Genre> = Creator()
    }

    class Creator : Parcelable.Creator<Genre>
    {
        override fun createFromParcel(parcel: Parcel): Genre {
            // The !! throws if the parcel holds null for the name.
            return Genre(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Genre?> {
            return arrayOfNulls(size)
        }
    }
}
