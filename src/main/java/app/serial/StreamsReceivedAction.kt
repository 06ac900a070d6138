package app.serial

import androidx.leanback.widget.Presenter as s0_2
import androidx.lifecycle.Observer
import com.google.gson.Gson
import innova.films.android.tv.network.socket.PlayerAction
import innova.films.android.tv.network.socket.StreamSocketImpl
import utils.ViewUtils
import innova.films.android.tv.network.backmodels.base.AdvertisingCompany
import innova.films.android.tv.network.backmodels.base.nottranslated.SeriesList
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList

internal class StreamsReceivedAction(
    private val fragment: SerialFragment,
    private val seriesListRequest: Pair<SeriesList, s0_2.ViewHolder>,
    private val streams: List<StreamsList>,
    private val streamIndex: Int,
    private val isFirst: Boolean,
    private val isLast: Boolean
) : (List<AdvertisingCompany>?) -> Unit {
    override fun invoke(advertisingCompanies: List<AdvertisingCompany>?) {
        // Stored as received, null included, before any socket handling starts.
        fragment.viewModel.advertisingCompanies = advertisingCompanies
        val showLimitations = StreamsLimitAction(
            fragment,
            seriesListRequest,
            streams,
            streamIndex,
            isFirst,
            isLast
        )
        val ignoreLimitations = RefreshAction(fragment)
        val ignoreAdvertisingLimits = RefreshAction2(fragment)
        val socketManager = fragment.viewModel.socketManager
        // Earlier observers are removed first, so repeated plays don't register several handlers
        // for the same socket events.
        socketManager.socketEventData.removeObservers(fragment.viewLifecycleOwner)
        socketManager.socketEventData.observe(
            fragment.viewLifecycleOwner,
            Observer { socketEvent ->
                when (socketEvent) {
                    // A connect event needs no action; only messages, disconnects and errors are
                    // acted on.
                    is StreamSocketImpl.SocketEvent.OnConnect -> {
                    }
                    is StreamSocketImpl.SocketEvent.OnMessage -> try {
                        // True only when the message's handler is exactly "OPEN"; for any other
                        // handler the socket is disconnected before showLimitations gets false.
                        val open = Gson().fromJson(socketEvent.string, PlayerAction::class.java).handler == "OPEN"
                        if (!open) {
                            fragment.viewModel.socketManager.disconnect()
                        }
                        showLimitations(open)
                    } catch (e: Exception) {
                        // Parse failures are logged and swallowed.
                        ViewUtils.logError(socketManager, e)
                    }
                    is StreamSocketImpl.SocketEvent.OnDisconnect -> {
                        // Only a disconnect made by the server clears the requests and calls back.
                        if (socketEvent.byServer == true) {
                            fragment.viewModel.disposables.clear()
                            ignoreLimitations()
                        }
                    }
                    is StreamSocketImpl.SocketEvent.OnError -> {
                        fragment.viewModel.disposables.clear()
                        ignoreAdvertisingLimits()
                    }
                }
            }
        )
        // Connect only after the observer is registered, so events from this connection reach it.
        socketManager.connect()
    }
}
