package app.payment

import androidx.lifecycle.ViewModel
import innova.films.android.tv.network.Api

class PayFromBonusesViewModel(
    val api: Api
) : ViewModel() {
    var disposables = od.a_2()
    var filmName: String? = null
    var filmSlug: String? = null
    /**
     * Stays true when there are no arguments. If arguments exist but lack the key, it reads false.
     */
    var availableInCountry: Boolean = true
    override fun onCleared() {
        disposables.e()
    }
}
