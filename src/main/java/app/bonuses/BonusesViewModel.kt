package app.bonuses

import analytics.Analytics
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import innova.films.android.tv.network.Api

/**
 * Holds subscriptions in bonusRepository. They are disposed together when the ViewModel is
 * cleared.
 */
class BonusesViewModel constructor(
    val api: Api,
    amplitudeStats: Analytics
) : ViewModel() {

    var bonusRepository = DisposableBag()

    private val bonusList = MutableLiveData<List<ReferralHistoryEvent>>()

    override fun onCleared() {
        bonusRepository.dispose()
    }
}
