/*
 * Loads and holds the detail screen's state, each piece published as read-only LiveData over its
 * own MutableLiveData. loadFilm waits for the subscription answer before it asks for the film, and
 * the film's answer then starts the trailer request; bonuses load alongside. Screen requests go
 * into disposables and pre-playback requests into playerDisposables, and onCleared disposes both.
 * Values are set with .value, which LiveData accepts only on the main thread.
 */
package serial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import app.download.SubscriptionManager
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.AdvertisingCompany
import innova.films.android.tv.network.backmodels.base.Feedback
import innova.films.android.tv.network.backmodels.base.FilmDetail
import innova.films.android.tv.network.backmodels.base.People
import innova.films.android.tv.network.backmodels.base.Trailer
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import innova.films.android.tv.network.socket.StreamSocketImpl
import innova.films.android.tv.utils.Settings
import io.reactivex.disposables.CompositeDisposable
import extensions.logError
import javax.inject.Inject

/**
 * State of the film/serial detail screen (serial.SerialFragment): the film, its people, trailers,
 * bonuses and subscription, and the stream and advertising requests made before playback.
 */
class SerialViewModel @Inject constructor(
    val api: Api,
    val streamSocket: StreamSocketImpl,
    private val checkSubscriptionWrapper: SubscriptionManager,
    val analytics: Analytics
) : ViewModel() {
    var slug: String? = null

    val filmDetailData = MutableLiveData<FilmDetail>()
    val filmDetail: LiveData<FilmDetail> = filmDetailData

    private val peopleData = MutableLiveData<List<People>>()
    val people: LiveData<List<People>> = peopleData

    val ratingData = MutableLiveData<String?>()
    val updatedRating: LiveData<String?> = ratingData

    /** The series to select in the series row: its index, and whether the row moves down to it. */
    val selectedSeriesData = MutableLiveData<Pair<Int, Boolean>?>()
    val selectedSeries: LiveData<Pair<Int, Boolean>?> = selectedSeriesData
    var pendingSeries: Pair<Int, Boolean>? = null

    private val extrasData = MutableLiveData<List<Trailer>?>()
    val extras: LiveData<List<Trailer>?> = extrasData

    private val bonusesData = MutableLiveData<Int?>()
    val bonusesCount: LiveData<Int?> = bonusesData

    private val reviewsData = MutableLiveData<List<Feedback>>()
    val reviews: LiveData<List<Feedback>> = reviewsData

    /**
     * Stays false until the subscription request answers, and a failed request or an empty body
     * leaves it false.
     */
    var hasSubscription = false

    val disposables = CompositeDisposable()
    /**
     * Kept apart from disposables, though in this class both sets end together, in onCleared.
     */
    val playerDisposables = CompositeDisposable()

    fun loadFilm(slug: String) {
        // The header and the seasons read hasSubscription when the film arrives, so it is asked first.
        loadSubscription {
            // This request starts inside the subscription callback, which both the success and the
            // error branch call, so the film loads even when the subscription check fails.
            disposables.add(Api.request(api.filmSlug(slug)).subscribe({ detail ->
                filmDetailData.value = detail
                // People and rating come from the same detail object, so they always match the
                // film just published.
                peopleData.value = detail.actors
                ratingData.value = detail.rating
                // Trailers need the film's id, so they can only be asked for once the detail has
                // arrived.
                loadTrailers(detail)
            }, { throwable ->
                logError(throwable)
            }))
        }
        loadBonuses()
    }

    private fun loadTrailers(detail: FilmDetail) {
        // Only the first page of trailers is requested; extras never receives later pages.
        disposables.add(Api.request(api.trailersTorrentId(detail.id.toString(), hashMapOf("page" to 1)))
            .subscribe({ extrasData.value = it.results }, { logError(it) }))
    }

    /** The first page of the film's reviews, for the reviews row. */
    fun loadReviews(filmId: Int) {
        disposables.add(Api.request(api.mobileFeedbacks(1, 10, filmId))
            .subscribe({ reviewsData.value = it.results }, { logError(it) }))
    }

    private fun loadSubscription(then: () -> Unit) {
        // A body of null counts as no active subscription.
        disposables.add(Api.request(api.userSubscription()).subscribe(
            { response -> hasSubscription = response.body()?.isActive ?: false; then() },
            { hasSubscription = false; then() }
        ))
    }

    private fun loadBonuses() {
        // On failure bonusesCount is never set, so observers see no value rather than zero.
        disposables.add(Api.request(api.availableBonuses()).subscribe(
            { bonusesData.value = it.freeFilms },
            { logError(it) }
        ))
    }

    fun checkAccess(
        onAccess: () -> Unit,
        onNoAccess: (() -> Unit) -> Unit,
        onMessage: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        // With isLegalApp set, access is granted at once with no request, and none of the other
        // callbacks run.
        if (Settings.isLegalApp) {
            onAccess.invoke()
            return
        }
        // The check's disposable goes into disposables, so clearing the view model stops a check
        // that is still running.
        disposables.add(checkSubscriptionWrapper.observeSubscription(onAccess, onNoAccess, onMessage, onError))
    }

    fun requestStreams(
        playAll: Boolean,
        resumePlayback: Boolean,
        slug: String?,
        seriesId: Int?,
        extraId: Int?,
        streamsCallback: (List<StreamsList>, Boolean, Boolean) -> Unit,
        errorAction: () -> Unit
    ) {
        // Without a slug nothing is requested, and neither callback runs.
        if (slug != null) {
            // seriesId and extraId are sent as strings, or null when absent; playAll and
            // resumePlayback are passed back unchanged to the callback.
            playerDisposables.add(
                Api.request(api.filmSlugStreams(slug, episode = seriesId?.toString(), extra = extraId?.toString()))
                    .subscribe({ streams -> streamsCallback(streams, playAll, resumePlayback) }, { errorAction() })
            )
        }
    }

    fun loadAdvertisingCompanies(filmSlug: String?, onSuccess: (List<AdvertisingCompany>) -> Unit) {
        // An empty or null slug returns without calling onSuccess, unlike a failed request, which
        // calls it with an empty list.
        if (filmSlug.isNullOrEmpty()) return
        // Playback goes on without advertising when the companies cannot be loaded.
        playerDisposables.add(
            Api.request(api.getAdvertisingCompanies(slug = filmSlug))
                .subscribe({ onSuccess(it.results) }, { onSuccess(emptyList()) })
        )
    }

    /**
     * dispose, rather than clear, means any request added after this is disposed at once.
     */
    override fun onCleared() {
        disposables.dispose()
        playerDisposables.dispose()
    }
}
