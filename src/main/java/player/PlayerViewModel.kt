/*
 * Holds the state of a playback screen for films, series and live streams, and exposes it to the
 * UI as LiveData backed by MutableLiveData sources that the setters here write. Construction and
 * onCleared keep a reference count on the shared Realm in RealmSetup: the first instance opens it
 * and the last one closes and compacts it, so each instance must be cleared once. Network calls go
 * through Api.request and are added to requestsDisposable, which onCleared clears. setEpisode
 * updates the film's season and series, the description text and the ad points in skipSegments,
 * and reportProgress reads those points before it posts a timeline entry to the server.
 */
package player

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.Analytics
import com.google.android.exoplayer2.MediaItem as p
import com.google.android.exoplayer2.Player as v_2
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import app.download.MutableListData
import app.download.VideoQuality
import app.model.PlayerExtra
import app.model.PlayerListItem
import app.model.PlayerSeason
import app.model.SharedPlayerData
import app.realm.RealmSetup as realmSetup
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.AdvertisingCompany
import innova.films.android.tv.network.backmodels.base.Timeline
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import innova.films.android.tv.network.model.TimelineNetworkModel
import innova.films.android.tv.network.socket.StreamSocketImpl
import innova.films.android.tv.utils.PlayerSettings
import innova.films.android.tv.utils.User
import io.realm.Realm
import io.realm.exceptions.RealmError
import java.util.Date
import utils.ViewUtils
import model.Item
import io.reactivex.disposables.CompositeDisposable as DisposableBag
import io.reactivex.disposables.Disposable as RequestDisposable
import logging.DateParseLogger

