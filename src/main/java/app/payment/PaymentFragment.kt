/*
 * Runs a payment screen for one of two flows, chosen by the "variant" argument held in
 * viewModel.cardNumber: renting or buying a film, or paying for a tariff. onViewCreated copies the
 * fragment arguments into PurchaseViewModel, fills the layout for the chosen flow, attaches click
 * and focus listeners, observes the view model's streams and requests the saved cards. Paying by a
 * saved card or by QR code sets a waiting state and then calls startPolling, which posts
 * PollRunnable on the shared handler. PollRunnable checks the payment with growing gaps until
 * about 600 seconds pass, then resets the QR code and returns to card selection. The balance
 * helpers turn the balance option on or off by comparing the balance with a price field.
 */
package app.payment

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import utils.ViewUtils
import app.payment2.CardsAdapter
import app.ui.support.ProfileFocusListener
import com.facebook.shimmer.ShimmerFrameLayout
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.UserCard
import innova.films.android.tv.utils.Settings
import javax.inject.Inject

/**
 * The fragment inflates R.layout.payment_fragment through the Fragment constructor, so every
 * findViewById below assumes that layout, and requireView() throws if called when no view exists.
 */
class PaymentFragment : Fragment(R.layout.payment_fragment) {
    /**
     * Set by ViewUtils.inject in onCreate. The viewModel delegate reads it, so it must not be
     * touched before onCreate runs.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * The first access creates or fetches the view model scoped to this fragment using the
     * injected factory. Later accesses reuse that instance.
     */
    val viewModel: PurchaseViewModel by lazy {
        ViewModelProvider(this, factory)[PurchaseViewModel::class.java]
    }

    /**
     * Built when the fragment is constructed. The click lambda reaches viewModel only when a card
     * is tapped, which is after injection, so the lazy delegate already has a factory by then. The
     * last lambda passed is a no-op.
     */
    val cardsAdapter = CardsAdapter(
        false,
        { card: UserCard ->
            val cardId = card.id

            // Sets the state before startPolling, because startPolling only schedules polling when
            // the state is "pay_waiting" or "show_qr".
            this.viewModel._message.value = "pay_waiting"

            // A tariff payment goes through prepareCardPurchase and any other variant through
            // startPurchase. Both get the saved card's id and true.
            if (this.viewModel.cardNumber == "tariff") {
                this.viewModel.prepareCardPurchase(cardId, true)
            } else {
                this.viewModel.startPurchase(cardId, true)
            }

            // Resets the poll counters and starts checking at once, because the state was just set
            // to "pay_waiting".
            this.startPolling()
        },
        {}
    )

    /**
     * Injection happens before super.onCreate, so factory is set before anything during creation
     * can reach the viewModel delegate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ViewUtils.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * One handler carries every poll post. startPolling, onStop, PollRunnable and the result
     * screens all cancel through it with the same pollRunnable instance.
     */
    val handler = Handler()

    /**
     * Re-posts itself with a growing delay. viewModel.taskDelay holds the gap in seconds and
     * viewModel.timestamp holds the total seconds scheduled so far. Each run grows taskDelay
     * before it checks the time limit.
     */
    class PollRunnable(private val fragment: PaymentFragment) : Runnable {
        override fun run() {
            // Checks the payment on every run, including the last one that stops polling. The
            // result comes back through the view model's observed streams.
            fragment.viewModel.checkPayment(false) { }
            // Интервал опроса растёт в золотой пропорции
            fragment.viewModel.taskDelay =
                Math.round((Math.sqrt(5.0) + 1) * fragment.viewModel.taskDelay / 2.0)
            // Worked sequence from startPolling, with taskDelay at 3 and timestamp at 0: each run
            // grows taskDelay to 5, 8, 13, 21, 34, 55, 89, 144, 233 and adds it to timestamp,
            // giving 5, 13, 26, 47, 81, 136, 225, 369, 602. On the tenth run timestamp is 602, so
            // polling stops after ten checks and 602 seconds of waiting.
            if (fragment.viewModel.timestamp < 600L) {
                fragment.viewModel.timestamp += fragment.viewModel.taskDelay
                // The delay is multiplied by 1000 because postDelayed takes milliseconds.
                fragment.handler.postDelayed(this, fragment.viewModel.taskDelay * 1000)
            } else {
                ViewUtils.logInfo(fragment, "viewModel.updateTaskDelay cooool")
                // Removes any pending post of the shared runnable before the screen changes, so no
                // check is still waiting once the timeout path runs.
                fragment.handler.removeCallbacks(fragment.pollRunnable)
                // resetQrCode also sets taskDelay back to 3 and timestamp back to 0, which undoes
                // the 377 computed on this last run.
                fragment.resetQrCode()
                fragment.viewModel.showCardSelection()
            }
        }
    }

