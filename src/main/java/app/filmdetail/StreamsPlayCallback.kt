/*
 * Requests the streams of a whole film, using the view model's slug, a null series id and the
 * given film id, and forwards the results to the callback.
 */
package app.filmdetail

import serial.SerialFragment

import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList

// Loads the streams of the film and passes them to the callback
internal class StreamsPlayCallback(
    private val playerFragment: SerialFragment,
    private val filmId: Int,
    private val callback: (List<StreamsList>, Boolean, Boolean) -> Unit
) : (Boolean, Boolean) -> Unit {
    override fun invoke(isActual: Boolean, hasPos: Boolean) {
        // On failure the request uses a SerialActivityAction built from the same fragment, whereas
        // PlayWithIdLambda uses ActivityRefreshAction.
        playerFragment.viewModel.requestStreams(
            isActual,
            hasPos,
            playerFragment.viewModel.slug,
            null,
            filmId,
            streamsCallback = callback,
            errorAction = SerialActivityAction(playerFragment)
        )
    }
}
