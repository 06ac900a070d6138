/*
 * Holds a named entry with optional color, text color and image. Gson fills it from JSON keys,
 * including text_color. It is passed between Android components as a Parcelable, and
 * createFromParcel must read the four strings in the same order that writeToParcel writes them.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScheelFilms(
    @SerializedName("name") var name: String,
    @SerializedName("color") var color: String?,
    @SerializedName("text_color") var textColor: String?,
    @SerializedName("image") var image: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(color)
            writeString(textColor)
            writeString(image)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ScheelFilms> {
        /**
         * Reads name, color, textColor and image in write order. Only name is non-null, so a null
         * string in that first slot throws at the !! operator.
         */
        override fun createFromParcel(parcel: Parcel): ScheelFilms {
            return ScheelFilms(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ScheelFilms?> = arrayOfNulls(size)
    }
}