    /**
     * There is a single instance, so handler.removeCallbacks(pollRunnable) cancels any pending
     * post.
     */
    val pollRunnable = PollRunnable(this)

    /**
     * Setup order matters: arguments go into the view model first, then the variant-specific text,
     * then listeners and observers, and the network requests come last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        // When there are no arguments, the view model fields keep whatever values they already
        // have. The later !! reads then depend on those values.
        if (arguments != null) {
            // Holds the flow selector: "tariff", "buy_or_rent" or another value. The rest of the
            // fragment branches on it.
            this.viewModel.cardNumber = arguments.getString("variant")
            val description = arguments.getString("filmName")
            this.viewModel.selectedId = arguments.getInt("filmId")
            this.viewModel.filmId = arguments.getString("filmSlug")
            this.viewModel.sdTariffId = arguments.getInt("purchasePrice")
            this.viewModel.hdTariffId = arguments.getInt("sdLeasePrice")
            this.viewModel.fhdTariffId = arguments.getInt("hdLeasePrice")
            this.viewModel.paymentId = arguments.getInt("leasePeriod")
            this.viewModel.cardId = arguments.getInt("tariffDiscountedPrice")
            this.viewModel.tariffId = arguments.getInt("tariffId")
            this.viewModel.paymentMethod = arguments.getString("tariffTitle")
            this.viewModel.promoCode = arguments.getString("tariffBonuses")
            arguments.getInt("daysCount")
            this.viewModel.enabled = arguments.getBoolean("isAvailableInCurrentCountry")
            // The film name is cut to 70 characters by ViewUtils.truncate and stored in
            // paymentUrl. The film title string later reads it from there.
            if (description != null) {
                this.viewModel.paymentUrl = ViewUtils.truncate(description, 70)
            }
        }

        // The card list sits inside payFromCardLayout, so the lookup goes through that container.
        val rvCards = requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<RecyclerView>(R.id.rvCards)

        rvCards.setAdapter(this.cardsAdapter)

        val context = rvCards.getContext()
        // The 1 is DividerItemDecoration's vertical orientation constant. The custom divider
        // drawable is used only when it resolves to a non-null value.
        val dividerItemDecoration = DividerItemDecoration(context, 1)
        val divider = ContextCompat.getDrawable(context, R.drawable.item_card_divider)
        if (divider != null) {
            dividerItemDecoration.setDrawable(divider)
        }
        rvCards.addItemDecoration(dividerItemDecoration)

        // In the tariff flow the result area shows the tariff title and its bonus text
        // (promoCode), and the result icon and the film result lines are hidden.
        if (this.viewModel.cardNumber == "tariff") {
            requireView().findViewById<TextView>(R.id.title).text = getContext()?.getString(R.string.payment_tariff_title, viewModel.paymentMethod)
            requireView().findViewById<ImageView>(R.id.resultIcon).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.resultTextTitle).text = getResources().getString(R.string.buy_tariff_success_text, viewModel.paymentMethod)
            requireView().findViewById<TextView>(R.id.resultTextTwo).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.resultText).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.resultTextTariffLayout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.resultTextTariffTwo).text = viewModel.promoCode
            // Builds the bottom text from Settings.domen with an https scheme put in front of it.
            val tariffBottomText =
                getResources().getString(R.string.pay_from_card_bottom_text, "https://" + Settings.domen)
            // Sets the same text and visibility through both the nested lookup and the top-level
            // lookup. The film branch below clears them through the same two lookups.
            requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<NestedScrollView>(R.id.cardsScrollLayout).findViewById<TextView>(R.id.bottomText).text =
                tariffBottomText
            requireView().findViewById<TextView>(R.id.bottomText).text = tariffBottomText
            requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<NestedScrollView>(R.id.cardsScrollLayout).findViewById<TextView>(R.id.bottomText).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.bottomText).visibility = View.VISIBLE
        } else {
            // In the film flow the title uses the truncated name, and the three option prices come
            // from the numeric argument fields.
            requireView().findViewById<TextView>(R.id.title).text = getContext()?.getString(R.string.payment_film_title, viewModel.paymentUrl)

            // viewModel.paymentId falls back to 0 when it is null before it is formatted as a
            // period.
            requireView().findViewById<TextView>(R.id.rentData).text =
                "На " + ViewUtils.formatPeriod(
                    requireView().findViewById<TextView>(R.id.rentData).getContext().getResources(),
                    viewModel.paymentId ?: 0
                )
            // Shows the price divided by 100 with integer division, so 29950 is shown as 299. The
            // !! throws if the field is null.
            requireView().findViewById<TextView>(R.id.rentPriceHD).text = getContext()?.getString(
                R.string.payment_price,
                this.viewModel.fhdTariffId!! / 100
            )

            requireView().findViewById<TextView>(R.id.rentPriceSD).text = getContext()?.getString(
                R.string.payment_price,
                this.viewModel.hdTariffId!! / 100
            )

            requireView().findViewById<TextView>(R.id.buyPriceHD).text = getContext()?.getString(
                R.string.payment_price,
                this.viewModel.sdTariffId!! / 100
            )

            // 8 is View.GONE, so the tariff result block is hidden in the film flow.
            requireView().findViewById<ConstraintLayout>(R.id.resultTextTariffLayout).setVisibility(8)
            requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<NestedScrollView>(R.id.cardsScrollLayout).findViewById<TextView>(R.id.bottomText).text = ""
            requireView().findViewById<TextView>(R.id.bottomText).text = ""
            requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<NestedScrollView>(R.id.cardsScrollLayout).findViewById<TextView>(R.id.bottomText).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.bottomText).visibility = View.GONE
        }

        // Each option gets its own integer code: 0 to 3 for the options on this screen and 4 and 5
        // for the controls inside payFromCardLayout. PaymentClickListener chooses the action by
        // that code.
        requireView().findViewById<LinearLayout>(R.id.rentVariantHD).setOnClickListener(PaymentClickListener(this, 0))

        requireView().findViewById<LinearLayout>(R.id.rentVariantSD).setOnClickListener(PaymentClickListener(this, 1))

        requireView().findViewById<LinearLayout>(R.id.buyVariantHD).setOnClickListener(PaymentClickListener(this, 2))

        requireView().findViewById<ConstraintLayout>(R.id.paymentFromCard).setOnClickListener(PaymentClickListener(this, 3))

        requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<ConstraintLayout>(R.id.anotherCard)
            .setOnClickListener(PaymentClickListener(this, 4))
        requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<AppCompatButton>(R.id.btnAlreadyPay)
            .setOnClickListener(PaymentClickListener(this, 5))

        // The context is null only when the fragment is not attached. In that case no focus
        // listeners are set.
        val activity = getContext()
        if (activity != null) {
            // The balance option gets ProfileFocusListener with code 4. The other options use
            // FocusColorListener through setupFocusHighlight.
            requireView().findViewById<ConstraintLayout>(R.id.paymentFromBalance).setOnFocusChangeListener(
                ProfileFocusListener(
                    this,
                    activity,
                    4
                )
            )

            // Price options pass a price TextView and no icon. The card options below pass an icon
            // and no price.
            setupFocusHighlight(
                requireView().findViewById<LinearLayout>(R.id.rentVariantHD),
                activity,
                requireView().findViewById<TextView>(R.id.rentHD),
                requireView().findViewById<TextView>(R.id.rentPriceHD),
                null
            )
            setupFocusHighlight(
                requireView().findViewById<LinearLayout>(R.id.rentVariantSD),
                activity,
                requireView().findViewById<TextView>(R.id.rentSD),
                requireView().findViewById<TextView>(R.id.rentPriceSD),
                null
            )
            setupFocusHighlight(
                requireView().findViewById<LinearLayout>(R.id.buyVariantHD),
                activity,
                requireView().findViewById<TextView>(R.id.buyHD),
                requireView().findViewById<TextView>(R.id.buyPriceHD),
                null
            )

            setupFocusHighlight(
                requireView().findViewById<ConstraintLayout>(R.id.paymentFromCard),
                activity,
                requireView().findViewById<TextView>(R.id.fromCardTitle),
                null,
                requireView().findViewById<AppCompatImageView>(R.id.icCard)
            )

            setupFocusHighlight(
                requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<ConstraintLayout>(R.id.anotherCard),
                activity,
                requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<ConstraintLayout>(R.id.anotherCard).findViewById<TextView>(R.id.anotherCardMask),
                null,
                requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<ConstraintLayout>(R.id.anotherCard).findViewById<AppCompatImageView>(R.id.icAnotherCard)
            )
        }

        // Every observer is tied to the view lifecycle owner, not to the fragment.
        val viewLifecycleOwner = getViewLifecycleOwner()

        // Each handler receives the fragment so it can call back into it, for example to show the
        // payment result or the balance state.
        ViewUtils.observe(
            viewLifecycleOwner,
            this.viewModel.poster,
            QrCodeLoadedHandler(this)
        )
        ViewUtils.observe(
            viewLifecycleOwner,
            this.viewModel.message,
            PaymentStateHandler(this)
        )
        ViewUtils.observe(
            viewLifecycleOwner,
            this.viewModel.price,
            PaymentAmountHandler(this)
        )
        ViewUtils.observe(
            viewLifecycleOwner,
            this.viewModel.quality,
            PaymentResultTextHandler(this)
        )
        ViewUtils.observe(
            viewLifecycleOwner,
            this.viewModel.cards,
            CardsListHandler(this)
        )
        ViewUtils.observe(
            viewLifecycleOwner,
            this.viewModel.progress,
            CardsHideHandler(this)
        )
        ViewUtils.observe(
            viewLifecycleOwner,
            this.viewModel._url,
            QrCodeHandler(this)
        )
        // The _status handler is the one handed the raw payment status stream. resetQrCode clears
        // this stream to null.
        ViewUtils.observe(
            viewLifecycleOwner,
            this.viewModel._status,
            PaymentOutcomeHandler(this)
        )

        // Throws if no variant was set. The value is read after the observers are attached.
        val variant = this.viewModel.cardNumber!!
        // Загружаем сохранённые карты пользователя
        val cardsDisposable = Api.request(this.viewModel.api.userCards(1, 50))
            .subscribe(ResultConsumer(this.viewModel, 2), ResultConsumer(this.viewModel, 3))
        // The subscription is kept in the view model's disposables. ResultConsumer code 2 handles
        // a result and code 3 handles an error.
        this.viewModel.disposables.add(cardsDisposable)
        // Only "buy_or_rent" and "tariff" set a first state and load the user. Any other variant
        // leaves the state unchanged.
        if ("buy_or_rent" == variant) {
            this.viewModel._message.value = ("choose_quality")
            this.viewModel.loadUser(false)
        } else if ("tariff" == variant) {
            this.viewModel._message.value = ("waiting")
            this.viewModel.loadUser(true)
        }
    }

    /**
     * Polling restarts from taskDelay 3 when the screen comes back, but only if the state is still
     * "show_qr" or "pay_waiting".
     */
    override fun onResume() {
        super.onResume()
        startPolling()
    }

