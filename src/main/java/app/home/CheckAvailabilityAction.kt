/*
 * Decides whether a selected title may go on to playback. It takes a callback that shows the
 * limitations screen. It either passes two flags to onLimitsChecked, or stops film loading and
 * runs that callback.
 */
package app.home

import androidx.leanback.widget.Presenter as s0_2
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer

internal class CheckAvailabilityAction(
	private val filmPair: Pair<FilmsAllV21Serializer, s0_2.ViewHolder>,
	private val onLimitsChecked: (Boolean, Boolean) -> Unit,
	private val fragment: HomeFragment
) : (() -> Unit) -> Unit {

	override fun invoke(showLimitations: () -> Unit) {
		// Films read the title-wide advertising flag. Other titles use timelineInfo, and a missing
		// timelineInfo counts as false.
		val availableWithAdvertise = if (filmPair.first.isFilm) {
			filmPair.first.availableWithAdvertiseAll
		} else {
			filmPair.first.timelineInfo?.availableWithAdvertise ?: false
		}

		if ((filmPair.first.isFilm && filmPair.first.isAvailable && !filmPair.first.isFree) || availableWithAdvertise) {
			// A paid, available film gets false as the second flag, even when it is also available
			// with advertising. A title let through only by advertising gets true.
			if (filmPair.first.isFilm && filmPair.first.isAvailable && !filmPair.first.isFree) {
				onLimitsChecked.invoke(availableWithAdvertise, false)
			} else {
				onLimitsChecked.invoke(availableWithAdvertise, true)
			}
		} else {
			fragment.stopFilmLoading()
			showLimitations.invoke()

		}
	}
}
