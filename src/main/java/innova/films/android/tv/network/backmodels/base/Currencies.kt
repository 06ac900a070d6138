/*
 * Carries one currency's code, payment limits and exchange rate from JSON, and makes them
 * Parcelable so they can travel inside PaymentModule. writeToParcel and the private Parcel
 * constructor must keep the same field order.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Currencies(
    @SerializedName("currency_id")
    val currencyId: Int = 0,
    @SerializedName("currency_code")
    val currencyCode: String = "",
    @SerializedName("min_amount")
    val minAmount: Int = 0,
    @SerializedName("max_amount")
    val maxAmount: Int = 0,
    @SerializedName("exchange_rate")
    val exchangeRate: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Currencies> {
        override fun createFromParcel(parcel: Parcel): Currencies = Currencies(parcel)

        override fun newArray(size: Int): Array<Currencies?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads Int, String, Int, Int, String in exactly the order writeToParcel writes them; a null
     * string read from the parcel makes !! throw.
     */
    private constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!, parcel.readInt(),
            parcel.readInt(), parcel.readString()!!)


    override fun describeContents()= 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(currencyId)
        dest.writeString(currencyCode)
        dest.writeInt(minAmount)
        dest.writeInt(maxAmount)
        dest.writeString(exchangeRate)
    }
}
