/*
 * Builds a TV screen for the referral programme from four requests made through the view model's
 * api. The requests return the user, the available bonus count, the referral offers and the
 * accrual history. Each request's Disposable goes into viewModel.bonusRepository, and each success
 * handler hides a shimmer placeholder and fills a view. The user's referral link becomes a QR
 * bitmap, which ReferralQrConsumer receives after a recolouring pass. The accrual pages are turned
 * by buildHistoryItems into dated history events, grouped by UTC day with the newest first. Left
 * and right D-pad keys switch between the invite tab and the history tab.
 */
package innova.films.android.tv.ui.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.bonuses.BonusHistoryAdapter
import app.bonuses.BonusesViewModel
import app.bonuses.ReferralHistoryEvent
import app.bonuses.ReferralOfferAdapter
import app.bonuses.ReferralOfferModel

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

import app.filter.BitmapRecolorFunction
import app.filter.ReferralQrConsumer
import io.reactivex.schedulers.Schedulers as a_2

import innova.films.android.tv.App
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.FilmOnWhichTheBonusWasUsed
import innova.films.android.tv.network.backmodels.base.ReferralAccruals
import innova.films.android.tv.network.backmodels.base.ReferralOffers
import innova.films.android.tv.utils.Settings

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import app.download.CustomTypefaceSpan

import app.login.ErrorCallback

import utils.ViewUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.inject.Inject

class ReferralProgramActivity : FragmentActivity() {
    companion object {
        /**
         * Used both as a plain zero and as the flags argument for the ImageSpan.
         */
        const val ZERO = 0
    }

    @Inject
    lateinit var api: Api
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * Maps view ids to views that findCachedByIdView has already looked up, so repeated lookups of
     * the same id skip findViewById.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Lazy, so factory is read only on first use; that first use must come after ViewUtils.inject
     * in onCreate has set factory.
     */
    val viewModel: BonusesViewModel by lazy { ViewModelProvider(this, factory)[BonusesViewModel::class.java] }
    private val offersAdapter = ReferralOfferAdapter()
    private val historyAdapter = BonusHistoryAdapter()

    /**
     * Assigned only inside the App.appContext block of onCreate, so it stays uninitialised when
     * appContext is null.
     */
    lateinit var qrImageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the first viewModel access, because the lazy delegate reads the injected
        // factory.
        ViewUtils.inject(this)
        setContentView(R.layout.activity_referral_program)