class PlayerViewModel(
    val socketIoManager: StreamSocketImpl,
    val api: Api,
    val app: Application,
    val amplitudeStats: Analytics,
) : ViewModel() {

    /**
     * Most lookups here return null or fall back to defaults while currentFilm or currentSeries is
     * null.
     */
    var currentFilm: SharedPlayerData? = null
    var currentSeasonInfo: PlayerExtra? = null
    var currentSeries: PlayerListItem? = null
    var selectedSeasonId: Int? = null

    private val subtitleSource = MutableLiveData<String?>()
    val subtitle: LiveData<String?> = subtitleSource

    val isLoadingSource = MutableLiveData<Boolean?>()
    val isLoading: LiveData<Boolean?> = isLoadingSource

    private val isBufferingSource = MutableLiveData<Boolean>()
    val isBuffering: LiveData<Boolean> = isBufferingSource

    private val descriptionSource = MutableLiveData<String?>()
    val description: LiveData<String?> = descriptionSource

    private val isErrorSource = MutableLiveData<Boolean>()
    val isError: LiveData<Boolean> = isErrorSource

    private val seasonLabelSource = MutableLiveData<String?>()
    val seasonLabel: LiveData<String?> = seasonLabelSource

    private val advertisingSource = MutableLiveData<Pair<AdvertisingCompany?, Int>>()
    val advertising: LiveData<Pair<AdvertisingCompany?, Int>> = advertisingSource

    var advertisingCompany: AdvertisingCompany? = null
    var seekOffsetMillis: Long = 0
    var isAdvertisingEnabled = true
    var pendingSeekPosition = 0
    // 1 = film, 2 = series, 3 = live
    var playbackState: Int = 2
    var isSeekPending = false
    var isStreamLoaded = false
    var hasResumePoint = false

    val durationSource = MutableLiveData<Int?>()
    val duration: LiveData<Int?> = durationSource

    private val positionSource = MutableLiveData<Date?>()
    val position: LiveData<Date?> = positionSource

    val timelineHolder = DateParseLogger(1)

    /**
     * Each pair holds an ad time point in seconds and a flag. setEpisode builds the pairs with the
     * flag false, and reportProgress reads only the time.
     */
    var skipSegments: List<Pair<Long, Boolean>> = ArrayList()
        private set
    /**
     * reportProgress treats this as the previous reported position in seconds when it detects a
     * jump over an ad point. setEpisode resets it to 0.
     */
    var lastPositionSeconds: Long = 0
    var lastSkipTimeMillis: Long = 0
    var autoNextEnabled = false
    var lastReportTimeMillis: Long = 0
    var useRelativeTime = false
    var isSkipSegmentsLoaded = false

    val isLiveVisibleLive: LiveData<Boolean?> = MutableListData()

    private val fullscreenSource = MutableLiveData<Boolean>()
    val fullscreen: LiveData<Boolean> = fullscreenSource

    private val controlsVisibleSource = MutableLiveData<Boolean?>()
    val controlsVisible: LiveData<Boolean?> = controlsVisibleSource

    private val mutedSource = MutableLiveData<Boolean>()
    val muted: LiveData<Boolean> = mutedSource

    var playerInstance: p? = null
    /**
     * The delegate reads RealmSetup.realm once, on first access, and keeps that instance. A Realm
     * reopened later by another instance's init is not seen here.
     */
    val realm by lazy { realmSetup.realm }
    val streamsDisposable = DisposableBag()
    var streamSubscription: RequestDisposable? = null
    var progressSubscription: RequestDisposable? = null
    var requestsDisposable = DisposableBag()
    var streamsRequestHolder: DefaultTrackSelector.Parameters? = null
    var isTrackingProgress = false
    var isPrefetching = false
    var isFullscreenOverride = false
    var qualityOverride: String? = null

    init {
        // The first user opens the shared Realm; every view model is counted.
        val setup = realmSetup
        // Only when no other instance holds the Realm, any leftover open instance is closed before
        // the default one is opened.
        if (setup.counter == 0) {
            val current = setup.realm
            if (current != null && !current.isClosed) {
                setup.realm?.close()
            }
            setup.realm = Realm.getDefaultInstance()
        }
        // The pre-increment makes the log show the count after this instance is added.
        ViewUtils.logDebug(setup, "Realm increment " + ++setup.counter)
        // The screen starts in fullscreen.
        setFullscreen(true)
    }

    override fun onCleared() {
        progressSubscription?.dispose()
        requestsDisposable.clear()
        val setup = realmSetup
        // The pre-decrement logs the count after this instance is removed.
        ViewUtils.logDebug(setup, "Realm decrement " + --setup.counter)
        // The last user closes and compacts the shared Realm.
        if (setup.counter <= 0) {
            // The count is clamped to 0 so that an extra decrement cannot leave it negative, which
            // would stop init from reopening the Realm.
            setup.counter = 0
            setup.realm?.close()
            try {
                // Realm can compact a file only while no instance of it is open, so this runs
                // after close. A RealmError is only logged.
                Realm.getDefaultConfiguration()?.let { Realm.compactRealm(it) }
            } catch (e: RealmError) {
                ViewUtils.logError(setup, e.message)
            }
            // Clearing the reference makes the next init open a fresh default instance.
            setup.realm = null
        }
    }

    fun setControlsVisible(visible: Boolean) {
        controlsVisibleSource.setValue(visible)
    }

    fun setFullscreen(fullscreen: Boolean) {
        fullscreenSource.setValue(fullscreen)
    }

    /**
     * A null argument leaves the muted state unchanged.
     */
    fun setMuted(muted: Boolean?) {
        if (muted != null) {
            mutedSource.setValue(muted)
        }
    }

    fun setBuffering(isBuffering: Boolean) {
        isBufferingSource.setValue(isBuffering)
    }

    /**
     * A null or empty translation returns without calling onLoaded. A failed request calls
     * onLoaded with an empty list, so callers see failure as no companies.
     */
    fun loadAdvertisingCompanies(
        currentTranslation: String?,
        onLoaded: (List<AdvertisingCompany?>) -> Unit,
    ) {
        if (currentTranslation.isNullOrEmpty()) {
            return
        }
        val request = api.getAdvertisingCompanies(slug = currentTranslation)
        requestsDisposable.add(
            Api.request(request)
                .subscribe(
                    { companies -> onLoaded(companies.results) },
                    { onLoaded(emptyList()) },
                )
        )
    }

    /**
     * Scans the film's seasons from last to first, so if several seasons share a number, the last
     * one wins. Returns null when the film, the episode or the season list is missing.
     */
    fun findCurrentSeason(): PlayerSeason? {
        val film = currentFilm ?: return null
        val episode = currentSeries ?: return null
        val seasons = film.data ?: return null
        for (i in seasons.indices.reversed()) {
            val season = seasons[i]
            if (episode.season == season.season) {
                return season
            }
        }
        return null
    }

    /**
     * Copies the current episode and film into a Timeline at the given position, with the season
     * label taken from findCurrentSeason. filmId!! throws when the film has no id.
     */
    fun buildTimeline(type: Int, playerPosition: Int): Timeline? {
        val film = currentFilm ?: return null
        val episode = currentSeries ?: return null
        val season = episode.season
        val series = episode.series
        val pk = User.pk
        val filmId = film.filmId!!
        val currentSeason = findCurrentSeason()
        val seasonLabel = currentSeason?.label
        val label = episode.label
        return Timeline(
            null, null, null, season, series, playerPosition, "master",
            pk, filmId, type, label, seasonLabel, 0, 0, false,
        )
    }

    /**
     * Steps one episode forward or back, crossing into the neighbouring season at an edge. With
     * seasons S1 (3 episodes) and S2 (2 episodes), forward from S1 index 2 finds getOrNull(3) null
     * and returns S2's first episode. Backward from S2 index 0 returns S1's last episode. If the
     * episode's season is not in the list, seasonIndex is -1 and seasons[-1] throws and is logged.
     * Forward then falls through to the first episode of seasons[0].
     */
    fun findAdjacentEpisode(forward: Boolean): PlayerListItem? {
        val film = currentFilm ?: return null
        val seasons = film.data ?: return null
        val episode = currentSeries

        val currentSeason = seasons.firstOrNull { s -> episode?.season == s.season }
        // A season without a series list counts the episode as index 0. An episode missing from
        // the list gives -1, so forward moves to index 0.
        val episodeIndex = if (currentSeason?.series != null) {
            currentSeason.series!!.indexOfFirst { s -> episode?.seriesId == s.seriesId }
        } else {
            0
        }

        val seasonIndex = seasons.indexOfFirst { s -> episode?.season == s.season }
        val offset = if (forward) 1 else -1

        var targetEpisode: PlayerListItem? = null
        try {
            val targetSeason = seasons[seasonIndex]
            targetEpisode = targetSeason.series.getOrNull(episodeIndex + offset)
        } catch (e: Exception) {
            ViewUtils.logError(seasons, e)
        }

        if (targetEpisode != null) {
            return targetEpisode
        }

        val nextSeason = seasons.getOrNull(seasonIndex + offset)
        return if (nextSeason != null) {
            if (forward) {
                nextSeason.series.firstOrNull()
            } else {
                val nextEpisodes = nextSeason.series
                if (nextEpisodes.isNullOrEmpty()) null else nextEpisodes[nextEpisodes.size - 1]
            }
        } else {
            null
        }
    }

    /**
     * A quality name stored in Realm for this film id comes first. Only in film mode, a numeric
     * qualityOverride then lowers it via parseQuality. For example, an override of "720" with a
     * stored quality at least that tall gives Q_720. With no stored name,
     * PlayerSettings.defaultPlayQuality is used, capped the same way by the override. With no
     * film, the default is returned.
     */
    fun resolveQuality(): VideoQuality {
        var selectedQuality = VideoQuality.Q_AUTO

        val film = currentFilm
        if (film != null) {
            val filmId = film.filmId!!
            val storedRealm = realm
            if (storedRealm != null) {
                val item = storedRealm
                    .where(Item::class.java)
                    .equalTo("id", filmId)
                    .findFirst()
                if (item != null) {
                    val qualityName = item.name
                    if (qualityName != null) {
                        // The override applies only in film mode. Series and live use the stored
                        // name as it is.
                        if (isFilmMode()) {
                            val override = qualityOverride
                            if (override != null && TextUtils.isDigitsOnly(override)) {
                                try {
                                    // A name that is not a VideoQuality constant throws
                                    // IllegalArgumentException, which is ignored, so the value
                                    // stays Q_AUTO.
                                    selectedQuality = VideoQuality.valueOf(qualityName)
                                } catch (e: IllegalArgumentException) {
                                }
                                if (selectedQuality.height >= override.toInt()) {
                                    selectedQuality = parseQuality(override)
                                }
                                return selectedQuality
                            }
                        }
                        try {
                            selectedQuality = VideoQuality.valueOf(qualityName)
                        } catch (e: IllegalArgumentException) {
                        }
                        return selectedQuality
                    }
                }
            }

            val override = qualityOverride
            if (override != null && TextUtils.isDigitsOnly(override)) {
                if (PlayerSettings.defaultPlayQuality.height >= override.toInt()) {
                    return parseQuality(override)
                }
                return PlayerSettings.defaultPlayQuality
            }
            return PlayerSettings.defaultPlayQuality
        }
        return PlayerSettings.defaultPlayQuality
    }

    // Rounds a height down to the nearest supported quality; above 2160 falls back to auto.
    fun parseQuality(qualityStr: String): VideoQuality {
        // Any non-digit character, including a minus sign, gives Q_AUTO.
        if (!TextUtils.isDigitsOnly(qualityStr)) {
            return VideoQuality.Q_AUTO
        }
        // Examples: "1000" gives Q_720, "1440" gives Q_1440, "2160" gives Q_2160 and "3000" gives
        // Q_AUTO.
        val height = qualityStr.toInt()
        return if (height < 480) {
            VideoQuality.Q_AUTO
        } else if (height < 720) {
            VideoQuality.Q_480
        } else if (height < 1080) {
            VideoQuality.Q_720
        } else if (height < 1440) {
            VideoQuality.Q_1080
        } else if (height < 2160) {
            VideoQuality.Q_1440
        } else if (height == 2160) {
            VideoQuality.Q_2160
        } else {
            VideoQuality.Q_AUTO
        }
    }

    /**
     * With a null slug, no request is made and neither callback runs. The translation id is sent
     * as a string, or as null.
     */
    fun loadFilmStreams(
        currentFilmSlug: String?,
        currentTranslationId: Int?,
        onStreams: (List<StreamsList?>) -> Unit,
        onError: () -> Unit,
    ) {
        if (currentFilmSlug != null) {
            val request = api.filmSlugStreams(
                currentFilmSlug,
                currentTranslationId?.toString(),
            )
            requestsDisposable.add(
                Api.request(request)
                    .subscribe(
                        { streams -> onStreams(streams) },
                        { onError() },
                    )
            )
        }
    }

    /**
     * These checks compare playbackState with its codes 1, 2 and 3.
     */
    fun isLive(): Boolean = playbackState == 3

    fun isFilmMode(): Boolean = playbackState == 1

    fun isSeriesMode(): Boolean = playbackState == 2

    /**
     * Posts the current watch position as a timeline entry, unless an ad item is playing or the
     * position sits near an ad point. Film mode sends a film network model, series mode a series
     * one, and every other state sends the season-info id with a seek value. The request's result
     * and errors are both ignored.
     */
    fun reportProgress(type: Int, playerInstance: v_2) {
        val format = playerInstance.currentMediaItem
        if (format != null && ViewUtils.isAdFormat(format)) {
            return
        }

        val film = currentFilm
        if (film?.isNeedToShowAd == true) {
            val positionSec = playerInstance.currentPosition / 1000
            // Films that need ads skip reporting in the 5 seconds before an ad point. With a point
            // at 600, a position of 597 passes 595 <= 597 < 600 and returns.
            if (skipSegments.any { s ->
                    s.first - 5 <= positionSec && positionSec < s.first
                }
            ) {
                return
            }

            val position2Sec = playerInstance.currentPosition / 1000
            // This catches a jump of more than 5 seconds over an ad point. With
            // lastPositionSeconds 100, a position of 700 and a point at 600, 105 < 700 and 100 <=
            // 600 <= 700, so nothing is sent. A point at 0 also blocks positions 0 to 2.
            if (lastPositionSeconds + 5 < position2Sec
                && skipSegments.any { pair ->
                    if (pair.first == 0L && position2Sec in 0..2) {
                        return@any true
                    }
                    lastPositionSeconds <= pair.first && pair.first <= position2Sec
                }
            ) {
                return
            }
        }

        // This check runs for every film and includes the ad point itself. A position of 600 with
        // a point at 600 returns here.
        if (skipSegments.any { s ->
                val positionSec = playerInstance.currentPosition / 1000
                s.first - 5 <= positionSec && positionSec <= s.first
            }
        ) {
            return
        }

        var networkModel: TimelineNetworkModel? = null
        if (isFilmMode() || isSeriesMode()) {
            // Film and series modes need a current episode, or nothing is sent.
            if (currentSeries == null) {
                return
            }

            val timeline: Timeline?
            if (isSeriesMode() && hasResumePoint) {
                // After the end of a series episode, the next episode is sent at position 1. With
                // no next episode, the timeline is null and nothing is posted.
                val nextEpisode = findAdjacentEpisode(true)
                timeline = nextEpisode?.let { ep ->
                    Timeline(
                        null, null, null, ep.season, ep.series, 1, "master",
                        User.pk, currentFilm?.filmId!!, type,
                    )
                }
            } else if (isFilmMode() && autoNextEnabled) {
                // After the end of a film with autoNextEnabled set, the position is reset to 1.
                timeline = buildTimeline(type, 1)
            } else {
                timeline = buildTimeline(type, (playerInstance.currentPosition / 1000).toInt())
            }

            if (isFilmMode()) {
                if (timeline != null) {
                    networkModel = timeline.toFilmNetworkModel(timeline)
                }
            } else if (timeline != null) {
                networkModel = timeline.toNetworkModel(timeline)
            }
        } else {
            // Every playbackState other than 1 and 2, including live, lands here and needs
            // currentSeasonInfo.
            val seasonInfo = currentSeasonInfo ?: return

            val seekSeconds = if (useRelativeTime) {
                // With relative time, the seek value is fixed at 1 second instead of the player
                // position.
                1.toLong()
            } else {
                playerInstance.currentPosition / 1000
            }

            networkModel = TimelineNetworkModel(
                null, null, null, seekSeconds.toInt(), "master", null, null, null,
                seasonInfo.id,
            )
        }

        networkModel?.let { model ->
            requestsDisposable.add(
                Api.request(api.timelinesAdd(model))
                    .subscribe(
                        { },
                        { },
                    )
            )
        }
    }

    /**
     * selectedSeasonId keeps a null, but the film's season falls back to 1.
     */
    fun setSeasonId(seasonId: Int?) {
        selectedSeasonId = seasonId
        val film = currentFilm
        if (film != null) {
            film.season = seasonId ?: 1
        }
    }

    /**
     * currentSeries must be set before updateDescriptions and setSeasonId, because both read it
     * through findCurrentSeason.
     */
    fun setEpisode(episode: PlayerListItem?) {
        currentSeries = episode
        val film = currentFilm
        if (film != null) {
            film.season = episode?.season ?: 1
            film.series = episode?.series ?: 1
        }
        updateDescriptions()
        setSeasonId(episode?.season)
        lastPositionSeconds = 0L

        // Ad points are replaced only when the new episode has some, so an episode without points
        // keeps the previous skipSegments.
        if (!episode?.advertiseTimePoints.isNullOrEmpty()) {
            val points = episode?.advertiseTimePoints
            skipSegments = points.orEmpty().map { t -> Pair(t.toLong(), false) }
        }
    }

    fun setSkipSegments(segments: List<Pair<Long, Boolean>>) {
        skipSegments = segments
    }

    /**
     * Builds the season and series text. Timeline labels come first, then the season or episode
     * label, then the formatted numbers. The separator is dropped when either part is empty, so
     * season 2 with no series number yields only the season text.
     */
    fun updateDescriptions() {
        val episode = currentSeries

        var seasonText: CharSequence = ""
        val seasonNumber = episode?.season
        if (seasonNumber != null) {
            seasonText = app.getString(
                R.string.format_season_player_description,
                seasonNumber,
            )
        }

        var seriesText: CharSequence = ""
        val seriesNumber = episode?.series
        if (seriesNumber != null) {
            seriesText = app.getString(
                R.string.format_series_player_description,
                seriesNumber,
            )
        }

        val timeline = episode?.timeline
        if (timeline?.seasonLabel != null) {
            seasonText = timeline.seasonLabel!!
        } else {
            val currentSeason = findCurrentSeason()
            if (currentSeason?.label != null) {
                seasonText = currentSeason.label
            }
        }

        val seriesLabel = episode?.timeline?.let { tl -> tl.seriesLabel }
        if (seriesLabel != null) {
            seriesText = seriesLabel
        } else if (episode?.label != null) {
            seriesText = episode.label!!
        }

        var separator = ", "
        if (seasonText.isEmpty() || seriesText.isEmpty()) {
            separator = ""
        }

        descriptionSource.setValue(
            app.getString(
                R.string.format_string_player_description,
                seasonText, separator, seriesText,
            )
        )
    }

    // Player screen state read by PlayerFragment's progress tasks and ad-block logic.
    var adUiSecs = 0L
    var adUiExtended = false
    var nextAdTime = 0L
    var adSoonVisible = false
    var adMarksSet = false
    var isAdItem = false
    var wasAdPlaying = false
    var mediaItemsLeft = 0
    var overlayActive = false
    var movieEndActive = false
    var trailerEndActive = false

    // true while an ad item is current; AdPrerollObserver switches the ad overlay on it.
    private val adPlayingSource = MutableLiveData<Boolean>()
    val adPlayingState: LiveData<Boolean> = adPlayingSource

    private val endOverlaySource = MutableLiveData<Boolean>()
    val endOverlay: LiveData<Boolean> = endOverlaySource

    private val nextEpisodeTimerSource = MutableLiveData<Boolean>()
    val nextEpisodeTimer: LiveData<Boolean> = nextEpisodeTimerSource

    // The film or trailer title (TitleUpdateHandler) and the user's rating of it (RatingUpdater).
    private val titleSource = MutableLiveData<String?>()
    val title: LiveData<String?> = titleSource

    private val userRatingSource = MutableLiveData<Int?>()
    val userRating: LiveData<Int?> = userRatingSource

    // The redirect link of the current ad, shown as a QR code (QrCodeGenerator).
    val adRedirectUrl = MutableLiveData<String?>()

    // Whether the playback controls overlay is up, as the glue host last reported it.
    private val controlsShownSource = MutableLiveData<Boolean?>()
    val controlsShown: LiveData<Boolean?> = controlsShownSource

    /**
     * This writes controlsShown, which is separate from the controlsVisible value set by
     * setControlsVisible.
     */
    fun updatePlayingState(shown: Boolean?) {
        controlsShownSource.setValue(shown)
    }

    fun setTitle(title: String?) {
        titleSource.setValue(title)
    }

    fun setUserRating(rating: Int?) {
        userRatingSource.setValue(rating)
    }

    fun setAdPlaying(playing: Boolean) {
        adPlayingSource.setValue(playing)
    }

    fun setEndOverlay(visible: Boolean) {
        endOverlaySource.setValue(visible)
    }

    /**
     * The pair holds the ad company and an Int progress value, published to observers of
     * advertising.
     */
    fun setAdProgress(progress: Pair<AdvertisingCompany?, Int>) {
        advertisingSource.setValue(progress)
    }

    // After the end, reportProgress sends the next episode (series) or position 1 (film).
    fun setPlaybackFinished(finished: Boolean) {
        // Both flags are set together, and passing false clears them for the next item.
        hasResumePoint = finished
        autoNextEnabled = finished
    }
}
