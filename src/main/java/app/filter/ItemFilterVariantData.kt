/*
 * Filter variant, holding its label and whether it is checked, that can be written to and rebuilt
 * from a Parcel.
 */
package app.filter

import android.os.Parcel
import android.os.Parcelable

data class ItemFilterVariantData(val text: String, var selected: Boolean) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        // The flag is written as 1 or 0 after the text. createFromParcel reads the fields in this
        // same order and treats any non-zero value as true.
        out.writeInt(if (selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the static CREATOR field that Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<ItemFilterVariantData> {
        override fun createFromParcel(parcel: Parcel): ItemFilterVariantData {
            return ItemFilterVariantData(parcel.readString()!!, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ItemFilterVariantData?> {
            return arrayOfNulls(size)
        }
    }
}
