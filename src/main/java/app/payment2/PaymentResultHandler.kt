/*
 * Sends a payment result to the fragment: exactly "success" shows success, and any other string
 * shows an error.
 */
package app.payment2

class PaymentResultHandler(fragment: BalanceFragment) : (String) -> Unit {

    val owner = fragment

    override operator fun invoke(result: String) {
        if (result == "success") owner.showPaymentSuccess() else owner.showPaymentError()
    }
}
