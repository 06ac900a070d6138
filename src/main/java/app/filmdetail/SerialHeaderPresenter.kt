/*
 * Builds the full-screen header row of a film or serial detail page in a Leanback list: ratings,
 * title, a subtitle with year, running time or season count, countries and genres, a rent or
 * progress line, dubbing studio, background art and the action buttons. onBindViewHolder does all
 * of this from a SerialHeader in one pass, and the button callbacks passed to the constructor are
 * wired up at the end of it. Focus listeners record the last focused button in focusedView, and
 * focusDefaultButton reads it on a later bind to put focus back. The rules for films are applied
 * before the ones for Settings.isLegalApp, so the latter override the button layout.
 */
package app.filmdetail

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.FilmDetail
import innova.films.android.tv.ui.custom.CheckableButton
import innova.films.android.tv.utils.Settings
import app.download.ExtraTime
import logging.DateParseLogger
import extensions.getDaysText
import extensions.getHoursText
import extensions.getLastDigit
import extensions.getTwoLastDigits
import extensions.loadImage as loadBackgroundImage
import extensions.loadImage
import extensions.onFocusChange
import extensions.orDash
import extensions.setVisible
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Presenter whose constructor lambdas receive the header's button actions. Only onRentClick,
 * onFavoriteClick and onTrailerFocusChanged are invoked directly here; the other buttons get
 * SubsToggleListener or PlayerClickListener instances built with this presenter.
 */
