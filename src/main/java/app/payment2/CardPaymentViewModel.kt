package app.payment2

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.support.ErrorHandlers
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.UrlRequest
import innova.films.android.tv.network.backmodels.base.AddBalanceBody
import innova.films.android.tv.network.backmodels.base.UserCard
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import io.reactivex.disposables.Disposable as RequestDisposable
import observers.ConsumerObserver

class CardPaymentViewModel(private val api: Api, private val urlRequest: UrlRequest) : ViewModel() {
    private var pendingBalance: AddBalanceBody? = null

    private val mutableQrBitmap = MutableLiveData<Bitmap?>()
    val qrBitmap: LiveData<Bitmap?> get() = mutableQrBitmap

    private val mutableCards = MutableLiveData<List<UserCard>>()
    val cards: LiveData<List<UserCard>> get() = mutableCards

    private val mutableBusy = MutableLiveData<Boolean>()
    val busy: LiveData<Boolean> get() = mutableBusy

    private val mutableStatus = MutableLiveData<String?>()
    val status: LiveData<String?> get() = mutableStatus

    private val mutableSuccess = MutableLiveData<Boolean>()
    private val mutableMessage = MutableLiveData<String?>()
    private val disposables = DisposableBag()
    private val mutableSelectedCardId = MutableLiveData<Int?>()

    private var paymentJob: RequestDisposable? = null
    private var lastUpdateMillis: Long = 0
    private val mutableError = MutableLiveData<String>()
    private var retryDelayMillis: Long = 3

    private var cardId: Int? = null

    fun payByCard(isRepeated: Boolean, onResult: (String?) -> Unit) {
        // Does nothing when no card is selected.
        val cardId = mutableSelectedCardId.value ?: return
        // Cancels any earlier payment so only the latest request reaches its callback.
        paymentJob?.dispose()
        val request = Api.request(api.paymentById(cardId))
        val observer = ConsumerObserver(
            ResultCallback(isRepeated, onResult, this, 0),
            ErrorHandlers.paymentError
        )
        request.subscribeObserver(observer)
        // Kept so it can be cancelled by a later payment or when the ViewModel is cleared.
        paymentJob = observer
    }

    fun requestCardSelection() {
        mutableStatus.value = "select_card"
    }

    fun addBalance() {
        // No request is sent without a pending balance body.
        val balanceData = pendingBalance ?: return
        val disposable = Api.request(api.addBalance(balanceData))
            .subscribe(
                ResponseCallback(this, 2),
                ErrorHandlers.balanceError
            )
        // Tracked so onCleared can dispose it.
        disposables.add(disposable)
    }

    /**
     * Drops outstanding requests when the ViewModel is destroyed, so callbacks no longer reach it.
     */
    override fun onCleared() {
        disposables.clear()
        paymentJob?.dispose()
    }

}
