/*
 * Decides how playback starts once streams are loaded. When Settings.isLegalApp is set, it
 * requests watching at once with the ad and limit flags off. Otherwise it fetches the title's
 * advertising companies and passes them to ConnectStreamSocketAction.
 */
package app.home

import androidx.leanback.widget.Presenter as s0_2
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.FilmsAllV21Serializer
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import innova.films.android.tv.utils.Settings

internal class LoadAdvertisingAction(
	val fragment: HomeFragment,
	private val filmPair: Pair<FilmsAllV21Serializer, s0_2.ViewHolder>,
	private val episodeId: Int?
) : (List<StreamsList>, Boolean, Boolean) -> Unit {
	override fun invoke(streams: List<StreamsList>, withAds: Boolean, withLimits: Boolean) {
		if (Settings.isLegalApp) {
			fragment.requestFilmWatching(
				filmPair,
				streams,
				episodeId,
				false,
				false
			)
		} else {
			val viewModel = fragment.viewModel
			val filmSlug = filmPair.first.slug

			val connectSocket = ConnectStreamSocketAction(
				filmPair, fragment,
				streams, episodeId, withAds, withLimits
			)

			// With a null or empty slug nothing is requested and loading is not stopped here. A
			// failed request still connects the socket, passing null companies.
			if (!filmSlug.isNullOrEmpty()) {
				Api.request(viewModel.api.getAdvertisingCompanies(slug = filmSlug))
					.subscribe(
						{ connectSocket.invoke(it) },
						{ connectSocket.invoke(null) }
					).also { viewModel.subscriptionDisposables.add(it) }
			}
		}
	}
}