class SerialHeaderPresenter(
    val onPlayClick: (needsSubscription: Boolean) -> Unit,
    val onRentClick: () -> Unit,
    val onBonusClick: () -> Unit,
    val onSeasonsClick: (View) -> Unit,
    val onFavoriteClick: () -> Unit,
    val onTrailerFocusChanged: (hasFocus: Boolean) -> Unit) : Presenter() {
    /**
     * Bound item: trailer presence controls the trailer label, bonusCount controls the bonus
     * button, rating fills the third rating field, and haveActiveTariff and
     * availableWithAdvertiseAll feed the main button text.
     */
    data class SerialHeader(var trailer: String?, var detail: FilmDetail, var bonusCount: Int, var rating: String?, var haveActiveTariff: Boolean?, var availableWithAdvertiseAll: Boolean)
    var viewHolder: ViewHolder? = null
    /**
     * Last button that gained focus, kept across binds so focusDefaultButton can restore it.
     */
    var focusedView: View? = null
    /**
     * Maximum label length before truncateLabel cuts it and appends an ellipsis.
     */
    private val labelMaxLength = 32

    /**
     * Shared by every instance and overwritten on each bind with the resource ids of the viewing
     * and rent/buy buttons.
     */
    companion object {
        var btnViewingId: Int? = null
        var btnRentBuyId: Int? = null
    }

    /**
     * Inflates the header layout and sizes it to the whole display, so the row fills the screen.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_sc_header, parent, false)
        val layoutParams = view.layoutParams
        layoutParams.width = view.context.resources.displayMetrics.widthPixels
        layoutParams.height = view.context.resources.displayMetrics.heightPixels
        view.layoutParams = layoutParams
        return ViewHolder(view)
    }

    /**
     * Cancels any pending Glide load on the background view and clears the image and the text
     * fields, so a recycled view does not show the previous item's art or ratings.
     */
    override fun onUnbindViewHolder(viewHolder: ViewHolder) {
        Glide.with(viewHolder.view.context.applicationContext).clear(viewHolder.view.findViewById<View>(R.id.ivBackground) as ShapeableImageView)
        (viewHolder.view.findViewById<View>(R.id.ivBackground) as ShapeableImageView).setImageDrawable(null)
        (viewHolder.view.findViewById<View>(R.id.tvTitle) as TextView).text = null
        (viewHolder.view.findViewById<View>(R.id.tvSubtitle) as TextView).text = null
        (viewHolder.view.findViewById<View>(R.id.tvKpRating) as MaterialTextView).text = null
        (viewHolder.view.findViewById<View>(R.id.tvImdbRating) as TextView).text = null
        (viewHolder.view.findViewById<View>(R.id.tvTvRating) as TextView).text = null
    }

    /**
     * Fills every part of the header in a fixed order: ratings, title, subtitle, timeline line,
     * studio, background, main button text, focus listeners, click listeners, then film-specific
     * and legal-app button visibility. Later steps override earlier ones, e.g. the bonus layout
     * alpha and visibility.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
        this.viewHolder = viewHolder
        val detailItem = item as SerialHeader
        val viewItem = viewHolder.view
        // Both ids come from the layout, so the values are the same on every bind.
        btnViewingId = viewItem.findViewById<AppCompatButton>(R.id.btnViewing).id
        btnRentBuyId = viewItem.findViewById<AppCompatButton>(R.id.btnRentBuy).id
        // A null trailer hides the label with INVISIBLE rather than GONE, so it keeps its space,
        // and makes it unfocusable so D-pad navigation skips it.
        val bShowTrailer = detailItem.trailer != null
        val tvWatchTrailer = viewItem.findViewById<AppCompatTextView>(R.id.tvWatchTrailer)
        tvWatchTrailer.visibility = if (!bShowTrailer) View.INVISIBLE else View.VISIBLE
        viewItem.findViewById<AppCompatTextView>(R.id.tvWatchTrailer).isFocusable = bShowTrailer

        var kp: String? = detailItem.detail.kp
        var imdb: String? = detailItem.detail.imdb
        var tv: String? = detailItem.rating
        // Each rating goes through orDash, so a missing value shows as that helper's placeholder
        // instead of an empty field.
        this@SerialHeaderPresenter.viewHolder?.view?.run {
            val tvKp = findViewById<MaterialTextView>(R.id.tvKpRating)
            tvKp?.text = orDash(kp)

            val tvImdb = findViewById<TextView>(R.id.tvImdbRating)
            tvImdb?.text = orDash(imdb)

            val tvTv = findViewById<TextView>(R.id.tvTvRating)
            tvTv?.text = orDash(tv)
        }
        viewItem.findViewById<TextView>(R.id.tvTitle).text = detailItem.detail.name
        // The age is shown with a plus suffix; for minAge 16 the label reads 16+.
        viewItem.findViewById<TextView>(R.id.tvMinAge).text = detailItem.detail.minAge.toString() + "+"

        run {
            val detail = detailItem.detail
            val tvSubtitle = this@SerialHeaderPresenter.viewHolder?.view?.findViewById<TextView>(R.id.tvSubtitle)
            // The season count is the number of entries in detail.list, or 0 when the list is
            // null.
            val selectedPlaceholders = detail.list?.size ?: 0
            val context = viewItem.context
            val resources: Resources? = context?.resources
            val possibleForms = if (resources != null) {
                // Chooses the season-count string: a two-digit helper result of 11 to 14 selects
                // the many form; otherwise the last-digit helper selects zero, one, two, few for 3
                // and 4, many for 5 to 9, or other. Without resources possibleForms stays null.
                when (getTwoLastDigits(selectedPlaceholders)) {
                    in 11..14 -> resources.getString(R.string.plurals_seasons_many, selectedPlaceholders)
                    else -> {
                        when (getLastDigit(selectedPlaceholders)) {
                            0 -> resources.getString(R.string.plurals_seasons_zero, selectedPlaceholders)
                            1 -> resources.getString(R.string.plurals_seasons_one, selectedPlaceholders)
                            2 -> resources.getString(R.string.plurals_seasons_two, selectedPlaceholders)
                            in 3..4 -> resources.getString(R.string.plurals_seasons_few, selectedPlaceholders)
                            in 5..9 -> resources.getString(R.string.plurals_seasons_many, selectedPlaceholders)
                            else -> resources.getString(R.string.plurals_seasons_other, selectedPlaceholders)
                        }
                    }
                }
            } else {
                null
            }
            val subtitle = StringBuilder().apply {
                append(detail.year)
                append(" ")
                // Films show running time where serials show the season count; both branches end
                // with a separator before the countries.
                if (detail.isFilm) {
                    val firstSeason = if (detail.list.isNullOrEmpty()) null else detail.list?.first()
                    // Duration of the first series, converted to minutes
                    val duration = firstSeason?.series?.firstOrNull()?.duration?.div(60)
                    // With a duration of 5400, duration is 90, giving 1 hour and 30 minutes; a
                    // value of 0 in either part drops that part from the text.
                    val durationHours = duration?.div(60)?.toInt()
                    val durationMinutes = duration?.rem(60)?.toInt()
                    val hoursString = if (durationHours?.let { it > 0 } ?: false) "$durationHours ч " else ""
                    val minutesString = if (durationMinutes?.let { it > 0 } ?: false) "$durationMinutes мин" else ""
                    append("$hoursString $minutesString ")
                } else {
                    append(possibleForms)
                    append(" ")
                }
                // Country names come after the time or season part, joined by commas.
                append(detail.countryOriginal.joinToString(", ", transform = { it.name }))
                append("  ")
                // At most four genres are listed; joinToString appends its default truncation
                // marker when there are more.
                append(detail.genre.joinToString(", ", limit = 4, transform = { it.name }))
            }.toString()
            tvSubtitle?.text = subtitle
        }

        run {
            val detail = detailItem.detail
            val tvTimeline = this@SerialHeaderPresenter.viewHolder?.view?.findViewById<AppCompatTextView>(R.id.tvTimeline)

            // The branches are tried in order: no timeline and no season list, then films, then
            // everything else, which covers serials.
            when {
                detail.timeline == null && detail.list == null -> {
                    tvTimeline?.text = "Просмотр не доступен"
                }
                // For a film the line shows how long the rent lasts, and only when the film is
                // available and has an end date.
                detail.isFilm -> {
                    if (detail.isAvailable) {
                        if (detail.availableTo == null) {
                            tvTimeline?.visibility = View.GONE
                        } else if (tvTimeline != null) {
                            val currentAppContext = viewItem.context
                            val availableTo = detail.availableTo!!
                            val locale = Locale("ru", "RU")
                            // availableTo is read as a UTC timestamp with milliseconds, and on
                            // failure again without them.
                            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", locale)
                            format.timeZone = TimeZone.getTimeZone("UTC")
                            val endRentDate: Date? = try {
                                format.parse(availableTo)
                            } catch (e: Exception) {
                                e.message?.let { Log.e(DateParseLogger::class.java.name, it) }
                                // Retry without milliseconds
                                val fallbackFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale)
                                fallbackFormat.timeZone = TimeZone.getTimeZone("UTC")
                                fallbackFormat.parse(availableTo)
                            }
                            // Turns the end date into days, hours and minutes left; a date already
                            // in the past gives all zeros, which later selects the expired text.
                            val extraTime = endRentDate?.let {
                                val currentDateInMillis = Calendar.getInstance().timeInMillis
                                val calendar = Calendar.getInstance()
                                calendar.timeInMillis = it.time
                                if (calendar.timeInMillis - currentDateInMillis < 0) {
                                    ExtraTime(days = 0, hours = 0, minutes = 0)
                                } else {
                                    val calendar2 = Calendar.getInstance()
                                    calendar2.timeInMillis = it.time
                                    // Hours are truncated; 30.5 hours left gives 30.
                                    val diffMillis = calendar2.timeInMillis - Calendar.getInstance().timeInMillis
                                    val hours: Long = TimeUnit.MILLISECONDS.toHours(diffMillis)
                                    // Up to 24 whole hours are kept as hours only, so exactly 24
                                    // shows as 24 hours. Below one hour only minutes are kept, so
                                    // under one minute left gives all zeros and reads as expired.
                                    if (hours <= 24) {
                                        if (hours < 1) {
                                            ExtraTime(days = 0, hours = 0, minutes = TimeUnit.MILLISECONDS.toMinutes(diffMillis))
                                        } else {
                                            ExtraTime(days = 0, hours = hours, minutes = 0)
                                        }
                                    } else {
                                        // Beyond 24 hours the time is split into days and the
                                        // remaining hours, e.g. 50 hours gives 2 days and 2 hours,
                                        // and 48 hours gives 2 days and 0 hours.
                                        ExtraTime(days = hours / 24, hours = hours % 24, minutes = 0)
                                    }
                                }
                            }
                            val timelineView = this@SerialHeaderPresenter.viewHolder?.view?.findViewById<AppCompatTextView>(R.id.tvTimeline)
                            // Picks the text from which parts of ExtraTime are non-zero; minutes
                            // never occur together with hours or days because of how ExtraTime is
                            // built above.
                            val str = if (extraTime == null) {
                                currentAppContext.getString(R.string.rent_for, null)
                            } else if (extraTime.days == 0L && extraTime.hours == 0L && extraTime.minutes == 0L) {
                                currentAppContext.getString(R.string.rent_expired)
                            } else if (extraTime.days == 0L && extraTime.hours == 0L && extraTime.minutes != 0L) {
                                timelineView?.visibility = View.VISIBLE
                                val minuteResources = currentAppContext.resources
                                val minutesCount = extraTime.minutes.toInt()
                                // Chooses the minute string with the same two-digit and last-digit
                                // rules as the season count; 12 minutes selects many and 23
                                // minutes selects few.
                                val minutesText = when (getTwoLastDigits(minutesCount)) {
                                    in 11..14 -> minuteResources.getString(R.string.plurals_time_minute_many, minutesCount)
                                    else -> {
                                        when (getLastDigit(minutesCount)) {
                                            0 -> minuteResources.getString(R.string.plurals_time_minute_zero, minutesCount)
                                            1 -> minuteResources.getString(R.string.plurals_time_minute_one, minutesCount)
                                            2 -> minuteResources.getString(R.string.plurals_time_minute_two, minutesCount)
                                            in 3..4 -> minuteResources.getString(R.string.plurals_time_minute_few, minutesCount)
                                            in 5..9 -> minuteResources.getString(R.string.plurals_time_minute_many, minutesCount)
                                            else -> minuteResources.getString(R.string.plurals_time_minute_other, minutesCount)
                                        }
                                    }
                                }
                                currentAppContext.getString(R.string.rent_for, minutesText)
                            } else if (extraTime.days == 0L && extraTime.hours != 0L && extraTime.minutes == 0L) {
                                timelineView?.visibility = View.VISIBLE
                                currentAppContext.getString(R.string.rent_for, getHoursText(currentAppContext.resources, extraTime.hours.toInt()))
                            } else if (extraTime.days != 0L && extraTime.hours != 0L && extraTime.minutes == 0L) {
                                timelineView?.visibility = View.VISIBLE
                                currentAppContext.getString(R.string.rent_for_double, getDaysText(currentAppContext.resources, extraTime.days.toInt()), getHoursText(currentAppContext.resources, extraTime.hours.toInt()))
                            } else if (extraTime.days != 0L && extraTime.hours == 0L && extraTime.minutes == 0L) {
                                timelineView?.visibility = View.VISIBLE
                                currentAppContext.getString(R.string.rent_for, getDaysText(currentAppContext.resources, extraTime.days.toInt()))
                            } else {
                                currentAppContext.getString(R.string.rent_for, null)
                            }
                            tvTimeline.text = str
                        }
                    } else {
                        tvTimeline?.visibility = View.GONE
                    }
                }
                else -> {
                    // For serials the line shows the season and series to continue from, taken
                    // from the timeline when it has a series label.
                    tvTimeline?.visibility = View.VISIBLE
                    if (tvTimeline != null) {
                        val timeline = detail.timeline
                        val listSeries = detail.list
                        var seasonLabel: String? = null
                        var seriesLabel: String? = null
                        if (timeline != null) {
                            seasonLabel = timeline.seasonLabel
                            seriesLabel = timeline.seriesLabel
                        }
                        // Without a series label in the timeline, labels come from the first season and series
                        if (seriesLabel == null && listSeries != null) {
                            val defaultSeason = listSeries.firstOrNull()
                            if (defaultSeason != null) {
                                val defaultSeries = defaultSeason.series.firstOrNull()
                                // The season label falls back to the season number, and the series
                                // label to the first series' number, or 1, followed by a fixed
                                // suffix.
                                seasonLabel = defaultSeason.label ?: defaultSeason.seasonNumber.toString()
                                seriesLabel = defaultSeries?.label ?: "${defaultSeries?.series ?: 1}серия"
                            }
                        }
                        // Both labels are cut to labelMaxLength; when neither is known the fixed
                        // unavailable text is shown.
                        tvTimeline.text = if (seasonLabel == null && seriesLabel == null) "Просмотр не доступен"
                        else "${seasonLabel?.truncateLabel(labelMaxLength)}, ${seriesLabel?.truncateLabel(labelMaxLength)}"
                    }
                }
            }
        }

        val detailFull = detailItem.detail
        // The last studio whose slug is "tvshows" decides which heading is shown above the studio;
        // the displayed studio is always the first in the list.
        val voiceStudio = detailFull.studio
            .findLast { it.slug == "tvshows" }
        val isTranslation = voiceStudio != null
        when {
            // With no studios nothing in this block runs, so the studio views keep whatever state
            // the layout or a previous bind left.
            !detailFull.studio.isNullOrEmpty() -> {
                val firstStudio = detailFull.studio.first()

                when {
                    // A studio without an image is shown by name; otherwise its image is loaded
                    // into the image view.
                    firstStudio.image.isNullOrEmpty() -> {
                        this@SerialHeaderPresenter.viewHolder?.view?.findViewById<TextView>(R.id.actingText)?.run {
                            setVisible(true)
                            text = firstStudio.name
                        }
                    }

                    else -> {
                        this@SerialHeaderPresenter.viewHolder?.view?.findViewById<ShapeableImageView>(R.id.actingImage)?.run {
                            setVisible(true)
                            loadImage(firstStudio.image, null, null)
                        }
                    }
                }

                this@SerialHeaderPresenter.viewHolder?.view?.findViewById<TextView>(R.id.tvActingTitle)?.text =
                    if (isTranslation) "Переведено и озвучено:" else "Озвучка:"
            }
        }
        // The favourite button is checked only when favorite is exactly true; null counts as not a
        // favourite.
        viewItem.findViewById<CheckableButton>(R.id.btnAddToFavorite).setChecked(detailItem.detail.favorite == true)
        var bg = viewItem.findViewById<ShapeableImageView>(R.id.ivBackground)
        // The backdrop is preferred and the main image is used only when the backdrop is null.
        var backdrop = detailItem.detail.backdrop ?: detailItem.detail.img
        bg.loadBackgroundImage(backdrop, null, null)
        // Ad-supported flag of the series from the timeline, otherwise of the first series
        var availableWithAdvertise = detailItem.detail.list
            ?.find { it.id == detailItem.detail.timeline?.seasonId }
            ?.series
            ?.find { it.id == detailItem.detail.timeline?.seriesId }
            ?.availableWithAdvertise
            ?: detailItem.detail.list?.getOrNull(0)?.series?.getOrNull(0)?.availableWithAdvertise
            ?: false
        // Text of the main button: unless the tariff is known to be inactive outside the legal
        // app, it is the play or continue action. Otherwise films with paid access show the
        // action, ad-supported films show the free text, and the rest ask for a subscription.
        // Serials use the ad flag of the timeline's series instead.
        var btnViewing = viewItem.findViewById<Button>(R.id.btnViewing)
        btnViewing.text = when (detailItem.haveActiveTariff == false && !Settings.isLegalApp) {
            false -> viewItem.context.getActionText(detailItem)
            true -> {
                when (detailItem.detail.isFilm) {
                    true -> {
                        when {
                            // An available paid film keeps the action text even without an active
                            // tariff.
                            detailItem.detail.isAvailable && !detailItem.detail.isFree -> viewItem.context.getActionText(detailItem)
                            detailItem.availableWithAdvertiseAll -> viewItem.context.getString(R.string.see_free)
                            else -> viewItem.context.getString(R.string.see_with_subs)
                        }
                    }
                    false -> {
                        when {
                            availableWithAdvertise -> viewItem.context.getString(R.string.see_free)
                            else -> viewItem.context.getString(R.string.see_with_subs)
                        }
                    }
                }
            }
        }

        // The seasons button is shown only when the season list has at least one entry; films hide
        // it again further down.
        val showSeasonsButton = detailItem.detail.list?.any() == true
        viewItem.findViewById<LinearLayout>(R.id.btnSeasonsAndSeriesLayout).setVisible(showSeasonsButton)

        // Each button records itself in focusedView when it gains focus, which focusDefaultButton
        // uses on the next bind.
        viewItem.findViewById<AppCompatButton>(R.id.btnSeasonsAndSeries).onFocusChange { view, focused ->
            if (focused) this@SerialHeaderPresenter.focusedView = view
        }

        viewItem.findViewById<CheckableButton>(R.id.btnAddToFavorite).onFocusChange { view, focused ->
            if (focused) this@SerialHeaderPresenter.focusedView = view
        }

        viewItem.findViewById<AppCompatButton>(R.id.btnRentBuy).onFocusChange { view, focused ->
            if (focused) this@SerialHeaderPresenter.focusedView = view
        }

        viewItem.findViewById<AppCompatButton>(R.id.btnViewing).onFocusChange { view, focused ->
            if (focused) this@SerialHeaderPresenter.focusedView = view
        }

        when  {
            // With bonuses the bonus layout also recolours its text and icon tint, dark when
            // focused and white otherwise, for contrast on the focused background.
            detailItem.bonusCount > 0 -> {
                viewItem.findViewById<LinearLayout>(R.id.btnBonusLayout).onFocusChange { view, focused ->
                    if (focused) this@SerialHeaderPresenter.focusedView = view
                    viewItem.findViewById<TextView>(R.id.btnBuyByBonusText).setCompoundDrawableTintList(ColorStateList.valueOf(ContextCompat.getColor(viewItem.findViewById<TextView>(R.id.btnBuyByBonusText).context, if (focused) R.color.main_black else R.color.white)))
                    viewItem.findViewById<TextView>(R.id.btnBuyByBonusText).setTextColor(ContextCompat.getColor(viewItem.findViewById<TextView>(R.id.btnBuyByBonusText).context, if (!focused) R.color.white else R.color.main_black))
                }
            }
            else -> {
                // Without bonuses the layout is made transparent but stays in place; visibility is
                // set separately for films below.
                viewItem.findViewById<LinearLayout>(R.id.btnBonusLayout).alpha = 0f
            }
        }
        // Every focus change of the trailer label, gain or loss, is passed to the trailer
        // callback.
        viewItem.findViewById<AppCompatTextView>(R.id.tvWatchTrailer).setOnFocusChangeListener { _, focused ->
            onTrailerFocusChanged(focused)
        }
        // The main button plays, or asks for a subscription when its text offers one.
        viewItem.findViewById<AppCompatButton>(R.id.btnViewing).setOnClickListener(SubsToggleListener(true, this, viewItem))
        viewItem.findViewById<AppCompatButton>(R.id.btnRentBuy).setOnClickListener { onRentClick() }
        // The bonus layout and the seasons button share one listener class and are told apart by
        // the number passed in.
        viewItem.findViewById<LinearLayout>(R.id.btnBonusLayout).setOnClickListener(PlayerClickListener(this, 1))

        // Films hide all four button layouts first, then show only those that fit the film's
        // access state; serials keep the layout set above.
        when (detailItem.detail.isFilm) {
            true -> {
                viewItem.findViewById<LinearLayout>(R.id.btnSeasonsAndSeriesLayout).visibility = View.GONE
                viewItem.findViewById<LinearLayout>(R.id.btnViewingLayout).visibility = View.GONE
                viewItem.findViewById<LinearLayout>(R.id.btnRentBuyLayout).visibility = View.GONE
                viewItem.findViewById<LinearLayout>(R.id.btnBonusLayout).visibility = View.GONE

                // The rent/buy label shows the lowest of the known prices; with none known, 10000
                // is used. Prices are divided by 100, so 19900 shows as 199 and 15050 as 150.5.
                val minPrice = listOfNotNull(detailItem.detail.sdLeasePrice, detailItem.detail.hdLeasePrice, detailItem.detail.purchasePrice)
                    .minByOrNull { it } ?: 10000
                // DecimalFormat uses the default locale, which can write a comma, so commas are
                // replaced with dots.
                val priceStr = DecimalFormat("0.##").format(minPrice.toFloat() / 100).replace(',', '.')
                viewItem.findViewById<AppCompatButton>(R.id.btnRentBuy).text = viewItem.context.getString(R.string.rent_buy_for, priceStr)
                viewItem.findViewById<TextView>(R.id.btnBuyByBonusText).text = detailItem.bonusCount.toString()

                val canViewing = detailItem.detail.isAvailable
                val canShowBonusButton = detailItem.bonusCount > 0

                // An available or free film gets the viewing button and focus goes back to the
                // last focused button; otherwise the rent/buy button is shown and focused, with
                // the bonus button only when bonusCount is above zero.
                when {
                    canViewing -> {
                        viewItem.findViewById<LinearLayout>(R.id.btnViewingLayout).visibility = View.VISIBLE
                        viewItem.findViewById<LinearLayout>(R.id.btnBonusLayout).visibility = View.GONE
                        viewItem.findViewById<LinearLayout>(R.id.btnBonusLayout).alpha = 0f
                        viewItem.findViewById<LinearLayout>(R.id.btnRentBuyLayout).visibility = View.GONE

                        focusDefaultButton(viewHolder.view)
                    }

                    detailItem.detail.isFree -> {
                        viewItem.findViewById<LinearLayout>(R.id.btnViewingLayout).visibility = View.VISIBLE
                        viewItem.findViewById<LinearLayout>(R.id.btnBonusLayout).visibility = View.GONE
                        viewItem.findViewById<LinearLayout>(R.id.btnBonusLayout).alpha = 0f
                        viewItem.findViewById<LinearLayout>(R.id.btnRentBuyLayout).visibility = View.GONE

                        focusDefaultButton(viewHolder.view)
                    }

                    else -> {
                        viewItem.findViewById<LinearLayout>(R.id.btnViewingLayout).visibility = View.GONE
                        viewItem.findViewById<LinearLayout>(R.id.btnRentBuyLayout).visibility = View.VISIBLE
                        viewItem.findViewById<LinearLayout>(R.id.btnBonusLayout).visibility = if (canShowBonusButton) View.VISIBLE else View.GONE
                        if (!canShowBonusButton)
                            viewItem.findViewById<LinearLayout>(R.id.btnBonusLayout).alpha = 0f

                        viewItem.findViewById<AppCompatButton>(R.id.btnRentBuy).requestFocus()
                    }
                }
            }
            false -> Unit
        }

        // In the legal app only the viewing button layout is shown, overriding the film rules just
        // applied; the seasons layout keeps the earlier setting.
        when(Settings.isLegalApp){
            true -> {
                viewItem.findViewById<LinearLayout>(R.id.btnViewingLayout).visibility = View.VISIBLE
                viewItem.findViewById<LinearLayout>(R.id.btnRentBuyLayout).visibility = View.GONE
                viewItem.findViewById<LinearLayout>(R.id.btnBonusLayout).visibility = View.GONE
            }

            false -> Unit
        }

        viewItem.findViewById<AppCompatButton>(R.id.btnSeasonsAndSeries).setOnClickListener(PlayerClickListener(this, 2))
        viewItem.findViewById<CheckableButton>(R.id.btnAddToFavorite).setOnClickListener { onFavoriteClick() }
    }

    /**
     * Play text for the main button: continue when a timeline exists, otherwise the film or serial
     * start text.
     */
    fun Context.getActionText(detailItem: SerialHeader): String {
        return when(detailItem.detail.timeline){
            null -> when(detailItem.detail.isFilm){
                true -> getString(R.string.see_film)
                false -> getString(R.string.see_serial)
            }
            else -> getString(R.string.continue_show)
        }
    }

    /**
     * Restores focus after a bind. If the remembered view is the rent/buy button, which these
     * callers have just hidden, focus goes to the viewing button instead; any other remembered
     * view is refocused; with nothing remembered, the viewing button gets focus.
     */
    fun focusDefaultButton(view: View) {
        val current = this@SerialHeaderPresenter.focusedView
        when {
            current != null && current.id == view.findViewById<AppCompatButton>(R.id.btnRentBuy).id ->
                view.findViewById<AppCompatButton>(R.id.btnViewing).requestFocus()

            current != null -> current.requestFocus()

            else -> {
                view.findViewById<AppCompatButton>(R.id.btnViewing).requestFocus()
            }
        }
    }

    /**
     * Cuts strings longer than maxLength to their first maxLength characters plus three dots, so a
     * 40-character label becomes 32 characters followed by the dots.
     */
    fun String.truncateLabel(maxLength: Int) = if (this.length > maxLength)
        "${this.substring(0, maxLength)}..." else this
}
