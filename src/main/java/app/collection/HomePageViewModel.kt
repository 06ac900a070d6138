package app.collection

import android.util.Log
import androidx.leanback.widget.c_2
import androidx.leanback.widget.r_2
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
    private val api: Api,
    private val amplitudeStats: Analytics,
) : ViewModel() {

    lateinit var openCollection: (FilmsCollection) -> Unit
    lateinit var openDescription: (String) -> Unit

    lateinit var slug: String
    private var isSubscription: Boolean? = null

    private val _subscription = MutableLiveData<Boolean>()
    var subscriptionData: LiveData<Boolean> = _subscription
    private val disposables = DisposableBag()

    /**
     * Single-argument constructor, so variant 0 with a 29 dp edge padding.
     */
    private val presenter = CollectionRowPresenter(29)
    private val rows = c_2(presenter)

    private val viewPropertiesSerialProperties = NewFilmPresenter(OpenSerialProperties.OpenSerialFromProperty.SELECTION)

    private val descriptionRowAdapter = c_2(
        CollectionBannerPresenter(
            {
                Log.d("jojo", "обратились, получили $isSubscription")
                isSubscription!!
            },
            {
                isSubscription = it
            },
            { name -> openDescription(name) },
        )
    )

    private val collectionsRowAdapter = c_2(CollectionPresenter { openCollection(it) })

    // Placeholder row shown until the collections are loaded
    private val collectionsRow = CollectionsRow(
        null,
        c_2(NewPlaceholderPresenter()).apply {
            // Five placeholder cards stand in until real data arrives.
            g(0, List(5) { Unit })
        }
    )

    private var loadStep = 0

    init {
        loadSubscription()

        val bannerPlaceholderAdapter = c_2(GeneralBannerPlaceholderPresenter())
        bannerPlaceholderAdapter.g(
            0,
            List(1) { Unit })
        // Inserted at the end of the still-empty adapter, so at position 0. The next inserts use
        // fixed positions 1 and 2, so this order must stay.
        rows.e(
            rows.c.size,
            CollectionsRow(0L, null, bannerPlaceholderAdapter)
        )

        rows.e(
            1,
            collectionsRow
        )

        val selectionsPlaceholderAdapter = c_2(NewPlaceholderPresenter())
        selectionsPlaceholderAdapter.g(
            0,
            List(5) { Unit })
        rows.e(
            2,
            CollectionsRow(
                r_2(-1L, "Подборки"),
                selectionsPlaceholderAdapter,
            )
        )

        presenter.B(viewPropertiesSerialProperties, 100)
        loadStep++
    }

    override fun onCleared() {
        disposables.dispose()
    }

    private fun loadSubscription() {
        // Does nothing until subscriptionData holds a value. The ranges start at 0 and run to each
        // current count, so every item of both adapters is covered and existing cards pick up
        // priceHidden.
        val onLoaded: () -> Unit = {
            subscriptionData.value?.let {
                viewPropertiesSerialProperties.priceHidden = it
                val itemCount = collectionsRowAdapter.d()
                collectionsRowAdapter.a.c(0, itemCount)
                val rowCount = rows.d()
                rows.a.c(0, rowCount)
            }
        }
        val request = api.userSubscription()
        val rx = Api.request(request)
        // Both consumers share onLoaded and differ only in the last argument.
        val disposable = rx.subscribe(
            SubscriptionStatusConsumer(this, onLoaded, 0),
            SubscriptionStatusConsumer(this, onLoaded, 1)
        )
        // Tracked so onCleared disposes the request if the ViewModel is cleared first.
        disposables.add(disposable)
    }

}
