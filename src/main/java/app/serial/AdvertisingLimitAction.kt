/*
 * Decides what follows an advertising limit: after resetting the fragment's loading state, a
 * series marked available with advertising reports (true, true) to onResult, and any other series
 * runs the supplied showLimitations callback instead.
 */
package app.serial

import androidx.leanback.widget.Presenter as s0_2
import innova.films.android.tv.network.backmodels.base.nottranslated.SeriesList

internal class AdvertisingLimitAction(
    private val fragment: SerialFragment,
    private val seriesListRequest: Pair<SeriesList, s0_2.ViewHolder>,
    private val onResult: (Boolean, Boolean) -> Unit
) : Function1<() -> Unit, Unit> {
    override fun invoke(showLimitations: () -> Unit) {
        fragment.resetLoading()

        if (seriesListRequest.first.availableWithAdvertise) {
            onResult.invoke(true, true)
        } else {
            showLimitations()
        }
    }
}
