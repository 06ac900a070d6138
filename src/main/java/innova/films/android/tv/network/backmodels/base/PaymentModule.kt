/*
 * Holds the accepted currencies and a commission string. It is parceled as a count, then each
 * entry in turn, then the commission.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentModule(
    @SerializedName("currencies")
    val currencies: List<Currencies>,
    @SerializedName("commission")
    val commission: String = ""
) : Parcelable {

    /**
     * Reads the count first, then builds that many Currencies one after another from the same
     * parcel, so the order must match writeToParcel; a count of 0 gives an empty list.
     */
    constructor(source: Parcel) : this(
        MutableList(source.readInt()) {
            Currencies.CREATOR.createFromParcel(source)
        },
        source.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(currencies.size)
        currencies.forEach {
            it.writeToParcel(this, flags)
        }
        writeString(commission)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentModule> {
        override fun createFromParcel(source: Parcel): PaymentModule {
            return PaymentModule(source)
        }

        override fun newArray(size: Int): Array<PaymentModule?> {
            return arrayOfNulls(size)
        }
    }
}
