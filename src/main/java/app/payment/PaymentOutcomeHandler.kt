/*
 * Routes outcome strings: "success" shows success, "error" or "reversal" shows the error, and
 * anything else, null included, is ignored.
 */
package app.payment

class PaymentOutcomeHandler(val fragment: PaymentFragment) : (String?) -> Unit {
    override fun invoke(it: String?) {
        it?.let {
            when(it) {
                "success" -> fragment.showPaymentSuccess()
                "error" -> fragment.showPaymentError()
                "reversal" -> fragment.showPaymentError()
            }
        }
    }
}
