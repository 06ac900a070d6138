/*
 * Holds a tariff service entry parsed by Gson, with real_price and payment_type mapped to
 * camelCase properties, and lets it be passed through an Android Parcel. writeToParcel writes the
 * id and then the four strings, and CREATOR reads them back in that same order, so the two must
 * change together.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2

data class TariffService(
    var id: Int,
    @b_2("real_price") var realPrice: String,
    var title: String,
    @b_2("payment_type") var paymentType: String,
    var icon: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(realPrice)
        parcel.writeString(title)
        parcel.writeString(paymentType)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TariffService> {
        override fun createFromParcel(parcel: Parcel): TariffService {
            // Reads in write order; each string is asserted non-null to fit the non-null
            // constructor parameters.
            return TariffService(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TariffService?> {
            return arrayOfNulls(size)
        }
    }
}
