/*
 * Builds the home page rows in a fixed order: a banner placeholder, the collections placeholder
 * row and a headed selections placeholder row, all laid out by a CollectionRowPresenter with 29 as
 * its padding. Init starts the subscription request. When it finishes, the subscription value is
 * pushed into the film presenter's priceHidden and every item of collectionsRowAdapter and rows is
 * told to rebind. Subscriptions are kept in one bag that onCleared disposes.
 */
package app.collection

import android.util.Log
import androidx.leanback.widget.ArrayObjectAdapter as c_2
import androidx.leanback.widget.HeaderItem as r_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.presenter.GeneralBannerPlaceholderPresenter
import app.presenter.NewPlaceholderPresenter
import app.tv.presenters.CollectionPresenter
import app.tv.presenters.NewFilmPresenter
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.FilmsCollection
import innova.films.android.tv.utils.amplitude.properties.OpenSerialProperties
import io.reactivex.disposables.CompositeDisposable as DisposableBag

class HomePageViewModel(
    val api: Api,
    val amplitudeStats: Analytics,
) : ViewModel() {

    lateinit var openCollection: (FilmsCollection) -> Unit
    lateinit var openDescription: (String) -> Unit

    lateinit var slug: String
    /**
     * Stays null until the banner presenter's setter callback assigns it.
     */
    var isSubscription: Boolean? = null
    var page = 1

    val _subscription = MutableLiveData<Boolean>()
    var subscriptionData: LiveData<Boolean> = _subscription
    private val disposables = DisposableBag()

    private val presenter = CollectionRowPresenter(29)
    val rows = c_2(presenter)

    val viewPropertiesSerialProperties = NewFilmPresenter(OpenSerialProperties.OpenSerialFromProperty.SELECTION)

    val descriptionRowAdapter = c_2(
        CollectionBannerPresenter(
            {
                Log.d("jojo", "обратились, получили $isSubscription")
                // Throws if the banner asks before the setter callback has assigned a value.
                isSubscription!!
            },
            {
                isSubscription = it
            },
            { name -> openDescription(name) },
        )
    )

    val collectionsRowAdapter = c_2(CollectionPresenter { openCollection(it) })

    // Placeholder row shown until the collections are loaded
    val collectionsRow = CollectionsRow(
        null,
        c_2(NewPlaceholderPresenter()).apply {
            addAll(0, List(5) { Unit })
        }
    )

    var loadStep = 0

    init {
        loadSubscription()

        val bannerPlaceholderAdapter = c_2(GeneralBannerPlaceholderPresenter())
        bannerPlaceholderAdapter.addAll(
            0,
            List(1) { Unit })
        // rows is empty here, so the banner row lands at index 0; the fixed indices 1 and 2 below
        // depend on this order, as adding past the current size throws.
        rows.add(
            rows.size(),
            CollectionsRow(0L, null, bannerPlaceholderAdapter)
        )

        rows.add(
            1,
            collectionsRow
        )

        val selectionsPlaceholderAdapter = c_2(NewPlaceholderPresenter())
        selectionsPlaceholderAdapter.addAll(
            0,
            List(5) { Unit })
        rows.add(
            2,
            CollectionsRow(
                r_2(-1L, "Подборки"),
                selectionsPlaceholderAdapter,
            )
        )

        // Keeps up to 100 recycled views for the film presenter in the row grids.
        presenter.setRecycledPoolSize(viewPropertiesSerialProperties, 100)
        loadStep++
    }

    override fun onCleared() {
        disposables.dispose()
    }

    fun loadSubscription() {
        val onLoaded: () -> Unit = {
            subscriptionData.value?.let {
                viewPropertiesSerialProperties.priceHidden = it
                val itemCount = collectionsRowAdapter.size()
                collectionsRowAdapter.notifyArrayItemRangeChanged(0, itemCount)
                val rowCount = rows.size()
                rows.notifyArrayItemRangeChanged(0, rowCount)
            }
        }
        val request = api.userSubscription()
        val rx = Api.request(request)
        // The same consumer class handles success and error, told apart by its last argument, and
        // both share onLoaded.
        val disposable = rx.subscribe(
            SubscriptionStatusConsumer(this, onLoaded, 0),
            SubscriptionStatusConsumer(this, onLoaded, 1)
        )
        disposables.add(disposable)
    }

}