    /**
     * Переход к выбору способа оплаты, либо ожидание загрузки данных пользователя
     */
    fun openPaymentMethodSelection() {
        // A non-null price means the user data has already loaded, so the method choice can be
        // shown right away. Otherwise the screen waits and reloads the user.
        if (viewModel.price.value != null) {
            viewModel._message.value = "select_payment_method"
        } else {
            viewModel._message.value = "waiting"
            viewModel.loadUser(true)
        }
    }

    /**
     * Запускает опрос статуса платежа
     */
    fun startPolling() {
        // Cancels any pending post first, so at most one chain of polling runs at a time.
        handler.removeCallbacks(pollRunnable)

        // Reads the current state, so callers must set the state before calling this method.
        val currentState = viewModel.message.value

        val isReadyToPoll =
            currentState == "show_qr" || currentState == "pay_waiting"

        // In any other state nothing is posted, and the earlier removeCallbacks has already
        // stopped old polling.
        if (isReadyToPoll) {
            // Starting values for the backoff in PollRunnable: a 3-second base gap and no time
            // used yet.
            viewModel.taskDelay = 3L
            viewModel.timestamp = 0L

            // Стартуем первый запрос немедленно
            handler.post(pollRunnable)
        }
    }

    override fun onStop() {
        // Останавливаем опрос при уходе со страницы
        handler.removeCallbacks(pollRunnable)
        super.onStop()
    }

