/*
 * Reports ad viewing progress to the backend. It takes a nullable pair of an advertising company
 * and a seconds count. When the count is exactly one past the company's viewedSeconds, it sends
 * two requests: one adds the seconds and one adds a "views" stat event. Both disposables are kept
 * in the view model.
 */
package player

import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.AdImpressionCreate
import innova.films.android.tv.network.backmodels.base.AdvertiserEvent
import innova.films.android.tv.network.backmodels.base.AdvertisingCompany
import kotlin.jvm.internal.Lambda
import extensions.logError

internal class AdImpressionTracker(private val fragment: PlayerFragment) :
    Lambda<Unit>(1), Function1<Pair<AdvertisingCompany?, Int>?, Unit> {
    override fun invoke(data: Pair<AdvertisingCompany?, Int>?) {
        data?.let { pair ->
            val company = pair.first ?: return
            // Only the next second counts: with viewedSeconds 4, a value of 5 reports, while 4 or
            // 6 send nothing.
            if (pair.second == company.viewedSeconds + 1) {
                val model = fragment.viewModel
                val create = AdImpressionCreate(pair.second, company.id)
                val secondsDisposable = Api.request(model.api.addAdSecs(create))
                    .subscribe({ }, { logError(it) })
                model.requestsDisposable.add(secondsDisposable)
                val event = AdvertiserEvent(
                    company.advertiser.latinName,
                    company.latinName,
                    "views"
                )
                val statDisposable = Api.request(model.api.addAdSecsToStat(event))
                    .subscribe({ }, { logError(it) })
                model.requestsDisposable.add(statDisposable)
            }
        }
    }
}
