/*
 * Carries optional display text and an optional list of options for a tariff, written to a Parcel
 * by writeToParcel and rebuilt by the secondary constructor. The list is framed by a presence flag
 * and a size, so a null list and an empty list stay distinct after the round trip.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcel
import android.os.Parcelable

data class TariffMobileDescription(
    val title: String?,
    val description: String?,
    val options: List<TariffMobileDescriptionOption>?
) : Parcelable {

    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        // a 0 marker means no list, otherwise the size and the items follow
        if (source.readInt() == 0) null else {
            val size = source.readInt()
            val list = ArrayList<TariffMobileDescriptionOption>(size)
            for (index in 0 until size) {
                list.add(TariffMobileDescriptionOption.CREATOR.createFromParcel(source))
            }
            list
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        if (options == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, two options write 1 and then 2, followed by each option's two strings;
            // the reader sees 1 as present and then reads two items.
            dest.writeInt(options.size)
            for (option in options) {
                option.writeToParcel(dest, flags)
            }
        }
    }


    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TariffMobileDescription> {
        override fun createFromParcel(parcel: Parcel): TariffMobileDescription = TariffMobileDescription(parcel)
        override fun newArray(size: Int): Array<TariffMobileDescription?> = arrayOfNulls(size)
    }
}
