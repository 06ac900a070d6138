/*
 * Acts on a yes/no decision about playback. True launches the player for the captured series with
 * its stream list, index and first/last flags, and false shows StreamsLimitFragment over the
 * activity. StreamsReceivedAction builds this action and hands it to SocketEventObserver as the
 * limitation callback, leaving the choice of when to call it to that observer.
 */
package app.serial

import androidx.leanback.widget.Presenter as s0_2
import navigation.showFragment
import innova.films.android.tv.network.backmodels.base.nottranslated.SeriesList
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import innova.films.android.tv.network.socket.StreamsLimitFragment

internal class StreamsLimitAction(
    private val fragment: SerialFragment,
    private val seriesListRequest: Pair<SeriesList, s0_2.ViewHolder>,
    private val streams: List<StreamsList>,
    private val streamIndex: Int,
    private val isFirst: Boolean,
    private val isLast: Boolean
) : (Boolean) -> Unit {
    override fun invoke(show: Boolean) {
        if (show) {
            fragment.launchPlayer(
                seriesListRequest.first,
                streams,
                streamIndex,
                isFirst,
                isLast
            )
        } else {
            fragment.requireActivity().showFragment(StreamsLimitFragment())
        }
    }
}
