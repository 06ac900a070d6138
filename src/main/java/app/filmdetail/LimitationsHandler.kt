/*
 * For an available, non-free film, calls the purchase callback with both flags false. Otherwise it
 * hides extra loading and runs the given limitations callback. Nothing happens when there is no
 * film detail.
 */
package app.filmdetail

import serial.SerialFragment

class LimitationsHandler(
    private val fragment: SerialFragment,
    private val onPurchase: (Boolean, Boolean) -> Unit
) : (() -> Unit) -> Unit {
    override fun invoke(showLimitations: () -> Unit) {
        fragment.viewModel.filmDetail.value?.let {
            if (it.isFilm && it.isAvailable && !it.isFree)
                onPurchase.invoke(false, false)
            else {
                fragment.hideExtraLoading()
                showLimitations.invoke()
            }
        }
    }
}