    /**
     * Оплата новой картой через QR код
     */
    fun onCardPayment(price: Int?, isPurchase: Boolean) {
        // A null card id selects payment with a new card. The purchase is started before the state
        // changes to "show_qr".
        if (viewModel.cardNumber == "tariff") {
            viewModel.prepareCardPurchase(null, isPurchase)
        } else {
            viewModel.startPurchase(null, isPurchase)
        }
        // Setting "show_qr" lets the startPolling call below begin polling.
        viewModel._message.value = "show_qr"
        startPolling()
    }

    /**
     * Сброс состояния QR кода для показа новой заглушки
     */
    fun resetQrCode() {
        // Clears the poll counters and every QR and payment stream, so the next payment starts
        // with no old poster, URL, payment id or status.
        viewModel.taskDelay = 3L
        viewModel.timestamp = 0L
        viewModel._poster.value = null
        viewModel._url.value = null
        viewModel._paymentId.value = null
        viewModel._status.value = null

        // The bitmap is cleared and the placeholder set only while a context exists. The shimmer
        // after this block runs in every case and needs the view.
        getContext()?.let { ctx ->

            requireView()
                .findViewById<View>(R.id.payFromCardLayout)
                .findViewById<AppCompatImageView>(R.id.ivQrcode)
                .setImageBitmap(null)

            requireView()
                .findViewById<View>(R.id.payFromCardLayout)
                .findViewById<AppCompatImageView>(R.id.ivQrcode)
                .background = ContextCompat.getDrawable(ctx, R.drawable.qr_placeholder)
        }

        // Включаем анимацию загрузки снова
        requireView().findViewById<View>(R.id.payFromCardLayout).findViewById<ShimmerFrameLayout>(R.id.qrIvshimmerView)
            .showShimmer(true)
    }

