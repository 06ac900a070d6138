/*
 * Holds the API and analytics for a screen, and disposes every subscription added to disposables
 * when the ViewModel is cleared.
 */
package app.ui.support

import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import innova.films.android.tv.network.Api

class ApiViewModel (api: Api,
                    amplitudeStats: Analytics) : ViewModel() {
    val api = api
    val amplitudeStats = amplitudeStats
    var disposables = DisposableBag()

    override fun onCleared() {
        // Only the bag currently assigned is disposed, because disposables is a var.
        disposables.dispose()
    }
}
