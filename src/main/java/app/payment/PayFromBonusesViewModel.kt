/*
 * Holds the film data and the purchase subscriptions for PayFromBonusesFragment, and disposes all
 * of them once the view model is cleared.
 */
package app.payment

import androidx.lifecycle.ViewModel
import innova.films.android.tv.network.Api
import io.reactivex.disposables.CompositeDisposable as a_2

class PayFromBonusesViewModel(
    val api: Api
) : ViewModel() {
    var disposables = a_2()
    var filmName: String? = null
    var filmSlug: String? = null
    var availableInCountry: Boolean = true
    /**
     * Disposing the composite ends any request still running, so no action touches a fragment
     * whose view is gone.
     */
    override fun onCleared() {
        disposables.dispose()
    }
}
