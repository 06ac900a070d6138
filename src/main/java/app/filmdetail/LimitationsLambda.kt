/*
 * Decides what happens when a series is chosen, using the loaded film detail and the series' ad
 * flag. It either hides loading and shows the limitations, or calls the callback with the ad flag
 * and a second flag. Nothing happens if no film detail is loaded.
 */
package app.filmdetail

import serial.SerialFragment

import androidx.leanback.widget.Presenter
import innova.films.android.tv.network.backmodels.base.nottranslated.SeriesList

// Either plays the series or shows the limitations
internal class LimitationsLambda(
    private val fragment: SerialFragment,
    private val pair: Pair<SeriesList, Presenter.ViewHolder>,
    private val callback: (Boolean, Boolean) -> Unit
) : (() -> Unit) -> Unit {
    override fun invoke(showLimitations: () -> Unit) {
        // Example: a free item whose series has no ads shows the limitations, while the same item
        // with an ad-supported series reaches the last branch, calling callback(true, true).
        fragment.viewModel.filmDetail.value?.let { data ->
            if ((!data.isFilm || !data.isAvailable || data.isFree)
                && !pair.first.availableWithAdvertise
            ) {
                fragment.hideSeriesLoading()
                showLimitations()
            } else if (data.isFilm && data.isAvailable && !data.isFree) {
                callback.invoke(pair.first.availableWithAdvertise, false)
            } else {
                callback.invoke(pair.first.availableWithAdvertise, true)
            }
        }
    }
}
