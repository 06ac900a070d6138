/*
 * Holds a text and icon pair for one tariff option, parcelled as two nullable strings. The writer
 * and reader both use text then icon, and the enclosing list reader depends on that order because
 * each item is read inline.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcel
import android.os.Parcelable

data class TariffMobileDescriptionOption(
    val text: String?,
    val icon: String?
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(icon)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TariffMobileDescriptionOption> {
        override fun createFromParcel(source: Parcel): TariffMobileDescriptionOption = TariffMobileDescriptionOption(source)
        override fun newArray(size: Int): Array<TariffMobileDescriptionOption?> = arrayOfNulls(size)
    }
}