    /**
     * Показывает сообщение об ошибке платежа
     */
    fun showPaymentError() {
        // Stops polling before showing the error, so a later poll cannot overwrite this result.
        handler.removeCallbacks(pollRunnable)
        requireView().findViewById<TextView>(R.id.resultTextTitle).text = "Ошибка оплаты"
        requireView().findViewById<TextView>(R.id.resultText).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.resultTextTwo).visibility = View.GONE
        requireView().findViewById<AppCompatButton>(R.id.btnClose).setBackgroundTintList(
            ColorStateList.valueOf(
                requireContext().getColor(R.color.cherryRed)
            )
        )
        requireView().findViewById<AppCompatButton>(R.id.btnClose).text = "Повторить"
        val ivResult = requireView().findViewById<ImageView>(R.id.resultIcon)
        ivResult.setImageDrawable(getContext()?.getDrawable(R.drawable.ic_error))

        // The error text is set before the "buy_error" state, so observers of the state can
        // already read the error.
        viewModel._error.setValue("payment status ERROR")
        viewModel._message.setValue("buy_error")
    }

    fun showPaymentSuccess() {
        // Stops polling before the success screen is shown.
        handler.removeCallbacks(pollRunnable)
        requireView().findViewById<AppCompatButton>(R.id.btnClose).setBackgroundTintList(
            ColorStateList.valueOf(
                requireContext().getColor(R.color.yellow_light)
            )
        )
        val fullText = getContext()?.getString(R.string.payment_result_buy_btn)
        requireView().findViewById<AppCompatButton>(R.id.btnClose).text = fullText

        // Uses the same tariff text setup as onViewCreated. The film branch shows the done icon
        // and the two result lines and hides the tariff block.
        if (viewModel.cardNumber == "tariff") {
            requireView().findViewById<TextView>(R.id.title).text =
                getContext()?.getString(R.string.payment_tariff_title, viewModel.paymentMethod)
            requireView().findViewById<ImageView>(R.id.resultIcon).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.resultTextTitle).text =
                getResources().getString(R.string.buy_tariff_success_text, viewModel.paymentMethod)
            requireView().findViewById<TextView>(R.id.resultTextTwo).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.resultText).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.resultTextTariffLayout).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.resultTextTariffTwo).text = viewModel.promoCode
        } else {
            requireView().findViewById<TextView>(R.id.title).text =
                getContext()?.getString(R.string.payment_film_title, viewModel.paymentUrl)
            requireView().findViewById<ImageView>(R.id.resultIcon)
                .setImageDrawable(getContext()?.getDrawable(R.drawable.ic_done))
            requireView().findViewById<TextView>(R.id.resultTextTitle)
                .setText(getContext()?.getString(R.string.payment_result_success_title))

            requireView().findViewById<TextView>(R.id.resultText).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.resultTextTwo).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.resultTextTariffLayout).visibility =
                View.GONE
        }

        // Called after the views are updated, so the view model's success handling runs on a
        // finished screen.
        viewModel.showPurchaseSuccess()
    }

    fun updateBalanceState(isError: Boolean, balanceRub: Int) {
        // Выводим текущий баланс
        requireView().findViewById<TextView>(R.id.balance).text = getContext()?.getString(R.string.select_from_balance_text, balanceRub / 100)

        // isError marks that the balance is below the selected price. The balance shown is
        // balanceRub divided by 100 with integer division.
        if (isError) {
            // viewModel.active records whether paying from the balance is allowed.
            viewModel.active = false

            // Отключаем кликабельность и фокус
            requireView().findViewById<ConstraintLayout>(R.id.paymentFromBalance).setOnClickListener({})
            // The option stops taking focus, and focus is then moved to paying by card so the user
            // is not left on the disabled option.
            requireView().findViewById<ConstraintLayout>(R.id.paymentFromBalance).setFocusable(false)

            // Переводим фокус на оплату картой
            requireView().findViewById<ConstraintLayout>(R.id.paymentFromCard).requestFocus()

            // The error text is filled in beforehand by the matching showNoMoney method.
            requireView().findViewById<TextView>(R.id.balanceError).setVisibility(View.VISIBLE)

            val balanceText = requireView().findViewById<TextView>(R.id.balance)
            balanceText.setTextColor(
                ContextCompat.getColor(requireView().findViewById<ConstraintLayout>(R.id.paymentFromBalance).getContext(), R.color.cherryRed)
            )
            requireView().findViewById<ConstraintLayout>(R.id.paymentFromBalance).setBackground(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.bg_payment_variant_in_focus_error
                )
            )
        } else {
            viewModel.active = true

            // Скрываем текст ошибки и возвращаем кнопке работоспособность
            requireView().findViewById<TextView>(R.id.balanceError).setVisibility(View.GONE)
            requireView().findViewById<ConstraintLayout>(R.id.paymentFromBalance).setFocusable(true)
            // Restores the balance option's listener with code 9, replacing the empty listener set
            // in the error branch.
            requireView().findViewById<ConstraintLayout>(R.id.paymentFromBalance).setOnClickListener(PaymentClickListener(this, 9))

            // Если фокус уже на кнопке, возвращаем ей фон фокуса
            if (requireView().findViewById<ConstraintLayout>(R.id.paymentFromBalance).hasFocus()) {
                // The focus background is set back only if the option already has focus. Otherwise
                // the focus listener applies it when focus arrives.
                requireView().findViewById<ConstraintLayout>(R.id.paymentFromBalance).setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.bg_payment_variant_in_focus
                    )
                )
            }
        }
    }

    /**
     * Назначает обработчик фокуса для варианта оплаты
     */
    fun setupFocusHighlight(
        layout: View,
        context: Context,
        title: TextView?,
        price: TextView?,
        icon: AppCompatImageView?
    ) {
        // FocusColorListener gets the layout and its title, price and icon. Any of these three may
        // be null, as the callers pass.
        layout.setOnFocusChangeListener(FocusColorListener(title, context, price, icon, layout))
    }

    /**
     * Аренда HD: проверка баланса
     */
    fun showNoMoneyRent(currentBalanceRub: Int) {
        requireView().findViewById<TextView>(R.id.balanceError).text = getContext()?.getString(R.string.no_money_rent)
        // Compares the raw balance with the raw price field, both before division by 100. A
        // balance of 25000 against 29900 gives true and shows 250. This uses the same field as the
        // rent HD price shown.
        updateBalanceState(currentBalanceRub < viewModel.fhdTariffId!!, currentBalanceRub)
    }

    /**
     * Аренда SD: проверка баланса
     */
    fun showNoMoneyLease(currentBalanceRub: Int) {
        requireView().findViewById<TextView>(R.id.balanceError).text = getContext()?.getString(R.string.no_money_rent)
        // Same check as rent HD, against hdTariffId, the field shown as the rent SD price.
        updateBalanceState(currentBalanceRub < viewModel.hdTariffId!!, currentBalanceRub)
    }

    /**
     * Покупка HD: проверка баланса
     */
    fun showNoMoneyBuy(currentBalanceRub: Int) {
        requireView().findViewById<TextView>(R.id.balanceError).text = getContext()?.getString(R.string.no_money_buy)
        // Same check against sdTariffId, the field shown as the HD purchase price, with the
        // message for buying.
        updateBalanceState(currentBalanceRub < viewModel.sdTariffId!!, currentBalanceRub)
    }

}

/** The payment screen's clicks: [PaymentOptionClickListener] holds every case. */
typealias PaymentClickListener = PaymentOptionClickListener
