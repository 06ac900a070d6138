/*
 * Streams callback for an extra. Once streams arrive, it reads the film detail currently held by
 * the fragment's view model and passes the extra, converted together with those streams, to
 * startPlayback. If no film detail is loaded, nothing happens and the extra loading indicator
 * stays visible.
 */
package app.filmdetail

import serial.SerialFragment

import androidx.leanback.widget.Presenter
import innova.films.android.tv.network.backmodels.base.Extra
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList

// Starts playback of the selected extra with the loaded streams
internal class ExtraPlayLambda(
    private val pair: Pair<Extra, Presenter.ViewHolder?>,
    private val fragment: SerialFragment
) : (List<StreamsList>, Boolean, Boolean) -> Unit {
    override fun invoke(streams: List<StreamsList>, isActual: Boolean, hasPos: Boolean) {
        val item = pair.first
        // The user's rating falls back to 0 when myRating or its amount is null.
        fragment.viewModel.filmDetail.value?.let { data ->
            val myRating = data.myRating?.amount ?: 0
            // The film id serves both as the playback resource id and as the id used to build the
            // player extra item.
            val resId = data.id
            fragment.hideExtraLoading()
            // The start position is the extra's timeline time, or 0 when the extra has no
            // timeline; genres are passed as names only.
            fragment.startPlayback(
                resId,
                data.name,
                null,
                null,
                item.timeline?.time ?: 0,
                myRating,
                null,
                item.toPlayerExtraItem(resId, streams),
                genres = data.genre.map { it.name },
                countryId = 3,
                maxQuality = data.maxAvailableQuality,
                availableTo = data.availableTo,
                companyStreams = null,
                ignoreContentState = false,
                isAutoplay = false
            )
        }
    }
}
