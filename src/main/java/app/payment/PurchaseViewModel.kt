/*
 * Holds the state of a film purchase screen. It sends obtain, card purchase, payment status and
 * user requests through Api and reports the outcomes through LiveData. Callers first fill fields
 * such as filmId, tariffId or _quality and then call a starter. startPurchase builds an ObtainFilm
 * for requestFilm, and prepareCardPurchase builds a BuyTariffBody for buyWithCard. Results go to
 * ResultConsumer or ResultCallback with a numeric code, and errors go to the matching
 * ErrorCallback. Subscriptions are kept in disposables, except the payment check, which is held
 * alone in pendingRequest. Both are released in onCleared.
 */
package app.payment

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.login.ErrorCallback
import app.payment2.ResultCallback
import utils.ViewUtils
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.UrlRequest
import innova.films.android.tv.network.backmodels.ObtainFilm
import innova.films.android.tv.network.backmodels.base.BuyTariffBody
import innova.films.android.tv.network.backmodels.base.UserCard
import io.reactivex.disposables.CompositeDisposable as a_2
import io.reactivex.disposables.Disposable as b_2

class PurchaseViewModel(
    val api: Api,
    val urlRequest: UrlRequest,
) : ViewModel() {

    var filmId: String? = null
    var filmRequest: ObtainFilm? = null
    var paymentMethod: String? = null
    var purchaseType: String? = null
    var promoCode: String? = null
    var paymentUrl: String? = null
    var tariffBody: BuyTariffBody? = null
    var cardNumber: String? = null

    /**
     * In this class it is only logged by checkPayment.
     */
    var taskDelay = 3L

    var timestamp: Long = 0L

    /**
     * These ids start at 0, not null. prepareCardPurchase returns early only on null, so an unset
     * 0 is still sent.
     */
    var tariffId: Int? = 0
    var sdTariffId: Int? = 0
    var hdTariffId: Int? = 0
    var fhdTariffId: Int? = 0
    var selectedId: Int? = 0

    var cardId: Int? = 0
    var paymentId: Int? = 0

    /**
     * Each underscore field is the writable side; the matching public property exposes the same
     * instance as LiveData.
     */
    val _poster = MutableLiveData<Bitmap?>()
    val poster: LiveData<Bitmap?> = _poster

    val _message = MutableLiveData<String?>()
    var message: LiveData<String?> = _message

    val _quality = MutableLiveData<String?>()
    var quality: LiveData<String?> = _quality

    val _price = MutableLiveData<Int>()
    var price: LiveData<Int> = _price

    /**
     * Written by showError just before the buy_error message is posted.
     */
    val _error = MutableLiveData<String?>()

    val _cards = MutableLiveData<List<UserCard>>()
    var cards: LiveData<List<UserCard>> = _cards

    val _progress = MutableLiveData<Boolean>()
    var progress: LiveData<Boolean> = _progress

    var disposables = a_2()

    val _success = MutableLiveData<Boolean>()

    val _status = MutableLiveData<String?>()

    /**
     * checkPayment reads the payment id from here. While this is null, a check does nothing.
     */
    val _paymentId = MutableLiveData<Int?>()

    val _url = MutableLiveData<String?>()

    /** Whether the opened payment charges a saved card; a failed one is then retried by card. */
    val reuseCard = MutableLiveData<Boolean?>()

    /**
     * Kept apart from disposables so that a new payment check can cancel just the previous one.
     */
    var pendingRequest: b_2? = null
    var active = true
    var enabled = true

    /**
     * Cancels every tracked request and the pending payment check when the view model is
     * destroyed.
     */
    public override fun onCleared() {
        disposables.clear()
        pendingRequest?.dispose()
    }

    /**
     * Copies the fields to locals so the null checks still hold during the call. If filmRequest,
     * purchaseType or filmId is missing, nothing is sent and nothing is reported.
     */
    fun requestFilm() {
        val request = filmRequest
        val purchaseType = purchaseType
        val filmId = filmId
        if (request != null && purchaseType != null && filmId != null) {
            disposables.add(
                Api.request(api.obtain(filmId, purchaseType, request))
                    .subscribe(ResultConsumer(this, 5), ErrorCallback.OBTAIN)
            )
        }
    }

    /**
     * Derives purchaseType from _quality. For example, "sd" gives "sd_lease" and "buy_hd_fhd"
     * gives "purchase". Any other quality leaves it null, so requestFilm then sends nothing. code
     * and force are passed into the new ObtainFilm.
     */
    fun startPurchase(code: Int?, force: Boolean) {
        purchaseType = null
        purchaseType = when (_quality.value) {
            "buy_hd_fhd" -> "purchase"
            "sd" -> "sd_lease"
            "hd_fhd" -> "hd_lease"
            else -> null
        }
        filmRequest = null
        filmRequest = ObtainFilm(null, force, code, false)
        requestFilm()
    }

    /**
     * Does nothing until tariffBody is set, which prepareCardPurchase does.
     */
    fun buyWithCard() {
        val request = tariffBody ?: return
        disposables.add(
            Api.request(api.buyTariffByCard(request))
                .subscribe(ResultConsumer(this, 4), ErrorCallback.BUY_TARIFF)
        )
    }

    /**
     * Builds the body from tariffId, the card id and the remember flag, then sends it at once.
     */
    fun prepareCardPurchase(card: Int?, remember: Boolean) {
        val request = tariffId ?: return
        tariffBody = null
        tariffBody = BuyTariffBody(request, null, null, null, null, remember, card, null)
        buyWithCard()
    }

    /**
     * ResultCallback receives external and block together with this view model, and it handles the
     * status result. Failures go to ErrorCallback.PAYMENT.
     */
    fun checkPayment(external: Boolean, block: (status: String) -> Unit) {
        ViewUtils.log(this, "viewModel.updateTaskDelay " + taskDelay)
        // Nothing happens until _paymentId has a value; the previous observer is disposed before
        // it is replaced, so only one is kept.
        _paymentId.value.let { paymentId ->
            if (paymentId != null) {
                pendingRequest?.dispose()
                val call = Api.request(api.paymentById(paymentId))
                val observer = call.subscribe(ResultCallback(external, block, this, 1), ErrorCallback.PAYMENT)
                pendingRequest = observer
            }
        }
    }

    /**
     * Any failure is passed to ErrorCallback.USER, and then _price and _message stay unchanged.
     */
    fun loadUser(external: Boolean) {
        disposables.add(
            Api.request(
                api.user()
            ).subscribe(
                { user ->
                    // the balance decides which payments are possible; external loads go on to them
                    _price.value = user.balance
                    if (external) _message.value = "select_payment_method"
                },
                ErrorCallback.USER
            )
        )
    }

    /**
     * Stores the error text first, so observers reacting to buy_error can already read it.
     */
    fun showError(error: String?) {
        _error.value = error
        _message.value = "buy_error"
    }

    /**
     * Posts the key exactly as spelled here, buy_sucess.
     */
    fun showPurchaseSuccess() {
        _message.value = "buy_sucess"
    }

    /**
     * Posts the key that asks the screen to show card selection.
     */
    fun showCardSelection() {
        _message.value = "select_card"
    }

    fun loadPoster(url: String) {
        // Sends the request with no-op callbacks; the response is not used here.
        urlRequest.request(url).subscribe({ }, { })
    }
}
