/*
 * Fetches the stream list for the title's slug and optional episode. It hands the list, with the
 * incoming ad and limit flags, to onStreamsLoaded. The subscription goes into the view model's
 * disposables.
 */
package app.home

import androidx.leanback.widget.Presenter as s0_2
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList

internal class LoadStreamsAction(
	private val fragment: HomeFragment,
	private val filmPair: Pair<FilmsAllV21Serializer, s0_2.ViewHolder>,
	private val episodeId: Int?,
	private val onStreamsLoaded: (List<StreamsList>, Boolean, Boolean) -> Unit
) : (Boolean, Boolean) -> Unit {
	override fun invoke(withAds: Boolean, withLimits: Boolean) {
		val viewModel = fragment.viewModel
		val filmSlug = filmPair.first.slug
		val onError = ShowMainActivityAction(fragment)
		if (filmSlug != null) {
			// The episode id is sent as text, or null when absent. A request error stops loading
			// and opens the limitation screen.
			Api.request(viewModel.api.filmSlugStreams(filmSlug, episodeId?.toString()))
				.subscribe(
					{ streams -> onStreamsLoaded.invoke(streams, withAds, withLimits) },
					{ onError.invoke() }
				).also { viewModel.subscriptionDisposables.add(it) }
		}
	}
}
