/*
 * Runs a balance top-up screen as a string-keyed state machine: the user types an amount, then
 * either picks a saved card or pays by QR code, and the screen then shows the outcome. Every
 * screen change goes through viewModel.status, whose observer shows one of five panels, so code
 * moves the flow by writing mutableStatus rather than by toggling views. submitPayment builds the
 * request and starts pollTask, which calls payByCard at growing intervals until a 600-second
 * budget runs out. Results come back through view model LiveData: mutableError picks success or
 * failure, and mutableMessage becomes the QR image.
 */
package app.payment2

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import adapters.CachedViewFragment
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import app.filter.BitmapRecolorFunction
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.AddBalanceBody
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import extensions.hideKeyboard
import extensions.inject
import extensions.observe

class BalanceFragment : CachedViewFragment(R.layout.fragment_balance) {

    companion object {
        const val NO_ID = 0;
    }

    @Inject
    lateinit var api: Api

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created on first use and reads factory, so injection in onCreate must happen before anything
     * touches it.
     */
    val viewModel by lazy { ViewModelProvider(this, factory)[CardPaymentViewModel::class.java] }
    /**
     * A card click submits the typed amount with that card's id and byCard true, which moves the
     * screen to waiting and starts polling.
     */
    val cardsAdapter = CardsAdapter(
        false,
        { card -> submitPayment(card.id, byCard = true) },
        {})

    val handler = Handler()
    /**
     * Each run makes one payByCard call, grows retryDelay and reschedules itself while time, the
     * seconds already scheduled, is under 600.
     */
    val pollTask = object : Runnable {
        override fun run() {
            viewModel.payByCard(isRepeated = false) {}
            // the delay grows by the golden ratio on every attempt
            viewModel.retryDelay = Math.round(viewModel.retryDelay * (1 + Math.sqrt(5.0)) / 2)
            // Starting from retryDelay 3, the waits are 5, 8, 13, 21, 34, 55, 89, 144 and 233
            // seconds, so time goes 5, 13, 26, 47, 81, 136, 225, 369, 602. The check comes before
            // the increase, so the tenth run sees 602 and takes the timeout branch.
            if (viewModel.time < 600L) {
                viewModel.time += viewModel.retryDelay
                // retryDelay counts seconds, so it is multiplied by 1000 for the milliseconds
                // postDelayed expects.
                handler.postDelayed(this, viewModel.retryDelay * 1000)
            } else {
                handler.removeCallbacks(this)
                // On timeout the QR state and old LiveData values are cleared before the user is
                // sent back to card selection.
                resetQrCode()
                viewModel.requestCardSelection()
            }
        }
    }

    fun startPolling() {
        // Removing first keeps at most one pollTask queued, so a second call from submitPayment or
        // onResume restarts the schedule instead of running two loops.
        handler.removeCallbacks(pollTask)
        // Only the QR and waiting states poll; in any other state this call just cancels. Callers
        // must therefore set the status before calling.
        if (viewModel.status.value == "show_qr" || viewModel.status.value == "waiting") {
            viewModel.retryDelay = 3
            viewModel.time = 0
            handler.post(pollTask)
        }
    }

    /**
     * Stops polling, fills the result panel for failure, then sets buy_error so the status
     * observer shows that panel and binds btnClose.
     */
    fun showPaymentError() {
        handler.removeCallbacks(pollTask)
        requireView().findViewById<TextView>(R.id.resultTextTitle)
            .setText("Ошибка оплаты")
        requireView().findViewById<TextView>(R.id.resultText)
            .visibility = View.GONE
        requireView().findViewById<AppCompatButton>(R.id.btnClose)
            .backgroundTintList =
            ColorStateList.valueOf(requireContext().getColor(R.color.cherryRed))
        requireView().findViewById<AppCompatButton>(R.id.btnClose)
            .setText("Повторить")
        requireView().findViewById<ImageView>(R.id.resultIcon)
            .setImageDrawable(context?.getDrawable(R.drawable.ic_error))
        viewModel.mutableStatus.value = "buy_error"
    }

