package app.tariff

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.Tariff
import app.login.ErrorCallback
import app.filter.ResponseMapper
import io.reactivex.disposables.CompositeDisposable as DisposableBag

class TariffsViewModel(val api: Api) : ViewModel() {

    /**
     * The fragment observes this and auto-selects its first element.
     */
    val tariffsLiveData = MutableLiveData<List<Tariff>>()
    var tariffs: List<Tariff>? = null
    val selectedTariff = MutableLiveData<Tariff>()
    private var disposables = DisposableBag()

    /**
     * Each call adds one more subscription to disposables, so a reload from the result listener
     * and one from view creation both stay registered.
     */
    fun loadTariffs() {
        disposables.add(
            Api.request(api.paymentTariffs(1))
                .d(TariffsRequestStep(this, 0))
                .f(ResponseMapper(this, 6))
                .d(TariffsRequestStep(this, 1))
                .c(TariffsRequestStep(this, 2))
                .j(
                    ErrorCallback.ON_SUCCESS,
                    ErrorCallback.ON_ERROR,
                )
        )
    }

}
