/*
 * Runs once the advertising companies request finishes, receiving null when the request failed. It
 * stores the companies on the view model and builds the limit and refresh callbacks. It then
 * attaches a new SocketEventObserver to the stream socket's event LiveData and connects the socket
 * last, so any decision about playback arrives through socket events.
 */
package app.serial

import androidx.leanback.widget.Presenter as s0_2
import app.home.SocketEventObserver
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
        // Clearing earlier observers first stops repeated plays from stacking observers, each of
        // which would react to the same socket event.
        socketManager.socketEventData.removeObservers(fragment.viewLifecycleOwner)
        // Tied to viewLifecycleOwner, so events stop reaching this observer once the fragment's
        // view is destroyed.
        socketManager.socketEventData.observe(
            fragment.viewLifecycleOwner,
            SocketEventObserver(
                fragment,
                showLimitations,
                socketManager,
                ignoreLimitations,
                ignoreAdvertisingLimits,
                2
            )
        )
        socketManager.connect()
    }
}
