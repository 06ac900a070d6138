package app.home

import androidx.leanback.widget.Presenter as s0_2
import androidx.lifecycle.Observer
import com.google.gson.Gson
import innova.films.android.tv.network.backmodels.NextPrevList
import innova.films.android.tv.network.backmodels.base.AdvertisingCompany
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import innova.films.android.tv.network.socket.PlayerAction
import innova.films.android.tv.network.socket.StreamSocketImpl
import utils.ViewUtils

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

		val handleStreamsLimit = HandleStreamsLimitAction(
			fragment, filmPair, streams, episodeId, withAds, withLimits
		)
		val stopFilmLoading = HideLoadingAction(fragment)
		val stopFilmProgress = HideProgressAction(fragment)

		// Re-subscribe to socket events for the current view before connecting
		val socket: StreamSocketImpl = fragment.viewModel.socket
		// Removing earlier observers first keeps repeated calls from stacking observers on the
		// same view lifecycle.
		socket.socketEventData.removeObservers(fragment.viewLifecycleOwner)
		socket.socketEventData.observe(fragment.viewLifecycleOwner, Observer<StreamSocketImpl.SocketEvent> { socketEvent ->
			// A connect event needs no action; only messages, disconnects and errors are acted on.
			when (socketEvent) {
				is StreamSocketImpl.SocketEvent.OnMessage -> {
					try {
						// True only when the message's handler is exactly "OPEN". For any other handler
						// the socket is disconnected before handleStreamsLimit receives false.
						val isOpen = Gson().fromJson(socketEvent.string, PlayerAction::class.java).handler == "OPEN"
						if (!isOpen) {
							fragment.viewModel.socket.disconnect()
						}
						handleStreamsLimit.invoke(isOpen)
					} catch (e: Exception) {
						// Parse failures are logged and swallowed, so handleStreamsLimit is not called.
						ViewUtils.logError(socket, e)
					}
				}
				is StreamSocketImpl.SocketEvent.OnDisconnect -> {
					// Only a disconnect flagged as coming from the server clears the subscriptions.
					if (socketEvent.byServer == true) {
						fragment.viewModel.disposables.clear()
						stopFilmLoading.invoke()
					}
				}
				is StreamSocketImpl.SocketEvent.OnError -> {
					fragment.viewModel.disposables.clear()
					stopFilmProgress.invoke()
				}
				else -> {}
			}
		})
		socket.connect()
	}
}