    /**
     * Same shape as showPaymentError; the subtitle formats viewModel.cardId, which holds the
     * amount entered in submitPayment.
     */
    fun showPaymentSuccess() {
        handler.removeCallbacks(pollTask)
        requireView().findViewById<TextView>(R.id.resultTextTitle)
            .setText("Баланс пополнен успешно")
        requireView().findViewById<TextView>(R.id.resultText)
            .visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.resultText)
            .setText(
                resources.getString(
                    R.string.add_balance_success_subtitle,
                    viewModel.cardId
                )
            )

        requireView().findViewById<AppCompatButton>(R.id.btnClose)
            .backgroundTintList =
            ColorStateList.valueOf(requireContext().getColor(R.color.yellow_light))
        requireView().findViewById<AppCompatButton>(R.id.btnClose)
            .setText("Продолжить")
        requireView().findViewById<ImageView>(R.id.resultIcon)
            .setImageDrawable(context?.getDrawable(R.drawable.ic_done))
        // This spelling must match the status observer's branch, or the result panel is never
        // shown.
        viewModel.mutableStatus.value = "buy_sucess"
    }

    /**
     * id is a saved card's id when byCard is true and null on the QR path.
     */
    fun submitPayment(id: Int?, byCard: Boolean) {
        val amount = requireView()
            .findViewById<TextInputEditText>(R.id.etBalanceInput)
            .text.toString()
        if (amount.isEmpty()) {
            return
        }
        // cardId holds the entered amount, not a card id. Text that is not a whole number in Int
        // range does nothing, like an empty field.
        viewModel.cardId = amount.toIntOrNull() ?: return
        // The entered amount is multiplied by 100 for the request, so typing 150 sends 15000.
        viewModel.pendingBalance = AddBalanceBody(viewModel.cardId!! * 100, reuseCard = byCard, card = id)
        viewModel.addBalance();
        // The status has to be set before startPolling, which starts the task only for waiting or
        // show_qr.
        if(byCard) {
            viewModel.mutableStatus.value = "waiting"
        } else {
            viewModel.mutableStatus.value = "show_qr"
        }
        startPolling()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every new view starts on the amount entry panel, whatever status the view model held
        // before.
        viewModel.mutableStatus.value = "set_balance"
        // Loads up to 50 saved cards and keeps the disposable in the view model. If the request
        // fails, busy becomes true, which hides the card list and makes card selection fall
        // through to a QR payment.
        viewModel.disposables.add(
            Api.request(viewModel.api.userCards(1, 50))
                .subscribe(
                    ResponseCallback(viewModel, 0),
                    { viewModel.mutableBusy.value = true }
                )
        )

        // IME_ACTION_NEXT arrives with a null event, hence the safe call; a hardware Enter counts
        // only on key down, so one press acts once. Returning true consumes the action.
        requireView().findViewById<TextInputEditText>(R.id.etBalanceInput)
            .setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_NEXT ||
                    (event?.keyCode == KeyEvent.KEYCODE_ENTER &&
                            event.action == KeyEvent.ACTION_DOWN)
                ) {
                    viewModel.requestCardSelection();
                    true
                } else {
                    false
                }
            }

        requireView().findViewById<NestedScrollView>(R.id.cardsScrollLayout)
            .findViewById<TextView>(R.id.bottomText)
            .visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rvCards)
            .apply {
                adapter = cardsAdapter
                // If the divider drawable cannot be loaded, the decoration keeps its default
                // divider.
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
                    .apply {
                        ContextCompat.getDrawable(context, R.drawable.item_card_divider)?.let { divider ->
                            setDrawable(divider)
                        }
                    })
            }

        // The two option containers are reached by focus, so their labels turn white when the
        // container gains focus and grey when it loses it.
        context?.apply {
            requireView().findViewById<ConstraintLayout>(R.id.btnPay)
                .onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    requireView().findViewById<TextView>(R.id.payText)
                        .setTextColor(getColor(R.color.white))
                    requireView().findViewById<TextView>(R.id.payTypeText)
                        .setTextColor(getColor(R.color.white))
                } else {
                    requireView().findViewById<TextView>(R.id.payText)
                        .setTextColor(getColor(R.color.grey))
                    requireView().findViewById<TextView>(R.id.payTypeText)
                        .setTextColor(getColor(R.color.grey))
                }
            }
            requireView().findViewById<ConstraintLayout>(R.id.anotherCard)
                .onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    requireView().findViewById<TextView>(R.id.selectOtherCardText)
                        .setTextColor(getColor(R.color.white))
                } else {
                    requireView().findViewById<TextView>(R.id.selectOtherCardText)
                        .setTextColor(getColor(R.color.grey))
                }
            }
        }

        // Paying without a card takes the QR path with a null card id.
        requireView().findViewById<ConstraintLayout>(R.id.btnPay)
            .setOnClickListener { submitPayment(null, byCard = false) }

        requireView().findViewById<ConstraintLayout>(R.id.anotherCard)
            .setOnClickListener { viewModel.requestCardSelection() }

        requireView().findViewById<AppCompatButton>(R.id.btnAlreadyPay)
            .setOnClickListener(ClickHandler(this, 2))
        // The first card list replaces the shimmer placeholder; the scroll layout is shown again
        // on each update.
        observe(viewModel.cards) {
            requireView().findViewById<NestedScrollView>(R.id.cardsScrollLayout)
                .visibility = View.VISIBLE
            cardsAdapter.submitList(it)
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerView).stopShimmer()
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmerView).visibility =
                View.GONE
        }

        // Any value posted to busy hides the card list; if the user is already on card selection,
        // the payment goes straight to the QR path.
        observe(viewModel.busy) {
            requireView().findViewById<NestedScrollView>(R.id.cardsScrollLayout)
                .visibility = View.GONE
            if (viewModel.status.value == "select_card")
                submitPayment(null, byCard = false)
        }

        // Each known status shows exactly one of the five panels (entry, cards, QR, waiting,
        // result) and hides the rest; the title is hidden only in the two result states. An
        // unknown string leaves the views as they are.
        observe(viewModel.status) {
            when (it) {
                "set_balance" -> {
                    requireView().findViewById<ConstraintLayout>(R.id.addBalanceLayout)
                        .visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.cardsLayout)
                        .visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.qrLayout)
                        .visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.resultLayout)
                        .visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.title)
                        .visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.waitLayout)
                        .visibility = View.GONE
                    requireView().findViewById<TextInputEditText>(R.id.etBalanceInput)
                        .requestFocus()
                }
                "select_card" -> {
                    requireView().findViewById<TextInputEditText>(R.id.etBalanceInput)
                        .hideKeyboard()
                    requireView().findViewById<ConstraintLayout>(R.id.addBalanceLayout)
                        .visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.cardsLayout)
                        .visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.qrLayout)
                        .visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.resultLayout)
                        .visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.title)
                        .visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.waitLayout)
                        .visibility = View.GONE
                    // busy may already be true from the failed card request, in which case card
                    // selection is skipped and the QR payment starts at once.
                    if (viewModel.busy.value == true) {
                        submitPayment(null, false)
                    }
                    else {
                        requireView().findViewById<RecyclerView>(R.id.rvCards).requestFocus()
                    }
                }
                "show_qr" -> {
                    requireView().findViewById<ConstraintLayout>(R.id.addBalanceLayout)
                        .visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.cardsLayout)
                        .visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.qrLayout)
                        .visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.resultLayout)
                        .visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.title)
                        .visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.waitLayout)
                        .visibility = View.GONE
                    // Each state moves focus to the control the user is expected to press next.
                    requireView().findViewById<AppCompatButton>(R.id.btnAlreadyPay)
                        .requestFocus()
                }
                "waiting" -> {
                    requireView().findViewById<ConstraintLayout>(R.id.addBalanceLayout)
                        .visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.cardsLayout)
                        .visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.qrLayout)
                        .visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.resultLayout)
                        .visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.title)
                        .visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.waitLayout)
                        .visibility = View.VISIBLE
                }
                "buy_sucess" -> {
                    requireView().findViewById<ConstraintLayout>(R.id.addBalanceLayout)
                        .visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.cardsLayout)
                        .visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.qrLayout)
                        .visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.resultLayout)
                        .visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.title)
                        .visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.waitLayout)
                        .visibility = View.GONE
                    requireView().findViewById<AppCompatButton>(R.id.btnClose)
                        .requestFocus()
                    // btnClose gets a new listener each time a result is shown, with 3 for success
                    // here and 4 for failure below, so the last result shown decides its listener.
                    requireView().findViewById<AppCompatButton>(R.id.btnClose)
                        .setOnClickListener(ClickHandler(this, 3))
                }
                "buy_error" -> {
                    requireView().findViewById<ConstraintLayout>(R.id.addBalanceLayout)
                        .visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.cardsLayout)
                        .visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.qrLayout)
                        .visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.resultLayout)
                        .visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.title)
                        .visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.waitLayout)
                        .visibility = View.GONE
                    requireView().findViewById<AppCompatButton>(R.id.btnClose)
                        .requestFocus()
                    requireView().findViewById<AppCompatButton>(R.id.btnClose)
                        .setOnClickListener(ClickHandler(this, 4))
                }
            }
        }

        // A non-null message is encoded as a 400 by 400 QR bitmap and recolored; the result, or
        // null on failure, goes to mutableQrBitmap. encodeBitmap runs right away on the observer's
        // thread when just is built, and only the recolor map runs on the io scheduler.
        observe(viewModel.mutableMessage) {
            it?.let {
                context?.apply {
                    Observable.just(BarcodeEncoder().encodeBitmap(it, BarcodeFormat.QR_CODE, 400, 400))
                        .subscribeOn(Schedulers.io())
                        .map(BitmapRecolorFunction( 400, 400, this, 0))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { qrCode ->
                                viewModel.mutableQrBitmap.value = qrCode
                            },
                            {
                                viewModel.mutableQrBitmap.value = null
                            }
                        )
                }
            }
        }
        // reversal is shown as a failure, the same as error; null and any other value are ignored.
        observe(viewModel.mutableError) {
            it?.let {
                when (it) {
                    "success" -> showPaymentSuccess()
                    "error" -> showPaymentError()
                    "reversal" -> showPaymentError()
                }
            }
        }
        // Null values are skipped here; resetQrCode clears the image itself and restarts the
        // shimmer.
        observe(viewModel.qrBitmap) {
            it?.let {
                requireView().findViewById<AppCompatImageView>(R.id.ivQrcode)
                    .setImageBitmap(it)
                requireView().findViewById<ShimmerFrameLayout>(R.id.qrIvshimmerView).stopShimmer()
                requireView().findViewById<ShimmerFrameLayout>(R.id.qrIvshimmerView).hideShimmer()
            }
        }
    }

    /**
     * Returns the QR panel to its loading state: the polling counters start over, and message,
     * bitmap, selected card and error are set to null. Every observer here ignores null, so these
     * writes change nothing on screen, and the next non-null value is handled as new.
     */
    fun resetQrCode() {
        viewModel.retryDelay = 3
        viewModel.time = 0
        viewModel.mutableQrBitmap.value = null
        viewModel.mutableMessage.value = null
        viewModel.mutableSelectedCardId.value = null
        viewModel.mutableError.value = null
        context?.apply {
            requireView().findViewById<AppCompatImageView>(R.id.ivQrcode).setImageBitmap(null)
            requireView().findViewById<AppCompatImageView>(R.id.ivQrcode).background = ContextCompat.getDrawable(
                this, R.drawable.qr_placeholder)
        }
        requireView().findViewById<ShimmerFrameLayout>(R.id.qrIvshimmerView).showShimmer(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so api and factory are set before viewModel is
        // first read.
        inject()
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the polling that onStop cancelled, but only in a polling state, beginning again
        // at a 3-second delay with time at 0.
        startPolling()
    }

    override fun onStop() {
        // Cancelling here keeps pollTask from running, and from reaching the view through
        // resetQrCode, while the fragment is stopped.
        handler.removeCallbacks(pollTask)
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