        // Only the text setup, the adapters and the user/QR request depend on App.appContext. The
        // bonus, offer and accrual requests below run even when it is null.
        App.appContext?.let { context ->
            val howItWorks =
                SpannableString(getString(R.string.bonuses_how_it_works_text)).apply {
                    // The span offsets are character indexes into the string resource, so changing
                    // that text means changing these numbers too.
                    setSpan(ForegroundColorSpan(resources.getColor(R.color.grey_mid_2)), 2, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(ForegroundColorSpan(resources.getColor(R.color.grey_mid_2)), 39, 77, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(ForegroundColorSpan(resources.getColor(R.color.grey_mid_2)), 118, 124, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            findCachedByIdView<TextView>(R.id.howItWorksText).text = howItWorks

            findCachedByIdView<RecyclerView>(R.id.rvOffers).adapter = offersAdapter
            val howUse =
                SpannableString(getString(R.string.bonuses_how_is_use_text)).apply {
                    // Replaces the single character at index 49 with the drawable.
                    setSpan(ImageSpan(context, R.drawable.ic_referral_instructions_bonus), 49, 50, ZERO)
                    setSpan(ForegroundColorSpan(resources.getColor(R.color.grey_mid_2)), 2, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            findCachedByIdView<TextView>(R.id.howItUseText).text = howUse
            ResourcesCompat.getFont(context, R.font.montserrat_bold)?.let { typeface ->
                val domain = Settings.domen
                val instruction =
                    SpannableString(
                        getString(R.string.bonuses_instruction, domain)
                    ).apply {
                        // The first bold white span starts at 58 and covers domain length + 1
                        // characters. For a 10-character domain that is 58..69, and for a null
                        // domain it is 58..59. The second span always covers the last 6
                        // characters.
                        val domenLength = domain?.length ?: ZERO
                        val start = domenLength + 59
                        val endStart = length - 6
                        val endPoint = length
                        setSpan(CustomTypefaceSpan("", typeface), 58, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(CustomTypefaceSpan("", typeface), endStart, endPoint, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(ForegroundColorSpan(resources.getColor(R.color.white)), 58, start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        setSpan(ForegroundColorSpan(resources.getColor(R.color.white)), endStart, endPoint, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                findCachedByIdView<TextView>(R.id.bonusesInstruction).text = instruction

                val overload =
                    SpannableString(
                        getString(R.string.bonuses_history_overload, domain)
                    ).apply {
                        // Bolds the last domain.length characters of the formatted text, which
                        // matches the domain only if the resource ends with it.
                        setSpan(
                            CustomTypefaceSpan("", typeface),
                            length - (domain?.length ?: ZERO),
                            length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                findCachedByIdView<TextView>(R.id.historyOverload).text = overload
            }

            findCachedByIdView<RecyclerView>(R.id.rvHistory).adapter = historyAdapter

            qrImageView = findViewById(R.id.qrImage)

            viewModel.bonusRepository.add(
                Api.request(viewModel.api.user())
                    .subscribe({ user ->
                        // only the referral link goes into the QR
                        generateBarcode(user.referrerLink, context)
                    }, ErrorCallback.USER)
            )
        }
        // Shows the freeFilms count and swaps the count shimmer for the frame.
        viewModel.bonusRepository.add(
            Api.request(viewModel.api.availableBonuses())
                .subscribe({ bonus ->
                    val count = bonus.freeFilms
                    findCachedByIdView<TextView>(R.id.bonusesCount).text = count.toString()
                    findCachedByIdView<FrameLayout>(R.id.bonusesCountFrame).isVisible = true
                    findCachedByIdView<ShimmerFrameLayout>(R.id.bonusCountShimmer).stopShimmer()
                    findCachedByIdView<ShimmerFrameLayout>(R.id.bonusCountShimmer).isVisible = false
                }, ErrorCallback.BONUSES)
        )
        viewModel.bonusRepository.add(
            Api.request(viewModel.api.referralOffers())
                .subscribe({ page ->
                    val referralOffers: List<ReferralOffers> = page.results
                    // Each offer yields the tariff title plus the value of the last "film" reward
                    // and the last "days" reward. Rewards of other types are ignored, and a
                    // missing type stays null.
                    val offers = referralOffers.map { offer ->
                        var film: Int? = null
                        var days: Int? = null
                        val name = offer.tariff?.title
                        offer.rewards?.forEach { reward ->
                            if (reward.type == "film") {
                                film = reward.value
                            } else if (reward.type == "days") {
                                days = reward.value
                            }
                        }
                        ReferralOfferModel(name, film, days)
                    }.toList()
                    // The offers list is revealed only after the shimmer is stopped and hidden, so
                    // the placeholder and the list are not shown together.
                    findCachedByIdView<ShimmerFrameLayout>(R.id.offersShimmer).stopShimmer()
                    findCachedByIdView<ShimmerFrameLayout>(R.id.offersShimmer).isVisible = false
                    findCachedByIdView<RecyclerView>(R.id.rvOffers).isVisible = true
                    offersAdapter.submitList(offers)
                }, ErrorCallback.OFFERS)
        )
        viewModel.bonusRepository.add(
            Api.request(viewModel.api.referralAccruals())
                .subscribe({ page ->
                    val accruals: List<ReferralAccruals> = page.results
                    try {
                        buildHistoryItems(accruals)
                    } catch (e: Exception) {
                        throw e
                    }.let { history ->
                        findCachedByIdView<ShimmerFrameLayout>(R.id.historyShimmer).stopShimmer()
                        findCachedByIdView<ShimmerFrameLayout>(R.id.historyShimmer).isVisible = false
                        // An empty history shows the empty-state layout instead of the table. The
                        // overload notice appears only for more than 7 events. For example, 10
                        // events show the notice and 7 rows, while exactly 7 show 7 rows and no
                        // notice.
                        if (history.isNotEmpty()) {
                            findCachedByIdView<LinearLayout>(R.id.tableLayout).isVisible = true
                            if (history.size > 7) {
                                findCachedByIdView<TextView>(R.id.historyOverload).visibility = View.VISIBLE
                            }
                        } else {
                            findCachedByIdView<LinearLayout>(R.id.emptyHistoryLayout).isVisible = true
                        }
                        historyAdapter.submitList(
                            if (history.size >= 7) history.take(7).toList()
                            else history
                        )
                    }
                }, ErrorCallback.ACCRUALS)
        )
    }

    /**
     * Flattens accruals into events, then groups the events by UTC calendar day. Days are ordered
     * newest first and the events within each day newest first. Each event's createdAt is then
     * rewritten into display form, in place. Sorting must finish before that rewrite, because both
     * comparators parse createdAt in the backend format.
     */
    fun buildHistoryItems(accruals: List<ReferralAccruals>): List<ReferralHistoryEvent> {
        val dateHelper = DateHelper()
        return accruals.flatMap { accrual ->
            var bonusForDayCount: Int? = ZERO
            var bonusForFilmCount: Int? = null
            val filmReferral = mutableListOf<FilmOnWhichTheBonusWasUsed?>()
            accrual.bonuses.forEach { bonus ->
                when (bonus.type) {
                    "film" -> {
                        // "film" bonuses add their values into this count and record the film each
                        // one was used for, which may be null.
                        bonusForDayCount = bonusForDayCount?.plus(bonus.value)
                        filmReferral.add(bonus.usedForFilm)
                    }
                    "days" -> {
                        // For "days" bonuses only the last one's value is kept, not a sum.
                        bonusForFilmCount = bonus.value
                    }
                }
            }
            // One accrual event per accrual. For example, bonuses of film 1 (used on a film), film
            // 1 (unused) and days 30 give an accrual event with 2 and 30, followed by one
            // film-purchase event.
            val history = mutableListOf(
                ReferralHistoryEvent(
                    ReferralHistoryEvent.PurchaseType.REFERRAL_ACCRUALS,
                    accrual.createdAt,
                    if (bonusForDayCount == ZERO) null else bonusForDayCount,
                    bonusForFilmCount,
                    null
                )
            )
            // Only film bonuses that have a used film produce a purchase event, dated by that
            // film's dateFrom.
            filmReferral.forEach { filmHistoryItem ->
                if (filmHistoryItem != null) {
                    history.add(
                        ReferralHistoryEvent(
                            ReferralHistoryEvent.PurchaseType.BUY_FILM_BY_BONUSES,
                            filmHistoryItem.dateFrom,
                            null,
                            null,
                            filmHistoryItem
                        )
                    )
                }
            }
            history
        }.groupBy { event ->
            // Events are grouped by their UTC calendar day
            event.createdAt?.let { createdAt ->
                val format = SimpleDateFormat("yyyy-MM-dd", dateHelper.locale)
                // The timestamp is formatted as a UTC day and parsed back, giving a Date at UTC
                // midnight, so every event on the same UTC day shares one key. A null createdAt or
                // any failure gives a null key.
                format.timeZone = TimeZone.getTimeZone("UTC")
                try {
                    format.format(dateHelper.parse(createdAt))?.let { format.parse(it) }
                } catch (e: Exception) {
                    e.message?.let { Log.e(DateHelper::class.java.name, it) }
                    null
                }
            }
        }.entries.sortedWith(EntryDateComparator())
            .reversed()
            .flatMap { entry ->
                val label = entry.key?.let { date ->
                    if (DateUtils.isToday(date.time)) {
                        "Сегодня"
                    } else if (DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS)) {
                        "Вчера"
                    } else {
                        // A non-null key always yields a label. So only the null-key group, which
                        // the reversed sort puts last, is dropped below. Today and yesterday are
                        // tested by DateUtils against the device's clock and time zone.
                        dateHelper.label(date)
                    }
                }
                // Groups without a date label are left out
                if (label != null) {
                    // Orders each day's events by parsed timestamp, newest first. A timestamp
                    // fitting neither DateHelper format makes parse throw, and that exception
                    // leaves buildHistoryItems.
                    val items = entry.value.sortedWith(DateStringComparator(dateHelper)).reversed()
                    items.forEach { event ->
                        event.createdAt?.let { createdAt ->
                            val dayFormat = SimpleDateFormat("dd.MM.yyyy", dateHelper.locale)
                            dayFormat.timeZone = TimeZone.getTimeZone("UTC")
                            val day = try {
                                dayFormat.format(dateHelper.parse(createdAt))
                            } catch (e: Exception) {
                                e.message?.let { Log.e(DateHelper::class.java.name, it) }
                                null
                            }
                            val timeFormat = SimpleDateFormat("HH:mm", dateHelper.locale)
                            timeFormat.timeZone = TimeZone.getTimeZone("UTC")
                            val time = try {
                                timeFormat.format(dateHelper.parse(createdAt))
                            } catch (e: Exception) {
                                e.message?.let { Log.e(DateHelper::class.java.name, it) }
                                null
                            }
                            // Each event ends up in the form "dd.MM.yyyy / HH:mm" in UTC. A part
                            // that failed to parse appears as the text "null".
                            event.createdAt = "$day / $time"
                        }
                    }
                    items
                } else {
                    listOf()
                }
            }
    }

    /**
     * Left shows the invite tab and right shows the history tab, highlighting the matching title
     * in white. Both keys are consumed, and every other key goes to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                findCachedByIdView<TextView>(R.id.inviteFriends).setTextColor(resources.getColor(R.color.white))
                findCachedByIdView<TextView>(R.id.bonusesHistory).setTextColor(resources.getColor(R.color.grey_mid_2))
                setTabVisibility(false)
                return true
            }
            KeyEvent.KEYCODE_DPAD_RIGHT -> {
                findCachedByIdView<TextView>(R.id.inviteFriends).setTextColor(resources.getColor(R.color.grey_mid_2))
                findCachedByIdView<TextView>(R.id.bonusesHistory).setTextColor(resources.getColor(R.color.white))
                setTabVisibility(true)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Encodes the link as a QR code of at least 400×400 and copies the matrix into an ARGB bitmap,
     * black for set modules and white otherwise. WriterException is rethrown, and any other
     * exception is wrapped in one.
     */
    private fun generateBarcode(link: String, context: Context) {
        val bitmap = try {
            MultiFormatWriter().encode(
                link,
                BarcodeFormat.QR_CODE,
                400,
                400,
                null
            )
        } catch (e: WriterException) {
            throw e
        } catch (e: Exception) {
            throw WriterException(e)
        }.let { matrix ->
            val width: Int = matrix.width
            val height: Int = matrix.height
            // Row-major pixel buffer: module (x, y) lands at y * width + x, so (3, 2) in a
            // 400-wide matrix is index 803.
            val pixels = IntArray(width * height)
            for (y in 0 until height) {
                val offset: Int = y * width
                for (x in 0 until width) {
                    pixels[offset + x] = if (matrix[x, y]) Color.BLACK else Color.WHITE
                }
            }
            // The bitmap is built synchronously on the calling thread. Observable.just receives
            // the finished bitmap, so subscribeOn affects only the recolouring map.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                setPixels(pixels, 0, width, 0, 0, width, height)
            }
        }
        // Recolouring runs on a_2.io(), and the result reaches the main thread. The second
        // ReferralQrConsumer receives errors.
        Observable.just(bitmap)
            .subscribeOn(a_2.io())
            .map(
                BitmapRecolorFunction(
                    400, 400, context,
                    1
                )
            ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ReferralQrConsumer(this, 0),
                ReferralQrConsumer(this, 1)
            )
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.resetState()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * true shows the history tab and false shows the invite tab, each time hiding the other tab's
     * indicator and layout.
     */
    fun setTabVisibility(state: Boolean) {
        findCachedByIdView<View>(R.id.inviteFriendsView).isVisible = !state
        findCachedByIdView<View>(R.id.bonusesHistoryView).isVisible = state
        findCachedByIdView<ConstraintLayout>(R.id.inviteFriendsLayout).isVisible = !state
        findCachedByIdView<ConstraintLayout>(R.id.historyLayout).isGone = !state
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedByIdView(viewId: Int): T {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view as T
    }

    /**
     * The history's dates: the backend's UTC timestamps are read with or without milliseconds, and
     * a day is labelled by its date.
     */
    class DateHelper {
        /**
         * Every formatter in this file uses this locale, and all of their patterns are numeric.
         */
        val locale = Locale("ru", "RU")

        /**
         * Tries the pattern with milliseconds first and then the one without, both read as UTC. If
         * neither matches, the fallback's ParseException is thrown to the caller.
         */
        fun parse(date: String): Date? {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", locale)
            format.timeZone = TimeZone.getTimeZone("UTC")
            return try {
                format.parse(date)
            } catch (e: Exception) {
                val fallbackFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale)
                fallbackFormat.timeZone = TimeZone.getTimeZone("UTC")
                fallbackFormat.parse(date)
            }
        }

        /**
         * Formats the date in the device's default time zone, unlike the UTC formatters elsewhere.
         */
        fun label(date: Date): String = SimpleDateFormat("dd.MM.yyyy", locale).format(date)
    }

    /**
     * Orders day groups by their key ascending, with the null key first, as compareValues gives.
     * buildHistoryItems reverses the result to put the newest day first.
     */
    class EntryDateComparator : Comparator<Map.Entry<Date?, List<ReferralHistoryEvent>>> {
        override fun compare(
            first: Map.Entry<Date?, List<ReferralHistoryEvent>>,
            second: Map.Entry<Date?, List<ReferralHistoryEvent>>
        ): Int {
            return compareValues(first.key, second.key)
        }
    }

    class DateStringComparator(private val dateHelper: DateHelper) : Comparator<ReferralHistoryEvent> {
        /**
         * Parses both timestamps on every comparison and orders them by epoch millis, with null
         * first, so it needs createdAt still in the backend format.
         */
        override fun compare(first: ReferralHistoryEvent, second: ReferralHistoryEvent): Int {
            return compareValues(
                first.createdAt?.let { dateHelper.parse(it) }?.time,
                second.createdAt?.let { dateHelper.parse(it) }?.time
            )
        }
    }
}
