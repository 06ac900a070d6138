package player

import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.AdImpressionCreate
import innova.films.android.tv.network.backmodels.base.AdvertiserEvent
import innova.films.android.tv.network.backmodels.base.AdvertisingCompany
import kotlin.jvm.internal.Lambda
import requests.RequestCallback

internal class AdImpressionTracker(private val fragment: PlayerFragment) :
    Lambda<Unit>(1), Function1<Pair<AdvertisingCompany, Int>?, Unit> {
    override fun invoke(data: Pair<AdvertisingCompany, Int>?) {
        data?.let { pair ->
            if (pair.second == pair.first.viewedSeconds + 1) {
                val model = fragment.viewModel
                val create = AdImpressionCreate(pair.second, pair.first.id)
                // Seconds and the stat event go as separate requests, each registered with the
                // model's disposables.
                val secondsDisposable = Api.request(model.api.addAdSecs(create))
                    .j(RequestCallback.adSecondsSuccess, RequestCallback.adSecondsError)
                model.disposables.c(secondsDisposable)
                val event = AdvertiserEvent(
                    pair.first.advertiser.latinName,
                    pair.first.latinName,
                    "views"
                )
                val statDisposable = Api.request(model.api.addAdSecsToStat(event))
                    .j(RequestCallback.adStatSuccess, RequestCallback.adStatError)
                model.disposables.c(statDisposable)
            }
        }
    }
}
