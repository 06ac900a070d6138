/*
 * Describes a tariff that the app can pass between Android components as a Parcel, while the b_2
 * alias (Gson's SerializedName) maps snake_case JSON keys onto the properties. The secondary
 * constructor must read fields in exactly the order writeToParcel writes them, with the nested
 * description appended last.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2

data class Tariff(
    var id: Int,
    var title: String,

    @b_2("discounted_price")
    var discountedPrice: Int,

    @b_2("days_count")
    var daysCount: Int,
    var free: Boolean,
    var extraCurrent: Boolean = false,
    var extraSelected: Boolean = false,
    @b_2("mobile_description")
    var mobileDescription: TariffMobileDescription
) : Parcelable {
    /**
     * Reads each Boolean back as an int where any nonzero value counts as true; title is asserted
     * non-null, so a parcel holding a null string there throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        TariffMobileDescription.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(discountedPrice)
        parcel.writeInt(daysCount)
        parcel.writeInt(if (free) 1 else 0)
        parcel.writeInt(if (extraCurrent) 1 else 0)
        parcel.writeInt(if (extraSelected) 1 else 0)
        // The description is written inline rather than as a separate Parcelable, so the
        // constructor reads it straight through its CREATOR.
        mobileDescription.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Tariff> {
        override fun createFromParcel(parcel: Parcel): Tariff = Tariff(parcel)
        override fun newArray(size: Int): Array<Tariff?> = arrayOfNulls(size)
    }
}
