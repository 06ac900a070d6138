/*
 * Drops null streams, then loads ad companies for the current film and hands the streams to
 * SeriesStreamsLoadedObserver for the final switch.
 */
package player

import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import app.model.PlayerListItem

class StreamsRequestCallback(val fragment: PlayerFragment, val series: PlayerListItem) : (List<StreamsList?>) -> Unit {
    override fun invoke(streams: List<StreamsList?>) {
        fragment.viewModel.loadAdvertisingCompanies(fragment.viewModel.currentFilm?.slug, SeriesStreamsLoadedObserver(fragment, series, streams.filterNotNull()))
    }
}
