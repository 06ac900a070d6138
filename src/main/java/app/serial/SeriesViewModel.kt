/*
 * Holds the state of the serial screen: the film detail loaded by slug, the episode picked in the
 * series presenter paired with its view holder, the leanback adapters for rows and player rows,
 * and the subscription flag kept on the series presenter. Requests go through Api.request, and
 * their disposables sit in two composite containers. Both containers are disposed when the view
 * model is cleared; the actions in this package also add to disposables.
 */
package app.serial

import androidx.leanback.widget.ArrayObjectAdapter as c_2
import androidx.leanback.widget.Presenter as s0_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as q_2
import io.reactivex.disposables.CompositeDisposable
import innova.films.android.tv.network.backmodels.base.FullSubscriptionSerializer
import retrofit2.Response
import app.collection.CollectionRowPresenter
import app.download.MutableListData
import app.download.SubscriptionManager
import app.filmdetail.SeriesPresenter
import app.filter.FilterItemPresenter
import app.ui.presenter.PlaceholderPresenter
import app.collection.CollectionsRow
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.AdvertisingCompany
import innova.films.android.tv.network.backmodels.base.FilmDetail
import innova.films.android.tv.network.backmodels.base.nottranslated.SeriesList
import innova.films.android.tv.network.socket.StreamSocketImpl

class SeriesViewModel(
    val api: Api,
    val socketManager: StreamSocketImpl,
    val checkSubscriptionWrapper: SubscriptionManager
) : ViewModel() {

    /**
     * Must be assigned before loadFilm or any action reads viewModel.slug; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var slug: String

    var token: String? = null

    var disposables = CompositeDisposable()

    val filmDetailData = q_2<FilmDetail>()
    val filmDetail: LiveData<FilmDetail> = filmDetailData

    val seriesListData = MutableListData<Pair<SeriesList, s0_2.ViewHolder>>()
    val seriesList: LiveData<Pair<SeriesList, s0_2.ViewHolder>> = seriesListData

    /**
     * Each episode chosen in the presenter is published as a (series, view holder) pair, the same
     * pair type the actions in this package take as seriesListRequest.
     */
    val seriesAdapterHelper = SeriesPresenter { series, viewHolder ->
        seriesListData.value = Pair(series, viewHolder)
    }

    var presenterSelector = FilterItemPresenter(2)

    val rowsAdapter = c_2(presenterSelector)

    val playerRows = c_2(CollectionRowPresenter(40))

    var streamDisposables = CompositeDisposable()
    var title: String? = null
    var poster: String? = null
    var advertisingCompanies: List<AdvertisingCompany>? = null

    init {
        // Two placeholder rows of five items each, shown until real content arrives
        val firstPlaceholders = c_2(PlaceholderPresenter())
        playerRows.add(
            0,
            CollectionsRow(null, firstPlaceholders.apply { addAll(0, List(5) { Unit }) })
        )
        val rows = playerRows
        val secondPlaceholders = c_2(PlaceholderPresenter())
        rows.add(
            1,
            CollectionsRow(null, secondPlaceholders.apply { addAll(0, List(5) { Unit }) })
        )
    }

    override fun onCleared() {
        // Once disposed, a CompositeDisposable also disposes anything added to it later, so
        // requests started after clearing never run.
        disposables.dispose()
        streamDisposables.dispose()
    }

    fun loadFilm() {
        // On failure the LiveData is set to null, so observers of filmDetail must treat null as
        // the error case.
        disposables.add(Api.request(api.filmSlug(slug, "m3u8")).subscribe(
            { filmDetailData.value = it },
            { filmDetailData.value = null }))
    }

    /**
     * The free badge on the episodes shows only with a subscription.
     */
    fun onSubscriptionLoaded(response: Response<FullSubscriptionSerializer>) {
        // Any unsuccessful response counts as no subscription, the same result as
        // onSubscriptionError.
        seriesAdapterHelper.hasSubscription = response.isSuccessful
    }

    fun onSubscriptionError(error: Throwable) {
        seriesAdapterHelper.hasSubscription = false
    }

}
