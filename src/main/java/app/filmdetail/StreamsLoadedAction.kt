/*
 * Receives loaded streams and chains the next request: it asks the view model to load advertising
 * companies for the current slug. The result goes to a SetStreamsAction that carries these
 * streams, both flags and the series number.
 */
package app.filmdetail

import serial.SerialFragment

import innova.films.android.tv.network.backmodels.base.nottranslated.SeriesList
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList

class StreamsLoadedAction(
    private val seriesLoader: Pair<SeriesList, *>,
    private val fragment: SerialFragment,
    private val seriesNumber: Int?
) : (List<StreamsList>, Boolean, Boolean) -> Unit {

    override fun invoke(
        streams: List<StreamsList>,
        ignoreContentState: Boolean,
        resumePlayback: Boolean
    ) {
        // Only the SeriesList half of the pair is used; the second component is never read.
        val series = seriesLoader.first

        fragment.viewModel.loadAdvertisingCompanies(
            filmSlug = fragment.viewModel.slug,
            onSuccess = SetStreamsAction(
                fragment = fragment,
                streams = streams,
                series = series,
                autoPlay = ignoreContentState,
                resumePlayback = resumePlayback,
                seriesNumber = seriesNumber
            )
        )
    }
}
