/*
 * Holds a person with roles, names, birth date and an optional kinopoiskId, mapped from JSON by
 * Gson and passed between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order, or the values read
 * back shift into the wrong fields.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

data class People(
    var id: Int,
    var country: String?,
    var photo: String?,
    var rule: List<String>?,
    var name: String,
    @JsonName("original_name")
    var originalName: String?,
    @JsonName("birth_date")
    var birthDate: String?,
    @JsonName("kinopoisk_id")
    var kinopoiskId: Int?
) : Parcelable {
    /**
     * Joins the roles with the default ", " separator and returns null when rule is null.
     */
    fun makeRules() = rule?.joinToString()

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(country)
        out.writeString(photo)
        out.writeStringList(this.rule)
        out.writeString(this.name)
        out.writeString(this.originalName)
        out.writeString(this.birthDate)
        // Presence flag, then the value
        if (this.kinopoiskId == null)
            out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(this.kinopoiskId!!)
        }
    }

    class Creator : Parcelable.Creator<People> {
        override fun createFromParcel(parcel: Parcel): People {
            // Reads the fields in writeToParcel's order. A null name makes !! throw, and a 0
            // presence flag yields a null kinopoiskId.
            return People(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<People?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<People> = Creator()
    }
}
