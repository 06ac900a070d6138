/*
 * Builds the leanback rows of the home screen and fills them page by page from the API.
 * Construction adds placeholder rows of five dummy items to rowsAdapter and starts the
 * subscription check. Each load method then requests a page and advances its page counter in
 * doOnSuccess. It appends the results to its own item adapter and swaps that adapter into a fixed
 * row position (0, 1 or 2). Item adapters choose a presenter by item class, so film cards and
 * empty-state cards can share a row.
 */
package app.browse

import android.app.Application
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.Presenter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import io.reactivex.disposables.CompositeDisposable
import app.collection.CollectionRowPresenter
import app.collection.CollectionsRow
import app.download.SubscriptionManager
import app.filter.CardPresenter
import app.presenter.IwatchPlaceholderPresenter
import app.presenter.NewPlaceholderPresenter
import app.tv.presenters.ContinueWatchPresenter
import app.tv.presenters.NewFilmPresenter
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.network.socket.SocketManager
import innova.films.android.tv.network.socket.StreamSocketImpl
import innova.films.android.tv.utils.Settings
import innova.films.android.tv.utils.amplitude.properties.OpenSerialProperties

/**
 * Backs the home rows "i watch", favorites and, when Settings.isLegalApp is false, purchases;
 * each list is paged 10 items per request.
 */
