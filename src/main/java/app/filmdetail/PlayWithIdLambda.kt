/*
 * Requests the streams of one series by its id, using the view model's slug and a null film id,
 * and forwards the result to the given callback.
 */
package app.filmdetail

import serial.SerialFragment

import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList

// Loads the streams of the series and passes them to the callback
internal class PlayWithIdLambda(
    private val fragment: SerialFragment,
    private val seriesId: Int?,
    private val callback: (List<StreamsList>, Boolean, Boolean) -> Unit
) : (Boolean, Boolean) -> Unit {

    override fun invoke(isActual: Boolean, hasPos: Boolean) {
        // On failure the request uses ActivityRefreshAction, which hides series loading and may
        // start the age limitation.
        fragment.viewModel.requestStreams(
            isActual,
            hasPos, fragment.viewModel.slug, seriesId, null,
            streamsCallback = callback,
            errorAction = ActivityRefreshAction(fragment)
        )
    }
}
