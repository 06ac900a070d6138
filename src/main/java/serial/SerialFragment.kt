/*
 * Builds a leanback details screen for the film or serial whose slug arrives in the fragment
 * arguments, as a vertical list of rows (spacer, action buttons, info buttons, seasons, series,
 * extras, actors, reviews), each backed by its own ArrayObjectAdapter. onCreate creates the rows
 * and result listeners, and onViewCreated attaches the adapter and subscribes observers to the
 * view model's live data. Methods such as updateHeader, bindSeries and setExtras fill or reshape
 * the rows. A click on play, a series or an extra first passes viewModel.checkAccess, then
 * requests streams, and startPlayback either launches the player directly in the legal build or
 * hands the player data to a stream-socket observer. Most actions send an unauthenticated user to
 * login unless Settings.isLegalApp is set.
 */
package serial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.Presenter
import androidx.lifecycle.ViewModelProvider

import common.SpacerPresenter
import app.data.DataWrapper
import app.collection2.DescriptionFragment
import people.HumanInfoFragment as HumanFragment
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.Extra
import innova.films.android.tv.network.backmodels.base.Feedback
import innova.films.android.tv.network.backmodels.base.FilmDetail
import innova.films.android.tv.network.backmodels.base.People
import innova.films.android.tv.network.backmodels.base.Timeline
import innova.films.android.tv.network.backmodels.base.VideoList
import innova.films.android.tv.network.backmodels.base.nottranslated.SeriesList
import innova.films.android.tv.network.backmodels.request.FavoriteModel
import innova.films.android.tv.network.socket.StreamsLimitFragment
import innova.films.android.tv.ui.activity.OneReviewActivity
import innova.films.android.tv.ui.activity.PlayerActivity
import innova.films.android.tv.ui.activity.SerialActivity
import innova.films.android.tv.utils.Settings
import innova.films.android.tv.utils.amplitude.properties.LaunchPlayerProperties
import innova.films.android.tv.utils.amplitude.properties.OpenHumanProperties
import innova.films.android.tv.utils.amplitude.properties.OpenSerialProperties
import app.browse.WatchEmptyState as EmptyStateItem
import app.filter.CardPresenter as EmptyStatePresenter
import navigation.FragmentNav as Navigator
import app.model.PlayerSeason
import app.model.SharedPlayerData
import app.payment.PaymentFragment as PurchaseFragment
import rating.RatingFragment
import rows.ActionsListRow
import rows.DetailsListRow
import app.filmdetail.DetailRowPresenter as SerialRowPresenter
import app.filmdetail.SerialHeaderPresenter as FilmActionsPresenter
import app.filmdetail.SerialDescriptionPresenter as InfoActionsPresenter
import androidx.leanback.app.RowsSupportFragment as h
import androidx.leanback.widget.DiffCallback
import app.model.ContentType
import app.model.PlayerExtra
import innova.films.android.tv.network.backmodels.base.AdvertisingCompany
import innova.films.android.tv.utils.amplitude.properties.SwitchFavoritesProperties
import utils.ViewUtils
import app.serial.SerialFragment as SeasonsFragment
import app.home.SocketEventObserver
import app.download.ApkRepository as CheckUpdateHelper

import app.filmdetail.BonusVisibilityUpdater as BonusesObserver
import app.filmdetail.ShowUpdateNeededAction as CheckUpdateCallback
import app.filmdetail.FalseArgsLambda as SeriesAllowedAction
import app.filmdetail.LimitationsLambda as SeriesAccessCheck
import app.filmdetail.RetryLambda as SeriesLimitHandler
import app.filmdetail.NetworkErrorLambda as SeriesErrorHandler
import app.filmdetail.PlayWithIdLambda as SeriesPlayRequest
import app.filmdetail.StreamsLoadedAction as SeriesStreamsCallback
import app.filmdetail.ResetCallback as ExtraAllowedAction
import app.filmdetail.LimitationsHandler as ExtraAccessCheck
import app.filmdetail.FragmentReloadCallback as ExtraLimitHandler
import app.filmdetail.NetworkErrorCallback as ExtraErrorHandler
import app.filmdetail.ExtraPlayLambda as ExtraStreamsCallback
import app.filmdetail.StreamsPlayCallback as ExtraPlayRequest
import app.filmdetail.InvokeLimitationsLambda as BonusAccessCheck
import app.filmdetail.NoOpStringLambda as BonusLimitHandler
import app.filmdetail.NavigateToSeasonsAction as BonusAllowedAction
import app.filmdetail.ShowNetworkErrorAction as BonusErrorHandler
import app.filmdetail.StartActivityForResultAction as PlayerResultCallback
import app.filmdetail.ToggleStreamsLimitAction as SocketReadyCallback
import app.filmdetail.SerialActivityAction as SocketLimitCallback
import app.filmdetail.RefreshDataAction as SocketCloseCallback
import app.filmdetail.QueryUpdater as UpdatedRatingObserver
import app.filmdetail.SeasonScrollListener as RowSelectedListener
import app.filmdetail.TrailerHandler as ExtrasObserver
import app.filmdetail.PositionUpdater as SelectedSeriesObserver
import app.filmdetail.StartPlaybackAction as PlayerLaunchCallback
import app.filmdetail.ReviewsLoadStateAction as ReviewsLoadStateListener
import app.filmdetail.FilmDetailObserver
import app.filmdetail.PeopleObserver
import app.filmdetail.FeedbackDiffCallback as ReviewDiffCallback
import app.filmdetail.ReviewPresenter
import app.filmdetail.SeasonPresenter
import app.filmdetail.SeriesPresenter
import app.filmdetail.PeoplePresenter as ActorPresenter
import app.filmdetail.ExtraPresenter as ExtrasPresenter
import app.filmdetail.RelatedFilmPresenter as RelatedPresenter

