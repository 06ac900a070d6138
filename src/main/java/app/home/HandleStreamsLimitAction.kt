/*
 * Acts on the availability answer for a title. It either requests watching with the stored
 * streams, episode, ad flag and limit flag, or stops loading and navigates to the streams-limit
 * screen.
 */
package app.home

import androidx.leanback.widget.Presenter as s0_2
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import innova.films.android.tv.network.socket.StreamsLimitFragment
import navigation.FragmentNav

internal class HandleStreamsLimitAction(
	private val fragment: HomeFragment,
	private val filmPair: Pair<FilmsAllV21Serializer, s0_2.ViewHolder>,
	private val streams: List<StreamsList>,
	private val episodeId: Int?,
	private val withAds: Boolean,
	private val withLimits: Boolean
) : (Boolean) -> Unit {

	override fun invoke(isAvailable: Boolean) {
		if (isAvailable) {
			fragment.requestFilmWatching(filmPair, streams, episodeId, withAds, withLimits)
		} else {
			fragment.stopFilmLoading()
			// requireActivity throws if the fragment is no longer attached when the answer
			// arrives.
			FragmentNav.navigate(fragment.requireActivity(), StreamsLimitFragment.newInstance())
		}
	}
}
