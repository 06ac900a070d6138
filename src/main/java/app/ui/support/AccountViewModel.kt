package app.ui.support

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.q_2
import app.analytics.Analytics
import app.download.SubscriptionManager
import di.ServiceFactory
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.Apks
import innova.films.android.tv.network.backmodels.base.User
import observers.ConsumerObserver

class AccountViewModel(
    val api: Api, app: Application, redirector: ServiceFactory,
    val checkSubscriptionWrapper: SubscriptionManager, val amplitudeStats: Analytics
) : ViewModel() {

    var searchQuery: String? = null

    var loading = false

    var disposables = DisposableBag()

    /**
     * Kept private so only this view model pushes values; observers read buttons.
     */
    private val buttonsSource = q_2<String>()
    var buttons: LiveData<String> = buttonsSource

    private val cardsSource = q_2<Int>()
    var cards: LiveData<Int> = cardsSource

    private val flagSource = q_2<Boolean>()
    var flag: LiveData<Boolean> = flagSource

    /**
     * Buttons get their value before any request starts; the subscription and cards requests then
     * run concurrently.
     */
    init {
        showAllButtons()
        Api.request(api.userSubscription())
            .subscribe({ subscriptionLoaded(it) },
                { subscriptionLoadError(it) })
            .let(disposables::add)
        loadCards()
    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun fetchApk(callback: (Apks) -> Unit) {
        val request = Api.request(api.apk())
        // The error handler is empty, so callback runs only when the request succeeds.
        val observer = ConsumerObserver<Apks>({ callback(it) }, { })
        request.attach(observer)
        // Adding the observer to the bag lets onCleared cancel it with the other requests.
        disposables.add(observer)
    }

    private fun subscriptionLoaded(data: Any?) {

    }
    private fun subscriptionLoadError(t: Throwable?) {

    }

    /**
     * Pushes the fixed "all_buttons" value to buttons observers.
     */
    fun showAllButtons() {
        buttonsSource.k("all_buttons")
    }

    fun loadCards() {
        Api.request(api.userCards(1, 50))
            .subscribe({ loadedCards(it) },
                { loadedCardsError(it) })
            .let(disposables::add)
    }

    private fun loadedCardsError(t: Throwable?) {

    }

    private fun loadedCards(data: Any?) {

    }

    fun fetchSiteInfo(callback: () -> Unit) {
        val request = Api.request(api.siteInfo())
        // The response body is ignored; callback only signals that the request succeeded.
        val observer = ConsumerObserver<Any>({ callback() }, { })
        request.attach(observer)
        disposables.add(observer)
    }

    fun fetchUser(callback: (User) -> Unit) {
        val request = Api.request(api.user())
        val observer = ConsumerObserver<User>({ callback(it) }, { })
        request.attach(observer)
        disposables.add(observer)
    }

}
