/*
 * Shows the success view only for the exact string "success". Any other value, null included,
 * shows the error view.
 */
package app.payment

class PaymentResultHandler( private val fragment: PaymentFragment) : Function1<String?, Unit> {
    override fun invoke(result: String?) {
        if (result == "success") {
            fragment.showPaymentSuccess()
        } else {
            fragment.showPaymentError()
        }
    }
}
