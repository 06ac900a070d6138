package app.ui.support

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as q_2
import app.analytics.Analytics
import app.download.SubscriptionManager
import di.ServiceFactory
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.Apks
import innova.films.android.tv.network.backmodels.base.User

class AccountViewModel(
    val api: Api, app: Application, redirector: ServiceFactory,
    val checkSubscriptionWrapper: SubscriptionManager, val amplitudeStats: Analytics
) : ViewModel() {

    var searchQuery: String? = null

    var loading = false

    var disposables = DisposableBag()

    /**
     * The profile's section: "all_buttons" or "balance". The screen switches it; observers read
     * buttons.
     */
    val selectedScreen = q_2<String>()
    var buttons: LiveData<String> = selectedScreen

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

    /** Opens the balance section on the next resume; cleared once used. */
    var openBalance = false

    /** The store page of the app, from the site info; null or empty when the store has none. */
    var marketLink: String? = null

    fun fetchApk(callback: (Apks) -> Unit) {
        val request = Api.request(api.apk())
        // The error handler is empty, so callback runs only when the request succeeds.
        val observer = request.subscribe({ callback(it) }, { })
        // Adding the observer to the bag lets onCleared cancel it with the other requests.
        disposables.add(observer)
    }

    /** The profile shows the latest apk through an action that checks its version itself. */
    fun checkVersion(action: () -> Unit) = action()

    /** Reloads the store link the update buttons depend on. */
    fun refresh() {
        Api.request(api.siteInfo())
            .subscribe({ marketLink = it.googlePlayTvLink }, { })
            .let(disposables::add)
    }

    private fun subscriptionLoaded(data: Any?) {

    }
    private fun subscriptionLoadError(t: Throwable?) {

    }

    /**
     * Pushes the fixed "all_buttons" value to buttons observers.
     */
    fun showAllButtons() {
        selectedScreen.setValue("all_buttons")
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
        val observer = request.subscribe({ callback() }, { })
        disposables.add(observer)
    }

    fun fetchUser(callback: (User) -> Unit) {
        val request = Api.request(api.user())
        val observer = request.subscribe({ callback(it) }, { })
        disposables.add(observer)
    }

}
