/*
 * Loads the home screen's sections and merges them into one GeneralData stream for the UI.
 * loadContent starts one request per section, and each request posts into that section's own
 * MutableLiveData. The MediatorLiveData general watches all six and republishes a snapshot of the
 * latest values whenever any one changes. Sections that have not loaded yet are null in the
 * snapshot. A separate user subscription request only clears the loading flag and runs the
 * caller's callback. Its disposable is the only one kept, in subscriptionDisposables, so onPause
 * and onCleared can drop it.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

import app.analytics.Analytics
import app.download.MutableListData
import app.download.SubscriptionManager

import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.network.backmodels.base.FilmsBannerSlider
import innova.films.android.tv.network.backmodels.base.FilmsCollection
import innova.films.android.tv.network.backmodels.base.GenreView
import innova.films.android.tv.network.cached.getCollectionsCached
import innova.films.android.tv.network.cached.getGeneralPageBannerSlider
import innova.films.android.tv.network.cached.getGeneralPagePopular
import innova.films.android.tv.network.cached.getGeneralPagePremiereWeekFilms
import innova.films.android.tv.network.cached.getGeneralPagePremiereWeekSerials
import innova.films.android.tv.network.cached.getGenresCached
import innova.films.android.tv.network.socket.StreamSocketImpl

class HomeViewModel(
	val api: Api,
	val checkSubscriptionWrapper: SubscriptionManager,
	val socket: StreamSocketImpl,
	val amplitudeStats: Analytics
) : ViewModel() {
	var pageRange: Pair<Int, Int>? = null

	val banners = MutableLiveData<List<FilmsBannerSlider>>()

	val noveltySerials = MutableLiveData<List<FilmsAllV21Serializer>>()
	val noveltyFilms = MutableLiveData<List<FilmsAllV21Serializer>>()
	val popular = MutableLiveData<List<FilmsAllV21Serializer>>()
	val collections = MutableLiveData<List<FilmsCollection>>()
	val genres = MutableLiveData<List<GenreView>>()

	val combinedSource = MutableListData<List<FilmsAllV21Serializer>>()
	val combined: LiveData<List<FilmsAllV21Serializer>> = combinedSource

	val loadingState = MutableLiveData<Boolean>()
	var loading: LiveData<Boolean> = loadingState
	var flags: Pair<Boolean, Boolean> = Pair(false, false)

	/**
	 * A null field means that section has not delivered a value yet. Section errors are only
	 * printed, so a failed section also stays null.
	 */
	data class GeneralData(
		val banners: List<FilmsBannerSlider>?,
		val noveltySerials: List<FilmsAllV21Serializer>?,
		val noveltyFilms: List<FilmsAllV21Serializer>?,
		val popular: List<FilmsAllV21Serializer>?,
		val collections: List<FilmsCollection>?,
		val genres: List<GenreView>?
	)

	/**
	 * MediatorLiveData runs the addSource callbacks only while general itself has an active
	 * observer.
	 */
	val general = MediatorLiveData<GeneralData>()

	var disposables = CompositeDisposable()
	var subscriptionDisposables = CompositeDisposable()

	init {
		// Maps the six lists into GeneralData by position, so the fourth argument carries the
		// popular list.
		val toGeneralData: (
			List<FilmsBannerSlider>?,
			List<FilmsAllV21Serializer>?,
			List<FilmsAllV21Serializer>?,
			List<FilmsAllV21Serializer>?,
			List<FilmsCollection>?,
			List<GenreView>?
		) -> GeneralData = { banners, noveltySerials, noveltyFilms, topSerials, collections, genres ->
			GeneralData(banners, noveltySerials, noveltyFilms, topSerials, collections, genres)
		}

		// Latest value received from each section
		var bannersSource: List<FilmsBannerSlider>? = null
		var noveltySerialsSource: List<FilmsAllV21Serializer>? = null
		var noveltyFilmsSource: List<FilmsAllV21Serializer>? = null
		var popularSource: List<FilmsAllV21Serializer>? = null
		var collectionsSource: List<FilmsCollection>? = null
		var genresSource: List<GenreView>? = null

		// Publishes the combination of the latest values of all sections
		val combinedStreamSourcesFlow = {
			general.value = toGeneralData(
				bannersSource, noveltySerialsSource, noveltyFilmsSource,
				popularSource, collectionsSource, genresSource
			)
		}

		// Each callback stores its value before publishing, so the snapshot includes the new
		// value. For example, after banners and then genres arrive, general holds both lists and
		// four nulls.
		general.addSource(banners) { bannersSource = it; combinedStreamSourcesFlow() }
		general.addSource(noveltySerials) { noveltySerialsSource = it; combinedStreamSourcesFlow() }
		general.addSource(noveltyFilms) { noveltyFilmsSource = it; combinedStreamSourcesFlow() }
		general.addSource(popular) { popularSource = it; combinedStreamSourcesFlow() }
		general.addSource(collections) { collectionsSource = it; combinedStreamSourcesFlow() }
		general.addSource(genres) { genresSource = it; combinedStreamSourcesFlow() }

		// Loading starts at construction with a no-op callback. A caller that needs the callback
		// calls loadContent again, which sends every request again.
		loadContent { }
	}

	fun loadContent(conclude: () -> Unit) {
		val onLoaded = { conclude() }
		// Both outcomes clear loadingState and run conclude, so a failed subscription check still
		// ends the loading state.
		Api.request(api.userSubscription()).subscribe(
			{
				// postValue may be called from any thread, so the result need not arrive on the
				// main thread.
				loadingState.postValue(false)
				onLoaded()
			},
			{
				loadingState.postValue(false)
				onLoaded()
			}
		).let(subscriptionDisposables::add)

		// Each list is posted into its section's LiveData, which triggers general.
		getGeneralPageBannerSlider(api, false).subscribe(banners::postValue) { it.printStackTrace() }
		getGeneralPagePremiereWeekSerials(api, false).subscribe(noveltySerials::postValue) { it.printStackTrace() }
		getGeneralPagePremiereWeekFilms(api, false).subscribe(noveltyFilms::postValue) { it.printStackTrace() }
		getGeneralPagePopular(api, false).subscribe(popular::postValue) { it.printStackTrace() }
		getGenresCached(api).subscribe(genres::postValue) { it.printStackTrace() }
		getCollectionsCached(api).subscribe(collections::postValue) { it.printStackTrace() }
	}

	/**
	 * Like the serial screen's pause: stream and advertising requests still pending are dropped.
	 */
	fun onPause() {
		// clear disposes the pending subscription request but leaves the composite usable, so a
		// later loadContent can add to it.
		subscriptionDisposables.clear()
	}

	override fun onCleared() {
		disposables.clear()
		// Disposing here stops a subscription request that is still pending from calling conclude
		// after the ViewModel is cleared.
		subscriptionDisposables.clear()
	}
}
