/*
 * Runs once the advertising-companies request for a title has finished. It stores the returned
 * companies on the title and builds the limit handler and two loading-stop actions. It hands them
 * to a fresh SocketEventObserver, then connects the view model's socket.
 */
package app.home

import androidx.leanback.widget.Presenter as s0_2
import innova.films.android.tv.network.backmodels.NextPrevList
import innova.films.android.tv.network.backmodels.base.AdvertisingCompany
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import innova.films.android.tv.network.socket.StreamSocketImpl

internal class ConnectStreamSocketAction(
	private val filmPair: Pair<FilmsAllV21Serializer, s0_2.ViewHolder>,
	private val fragment: HomeFragment,
	private val streams: List<StreamsList>,
	private val episodeId: Int?,
	private val withAds: Boolean,
	private val withLimits: Boolean
) : (Any?) -> Unit {

	override fun invoke(advertisingCompanies: Any?) {
		// The advertising request hands over its page of companies; null clears the list.
		filmPair.first.advertisingCompanies = (advertisingCompanies as NextPrevList<AdvertisingCompany>?)?.results

		// The stream list, episode and ad and limit flags are captured now, so a later socket
		// answer still plays the title that was chosen.
		val handleStreamsLimit = HandleStreamsLimitAction(
			fragment, filmPair, streams, episodeId, withAds, withLimits
		)
		val stopFilmLoading = HideLoadingAction(fragment)
		val stopFilmProgress = HideProgressAction(fragment)

		// Re-subscribe to socket events for the current view before connecting
		val socket: StreamSocketImpl = fragment.viewModel.socket
		// Clearing earlier observers first stops repeated plays from stacking several observers on
		// the same socket events.
		socket.socketEventData.removeObservers(fragment.viewLifecycleOwner)
		socket.socketEventData.observe(
			fragment.viewLifecycleOwner,
			SocketEventObserver(fragment, handleStreamsLimit, socket, stopFilmLoading, stopFilmProgress, 0)
		)
		// The socket connects only after the observer is attached, so its first events reach the
		// new observer.
		socket.connect()
	}
}
