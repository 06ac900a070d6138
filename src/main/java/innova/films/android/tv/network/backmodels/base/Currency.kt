/*
 * Pairs a currency code with its display sign, defaulting to RUB and ₽ when built without
 * arguments, and makes the pair Parcelable.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Currency(
    @SerializedName("code")
    val code: String = "RUB",
    @SerializedName("sign")
    val sign: String = "₽"
) : Parcelable {

    /**
     * Reads code and then sign, matching writeToParcel's order; a null string in the parcel makes
     * !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(sign)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Currency> {
        override fun createFromParcel(parcel: Parcel): Currency {
            return Currency(parcel)
        }

        override fun newArray(size: Int): Array<Currency?> {
            return arrayOfNulls(size)
        }
    }

}
