/*
 * Holds one advertising entry whose properties are filled from the JSON keys named in
 * @SerializedName, and implements Parcelable by hand so it can be passed between Android
 * components. writeToParcel writes the fields in a fixed sequence ending with the nested
 * advertiser, and Creator.createFromParcel reads them back in that same sequence. The static
 * CREATOR field is what Android looks up to rebuild instances.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class AdvertisingCompany(
        @SerializedName("id") val id: Int,
        @SerializedName("redirect_url") val redirectUrl: String,
        @SerializedName("source_url") val sourceUrl: String,
        @SerializedName("skip_after") val skipAfter: Int,
        @SerializedName("duration") var duration: Double,
        @SerializedName("order") val order: Int,
        @SerializedName("latin_name") val latinName: String,
        @SerializedName("viewed_seconds") val viewedSeconds: Int,
        @SerializedName("advertiser") val advertiser: Advertiser
) : Parcelable {

    /**
     * Write order is the parcel layout: adding, removing or reordering a write without the same
     * change to the reads in Creator shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(redirectUrl)
        out.writeString(sourceUrl)
        out.writeInt(skipAfter)
        out.writeDouble(duration)
        out.writeInt(order)
        out.writeString(latinName)
        out.writeInt(viewedSeconds)
        // The advertiser is written into the same parcel, so its data follows viewedSeconds and is
        // read last in createFromParcel.
        advertiser.writeToParcel(out, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AdvertisingCompany> {
        override fun createFromParcel(parcel: Parcel) =
                AdvertisingCompany(
                        id = parcel.readInt(),
                        redirectUrl = parcel.readString()!!,
                        sourceUrl = parcel.readString()!!,
                        skipAfter = parcel.readInt(),
                        duration = parcel.readDouble(),
                        order = parcel.readInt(),
                        latinName = parcel.readString()!!,
                        viewedSeconds = parcel.readInt(),
                        advertiser = parcelableCreator<Advertiser>().createFromParcel(parcel))

        override fun newArray(size: Int): Array<AdvertisingCompany?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdvertisingCompany> = Creator()
    }
}
