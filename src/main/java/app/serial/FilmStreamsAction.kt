/*
 * Fetches the stream list for one film of the serial and passes it on. The request uses the view
 * model's slug and the film id as text. A successful list goes to SubscriptionCheckAction, which
 * is built with the same series pair and first/last flags, and any error goes to
 * SerialActivityAction.
 */
package app.serial

import androidx.leanback.widget.Presenter as s0_2
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.nottranslated.SeriesList

internal class FilmStreamsAction(
    private val fragment: SerialFragment,
    private val filmId: Int,
    private val seriesListRequest: Pair<SeriesList, s0_2.ViewHolder>
) : (Boolean, Boolean) -> Unit {
    override fun invoke(isFirst: Boolean, isLast: Boolean) {
        val viewModel = fragment.viewModel
        val slug = fragment.viewModel.slug
        val subscriptionCheck = SubscriptionCheckAction(
            fragment,
            seriesListRequest,
            filmId,
            isFirst,
            isLast
        )
        val serialActivityAction = SerialActivityAction(fragment)
        Api.request(viewModel.api.filmSlugStreams(slug, filmId.toString()))
            .subscribe({ subscriptionCheck(it) }, { serialActivityAction() })
    }
}
