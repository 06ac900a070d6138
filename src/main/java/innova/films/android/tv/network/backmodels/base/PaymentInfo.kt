/*
 * Combines a nullable payment module and a nullable default currency and derives the minimum
 * payment from them. When parceled, each nested object is preceded by a 0/1 presence flag, and the
 * Parcel constructor reads the flags and objects back in the same order.
 */
package innova.films.android.tv.network.backmodels.base

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PaymentInfo(
    @SerializedName("payment_module")
    val paymentModule: PaymentModule?,
    @SerializedName("default_currency")
    val defaultCurrency: Currency?,
) : Parcelable {

    /**
     * Takes the first currency entry whose code equals the default currency's code and returns its
     * minAmount; for example, with default RUB and entries USD min 1 and RUB min 100 the result is
     * 100. No match or a null module gives 0.
     */
    val minPayment: Int
        get() = paymentModule?.currencies?.find { currencies ->
            currencies.currencyCode == defaultCurrency?.code
        }?.minAmount ?: 0

    constructor(parcel: Parcel) : this(
        parcel.run {
            // A 0 flag means the module was null when written; any other value means its fields
            // follow.
            val notNull = readInt()
            if (notNull == 0)
                null
            else
                PaymentModule.CREATOR.createFromParcel(this)
        },
        parcel.run {
            val notNull = readInt()
            if (notNull == 0)
                null
            else
                Currency.CREATOR.createFromParcel(this)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (paymentModule == null) { parcel.writeInt(0) } else { parcel.writeInt(1); paymentModule.writeToParcel(parcel, flags)}
        if (defaultCurrency == null) { parcel.writeInt(0) } else { parcel.writeInt(1); defaultCurrency.writeToParcel(parcel, flags)}
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentInfo> {
        override fun createFromParcel(parcel: Parcel): PaymentInfo {
            return PaymentInfo(parcel)
        }

        override fun newArray(size: Int): Array<PaymentInfo?> {
            return arrayOfNulls(size)
        }
    }

}