class HomeViewModel(
    val api: Api,
    val app: Application,
    val checkSubscriptionWrapper: SubscriptionManager,
    socketManager: SocketManager,
    val socketIoManager: StreamSocketImpl,
    val amplitudeStats: Analytics,
) : ViewModel() {
    /**
     * Must be assigned before an empty-state card in the i-watch or favorites row is clicked;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var openSerials: () -> Unit
    /**
     * Called by the purchases empty-state card; the same rule as openSerials applies.
     */
    lateinit var openFilms: () -> Unit
    var disposables = CompositeDisposable()
    /**
     * Written only by the subscription request in init: the body's isActive, or false when the
     * request fails or the body or flag is absent; null until that request finishes.
     */
    private val subscriptionState: MutableLiveData<Boolean> = MutableLiveData()
    var subscription: LiveData<Boolean> = subscriptionState

    /**
     * Set true when any load starts and false when its results arrive; all three loads share it,
     * so it does not tell which one is running.
     */
    var isLoading = false

    /**
     * Next page to request: 1 after a reset, plus one for each response with a next link. E.g.
     * page 1 answered with next set leaves 2 here and iWatchHasMore true, so loadIWatch(false)
     * then appends page 2.
     */
    var iWatchPage = 1
    var iWatchHasMore = false

    /**
     * reset rewinds the page number, and its first page replaces what filmsAdapter holds; later
     * pages are appended.
     */
    fun loadIWatch(reset: Boolean) {
        isLoading = true
        if (reset) iWatchPage = 1
        subscriptions.add(
            Api.request(
                api.mobileUserIWatch(
                    iWatchPage,
                    10
                ))
                .doOnSuccess { data ->
                    iWatchHasMore = data.next != null
                    // The page advances here, before results are appended; with no next page it
                    // stays, so the next call asks for the same page again.
                    if (data.next != null) iWatchPage++
                }
                .subscribe({ data ->
                    isLoading = false
                    // Clearing inside the success callback keeps the old cards on screen until the
                    // new first page has arrived.
                    if (reset) filmsAdapter.clear()
                    filmsAdapter.addAll(filmsAdapter.size(), data.results)
                    // The empty-state card is added only when the adapter is still empty after
                    // appending, so a later page with no results does not put it behind existing
                    // films.
                    if (filmsAdapter.size() == 0) filmsAdapter.add(emptyState(R.string.iwatch_empty_title, R.string.iwatch_empty_desc, R.string.open_catalog))
                    // The loaded films take the place of the placeholder row at position 0.
                    rowsAdapter.replace(0, CollectionsRow(0L, HeaderItem(-1, app.getString(R.string.i_watch)), filmsAdapter))
                }, { error ->
                    isLoading = false
                    error.printStackTrace()
                })
        )
    }

    /**
     * Paging state for favorites, on the same scheme as iWatchPage.
     */
    var favoritesPage = 1
    var favoritesHasMore = false
    fun loadFavorites(reset: Boolean) {
        isLoading = true
        if (reset) favoritesPage = 1
        subscriptions.add(
            Api.request(api.mobileUserFavorites(favoritesPage, 10))
                .doOnSuccess { data ->
                    if (data.next != null) favoritesHasMore = true
                    if (data.next != null) favoritesPage++
                }
                .subscribe({ data ->
                    isLoading = false
                    if (reset) favoritesAdapter.clear()
                    favoritesAdapter.addAll(favoritesAdapter.size(), data.results)
                    if (favoritesAdapter.size() == 0) favoritesAdapter.add(emptyState(R.string.favorites_empty_title, R.string.favorites_empty_desc, R.string.open_catalog))
                    // Replaces row 1, the favorites placeholder added in init, with the loaded
                    // adapter.
                    rowsAdapter.replace(1, CollectionsRow(1L, HeaderItem(-1, app.getString(R.string.favorite_all)), favoritesAdapter))
                }, { error -> error.printStackTrace() })
        )
    }

    var filmsPage = 1
    var filmsHasMore = false
    /**
     * Sent as the obtain value with every films request; never changes.
     */
    val obtain = true
    fun loadFilms(reset: Boolean) {
        isLoading = true
        if (reset) filmsPage = 1

        // Request filters: the page size matches the other rows (10), and legal carries
        // Settings.isLegalApp as read at call time.
        val params = hashMapOf<String, Any>(
            "page" to filmsPage,
            "page_size" to 10,
            "obtain" to obtain,
            "legal" to Settings.isLegalApp
        )
        subscriptions.add(
            Api.request(api.mobileFilms(params))
                .doOnSuccess { data ->
                    if (data.next != null) filmsHasMore = true
                    if (data.next != null) filmsPage++
                }
                .subscribe({ data ->
                    isLoading = false
                    // Results from mobileFilms go to purchasesAdapter.
                    if (reset) purchasesAdapter.clear()
                    purchasesAdapter.addAll(purchasesAdapter.size(), data.results)
                    if (purchasesAdapter.size() == 0) purchasesAdapter.add(emptyState(R.string.purchases_empty_title, R.string.purchases_empty_desc, R.string.open_films))
                    // Row 2 exists only when init added the purchases placeholder, which happens
                    // only when Settings.isLegalApp was false.
                    rowsAdapter.replace(2, CollectionsRow(2L, HeaderItem(-1, app.getString(R.string.purchases)), purchasesAdapter))
                }, { error -> error.printStackTrace() })
        )
    }

    /**
     * Holds the last film clicked in the i-watch row together with its card's view holder;
     * selectedFilmLive exposes it read-only.
     */
    private val selectedFilm = MutableLiveData<Pair<FilmsAllV21Serializer, Presenter.ViewHolder>>()
    val selectedFilmLive: LiveData<Pair<FilmsAllV21Serializer, Presenter.ViewHolder>> get() = selectedFilm

    /**
     * Declared above init because property initializers and init blocks run in textual order; init
     * adds the subscription request to this container and uses rowsAdapter and the presenters, so
     * all must exist first.
     */
    val subscriptions = CompositeDisposable()
    var favoriteSubscriptions = CompositeDisposable()

    val rowsAdapter = ArrayObjectAdapter(CollectionRowPresenter(37))

    /**
     * A click on a film in the i-watch row posts the film and its view holder to selectedFilm.
     */
    val filmPresenter = ContinueWatchPresenter { film, holder ->
        selectedFilm.value = film to holder
    }

    private val favoritesPresenter =
        NewFilmPresenter(OpenSerialProperties.OpenSerialFromProperty.FAVORITES)

    private val purchasesPresenter =
        NewFilmPresenter(OpenSerialProperties.OpenSerialFromProperty.PURCHASES)

    val filmsAdapter: ArrayObjectAdapter
    val favoritesAdapter: ArrayObjectAdapter
    val purchasesAdapter: ArrayObjectAdapter

    /**
     * Builds one presenter selector per row and creates the three item adapters. It then starts
     * the subscription check and fills rowsAdapter with placeholder rows.
     */
    init {
        val presenterSelector = ClassPresenterSelector().apply {
            addClassPresenter(FilmsAllV21Serializer::class.java, filmPresenter)
            // The selector picks CardPresenter for empty-state items by class, and a click on that
            // card calls openSerials.
            addClassPresenter(WatchEmptyState::class.java, CardPresenter {
                openSerials()
            })
        }
        val presenterSelector2 = ClassPresenterSelector().apply {
            addClassPresenter(FilmsAllV21Serializer::class.java, favoritesPresenter)
            addClassPresenter(WatchEmptyState::class.java, CardPresenter {
                openSerials()
            })
        }

        val presenterSelector3 = ClassPresenterSelector().apply {
            addClassPresenter(FilmsAllV21Serializer::class.java, purchasesPresenter)
            addClassPresenter(WatchEmptyState::class.java, CardPresenter {
                openFilms()
            })
        }
        filmsAdapter = ArrayObjectAdapter(presenterSelector)
        purchasesAdapter = ArrayObjectAdapter(presenterSelector3)
        favoritesAdapter = ArrayObjectAdapter(presenterSelector2)

        // Copies the subscription flag to both presenters that show prices; it does nothing while
        // the flag is still null. E.g. isActive true sets priceHidden true, so subscribers see no
        // prices.
        fun checkSubscribed() {
            subscription.value?.let {
                favoritesPresenter.priceHidden = it
                purchasesPresenter.priceHidden = it
            }
        }

        // Subscription status decides whether prices are shown on the cards
        val subscriptionRequest = Api.request(api.userSubscription())
        val subscriptionObserver = subscriptionRequest.subscribe(
            { response ->
                // A response without an active subscription in its body counts as not subscribed.
                subscriptionState.value = response.body()?.isActive ?: false
                // Runs after the value is set, so checkSubscribed reads the new flag; the failure
                // branch sets false without calling it.
                checkSubscribed()
            },
            { subscriptionState.value = false },
        )
        subscriptions.add(subscriptionObserver)
        // i watch
        CollectionsRow(
            id = 0L,
            header = HeaderItem(-1, app.getString(R.string.i_watch)),
            adapter = ArrayObjectAdapter(IwatchPlaceholderPresenter()).apply {
                // Five Unit items give the placeholder presenter five cards to draw; loadIWatch
                // later replaces this whole row at index 0.
                addAll(0, (0 until 5).map { Unit })
            }
        ).also {
            // Appending at size() places the rows in order 0, 1, 2, matching the indexes and ids
            // that the load methods replace.
            rowsAdapter.add(rowsAdapter.size(), it)
        }
        //favorites
        CollectionsRow(
            id = 1L,
            header = HeaderItem(-1, app.getString(R.string.favorite_all)),
            adapter = ArrayObjectAdapter(NewPlaceholderPresenter()).apply {
                addAll(0, (0 until 5).map { Unit })
            }
        ).also {
            rowsAdapter.add(rowsAdapter.size(), it)
        }
        // rowsAdapter ends with 2 rows when Settings.isLegalApp is true, otherwise 3.
        if (!Settings.isLegalApp) {
            //purchases
            CollectionsRow(
                id = 2L,
                header = HeaderItem(-1, app.getString(R.string.purchases)),
                adapter = ArrayObjectAdapter(NewPlaceholderPresenter()).apply {
                    addAll(0, (0 until 5).map { Unit })
                }
            ).also {
                rowsAdapter.add(rowsAdapter.size(), it)
            }
        }
    }

    /** The card an empty row shows instead of films; its button opens the catalogue (see the presenter selectors). */
    private fun emptyState(title: Int, desc: Int, action: Int) =
        WatchEmptyState(R.drawable.img_iwatch, app.getString(title), app.getString(desc), action)

    /**
     * Disposing ends pending requests, so their callbacks no longer touch this view model's
     * adapters once it is cleared.
     */
    override fun onCleared() {
        // Disposes all three containers; subscriptions holds every paging request and the
        // subscription check.
        subscriptions.dispose()
        disposables.dispose()
        favoriteSubscriptions.dispose()
    }
}
