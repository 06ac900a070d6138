/*
 * Holds the film detail screen's state as LiveData and starts its network loads. Each load calls
 * an Api method, wraps it with request() and subscribes with a success and an error handler, often
 * small consumer objects given this model or a caller's callback, and every disposable goes into
 * subscriptionDisposables. Callers read results through the getters, which expose the mutable
 * fields as read-only LiveData. onCleared ends all subscriptions, so pending requests stop
 * delivering results.
 */
package app.filmdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.download.SubscriptionManager
import app.home.ErrorActionHandler
import app.home.ListLoadConsumer
import app.login.ErrorCallback
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.AdvertisingCompany
import innova.films.android.tv.network.backmodels.base.FilmDetail
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.network.backmodels.base.GenresFilms
import innova.films.android.tv.network.backmodels.base.Trailer
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import innova.films.android.tv.network.socket.StreamSocketImpl
import innova.films.android.tv.utils.Settings

class DetailViewModel(
    @JvmField val api: Api,
    private val socketIoManager: StreamSocketImpl,
    private val checkSubscriptionWrapper: SubscriptionManager,
    @JvmField val amplitudeStats: Analytics
) : ViewModel() {
    @JvmField val film = MutableLiveData<FilmDetail>()
    private val streamUrl = MutableLiveData<String>()
    @JvmField val trailers = MutableLiveData<List<Trailer>>()
    private val legalState = MutableLiveData<Pair<Int, Boolean>?>(null)
    @JvmField val quality : MutableLiveData<Int?> = MutableLiveData<Int?>()

    @JvmField val related = MutableLiveData<List<FilmsAllV21Serializer>>()

    @JvmField var subscriptionDisposables = DisposableBag()
    private var serviceDisposables = DisposableBag()

    @JvmField var lastLegalState: Boolean? = null
    var pendingStatus: Pair<Int, Boolean>? = null
    var currentSlug: String? = null

    fun getQuality() : LiveData<Int?> {
        return quality
    }

    fun getFilm(): LiveData<FilmDetail> = film

    fun getStreamUrl(): LiveData<String> = streamUrl

    fun getTrailers(): LiveData<List<Trailer>> = trailers

    fun getLegalState(): LiveData<Pair<Int, Boolean>?> = legalState

    fun getRelated(): LiveData<List<FilmsAllV21Serializer>> = related

    override fun onCleared() {
        pendingStatus = null
        serviceDisposables.clear()
        subscriptionDisposables.clear()

        // Clearing disposes the current subscriptions; dispose then makes each bag dispose
        // anything added later at once, so a load started after clearing is cancelled immediately.
        serviceDisposables.dispose()
        subscriptionDisposables.dispose()
    }

    fun checkSubscription(
        onAccess: () -> Unit,
        onNoAccess: (() -> Unit) -> Unit,
        onMessage: (String) -> Unit,
        onError: (String) -> Unit,
    ) {
        // In the legal build access is granted at once, synchronously, without observing the
        // subscription or adding a disposable.
        if (Settings.isLegalApp) {
            onAccess.invoke()
            return
        }

        // The wrapper receives all four callbacks and decides which to call; its disposable is
        // kept so clearing stops the observation.
        val disposable = checkSubscriptionWrapper.observeSubscription(onAccess, onNoAccess, onMessage, onError)
        subscriptionDisposables.add(disposable)
    }

    fun loadUserSubscription(slug: String) {
        // Success and error both go to SubscriptionConsumer with the slug, built with 0 and 1
        // respectively.
        val disposable = api.userSubscription().request().subscribe(
            SubscriptionConsumer(this, slug, 0),
            SubscriptionConsumer(this, slug, 1)
        )
        subscriptionDisposables.add(disposable)
    }

    fun loadAdvertisingCompanies(slug: String?, callback: (List<AdvertisingCompany>) -> Unit) {
        // A null or empty slug returns without calling callback at all; once a request is made, a
        // failure yields an empty list rather than an error.
        if (slug.isNullOrEmpty()) return
        val disposable = api.getAdvertisingCompanies(slug = slug).request().subscribe(
            { callback(it.results) },
            { callback(emptyList()) }
        )
        subscriptionDisposables.add(disposable)
    }

    fun loadStreamBySlug(slug: String) {
        // Requests the film by slug with type m3u8; success and error go to FilmDetailConsumer
        // built with 0 and 1 respectively.
        val disposable = api.filmSlug(slug = slug, type = "m3u8").request().subscribe(
            FilmDetailConsumer(this, 0),
            FilmDetailConsumer(this, 1)
        )
        subscriptionDisposables.add(disposable)
    }

    fun loadGenreFilms(kind: Int, s: GenresFilms) {
        // Fetches only the first page, filtered by the genre's id and the legal flag; errors go to
        // the shared ErrorCallback.instance, not to a caller.
        subscriptionDisposables.add(
            api.mobileFilms(
                hashMapOf<String, Any>(
                    "page" to 1,
                    "genres" to s.id,
                    "legal" to Settings.isLegalApp
                )
            )
                .request()
                .subscribe(
                    RemoveFilmConsumer(this, kind),
                    ErrorCallback.instance
                )
        )
    }

    fun loadStreams(
        firstTime: Boolean,
        isFirst: Boolean,
        slug: String?,
        seasonNumber: Int?,
        episodeNumber: Int?,
        passed: (List<StreamsList>, Boolean, Boolean) -> Unit,
        errorAction: () -> Unit
    ) {

        // With a null slug nothing is requested and neither passed nor errorAction is called;
        // firstTime and isFirst are forwarded unchanged to ListLoadConsumer.
        if (slug != null) {
            // The episode is sent as a string, or as null when absent. The streams call takes no season.
            val disposable = api.filmSlugStreams(slug, episode = episodeNumber?.toString())
                .request()
                .subscribe(
                    ListLoadConsumer(passed, firstTime, isFirst, 2),
                    ErrorActionHandler(errorAction, 4)
                )
            subscriptionDisposables.add(disposable)
        }

    }
}