import javax.inject.Inject

/**
 * The row order is fixed in onCreate: spacer at position 0, actions row (id 0) at 1, info row (id
 * 1) at 2, then seasons (id 3), series (id 4), extras (id 5), actors (id 2) and reviews (id 6) at
 * positions 3 to 7. Row ids therefore do not match positions.
 */
class SerialFragment : h() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Used once per onResume to run an update check whose result goes to a CheckUpdateCallback
     * bound to this fragment.
     */
    @Inject
    lateinit var checkUpdateHelper: CheckUpdateHelper

    /**
     * Looked up in the host activity's layout, not in this fragment's view, during onViewCreated,
     * and released in onDestroyView.
     */
    var watchCardView: AppCompatTextView? = null

    /**
     * Saved before an overlay fragment is added on top (rating, description, seasons, purchase,
     * person, related, streams limit). onHiddenChanged requests focus on it again when this
     * fragment is shown.
     */
    var lastFocusedView: View? = null

    /**
     * These five rows are created in onCreate. setExtras and the index lookups read them, so they
     * must not run before onCreate.
     */
    lateinit var actorsList: ListRow
    lateinit var reviewsList: ListRow
    lateinit var seriesRow: ListRow
    lateinit var seasonsRow: ListRow
    lateinit var extrasRow: ListRow

    /**
     * Set to true by the first bindSeries call and never reset in this class.
     */
    var seriesBound = false

    val requestCode = 202

    /**
     * Created on first access, so it must not be touched before `factory` is injected. `onCreate`
     * first reads it only after its opening `ViewUtils.inject(this)` call.
     */
    val viewModel: SerialViewModel by lazy {
        ViewModelProvider(this, factory)[SerialViewModel::class.java]
    }

    var ids = ArrayList<Long>()

    /**
     * Top-level adapter of row objects. It is filled in onCreate and attached to the grid in
     * onViewCreated.
     */
    val rowsAdapter = ArrayObjectAdapter(SerialRowPresenter())

    /**
     * Its six callbacks are bound method references into this fragment. onDestroyView clears only
     * the presenter's focusedView and viewHolder. filmActionsAdapter keeps the presenter itself
     * for the fragment's whole life.
     */
    var filmActionsPresenter: FilmActionsPresenter? = FilmActionsPresenter(
        ::playClick,
        ::rentBuyClick,
        ::bonusClick,
        ::seasonsSeriesClick,
        ::addToFavorite,
        ::show
    )

    /**
     * Sends rate clicks to rateClick and description clicks to descClick until onDestroyView sets
     * both callbacks to null.
     */
    var buyActionsPresenter: InfoActionsPresenter? = InfoActionsPresenter(::rateClick, ::descClick)

    /**
     * Chooses a presenter by item class. Loaded seasons (VideoList) use SeasonPresenter. The
     * EmptyStateItem placeholder added in onCreate uses the card presenter with a null argument.
     */
    private val seasonsPresenterSelector = ClassPresenterSelector().apply {
        // bindSeries takes the chosen season first and the previous one second, so the lambda's
        // (old, new) order is swapped when it is forwarded.
        addClassPresenter(VideoList::class.java, SeasonPresenter { old, new, timeline -> bindSeries(new, old, timeline) })
        addClassPresenter(EmptyStateItem::class.java, EmptyStatePresenter(null))
    }

    // Lazy only so the click lambda can read the presenter it belongs to.
    val seasonSelectionPresenter: SeriesPresenter by lazy { SeriesPresenter { seriesList: SeriesList, viewHolder: Presenter.ViewHolder ->
        val selection = Pair(seriesList, viewHolder)
        // Without a token, playback needs authorization first. The legal build skips this gate, the same
        // as in every other click handler here.
        if (Settings.token == null && !Settings.isLegalApp) {
            getSerialActivity()?.startLoginActivity()
        } else {
            val presenter = seasonSelectionPresenter
            // A non-null selectedHolder makes further series clicks do nothing. onDestroyView
            // resets it to null.
            if (presenter.selectedHolder == null) {
                // The spinner shown here is cleared by hideSeriesLoading, or by the socket branch
                // of startPlayback.
                presenter.showProgressIndicator(true, viewHolder)
                val detail = viewModel.filmDetail.value
                // Films have no series id to request
                val seriesId: Int? = if (detail != null && detail.isFilm) null else seriesList.id
                // The streams callback is wrapped by the play request, and that request is shared
                // by the allowed action and the access check. Both paths end in the same stream
                // request for this series id.
                val streamsCallback = SeriesStreamsCallback(selection, this, seriesId)
                val playRequest = SeriesPlayRequest(this, seriesId, streamsCallback)
                // The four checkAccess slots follow the order used in playClick: action when
                // allowed, handler given a showLimitations function, handler for a limit string,
                // handler for an error message.
                viewModel.checkAccess(
                    SeriesAllowedAction(playRequest),
                    SeriesAccessCheck(this, selection, playRequest),
                    SeriesLimitHandler(this),
                    SeriesErrorHandler(this)
                )
            }
        }
    } }

    val extraSelectionPresenter: ExtrasPresenter by lazy { ExtrasPresenter { extra: Extra, viewHolder: Presenter.ViewHolder ->
        val selection = Pair(extra, viewHolder)
        if (Settings.token == null && !Settings.isLegalApp) {
            getSerialActivity()?.startLoginActivity()
        } else {
            val presenter = extraSelectionPresenter
            // Same busy rule as for series: while the extras presenter has a selected holder, new
            // extra clicks are ignored.
            if (presenter.selectedHolder == null) {
                presenter.setProgressVisible(true, viewHolder)
                val streamsCallback = ExtraStreamsCallback(selection, this)
                // Extras are requested by their own id alone. Unlike series, no film check changes
                // the id.
                val id = extra.id
                val playRequest = ExtraPlayRequest(this, id, streamsCallback)
                viewModel.checkAccess(
                    ExtraAllowedAction(playRequest),
                    ExtraAccessCheck(this, playRequest),
                    ExtraLimitHandler(this),
                    ExtraErrorHandler(this)
                )
            }
        }
    } }

    /**
     * This and the adapters below are initialised in declaration order. Building seriesAdapter and
     * extrasAdapter forces both lazy presenters, so those presenters exist as soon as the fragment
     * is constructed.
     */
    val filmActionsAdapter = ArrayObjectAdapter(filmActionsPresenter)

    val infoActionsAdapter = ArrayObjectAdapter(buyActionsPresenter)

    /**
     * Actor cards call goToHuman with the clicked person and card view.
     */
    val actorsAdapter = ArrayObjectAdapter(ActorPresenter(::goToHuman))

    val seasonsAdapter = ArrayObjectAdapter(seasonsPresenterSelector)

    val seriesAdapter = ArrayObjectAdapter(seasonSelectionPresenter)

    val extrasAdapter = ArrayObjectAdapter(extraSelectionPresenter)

    /**
     * Review cards call goToReview with the review id.
     */
    val reviewsAdapter = ArrayObjectAdapter(ReviewPresenter(::goToReview))

    /**
     * Related cards call goToRelated with the related title's slug.
     */
    val relatedAdapter = ArrayObjectAdapter(RelatedPresenter(::goToRelated))

    // Single placeholder row shown above the action buttons
    val spacerRow = ListRow(null, ArrayObjectAdapter(SpacerPresenter(3)).apply {
        // Exactly one Unit item, so the spacer row draws a single cell.
        addAll(0, List(1) { Unit })
    })

    /**
     * Called only from the legal-build branch of startPlayback in this class. It hands over
     * viewModel.playerDisposables, which onPause and hiding the fragment clear.
     */
    val playerLauncher: (SharedPlayerData) -> Unit = { sharedPlayerData ->
        val context = requireContext()
        PlayerActivity.start(
            context,
            sharedPlayerData,
            LaunchPlayerProperties.LaunchPlayerFromProperty.SERIAL,
            null,
            viewModel.playerDisposables,
            viewModel.api,
            PlayerResultCallback(this)
        )
    }

    /**
     * Two People with the same id count as the same item. Contents are compared with equals.
     * Example: id 5 with a changed name is the same item with new contents and is rebound in
     * place. onDestroyView sets this field to null.
     */
    var peopleDiffCallback: DiffCallback<People>? = object : DiffCallback<People>() {
        override fun areContentsTheSame(oldItem: People, newItem: People): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(oldItem: People, newItem: People): Boolean {
            return oldItem.id == newItem.id
        }
    }

    /**
     * Packs all playback arguments into one SharedPlayerData, then either opens the player at once
     * (legal build) or registers a socket observer and connects. Callers elsewhere pass the values
     * computed in requestPlayback.
     */
    fun startPlayback(
        filmId: Int,
        filmName: String,
        season: Int?,
        series: Int?,
        resumeTimeSeconds: Int,
        rating: Int,
        seasons: List<PlayerSeason>?,
        extra: PlayerExtra? = null,
        genres: List<String>,
        countryId: Int,
        maxQuality: String?,
        availableTo: String?,
        prerollLink: String? = null,
        companyStreams: List<AdvertisingCompany>? = null,
        ignoreContentState: Boolean,
        isAutoplay: Boolean
    ) {
        // `resumeTimeSeconds` is scaled by 1000 before it is handed on, so 90 seconds becomes
        // 90000 milliseconds.
        val sharedPlayerData = SharedPlayerData(
            viewModel.slug, filmId, filmName, resumeTimeSeconds * 1000, season, series, extra?.id, rating,
            seasons, extra, genres, null,
            if (countryId == 2) ContentType.CONTENT_TYPE_SERIAL else ContentType.CONTENT_TYPE_FILM,
            maxQuality, availableTo, prerollLink, companyStreams, ignoreContentState, isAutoplay
        )
        if (Settings.isLegalApp) {
            // Playback in the legal build is marked as needing no advertising.
            sharedPlayerData.isNeedToShowAd = false
            // The legal build skips the socket handshake. It stores the current series index with
            // `false` so the next `bindSeries` reuses it instead of its own default pair.
            viewModel.pendingSeries = Pair(viewModel.selectedSeries.value?.first ?: 0, false)
            // The player opens without any stream-socket round trip.
            playerLauncher(sharedPlayerData)
        } else {
            val onReady = SocketReadyCallback(this, sharedPlayerData)
            val onLimit = SocketLimitCallback(this)
            val onClose = SocketCloseCallback(this)
            val socket = viewModel.streamSocket
            // Removing earlier observers first keeps repeated play clicks from stacking several
            // socket observers on the same live data.
            socket.socketEventData.removeObservers(viewLifecycleOwner)
            socket.socketEventData.observe(
                viewLifecycleOwner,
                SocketEventObserver(this, onReady, socket, onLimit, onClose, 3)
            )
            socket.connect()
            // The series spinner is cleared once the socket connect starts, not when the player
            // opens. In the legal build it stays untouched here.
            seasonSelectionPresenter.showProgressIndicator(false, null)
        }
    }

    /**
     * Clears the spinner that the extras click handler shows on its card.
     */
    fun hideExtraLoading() {
        extraSelectionPresenter.setProgressVisible(false, null)
    }

    /**
     * Clears the spinner that the series click handler shows on its card.
     */
    fun hideSeriesLoading() {
        seasonSelectionPresenter.showProgressIndicator(false, null)
    }

    /**
     * Computes the start point from the loaded detail and returns at once if nothing is loaded.
     * Example: with no timeline and a first series numbered season 1, series 1, with
     * timelineInfo.time 120, playback starts at season 1, series 1, 120 seconds. Without that
     * series, both numbers default to 1 and the time to 0.
     */
    fun requestPlayback(playAll: Boolean, resumePlayback: Boolean) {
        val value = viewModel.filmDetail.value ?: return
        val timeline = value.timeline
        // The first series of the first season is the fallback for the series number, the season
        // number and the resume time.
        val seriesList = value.list?.firstOrNull()?.series?.firstOrNull()
        val seasons = value.list?.map { it.toPlayerSeason(value.img) } ?: emptyList()
        // The user's own rating amount, or 0 when none is set.
        val range = value.myRating?.amount ?: 0
        val seriesNumber = timeline?.series ?: seriesList?.series ?: 1
        val seasonNumber = timeline?.season ?: seriesList?.season ?: 1
        val seconds = seriesList?.timelineInfo?.time ?: 0
        // Films get a null series id. Serials take it from the timeline, or else from the first
        // series of the first season.
        val seriesId: Int? = if (!value.isFilm) {
            if (timeline != null) {
                timeline.seriesId
            } else {
                value.list?.firstOrNull()?.series?.firstOrNull()?.toPlayerListItem()?.seriesId
            }
        } else {
            null
        }
        // When streams arrive, they are stored on the matching series inside the seasons list
        // built above, so the player receives the list with streams attached. Then advertising
        // companies are loaded and PlayerLaunchCallback receives every computed value.
        viewModel.requestStreams(playAll, resumePlayback, value.slug, seriesId, null, { streams, _, withAdvertise ->
            if (value.isFilm) {
                // A film is modelled as one season with one series, so the streams go to that
                // single entry.
                seasons.firstOrNull()?.series?.firstOrNull()?.stream = streams
            } else {
                for (season in seasons) {
                    // In each season only the last series with the requested id receives the
                    // streams.
                    season.series.lastOrNull { it.seriesId == seriesId }?.stream = streams
                }
            }
            viewModel.loadAdvertisingCompanies(
                viewModel.slug,
                PlayerLaunchCallback(this, value, seasonNumber, seriesNumber, seconds, range, seasons, playAll, withAdvertise)
            )
        }) {
            (requireActivity() as? SerialActivity)?.startAgeLimitation()
        }
    }

    /**
     * The checks run in order: login, then tariff screen when a subscription is needed, then the
     * access check. Each earlier check returns before the later ones run.
     */
    fun playClick(needsSubscription: Boolean) {
        if (Settings.token == null && !Settings.isLegalApp) {
            getSerialActivity()?.startLoginActivity()
            return
        }
        if (needsSubscription) {
            getSerialActivity()?.openTariffs()
            return
        }
        viewModel.checkAccess(
            { requestPlayback(false, false) },
            { showLimitations: () -> Unit ->
                val detail = viewModel.filmDetail.value
                if (detail != null) {
                    val availableWithAdvertiseAll = if (detail.isFilm) {
                        detail.availableWithAdvertiseAll
                    } else {
                        // Prefer the series from the timeline, otherwise the first series of the first season
                        detail.list?.firstOrNull { it.id == detail.timeline?.seasonId }?.series
                            ?.firstOrNull { it.id == detail.timeline?.seriesId }?.availableWithAdvertise
                            ?: detail.list?.getOrNull(0)?.series?.getOrNull(0)?.availableWithAdvertise
                            ?: false
                    }
                    // The && terms bind before ||. Example: a paid, available film plays with
                    // resume false. A serial whose chosen series has availableWithAdvertise true
                    // plays with resume true. Anything else shows the limitations.
                    if (detail.isFilm && detail.isAvailable && !detail.isFree || availableWithAdvertiseAll) {
                        if (detail.isFilm && detail.isAvailable && !detail.isFree) {
                            requestPlayback(availableWithAdvertiseAll, false)
                        } else {
                            requestPlayback(availableWithAdvertiseAll, true)
                        }
                    } else {
                        showLimitations()
                    }
                }
            },
            { _: String -> },
            { message: String ->
                val context = context
                // The message is shown as a toast after a fixed prefix, and only while the
                // fragment still has a context.
                if (context != null) {
                    ViewUtils.showToast(context, "\u0421\u0435\u0442\u0435\u0432\u0430\u044f \u043e\u0448\u0438\u0431\u043a\u0430: " + message)
                }
            }
        )
    }

    /**
     * Passed as the last callback of the actions presenter. It toggles the host activity's player
     * visibility.
     */
    fun show(isVisible: Boolean) {
        getSerialActivity()?.setPlayerVisible(isVisible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and before the first read of viewModel, which
        // needs the injected factory.
        ViewUtils.inject(this)
        super.onCreate(savedInstanceState)
        val vm = viewModel
        val arguments = arguments
        // The slug is the key for every later loadFilm call. With no arguments it stays null and
        // onResume loads nothing.
        vm.slug = arguments?.getString("slug")

        // Receives the rating screen's result. A rating of -1 or less is treated as no choice and
        // changes nothing.
        parentFragmentManager.setFragmentResultListener("rating", this) { _, result ->
            if (result.containsKey("ratingValue")) {
                val ratingResult = result.getParcelable<RatingFragment.RatingData>("ratingValue")
                if (ratingResult != null && ratingResult.rating > -1) {
                    val model = viewModel
                    val newRating = ratingResult.rating
                    val filmDetail = model.filmDetailData.value
                    filmDetail?.myRating?.amount = newRating
                    // The detail is edited in place and assigned back to the same live data so its
                    // observers see the new rating.
                    model.filmDetailData.value = filmDetail
                    val updatedRating = ratingResult.updated_rating
                    if (!updatedRating.isNullOrEmpty()) {
                        // An empty or null updated rating string leaves ratingData unchanged.
                        viewModel.ratingData.value = updatedRating
                    }
                }
            }
        }
        this.rowsAdapter.add(ActionsListRow(0L, null, this.filmActionsAdapter))
        this.rowsAdapter.add(ListRow(1L, null, this.infoActionsAdapter))
        // Inserting the spacer at 0 moves the actions row to 1 and the info row to 2. The
        // index-based adds below depend on that.
        this.rowsAdapter.add(0, spacerRow)

        val string = getString(R.string.seasons_and_series)
        val seasonsSeriesHeader = HeaderItem(-1L, string)
        val string2 = getString(R.string.nothing_here_yet)
        val string3 = getString(R.string.will_appear_seasons_and_series)
        // The seasons row starts with this single empty-state placeholder until seasons are
        // loaded.
        this.seasonsAdapter.add(EmptyStateItem(R.drawable.img_iwatch, string2, string3, R.string.splash_text))
        this.seasonsRow = DetailsListRow(3L, seasonsSeriesHeader, this.seasonsAdapter)

        this.seriesRow = DetailsListRow(4L, null, this.seriesAdapter)
        val string4 = getString(R.string.extras)
        val extrasHeader = HeaderItem(-1L, string4)
        this.extrasRow = DetailsListRow(5L, extrasHeader, this.extrasAdapter)
        val string5 = getString(R.string.actors)
        val actorsHeader = HeaderItem(-1L, string5)
        this.actorsList = DetailsListRow(2L, actorsHeader, this.actorsAdapter)
        val string6 = getString(R.string.reviews)
        val reviewsHeader = HeaderItem(-1L, string6)
        this.reviewsList = DetailsListRow(6L, reviewsHeader, this.reviewsAdapter)
        // Indices 3 to 7 assume exactly three rows already exist. Changing the adds above shifts
        // or breaks these inserts.
        this.rowsAdapter.add(3, this.seasonsRow)
        this.rowsAdapter.add(4, this.seriesRow)
        this.rowsAdapter.add(5, this.extrasRow)
        this.rowsAdapter.add(6, this.actorsList)
        this.rowsAdapter.add(7, this.reviewsList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a successful purchase or rental, the film is reloaded by slug so the header
        // reflects the new access.
        parentFragmentManager.setFragmentResultListener("buy_or_rent_success", this) { _, result ->
            if (result.containsKey("value")) {
                val str = viewModel.slug
                if (str != null) {
                    viewModel.loadFilm(str)
                }
            }
        }
        this.watchCardView = requireActivity().findViewById(R.id.tvWatchCard)
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.main_black))
        // Attaching the adapter here rather than in onCreate ties the rows to the freshly created
        // grid view.
        adapter = this.rowsAdapter
        val verticalGridView = this.verticalGridView
        // Animations are disabled, and the window and item offsets of 0 and 0 percent keep the
        // selected row's position fixed instead of animating it.
        verticalGridView.setHasOverlappingRendering(false)
        verticalGridView.setAnimateChildLayout(false)
        verticalGridView.setItemAnimator(null)
        verticalGridView.setLayoutAnimation(null)
        verticalGridView.setWindowAlignment(1)
        verticalGridView.setWindowAlignmentOffsetPercent(0.0f)
        verticalGridView.setWindowAlignmentOffset(0)
        verticalGridView.setItemAlignmentOffsetPercent(0.0f)
        // Observers are bound to the view lifecycle, so they stop on onDestroyView and are
        // registered again on the next onViewCreated.
        val viewLifecycleOwner = viewLifecycleOwner

        ViewUtils.observe(viewLifecycleOwner, viewModel.filmDetail, FilmDetailObserver(this, viewLifecycleOwner))
        ViewUtils.observe(viewLifecycleOwner, viewModel.people, PeopleObserver(this))
        ViewUtils.observe(viewLifecycleOwner, viewModel.updatedRating, UpdatedRatingObserver(this))
        ViewUtils.observe(viewLifecycleOwner, viewModel.selectedSeries, SelectedSeriesObserver(this))
        ViewUtils.observe(viewLifecycleOwner, viewModel.extras, ExtrasObserver(this))
        ViewUtils.observe(viewLifecycleOwner, viewModel.bonusesCount, BonusesObserver(this))
        // Row selection changes go to a listener bound to this fragment.
        verticalGridView.setOnChildViewHolderSelectedListener(RowSelectedListener(this))
        val appCompatTextView = this.watchCardView
        if (appCompatTextView != null) {
            appCompatTextView.setOnFocusChangeListener { _, hasFocus ->
                // Hides the player when focus leaves the watch card.
                if (!hasFocus) {
                    getSerialActivity()?.setPlayerVisible(false)
                }
            }
        }
    }

    /**
     * Presenters and adapters are fields and outlive the view, so their references to views,
     * holders and click callbacks are dropped here.
     */
    override fun onDestroyView() {
        this.peopleDiffCallback = null
        this.seasonSelectionPresenter.selectedHolder = null
        val actionsPresenter = this.filmActionsPresenter
        if (actionsPresenter != null) {
            actionsPresenter.focusedView = null
            actionsPresenter.viewHolder = null
        }
        val infoPresenter = this.buyActionsPresenter
        if (infoPresenter != null) {
            infoPresenter.onRateClick = null
            infoPresenter.onDescriptionClick = null
        }
        this.watchCardView = null
        this.lastFocusedView = null
        super.onDestroyView()
    }

    /**
     * When shown again, focus returns to the view saved before the overlay opened. When hidden,
     * pending player work in playerDisposables is cleared. In both cases the activity title is
     * focusable only while this fragment is hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val view = this.lastFocusedView
            if (view != null) {
                view.requestFocus()
            }
        } else {
            viewModel.playerDisposables.clear()
        }
        val serialActivity = getSerialActivity()
        if (serialActivity != null) {
            serialActivity.setTitleFocusable(hidden)
        }
    }

    /**
     * Socket observers and player work are dropped on every pause. A play request started before
     * the pause needs a new click to complete.
     */
    override fun onPause() {
        viewModel.streamSocket.socketEventData.removeObservers(viewLifecycleOwner)
        viewModel.playerDisposables.clear()
        super.onPause()
    }

    /**
     * Every resume reloads the film by slug and checks the stream flags. isLimitStream wins and
     * clears both flags. Example: both flags set shows only the limit screen, and both end false.
     * At most one StreamsLimitFragment is added per resume.
     */
    override fun onResume() {
        super.onResume()
        val str = viewModel.slug
        if (str != null) {
            viewModel.loadFilm(str)
        }
        val settings = Settings

        if (settings.isLimitStream) {
            ViewUtils.logDebug(this, "Settings = " + settings.isLimitStream)
            settings.isLimitStream = false
            settings.isCloseStream = false
            this.lastFocusedView = requireActivity().currentFocus
            Navigator.addFragment(requireActivity(), StreamsLimitFragment())
        } else if (settings.isCloseStream) {
            ViewUtils.logDebug(this, "Settings.isCloseStream = " + settings.isCloseStream)
            settings.isCloseStream = false
            this.lastFocusedView = requireActivity().currentFocus
            Navigator.addFragment(
                requireActivity(),
                StreamsLimitFragment.newInstance(R.string.stream_closed_by_admin)
            )
        }
        checkUpdateHelper.loadApks(CheckUpdateCallback(this))
    }

    /**
     * Returns the host only when it is a SerialActivity. Callers use ?. so other hosts skip those
     * actions.
     */
    fun getSerialActivity(): SerialActivity? {
        val context = context
        if (context is SerialActivity) {
            return context
        }
        return null
    }

    /**
     * Only position 0 is checked. updateHeader adds an item only when the adapter is empty, so it
     * holds at most one.
     */
    fun findBuyActionItem(): InfoActionsPresenter.SerialDescription? {
        if (this.infoActionsAdapter.size() == 0) {
            return null
        }
        val item = this.infoActionsAdapter.get(0)
        if (item is InfoActionsPresenter.SerialDescription) {
            return item
        }
        return null
    }

    /**
     * Same single-item rule as findBuyActionItem, for the actions row.
     */
    fun findFilmActionItem(): FilmActionsPresenter.SerialHeader? {
        if (this.filmActionsAdapter.size() == 0) {
            return null
        }
        val item = this.filmActionsAdapter.get(0)
        if (item is FilmActionsPresenter.SerialHeader) {
            return item
        }
        return null
    }

    /**
     * A null list leaves the extras row and its cards untouched. An empty list removes the row.
     */
    fun setExtras(extras: List<Extra>?) {
        if (extras == null) {
            return
        }
        if (this.rowsAdapter.indexOf(this.extrasRow) == -1) {
            // Extras go right before the actors row when it is present
            val size = if (this.rowsAdapter.size() > 1) {
                if (this.rowsAdapter.indexOf(this.actorsList) != -1) this.rowsAdapter.size() - 1 else this.rowsAdapter.size()
            } else {
                2
            }
            try {
                this.rowsAdapter.add(size, this.extrasRow)
            } catch (e2: IndexOutOfBoundsException) {
                ViewUtils.logError(this, e2)
            }
        }
        // Cards are replaced completely rather than diffed.
        this.extrasAdapter.clear()
        this.extrasAdapter.addAll(0, extras)
        if (this.extrasAdapter.size() == 0) {
            this.rowsAdapter.remove(this.extrasRow)
        }
    }

    /**
     * Updates the two header items in place, or creates them, from the loaded detail. It does
     * nothing until a detail is loaded. A null selectedSeasonIndex makes the activity title
     * focusable.
     */
    fun updateHeader(selectedSeasonIndex: String?, onAdded: (() -> Unit)?) {
        val value = viewModel.filmDetail.value ?: return
        val serialActivity = getSerialActivity()
        if (serialActivity != null) {
            serialActivity.setTitleFocusable(selectedSeasonIndex == null)
        }
        var filmActionItem = findFilmActionItem()
        if (filmActionItem != null) {
            // The trailer is only filled while unset, so later calls cannot replace an earlier
            // value.
            if (filmActionItem.trailer == null) {
                filmActionItem.trailer = selectedSeasonIndex
            }
            filmActionItem.detail = value
            val value2 = viewModel.bonusesCount.value
            // A missing bonus count is shown as 0.
            filmActionItem.bonusCount = value2 ?: 0
            filmActionItem.rating = value.rating
            filmActionItem.haveActiveTariff = viewModel.hasSubscription
            filmActionItem.availableWithAdvertiseAll = value.availableWithAdvertiseAll
        } else {
            val bonuses = viewModel.bonusesCount.value ?: 0
            filmActionItem = FilmActionsPresenter.SerialHeader(
                selectedSeasonIndex,
                value,
                bonuses,
                value.rating,
                viewModel.hasSubscription,
                value.availableWithAdvertiseAll
            )
        }
        var buyActionItem = findBuyActionItem()
        if (buyActionItem != null) {
            buyActionItem.detail = value
            buyActionItem.rating = value.rating
        } else {
            buyActionItem = InfoActionsPresenter.SerialDescription(value, value.rating)
        }
        if (this.filmActionsAdapter.size() == 0) {
            // onAdded runs just before the first actions item is inserted, and never on later
            // calls.
            if (onAdded != null) {
                onAdded()
            }
            this.filmActionsAdapter.add(filmActionItem)
        }
        if (this.infoActionsAdapter.size() == 0) {
            this.infoActionsAdapter.add(buyActionItem)
        }
        // In-place field changes do not notify the adapters, so position 0 of both rows is rebound
        // explicitly.
        this.infoActionsAdapter.notifyArrayItemRangeChanged(0, 1)
        this.filmActionsAdapter.notifyArrayItemRangeChanged(0, 1)
    }

    /**
     * Redraws the season cards and replaces the series row with the chosen season's series.
     * Example: previous season at index 2 and new at 5 gives a change range starting at 2. If the
     * previous season is not in the adapter, the range starts at the new one.
     */
    fun bindSeries(season: VideoList, videoList: VideoList?, timeline: Timeline?) {
        this.seriesBound = true
        val previousIndex = if (videoList != null) this.seasonsAdapter.indexOf(videoList) else -1
        val seasonIndex = this.seasonsAdapter.indexOf(season)
        val start = if (previousIndex > -1) Math.min(previousIndex, seasonIndex) else seasonIndex
        this.seasonsAdapter.notifyArrayItemRangeChanged(start, this.seasonsAdapter.size())
        this.seriesAdapter.clear()
        // Series without their own poster fall back to the film image
        val series = season.series.map { seriesItem ->
            if (seriesItem.posterTv.isNullOrEmpty()) {
                // This mutates the series objects themselves, so the fallback poster stays on them
                // afterwards.
                seriesItem.posterTv = viewModel.filmDetail.value?.img
            }
            seriesItem
        }
        this.seriesAdapter.addAll(0, series)
        val vm = viewModel
        // With a timeline, the index is that of the first series whose number matches, or -1 when
        // none matches. Without a timeline it is 0.
        val index = if (timeline != null) {
            val seriesNumber = timeline.series
            season.series.indexOfFirst { it.series == seriesNumber }
        } else {
            0
        }
        val pair = Pair(index, true)
        // A pending pair stored by startPlayback takes priority and is used once. Example: pending
        // (4, false) is published instead of (index, true) and then cleared.
        vm.selectedSeriesData.value = vm.pendingSeries ?: pair
        vm.pendingSeries = null
    }

    /**
     * Login is required unless in the legal build. The current rating, film id and film flag go to
     * the rating screen and may be null when no detail is loaded.
     */
    private fun rateClick(view: View) {
        if (Settings.token == null && !Settings.isLegalApp) {
            getSerialActivity()?.startLoginActivity()
        } else {
            lastFocusedView = view
            val activity = requireActivity()
            val fragment = RatingFragment()
            val vm = viewModel
            val rating = vm.filmDetail.value?.myRating?.amount
            val filmId = vm.filmDetail.value?.id
            val isFilm = vm.filmDetail.value?.isFilm
            fragment.arguments = bundleOf("rating" to rating, "film" to filmId, "isFilm" to isFilm)
            Navigator.addFragment(activity, fragment)
        }
    }

    /**
     * With no loaded detail, the description screen receives null data.
     */
    private fun descClick(view: View) {
        lastFocusedView = view
        val activity = requireActivity()
        val fragment = DescriptionFragment()
        val detail = viewModel.filmDetail.value
        val data = if (detail != null) {
            DataWrapper(detail.text)
        } else {
            null
        }
        fragment.arguments = bundleOf("data" to data)
        Navigator.addFragment(activity, fragment)
        viewModel.analytics.trackEvent(29)
    }

    /**
     * Country availability is read from the first series of the first season and counts as false
     * when missing, which leads to the country limitation screen. Otherwise the purchase screen
     * gets the prices, with a missing lease period passed as 0.
     */
    private fun rentBuyClick() {
        if (Settings.token == null && !Settings.isLegalApp) {
            getSerialActivity()?.startLoginActivity()
        } else {
            lastFocusedView = requireActivity().currentFocus
            val detail = viewModel.filmDetail.value
            if (detail != null) {
                val availableCountry = detail.list?.firstOrNull()?.series?.firstOrNull()?.isAvailableCountry ?: false
                if (!availableCountry) {
                    (requireActivity() as SerialActivity).startCountryLimitation()
                } else {
                    val activity = requireActivity()
                    val fragment = PurchaseFragment()
                    fragment.arguments = bundleOf(
                        "variant" to "buy_or_rent",
                        "filmName" to detail.name,
                        "filmId" to detail.id,
                        "filmSlug" to detail.slug,
                        "purchasePrice" to detail.purchasePrice,
                        "sdLeasePrice" to detail.sdLeasePrice,
                        "hdLeasePrice" to detail.hdLeasePrice,
                        "leasePeriod" to (detail.leasePeriod ?: 0),
                        "isAvailableInCurrentCountry" to availableCountry
                    )
                    Navigator.addFragment(activity, fragment)
                }
            }
        }
    }

    /**
     * Bonuses go through the same access check as playback, with bonus-specific handlers.
     */
    private fun bonusClick() {
        if (Settings.token == null && !Settings.isLegalApp) {
            getSerialActivity()?.startLoginActivity()
        } else {
            viewModel.checkAccess(BonusAllowedAction(this), BonusAccessCheck, BonusLimitHandler, BonusErrorHandler(this))
        }
    }

    /**
     * Opens the seasons screen for the same title. The last argument is original name, comma,
     * space, year, and a null part appears as the text null from the string template.
     */
    private fun seasonsSeriesClick(view: View) {
        lastFocusedView = view
        val detail = viewModel.filmDetail.value
        if (detail != null) {
            val activity = requireActivity()
            val fragment = SeasonsFragment()
            fragment.arguments = bundleOf(
                "slug" to detail.slug,
                "name" to detail.name,
                "preroll_link" to detail.prerollLink,
                "original_name_year" to "${detail.originalName}, ${detail.year}"
            )
            Navigator.addFragment(activity, fragment)
        }
    }

    /**
     * Calls delete when favorite is exactly true and add otherwise, with null counted as not
     * favorite. The request's disposable is owned by vm.disposables.
     */
    private fun addToFavorite() {
        if (Settings.token == null && !Settings.isLegalApp) {
            getSerialActivity()?.startLoginActivity()
        } else {
            val vm = viewModel
            val detail = vm.filmDetailData.value
            if (detail != null) {
                vm.disposables.add(
                    Api.request(
                        if (detail.favorite == true) {
                            vm.api.mobileUserFavoriteDelete(detail.id)
                        } else {
                            vm.api.mobileUserFavoriteAdd(FavoriteModel(detail.id))
                        }
                    ).subscribe({
                        val favorite = detail.favorite
                        // On success the flag flips, and a null flag becomes true. Re-assigning
                        // the detail notifies observers, and analytics gets the new value.
                        detail.favorite = if (favorite != null) !favorite else true
                        vm.filmDetailData.value = detail
                        vm.filmDetailData.value?.favorite?.let {
                            vm.analytics.trackEventWithProps(25, SwitchFavoritesProperties(it))
                        }
                    }, {
                        // On failure the unchanged detail is re-assigned, so observers redraw the
                        // old state.
                        vm.filmDetailData.value = detail
                    })
                )
            }
        }
    }

    /**
     * The clicked card's context must be a FragmentActivity, since the cast is unchecked.
     */
    private fun goToHuman(context: Context, people: People, view: View) {
        lastFocusedView = view
        viewModel.analytics.trackEventWithProps(16, OpenHumanProperties(people.name))
        val activity = context as FragmentActivity
        val fragment = HumanFragment()
        fragment.arguments = bundleOf("human" to people)
        Navigator.addFragment(activity, fragment)
    }

    /**
     * Opens another instance of this same screen for the related slug, stacked over the current
     * one.
     */
    private fun goToRelated(context: Context, slug: String, view: View) {
        lastFocusedView = view
        val property = OpenSerialProperties.OpenSerialFromProperty.RECOMMENDATIONS
        viewModel.analytics.trackEventWithProps(15, OpenSerialProperties(property))
        val activity = context as FragmentActivity
        val fragment = SerialFragment()
        fragment.arguments = bundleOf("slug" to slug)
        Navigator.addFragment(activity, fragment)
    }

    /**
     * Starts the single-review screen with the review id and the current film id, which is null
     * when no detail is loaded.
     */
    private fun goToReview(id: Int) {
        val context = requireContext()
        val intent = Intent(requireContext(), OneReviewActivity::class.java)
        val filmId = viewModel.filmDetail.value?.id
        intent.putExtras(bundleOf("currentId" to id, "filmId" to filmId))
        ContextCompat.startActivity(context, intent, null)
    }
}
