/*
 * Holds the screen state for paying by card as paired mutable and read-only LiveData: QR bitmap,
 * card list, busy flag, status text, success, message, error and the selected card id. payByCard
 * reads the selected card id and sends a payment request whose result goes to ResultCallback along
 * with the caller's onResult. addBalance sends the stored pendingBalance body. Balance requests
 * are gathered in one disposable bag, while the payment request is held on its own so a new
 * payment can cancel the previous one. onCleared disposes both.
 */
package app.payment2

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.login.ErrorCallback
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.UrlRequest
import innova.films.android.tv.network.backmodels.base.AddBalanceBody
import innova.films.android.tv.network.backmodels.base.UserCard
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import io.reactivex.disposables.Disposable as RequestDisposable

class CardPaymentViewModel(val api: Api, val urlRequest: UrlRequest) : ViewModel() {
    /**
     * Must be set before addBalance; while it is null, addBalance does nothing.
     */
    var pendingBalance: AddBalanceBody? = null

    val mutableQrBitmap = MutableLiveData<Bitmap?>()
    val qrBitmap: LiveData<Bitmap?> get() = mutableQrBitmap

    val mutableCards = MutableLiveData<List<UserCard>>()
    val cards: LiveData<List<UserCard>> get() = mutableCards

    val mutableBusy = MutableLiveData<Boolean>()
    val busy: LiveData<Boolean> get() = mutableBusy

    val mutableStatus = MutableLiveData<String?>()
    val status: LiveData<String?> get() = mutableStatus

    val mutableSuccess = MutableLiveData<Boolean>()
    val mutableMessage = MutableLiveData<String?>()
    val disposables = DisposableBag()
    val mutableSelectedCardId = MutableLiveData<Int?>()

    private var paymentJob: RequestDisposable? = null
    var time: Long = 0
    val mutableError = MutableLiveData<String>()
    var retryDelay: Long = 3

    var cardId: Int? = null

    fun payByCard(isRepeated: Boolean, onResult: (String) -> Unit) {
        // With no selected card id the call returns at once and no request is made.
        val cardId = mutableSelectedCardId.value ?: return
        // Disposing the earlier job first means only the latest payment request stays subscribed,
        // so a repeated call cancels the one before it.
        paymentJob?.dispose()
        val request = Api.request(api.paymentById(cardId))
        val observer = request.subscribe(
            ResultCallback(isRepeated, onResult, this, 0),
            ErrorCallback.PAYMENT
        )
        // Kept apart from the bag so it can be cancelled alone on the next payByCard.
        paymentJob = observer
    }

    fun requestCardSelection() {
        // Only sets the status string; observers of status decide what follows.
        mutableStatus.value = "select_card"
    }

    fun addBalance() {
        val balanceData = pendingBalance ?: return
        val disposable = Api.request(api.addBalance(balanceData))
            .subscribe(
                ResponseCallback(this, 2),
                ErrorCallback.BALANCE
            )
        // Balance requests do not cancel one another, so several can run at once until onCleared.
        disposables.add(disposable)
    }

    override fun onCleared() {
        // clear disposes every balance request; the payment job is not in the bag, so it is
        // disposed separately.
        disposables.clear()
        paymentJob?.dispose()
    }

}
