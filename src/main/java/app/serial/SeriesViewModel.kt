package app.serial

import androidx.leanback.widget.c_2
import androidx.leanback.widget.s0_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.q_2
import app.collection.CollectionRowPresenter
import app.download.MutableListData
import app.download.SubscriptionManager
import app.filmdetail.SeriesPresenter
import app.filter.FilterItemPresenter
import app.ui.presenter.PlaceholderPresenter
import app.ui.support.MiscHelpers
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
     * Must be set before loadFilm or any action reads it; reading an unset lateinit throws.
     */
    lateinit var slug: String

    var token: String? = null

    var disposables = od.a_2()

    val filmDetailData = q_2<FilmDetail>()
    val filmDetail: LiveData<FilmDetail> = filmDetailData

    val seriesListData = MutableListData<Pair<SeriesList, s0_2.a_2>>()
    val seriesList: LiveData<Pair<SeriesList, s0_2.a_2>> = seriesListData

    /**
     * Each selected series goes into seriesListData paired with its view holder.
     */
    val seriesAdapterHelper = SeriesPresenter { series, viewHolder ->
        seriesListData.k(Pair(series, viewHolder))
    }

    var presenterSelector = FilterItemPresenter(2)

    val rowsAdapter = c_2(presenterSelector)

    val playerRows = c_2(CollectionRowPresenter(40))

    var streamDisposables = od.a_2()
    var title: String? = null
    var poster: String? = null
    var advertisingCompanies: List<AdvertisingCompany>? = null

    init {
        // Two placeholder rows of five items each, shown until real content arrives
        val firstPlaceholders = c_2(PlaceholderPresenter())
        playerRows.e(
            0,
            MiscHelpers.createResultPair(firstPlaceholders, 0, List(5) { Unit }, null, firstPlaceholders)
        )
        val rows = playerRows
        val secondPlaceholders = c_2(PlaceholderPresenter())
        rows.e(
            1,
            MiscHelpers.createResultPair(secondPlaceholders, 0, List(5) { Unit }, null, secondPlaceholders)
        )
    }

    /**
     * Both disposable sets are handled here, so work tied to them ends with the view model.
     */
    override fun onCleared() {
        disposables.d()
        streamDisposables.d()
    }

    /**
     * Asks for the m3u8 variant; the fallback callback posts null, so observers must accept a null
     * FilmDetail.
     */
    fun loadFilm() {
        Api.request(api.filmSlug(slug, "m3u8")).j(
            { filmDetailData.k(it) },
            { filmDetailData.k(null) })
    }

}
