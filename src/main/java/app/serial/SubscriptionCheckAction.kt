/*
 * Routes a freshly loaded stream list. When Settings.isLegalApp is set, the player launches at
 * once with both edge flags false. Otherwise the advertising companies for the film slug are
 * requested. Their result, or null on error, goes to StreamsReceivedAction, which continues
 * through the socket.
 */
package app.serial

import androidx.leanback.widget.Presenter as s0_2
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.nottranslated.SeriesList
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import innova.films.android.tv.utils.Settings

internal class SubscriptionCheckAction(
    private val fragment: SerialFragment,
    private val seriesListRequest: Pair<SeriesList, s0_2.ViewHolder>,
    private val streamIndex: Int,
    private val isFirst: Boolean,
    private val isLast: Boolean
) : (List<StreamsList>) -> Unit {
    override fun invoke(streams: List<StreamsList>) {
        if (Settings.isLegalApp) {
            fragment.launchPlayer(
                seriesListRequest.first,
                streams,
                streamIndex,
                false,
                false
            )
        } else {
            val viewModel = fragment.viewModel
            val slug = fragment.viewModel.slug
            val streamsReceived = StreamsReceivedAction(
                fragment,
                seriesListRequest,
                streams,
                streamIndex,
                isFirst,
                isLast
            )
            // Advertising companies are requested only for a known film slug
            if (slug.isNotEmpty()) {
                val disposable = Api.request(viewModel.api.getAdvertisingCompanies(slug = slug))
                    .subscribe({ streamsReceived(it.results) }, { streamsReceived(null) })
                // Kept in the view model's disposables so that onCleared disposes the request if
                // the screen goes away before it finishes.
                viewModel.disposables.add(disposable)
            }
            // Runs right after subscribing, not when the response arrives, and also runs when the
            // slug is empty and nothing is requested.
            fragment.resetLoading()
        }
    }
}
