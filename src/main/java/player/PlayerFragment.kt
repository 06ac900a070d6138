/*
 * Plays films, series episodes and trailers in a Leanback playback fragment backed by ExoPlayer,
 * with ad breaks and a splash preroll queued in the same playlist ahead of the main stream.
 * onViewCreated loads the launch parameters into PlayerViewModel and wires views and observers.
 * onResume builds the track selector, player and PlayerGlue, then buildMediaItems and seekToStream
 * queue the items and position playback. onPause and onStop save state and release the player.
 * PlayerGlue.onUpdateProgress watches positions to start ad blocks through startNextAdBlock and to
 * detect the end of content. PlayerEventListener maps HLS variants to qualities and tracks moves
 * between ad and content items, sharing savedPosition, prerollPosition and windowIndex with the
 * save and seek code.
 */
package player

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.leanback.app.PlaybackSupportFragment as j_2
import androidx.leanback.app.PlaybackSupportFragmentGlueHost
import androidx.leanback.widget.SeekBar
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.PlaybackControlsRow
import androidx.leanback.widget.PlaybackRowPresenter as o0_2
import androidx.leanback.widget.PlaybackTransportRowPresenter as q0_2
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.exoplayer2.IllegalSeekPositionException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ext.leanback.LeanbackPlayerAdapter
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.hls.HlsManifest
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.common.collect.ImmutableList
import com.google.android.material.textview.MaterialTextView
import utils.ViewUtils.inject
import utils.ViewUtils.isAdFormat as isEmptyItem
import extensions.logDebug as logD
import extensions.logError as logE
import extensions.observe
import utils.ViewUtils.setSslHandshakeFailed as setSslErrorFlag
import extensions.setVisible
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.AdvertisingCompany
import com.google.android.exoplayer2.Format
import app.model.ContentType
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import innova.films.android.tv.ui.activity.PlayerActivity
import innova.films.android.tv.ui.custom.DottedSeekBar
import innova.films.android.tv.ui.fragment.player.series.PlayerSeasonsSeriesFragment
import innova.films.android.tv.utils.PlayerSettings
import innova.films.android.tv.utils.Settings
import innova.films.android.tv.utils.amplitude.properties.LaunchEpisodeProperties
import innova.films.android.tv.utils.amplitude.properties.SwitchQualityProperties
import display.DensityUtils as x3_2
import app.model.PlayerListItem as EpisodeData
import app.model.PlayerExtra as TrailerData
import app.model.SharedPlayerData
import app.download.VideoQuality
import app.analytics.toQualityProperty
import androidx.leanback.media.PlaybackTransportControlGlue as f_2
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLHandshakeException
import kotlin.math.max

/**
 * Player fragment for films, series and ads.
 */
class PlayerFragment : j_2() {

    /**
     * Looked up in onViewCreated; onUpdateProgress writes the next-episode countdown in seconds
     * here while the view model's nextEpisodeTimer is true.
     */
    var timerText: TextView? = null
    /**
     * Built in code in onViewCreated and added to this fragment's root FrameLayout. It is shown
     * when the controls finish fading in, unless a preroll is playing, and on item transitions
     * only for non-empty items while the overlay is visible.
     */
    lateinit var tvOpenSettings: AppCompatTextView

    /**
     * Created anew in each onResume pass and nulled by releasePlayer; applyQuality returns early
     * and saveTrackSelection does nothing while it is null.
     */
    var trackSelector: DefaultTrackSelector? = null
    /**
     * Track groups last handled by onTracksChanged. When the new groups equal these, the HLS
     * variant map and the quality override are not rebuilt; resetting to null on resume and
     * release forces a rebuild on the next tracks event.
     */
    var lastTracks: ImmutableList<Tracks.Group>? = null
    /**
     * Content position in milliseconds saved by savePlaybackState or restored from the bundle.
     * seekToStream seeks here unless a preroll is pending; on a fresh start onViewCreated seeds it
     * from the episode timeline or the film's stored position.
     */
    var savedPosition: Long = 0L
    /**
     * Position inside an ad or splash preroll. It is written only while one is the current item,
     * so resuming during a preroll continues that item instead of jumping to the content position.
     */
    var prerollPosition: Long = 0L
    /**
     * Glue built in onResume and nulled on release; it drives every item in the playlist, content
     * as well as ads.
     */
    var adsController: PlayerGlue? = null
    /**
     * Wraps player for the glue with progress updates every 100 ms; dropped with the player in
     * releasePlayer.
     */
    var adsPlayer: LeanbackPlayerAdapter? = null
    /**
     * Set by inject(this) in onCreate; the lazy viewModel reads it, so viewModel must not be
     * touched before onCreate runs.
     */
    @javax.inject.Inject
    lateinit var factory: ViewModelProvider.Factory
    /**
     * While false, each onTracksChanged clears the end overlay and shows the controls again.
     */
    var endScreenShown = false
    /**
     * Compared by isMediaChanged with the current item's tag.
     */
    var lastStream: EpisodeData? = null
    /**
     * Created in onResume and released and nulled in releasePlayer, which both onPause and onStop
     * call, so most uses go through safe calls.
     */
    var player: ExoPlayer? = null

    /**
     * Set whenever an ad or splash item is queued ahead of the content. seekToStream then derives
     * the start index from mediaItemsLeft and seeks to prerollPosition instead of savedPosition.
     */
    var prerollPending: Boolean = false
    var dockView: View? = null

    /**
     * Scoped to this fragment through the injected factory and created on first access.
     */
    val viewModel: PlayerViewModel by lazy {
        ViewModelProvider(this, factory)[PlayerViewModel::class.java]
    }

    /**
     * Playlist handed to the player: zero or more ad or splash items followed by one content item.
     * buildMediaItems and startNextAdBlock rebuild it, and releasePlayer and reloadStreams empty
     * it.
     */
    var mediaItems = ArrayList<MediaItem>()

    /**
     * Request headers that onResume sets on the HTTP data source factory, so every media load
     * carries them; the CDN header is added only when a user uuid exists.
     */
    private val headersKey = "flextools"
    private val cdnHeaderName = "X-CDN-Access-Uuid"
    private val cdnHeaderValue = "YOUR_FLEXTOOLS_TOKEN"

    /**
     * These views live in the hosting PlayerActivity, not in this fragment's view. Each is found
     * on first access, which needs the fragment attached, and the result is then cached by the
     * lazy delegate.
     */
    val tvTitleOverlay by lazy { playerActivity.findViewById<TextView>(R.id.tvTitleOverlay) }
    val tvSubtitleOverlay by lazy { playerActivity.findViewById<TextView>(R.id.tvSubtitleOverlay) }
    val ratingButton: AppCompatButton by lazy { playerActivity.findViewById<AppCompatButton>(R.id.btnRate) }
    val nextButton: AppCompatButton by lazy { playerActivity.findViewById<AppCompatButton>(R.id.btnNext) }
    val continueButton: AppCompatButton by lazy { playerActivity.findViewById<AppCompatButton>(R.id.btnContinue) }
    val tvRating by lazy { playerActivity.findViewById<TextView>(R.id.tvRating) }
    val ratingGroup: Group by lazy { playerActivity.findViewById<Group>(R.id.gRating) }
    val overlayGroup by lazy { playerActivity.findViewById<Group>(R.id.gOverlay) }
    val ratingBar: RatingBar by lazy { playerActivity.findViewById<AppCompatRatingBar>(R.id.ratingBar) }
    /**
     * Unlike the views around it, this one is found in the fragment's own view; it is hidden by
     * hideControls and shown by showControls.
     */
    private val playbackControlsDock: View? by lazy { view?.findViewById<View>(R.id.playback_controls_dock) }
    val adTitleOverlay by lazy { playerActivity.findViewById<TextView>(R.id.adTitleOverlay) }
    val adTime by lazy { playerActivity.findViewById<MaterialTextView>(R.id.adTime) }
    val adPlayPauseBtn by lazy { playerActivity.findViewById<ConstraintLayout>(R.id.adPlayPauseBtn) }
    val adPlayPauseIc by lazy { playerActivity.findViewById<ImageView>(R.id.adPlayPauseIc) }
    val disableAdBtn by lazy { playerActivity.findViewById<AppCompatButton>(R.id.disableAdBtn) }
    val adSoundBtn by lazy { playerActivity.findViewById<ConstraintLayout>(R.id.adSoundBtn) }
    val adSoundIc by lazy { playerActivity.findViewById<ImageView>(R.id.adSoundIc) }
    val adQrLayout by lazy { playerActivity.findViewById<ConstraintLayout>(R.id.adQRLayout) }
    val adQrBackground by lazy { playerActivity.findViewById<ConstraintLayout>(R.id.adQRBackground) }
    val qrShimmerView by lazy {
        playerActivity.findViewById<ShimmerFrameLayout>(R.id.qrIvshimmerView)
    }
    val qrImage by lazy { playerActivity.findViewById<ImageView>(R.id.qrImage) }
    val adInfoBtn by lazy { playerActivity.findViewById<ImageView>(R.id.adInfoBtn) }
    val adInfo by lazy { playerActivity.findViewById<ConstraintLayout>(R.id.adInfo) }
    val adInfoText by lazy { playerActivity.findViewById<MaterialTextView>(R.id.adInfoText) }
    /**
     * Label counting down to the next ad break; adSoonUpdateTask updates its text and
     * onUpdateProgress shows and hides it.
     */
    val adSoon by lazy { playerActivity.findViewById<AppCompatButton>(R.id.adSoon) }

    /**
     * Skip control for ads. progressRunnable fills skipProgressBar with the ad's elapsed seconds
     * and enables skipping once the bar reaches its max.
     */
    val skipLayout by lazy {
        playerActivity.findViewById<FrameLayout>(R.id.skipLayout)
    }
    val skipProgressBar by lazy {
        playerActivity.findViewById<ProgressBar>(R.id.skipProgressBar)
    }
    val skipText by lazy {
        playerActivity.findViewById<TextView>(R.id.skipText)
    }

    /**
     * Seek bar whose max is the content duration in seconds and whose dots are the ad break times
     * from skipSegments, in seconds.
     */
    val adMarksProgressBar by lazy {
        playerActivity.findViewById<DottedSeekBar>(R.id.adMarksProgressBar)
    }

    /**
     * Cast on first access; the fragment must be hosted by PlayerActivity or the cast throws.
     */
    val playerActivity by lazy {
        requireActivity() as PlayerActivity
    }
    /**
     * True on a fresh start. savePlaybackState sets it false, so after a pause and resume onResume
     * does not start playback on its own; the value is kept across recreation through the bundle.
     */
    var autoPlay = true
    /**
     * Index of the item to resume; -1 means none is saved, and seekToStream then picks the index
     * itself.
     */
    var windowIndex = -1
    /**
     * Qualities of the current stream list in list order, duplicates included, refilled on each
     * non-empty tracks change.
     */
    val qualities = ArrayList<VideoQuality>()
    /**
     * Maps a quality to the index of its variant in the HLS multivariant playlist; applyQuality
     * uses that index as the track inside renderer 0's first group. Example: variants of heights
     * 1080, 720 and 480 at indices 0, 1 and 2 with matching streams give Q_720 → 1.
     */
    val mapOfFormatIndex = HashMap<VideoQuality, Int>()
    var selectedQuality: VideoQuality = PlayerSettings.defaultPlayQuality
    /**
     * Survives player recreation: onResume reapplies it through setPlaybackSpeed, and it is saved
     * in the bundle.
     */
    var playbackSpeed = 1f
    /**
     * Its current field receives the format of the selected audio group in onTracksChanged.
     */
    var selectedAudio = PlayerAudiotrackData(null, null)
    /**
     * The first transition to a non-empty item seeks to the episode's timeline time, then this
     * turns false so later transitions keep their positions.
     */
    var needInitialSeek = true
    val hideControlsTask = Runnable { hideControls() }
    /**
     * Created with the no-argument Handler constructor, so it posts to the looper of the thread
     * that built the fragment. It is shared by progressRunnable and adSoonUpdateTask, and both are
     * removed in onDestroy.
     */
    val progressHandler = Handler()

    /**
     * Once posted, reposts itself every second. Each tick updates the skip button state, the ad
     * countdown text and the per-company ad progress counter.
     */
    val progressRunnable = object : Runnable {
        override fun run() {
            val duration: Long? = player?.duration
            val position: Long? = player?.currentPosition
            logD("updateTask " + (duration ?: (0L - (position ?: 0L))))
            if (duration != null && position != null) {
                // Example: duration 30000 ms and position 12500 ms give 17 seconds left and 12
                // seconds played.
                val remainingSecs = (duration - position) / 1000
                val positionSecs = position / 1000
                // The skip UI is driven whenever the current company's skipAfter is not 0; with no
                // company the comparison is null != 0, which is true, so it runs then too.
                if (viewModel.advertisingCompany?.skipAfter != 0) {
                    skipProgressBar.progress = positionSecs.toInt()
                    // When the bar reaches its max, skipping opens: the bar is hidden, the layout
                    // enabled, and the text made focusable with the skip selector background.
                    // Before that, all of these are reset each tick.
                    if (skipProgressBar.progress == skipProgressBar.max) {
                        skipProgressBar.visibility = View.INVISIBLE
                        skipLayout.isEnabled = true
                        skipText.isFocusable = true
                        skipText.background =
                            skipLayout.context.getDrawable(R.drawable.selector_bg_ad_skip_btn)
                        skipText.onFocusChangeListener = PlayerFocusListener(this@PlayerFragment, 5)
                    } else {
                        skipProgressBar.visibility = View.VISIBLE
                        skipLayout.isEnabled = false
                        skipText.isFocusable = false
                        skipText.background = null
                        skipText.setTextColor(skipText.context.getColor(R.color.white))
                    }
                }
                // The countdown shows only while an ad plays and 0 to 600 seconds remain;
                // otherwise the text is cleared.
                if (remainingSecs in 0L..600L && isAdPlaying()) {
                    adTime.text = "$remainingSecs сек."
                } else {
                    adTime.text = ""
                }
                // While playing, the ad progress pair keeps its company and its second value grows
                // by one per tick, giving elapsed whole seconds of the ad.
                if (player?.isPlaying == true) {
                    val vm = viewModel
                    if (vm.advertising.value != null) {
                        vm.setAdProgress(Pair(vm.advertising.value!!.first, vm.advertising.value!!.second + 1))
                        vm.logD("updateTask " + vm.advertising.value.toString())
                    }
                }
            }
            // Reposting at the end keeps the one-second cycle running until onDestroy removes it.
            progressHandler.postDelayed(this, 1000L)
        }
    }

    val adUiHandler = Handler()

    /**
     * Fades the ad overlay controls: visible for the first 5 seconds, or 10 while adUiExtended is
     * set, counted by the view model's adUiSecs; then alpha 0 and the extension is dropped. The
     * counter advances only once the player position is past 0.
     */
    val adUiTask = object : Runnable {
        override fun run() {
            logD("viewModel.adUiSecs " + viewModel.adUiSecs)
            if ((player?.currentPosition ?: 0L) > 0L) {
                // Example: adUiExtended false and adUiSecs 5 → limit 5 is reached, so the controls
                // hide and adUiSecs moves to 6.
                val limit = if (viewModel.adUiExtended) 10 else 5
                if (viewModel.adUiSecs >= limit) {
                    logD("setAlphaToAdUi(0.0f)")
                    setAdAlpha(0f)
                    viewModel.adUiExtended = false
                } else {
                    logD("setAlphaToAdUi(1f)")
                    setAdAlpha(1f)
                }
                viewModel.adUiSecs += 1L
            }
            adUiHandler.postDelayed(this, 1000L)
        }
    }

    /**
     * Updates the "ad soon" label once per second: secondsLeft is nextAdTime minus the position in
     * seconds. It shows while 0 to 5 seconds remain, otherwise hides the label and clears
     * adSoonVisible; it keeps reposting until removed. Example: nextAdTime 300 and position 297400
     * ms → 300 − 297 = 3.
     */
    val adSoonUpdateTask = object : Runnable {
        override fun run() {
            logD("adSoonUpdateTask")
            val duration: Long? = player?.duration
            val position: Long? = player?.currentPosition
            if (duration != null && position != null) {
                val secondsLeft = viewModel.nextAdTime - position / 1000
                if (secondsLeft in 0L..5L) {
                    adSoon.text = getString(R.string.soon_ad, secondsLeft)
                } else {
                    viewModel.adSoonVisible = false
                    adSoon.setVisible(false)
                }
            }
            progressHandler.postDelayed(this, 1000L)
        }
    }

    /**
     * Guards startNextAdBlock so only one ad load runs at a time; it turns false when a load
     * starts and true again once the new playlist is set or no ads came back.
     */
    var adBlockReady = true

    companion object {
        /**
         * 3000 ms and 10000 ms.
         */
        val SHORT_DELAY_MS = TimeUnit.SECONDS.toMillis(3)
        val LONG_DELAY_MS = TimeUnit.SECONDS.toMillis(10)
    }

    /**
     * Sets renderer 0's selection for a quality and records what was set. Overrides are cleared
     * first, and a fixed quality adds an override to its mapped variant index. selectedQuality
     * becomes the requested quality only if the current item's streams contain one whose size
     * equals its height; otherwise it falls back to Q_AUTO.
     */
    fun applyQuality(quality: VideoQuality) {
        var requested = quality
        var result = VideoQuality.Q_AUTO
        val maxQuality = if (viewModel.isFilmMode()) viewModel.currentFilm?.maxAvailableQuality else null
        logD("handleQuality " + requested.height)
        // A film whose numeric maxAvailableQuality is below 720 turns an auto request into 480.
        // Example: "480" with Q_AUTO → Q_480; "1080", or a value that is not digits, leaves the
        // request as it is.
        if (maxQuality != null && TextUtils.isDigitsOnly(maxQuality) && requested == VideoQuality.Q_AUTO &&
            maxQuality.toInt() < 720
        ) {
            requested = VideoQuality.Q_480
        }
        logD("handleQuality " + requested.height)
        // Before the first tracks are mapped there is no track info, and the method returns
        // without changing selectedQuality.
        val selector = trackSelector ?: return
        val mappedTrackInfo = selector.currentMappedTrackInfo ?: return
        val parameters = selector.parameters
        val trackGroups = mappedTrackInfo.getTrackGroups(0)
        // Any override held for renderer 0 is cleared first, so switching back to auto leaves
        // nothing from an earlier fixed choice.
        val builder = parameters.buildUpon()
            .clearSelectionOverrides(0)
            .setRendererDisabled(0, false)
        // The override is set only when the variant map exists, renderer 0's first group is at
        // least as long as the map's last value, and the requested quality has an index; otherwise
        // renderer 0 stays adaptive.
        if (requested != VideoQuality.Q_AUTO && mapOfFormatIndex.isNotEmpty()) {
            if (trackGroups.get(0).length >= mapOfFormatIndex.values.last()) {
                val formatIndex = mapOfFormatIndex[requested]
                if (formatIndex != null) {
                    builder.setSelectionOverride(0, trackGroups, DefaultTrackSelector.SelectionOverride(0, formatIndex))
                }
            }
        }
        trackSelector?.setParameters(builder.build())
        // Trailers read sizes from the item's TrailerData tag and other content from its
        // EpisodeData tag. Example: Q_720 with a stream sized "720" → Q_720; with no such stream →
        // Q_AUTO, even if an override was set above.
        if (viewModel.isLive()) {
            val trailer = player?.currentMediaItem?.localConfiguration?.tag as? TrailerData
            trailer?.stream?.forEach { stream ->
                val size = stream.size
                if (size != null && size == requested.height.toString()) {
                    result = requested
                }
            }
        } else {
            val episode = player?.currentMediaItem?.localConfiguration?.tag as? EpisodeData
            episode?.stream?.forEach { stream ->
                val size = stream.size
                if (size != null && size == requested.height.toString()) {
                    result = requested
                }
            }
        }
        selectedQuality = result
    }

    /**
     * Finishes the host activity with result code -201.
     */
    fun exitPlayer() {
        (activity as PlayerActivity).setResult(-201)
        (activity as PlayerActivity).finish()
    }

    /**
     * Replaces the quality list with each stream's quality in order.
     */
    private fun fillQualities(streams: List<StreamsList>) {
        qualities.clear()
        for (stream in streams) {
            qualities.add(stream.quality)
        }
    }

    /**
     * Rebuilds the playlist from the view model. In live mode the URL is the season's stream sized
     * "master" with type "video/hls"; otherwise it is the episode's HLS master. Ads and a splash
     * preroll are queued ahead of the content item. Without a tag the playlist stays empty, and
     * the player still receives the empty list.
     */
    fun buildMediaItems() {
        mediaItems.clear()
        var url = ""
        val tag: Any?
        if (viewModel.isLive()) {
            val master = viewModel.currentSeasonInfo?.stream
                ?.firstOrNull { it.size == "master" && it.type == "video/hls" }
            master?.src?.let { url = it }
            tag = viewModel.currentSeasonInfo
        } else {
            viewModel.currentSeries?.getHlsMasterStream()?.src?.let { url = it }
            tag = viewModel.currentSeries
        }
        if (tag != null) {
            // Ad URLs are the film's companies in comparator order, with duplicate source URLs
            // dropped.
            if (shouldPlayAds()) {
                val adUrls = viewModel.currentFilm?.advertisingCompanies
                    ?.sortedWith(AdvertisingCompanyOrderComparator<AdvertisingCompany>())
                    ?.map { it.sourceUrl }
                    ?.distinct()
                // If an ad was current at the last pause, the whole ad list plays again before the
                // content.
                if (viewModel.wasAdPlaying) {
                    logD("startAdAfterRecovery")
                    adUrls?.forEach { adUrl ->
                        prerollPending = true
                        mediaItems.add(buildItem(adUrl, "advertising_preroll", ""))
                    }
                } else {
                    logD("start ad before preroll")
                    // Otherwise, ads open playback only when a skip segment sits at 0 and the
                    // episode has no resume timeline. That segment is then removed so the progress
                    // checks do not start the same block again.
                    if (viewModel.skipSegments.filter { it.first == 0L }.isNotEmpty()) {
                        if (viewModel.currentSeries?.timeline == null) {
                            logD("start ad before preroll 2")
                            adUrls?.forEach { adUrl ->
                                prerollPending = true
                                mediaItems.add(buildItem(adUrl, "advertising_preroll", ""))
                            }
                            viewModel.setSkipSegments(viewModel.skipSegments.filter { it.first > 0L })
                        }
                    }
                }
            }
            // The splash preroll is queued only when there is no resume time, tagged
            // "splash_preroll"; film and series modes apply the same rule.
            if (viewModel.isFilmMode()) {
                if (viewModel.currentSeries?.timeline?.time == null) {
                    viewModel.currentFilm?.filmPreroll?.let { splashUrl ->
                        prerollPending = true
                        mediaItems.add(MediaItem.fromUri(splashUrl).buildUpon().setTag("splash_preroll").build())
                    }
                }
            }
            if (viewModel.isSeriesMode()) {
                if (viewModel.currentSeries?.timeline?.time == null) {
                    viewModel.currentFilm?.filmPreroll?.let { splashUrl ->
                        prerollPending = true
                        mediaItems.add(MediaItem.fromUri(splashUrl).buildUpon().setTag("splash_preroll").build())
                    }
                }
            }
            // The content item uses its URL as media id, which seekToStream matches against the
            // episode's HLS master src.
            mediaItems.add(buildItem(url, tag, url))
        }
        // Counts the items still ahead; onMediaItemTransition decrements it and seekToStream uses
        // it to find the first pending preroll.
        viewModel.mediaItemsLeft = mediaItems.size
        player?.removeMediaItems(0, Int.MAX_VALUE)
        // resetPosition true drops any earlier position; seekToStream sets the start afterwards.
        player?.setMediaItems(mediaItems, true)
    }

    /**
     * Builds a media item for [url] carrying [tag]; ads use an empty media id.
     */
    private fun buildItem(
        url: String?, tag: Any?, mediaId: String
    ): MediaItem {
        return MediaItem.Builder()
            .setMediaId(mediaId)
            .setUri(Uri.parse(url))
            .setTag(tag)
            .build()
    }

    /**
     * Compares the current tag with the string that buildItem gives ad items; false when no item
     * is current.
     */
    fun isAdPreroll(): Boolean = player?.currentMediaItem?.localConfiguration?.tag == "advertising_preroll"

    /**
     * Splash prerolls carry this string tag from buildMediaItems.
     */
    fun isSplashPreroll(): Boolean = player?.currentMediaItem?.localConfiguration?.tag == "splash_preroll"

    /**
     * Marks are in seconds, matching the bar's max, which is set in seconds.
     */
    fun setAdMarks(list: List<Int>) {
        adMarksProgressBar.setDots(list.toIntArray())
        adMarksProgressBar.setDotsDrawable(R.drawable.ad_mark)
    }

    /**
     * false asks the base fragment to hide the overlay without its animation; the dock stays gone
     * until showControls.
     */
    fun hideControls() {
        hideControlsOverlay(false)
        playbackControlsDock?.visibility = View.GONE
    }

    /**
     * Uses toString on the tag, so a missing tag compares as "null" and yields false.
     */
    fun isAdPlaying() = player?.currentMediaItem?.localConfiguration?.tag.toString() == "advertising_preroll"

    /**
     * Needs a current episode and the film's ad flag. Ads then play when the episode is marked
     * available with advertising, or when Settings.isLegalApp is true. Example:
     * availableWithAdvertise false and isLegalApp false → false.
     */
    fun shouldPlayAds(): Boolean {
        if (viewModel.currentSeries == null) return false
        if (viewModel.currentFilm?.isNeedToShowAd != true) return false
        val episode = viewModel.currentSeries
        return !(episode != null && !episode.availableWithAdvertise) || Settings.isLegalApp
    }

    /**
     * False when no item is current.
     */
    fun isCurrentItemEmpty(): Boolean {
        return player?.currentMediaItem?.let { isEmptyItem(it) } == true
    }

    /**
     * true moves to the next episode and false to the previous, as the glue's actions pass. The
     * playlist is emptied first, even when no adjacent episode is found. The streams are loaded,
     * then the ad companies, and EpisodeSelectionCallback takes over; a stream load failure exits
     * the player.
     */
    fun reloadStreams(readMedia: Boolean) {
        val vm = viewModel
        mediaItems.clear()
        val episode = vm.findAdjacentEpisode(readMedia)
        if (episode != null) {
            viewModel.loadFilmStreams(
                viewModel.currentFilm?.slug,
                episode.seriesId,
                { streams: List<StreamsList?> ->
                    viewModel.loadAdvertisingCompanies(
                        viewModel.currentFilm?.slug,
                        EpisodeSelectionCallback(this, episode, streams.filterNotNull(), vm)
                    )
                },
                { exitPlayer() }
            )
        }
    }

    /**
     * Positions the freshly built playlist, so it needs buildMediaItems first. It resolves the
     * quality, logs a launch event when the film id is known, prepares the player and seeks to the
     * chosen item and offset.
     */
    fun seekToStream(streamItem: EpisodeData?) {
        if (mediaItems.isNullOrEmpty()) {
            return
        }
        val cp = viewModel.currentFilm?.filmId
        selectedQuality = viewModel.resolveQuality()
        if (cp != null) {
            val quality = selectedQuality
            viewModel.amplitudeStats.trackEventWithProps(
                5,
                LaunchEpisodeProperties(
                    LaunchEpisodeProperties.LaunchEpisodeTypeProperty.STREAM,
                    cp,
                    quality.toQualityProperty(),
                    viewModel.currentFilm?.genres
                )
            )
        }
        // Index of the item whose media id equals the episode's master src; -1 when none matches.
        val trueIndex = if (streamItem != null) {
            mediaItems.indexOfFirst { it.mediaId == streamItem.getHlsMasterStream()?.src }
        } else {
            0
        }

        // A saved windowIndex wins. Otherwise a pending preroll starts at size − left − 1, clamped
        // to 0, and anything else at trueIndex. Example: 2 ads plus content right after
        // buildMediaItems gives 3 − 3 − 1 = −1 → 0, the first ad.
        var mi = windowIndex
        if (mi == -1) {
            mi = if (prerollPending) {
                max(mediaItems.size - viewModel.mediaItemsLeft - 1, 0)
            } else {
                trueIndex
            }
        }

        logD("trueIndex = $trueIndex i $mi mi ${mediaItems.size} ln ${viewModel.mediaItemsLeft} sw $windowIndex")
        player?.prepare()

        try {
            logD("seekto 5 $mi")
            player?.let { exoPlayer ->
                val savedItem = viewModel.playerInstance
                // The item saved at pause decides first: an empty one (an ad) resumes at
                // prerollPosition, any other at savedPosition. Without a saved item, a pending
                // preroll uses prerollPosition.
                val seek = when {
                    savedItem != null -> {
                        if (isEmptyItem(savedItem)) max(0L, prerollPosition) else savedPosition
                    }
                    prerollPending -> max(0L, prerollPosition)
                    else -> savedPosition
                }
                // The index is capped at the last item. A bad seek position is swallowed, and the
                // player keeps its default start.
                exoPlayer.seekTo(mi.coerceAtMost(mediaItems.size - 1), seek)
            }
        } catch (e: IllegalSeekPositionException) {
        }

        // Keeps the view model's ad state in step when the seek lands on an ad.
        if (isAdPlaying()) viewModel.setAdPlaying(true)
    }

    /**
     * Starts playback 10 ms later on the view's queue; returns null when the view is gone.
     */
    fun postAfterDelay(glue: PlayerGlue): Boolean? = view?.postDelayed({ glue.playerAdapter.play() }, 10L)

    /**
     * True when the current item's tag differs from lastStream, including when either is null and
     * the other is not.
     */
    val isMediaChanged: Boolean
        get() = player?.currentMediaItem?.localConfiguration?.tag != lastStream

    /**
     * Saves the selection and the position before releasing, since both read the live selector and
     * player. It mutes before release and drops every player-bound reference. A second call, as
     * onStop makes after onPause, finds player null, so nothing is saved again.
     */
    fun releasePlayer() {
        saveTrackSelection()
        savePlaybackState()
        player?.run {
            volume = 0f
            release()
        }
        mediaItems.clear()
        adsPlayer = null
        adsController = null
        trackSelector = null
        lastTracks = null
        player = null
    }

    /**
     * Applies one alpha to all ad overlay controls; adUiTask switches it between 0 and 1.
     */
    fun setAdAlpha(alpha: Float) {
        adTitleOverlay.alpha = alpha
        adTime.alpha = alpha
        adPlayPauseBtn.alpha = alpha
        adSoundBtn.alpha = alpha
        adInfoBtn.alpha = alpha
        adInfo.alpha = alpha
    }

    // The JVM name keeps it apart from playbackSpeed's setter.
    @JvmName("applyPlaybackSpeed")
    fun setPlaybackSpeed(speed: Float) {
        // Pitch stays at 1.0 whatever the speed.
        player?.playbackParameters = PlaybackParameters(speed, 1.0f)
        playbackSpeed = speed
    }

    /**
     * Starts the ad break at position seconds. It does nothing while seekOffsetMillis is non-zero,
     * meaning a block is already waiting to return, or while a load is running. Once the companies
     * arrive, the segment is removed, the resume point is stored, and the playlist is replaced
     * with the ads followed by the content.
     */
    fun startNextAdBlock(position: Long) {
        if (viewModel.seekOffsetMillis != 0L) return
        logD("startNextAdBlock 3 ")
        if (adBlockReady) {
            adBlockReady = false
            viewModel.loadAdvertisingCompanies(viewModel.currentFilm?.slug) { companies: List<AdvertisingCompany?> ->
                viewModel.setSkipSegments(viewModel.skipSegments.filter { it.first != position })
                player?.let { exoPlayer ->
                    val startPosition = exoPlayer.currentPosition + 1L
                    viewModel.seekOffsetMillis = startPosition
                    logD(" viewModel.seekOffsetMillis ${viewModel.seekOffsetMillis}")
                    player?.seekTo(startPosition)
                    logD("seekto 3")
                }
                viewModel.currentFilm?.advertisingCompanies = companies.filterNotNull()

                logD("createAdMediaSource()")
                if (shouldPlayAds()) {
                    val adUrls = viewModel.currentFilm?.advertisingCompanies
                        ?.sortedWith(AdvertisingCompanyOrderComparator2<AdvertisingCompany>())
                        ?.map { it.sourceUrl }
                        ?.distinct()
                    if (!adUrls.isNullOrEmpty()) {
                        // The new playlist drops the old items; resetPosition and seekTo(0) start
                        // at the beginning of the first ad.
                        mediaItems.clear()
                        adUrls.forEach { adUrl ->
                            prerollPending = true
                            mediaItems.add(buildItem(adUrl, "advertising_preroll", ""))
                        }

                        val url = viewModel.currentSeries?.getHlsMasterStream()?.src ?: ""
                        viewModel.currentSeries?.let {
                            mediaItems.add(buildItem(url, it, url))
                        }
                        adBlockReady = true
                        player?.setMediaItems(mediaItems, true)
                        player?.seekTo(0L)
                        logD("seekto 4")
                        viewModel.setAdPlaying(true)
                    }
                }
                // No ads were queued, so the guard and the offset are reset; content keeps playing
                // and a later break may try again.
                if (!adBlockReady) {
                    adBlockReady = true
                    viewModel.seekOffsetMillis = 0L
                }
            }
        }
    }

    fun showControls() {
        playbackControlsDock?.visibility = View.VISIBLE
    }

    /**
     * Returns early without a player. Otherwise it stores the item index and the clamped content
     * position, and copies the position to prerollPosition only while an ad or splash item is
     * current.
     */
    fun savePlaybackState() {
        val exoPlayer = player ?: return
        autoPlay = false
        windowIndex = exoPlayer.currentMediaItemIndex
        savedPosition = max(0L, exoPlayer.contentPosition)
        if (isAdPreroll() || isSplashPreroll()) {
            prerollPosition = max(0L, exoPlayer.contentPosition)
        }
    }

    /**
     * Keeps the selector parameters in the view model so the next onResume can apply them to a new
     * selector.
     */
    fun saveTrackSelection() {
        if (trackSelector != null) {
            viewModel.streamsRequestHolder = trackSelector?.parameters
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so that factory is set before anything reads
        // viewModel.
        inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the three self-reposting tasks so none runs after the fragment is gone.
        progressHandler.removeCallbacks(progressRunnable)
        progressHandler.removeCallbacks(adSoonUpdateTask)
        adUiHandler.removeCallbacks(adUiTask)
    }

    override fun onPause() {
        super.onPause()
        // The current item and whether an ad was playing let buildMediaItems and seekToStream
        // resume the ad or content item after the player is rebuilt.
        viewModel.playerInstance = player?.currentMediaItem
        viewModel.wasAdPlaying = isAdPlaying()
        player?.let {
            // Progress is reported with the duration in whole seconds before the player is
            // released.
            viewModel.reportProgress((it.duration / 1000).toInt(), it)
        }
        val glue = adsController
        if (glue != null && glue.isPlaying) {
            glue.playerAdapter.pause()
        }
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        // The player was released in onPause, so on most resumes it is null and the whole setup
        // runs.
        if (Build.VERSION.SDK_INT > 23 || player == null) {
            player?.release()
            // Adaptive selection, with the parameters from saveTrackSelection or the defaults set
            // in onViewCreated.
            trackSelector = DefaultTrackSelector(requireContext(), AdaptiveTrackSelection.Factory())
            viewModel.streamsRequestHolder?.let { trackSelector?.setParameters(it) }
            lastTracks = null

            val headers = HashMap<String, String>()
            headers[headersKey] = cdnHeaderValue
            Settings.userUuid?.let {
                headers[cdnHeaderName] = it
            }

            val dataSourceFactory = DefaultHttpDataSource.Factory()
            dataSourceFactory.setDefaultRequestProperties(headers)
            val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory, DefaultExtractorsFactory())
            // Retries and error classification follow ExoPlayer's default load error policy.
            mediaSourceFactory.setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())

            val renderersFactory = DefaultRenderersFactory(requireContext())
            // Only the platform's built-in renderers are used; extension decoders stay off.
            renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)
            val builder = ExoPlayer.Builder(requireContext(), renderersFactory, mediaSourceFactory)
            trackSelector?.let { builder.setTrackSelector(it) }
            val exoPlayer = builder.build()
            player = exoPlayer

            // Default audio attributes with audio focus handling.
            exoPlayer.setAudioAttributes(AudioAttributes.DEFAULT, true)

            // The listener is added before any item is set, so the first transition and tracks
            // events are seen.
            player?.addListener(PlayerEventListener())
            setPlaybackSpeed(playbackSpeed)

            // The adapter updates its position every 100 ms; the glue reads it through
            // onUpdateProgress.
            adsPlayer = LeanbackPlayerAdapter(requireContext(), player!!, 100).also {
                it.setProgressUpdatingEnabled(true)
            }

            val playerAdapter = adsPlayer!!
            val glue = PlayerGlue(requireContext(), playerAdapter)
            glue.host = PlaybackSupportFragmentGlueHost(this)
            // The glue hosts itself on this fragment and gets a timeline callback before any items
            // are queued.
            glue.addPlayerCallback(PlaybackTimelineCallback(glue, this))
            val episode = viewModel.currentSeries
            // buildMediaItems must run before seekToStream, which returns early on an empty list.
            buildMediaItems()
            seekToStream(episode)
            // Playback starts at once if the adapter is ready. Otherwise the glue starts it once
            // preparation is done.
            if (autoPlay) {
                if (playerAdapter.isPrepared) {
                    playerAdapter.play()
                } else {
                    glue.playWhenPrepared()
                }
            }
            // Key presses on the host go to KeyHandler with this glue.
            glue.host.setOnKeyInterceptListener(KeyHandler(this, glue))
            adsController = glue

            // Titles are refreshed for the rebuilt player: live mode uses the season label, other
            // modes call updateDescriptions, then the film name is set.
            viewModel.apply {
                if (isLive()) {
                    setTitle(currentSeasonInfo?.label)
                } else {
                    updateDescriptions()
                }
                setTitle(currentFilm?.filmName)
            }

            // The controls row is the only row in the fragment's adapter, shown with the glue's
            // presenter.
            setAdapter(
                ArrayObjectAdapter(
                    adsController?.playbackRowPresenter
                ).apply {
                    add(adsController?.controlsRow)
                }
            )
        }
        // Keeps the ad state right when onResume skips the setup.
        if (isAdPlaying()) viewModel.setAdPlaying(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveTrackSelection()
        // State is captured from the live player before writing; the keys must match those read
        // back in onViewCreated.
        savePlaybackState()
        outState.putBoolean("auto_play", autoPlay)
        outState.putInt("window", windowIndex)
        outState.putLong("position", savedPosition)
        outState.putLong("preroll_position", prerollPosition)
        outState.putFloat("speed", playbackSpeed)
    }

    override fun onStop() {
        viewModel.apply {
            // Closes the socket and disposes pending requests before the view model's work stops
            // with the fragment.
            socketIoManager.disconnect()
            requestsDisposable.clear()
            requestsDisposable.dispose()
        }

        super.onStop()

        // Releases here too; after onPause this finds no player and only clears the lists and
        // references.
        releasePlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The socket observer is attached only outside test mode; old observers are removed first
        // so a recreated view does not register twice.
        val testMode = Settings.isLegalApp
        if (!testMode) {
            val socket = viewModel.socketIoManager
            socket.socketEventData.removeObservers(viewLifecycleOwner)
            socket.socketEventData.observe(viewLifecycleOwner, SocketEventObserver(socket, this, 0))
        }
        viewModel.apply {
            val video = PlayerActivity.launchParams
            // In test mode with launch data, the seasons list does not keep its selection.
            if (testMode && video != null) PlayerSeasonsSeriesFragment.keepSelection = false
            currentFilm = video
            // The launch data decides the mode: a chosen extra plays as a trailer, otherwise the
            // content type picks film or series.
            playbackState = when {
                video?.extraId != null -> 3
                video?.contentType == ContentType.CONTENT_TYPE_SERIAL -> 2
                else -> 1
            }
            // currentSeasonInfo carries the trailer data used by the live-mode checks.
            if (video != null) currentSeasonInfo = video.extraData
            qualityOverride = video?.maxAvailableQuality
            if (isLive()) {
                setTitle(currentSeasonInfo?.label)
            } else {
                // Films take the first episode of the first season; series take the episode
                // matching the launch season and series number; with no launch data the episode is
                // null.
                setEpisode(
                    if (isFilmMode()) {
                        val seasons = video?.data
                        if (video != null && !seasons.isNullOrEmpty() && seasons[0].series.isNotEmpty()) {
                            seasons[0].series[0]
                        } else {
                            null
                        }
                    } else if (video != null) {
                        val season = video.season
                        val episodeNumber = video.series
                        video.data
                            ?.firstOrNull { it.season == season }
                            ?.series
                            ?.firstOrNull { it.series == episodeNumber }
                    } else {
                        null
                    }
                )
            }
            setTitle(video?.filmName)
            setUserRating(video?.rating)
            setSeasonId(video?.season)
        }
        backgroundType = j_2.BG_NONE

        // A saved bundle restores the exact player state. Without one, default track parameters
        // are stored, autoplay is on, and no index is saved.
        savedInstanceState?.let {
            autoPlay = it.getBoolean("auto_play")
            windowIndex = it.getInt("window")
            savedPosition = it.getLong("position")
            prerollPosition = it.getLong("preroll_position")
            playbackSpeed = it.getFloat("speed")
        } ?: run {
            viewModel.streamsRequestHolder = DefaultTrackSelector.Parameters.Builder(requireContext()).build()
            autoPlay = true
            windowIndex = -1
            // The start position is seeded only if none is set. Series use the timeline time ×
            // 1000, or a fixed negative constant when there is no timeline. Other modes take the
            // film's currentPosition as is, but 95 to 100 becomes 0. Example: 97 → 0, 40 → 40.
            if (savedPosition == 0L) {
                savedPosition = if (!viewModel.isFilmMode() && !viewModel.isLive()) {
                    val timeline = viewModel.currentSeries?.timeline
                    if (timeline != null) timeline.time * 1000L else -9223372036854775807L
                } else {
                    val startTime = viewModel.currentFilm?.currentPosition
                    if (!(startTime != null && startTime in 95..100)) (startTime ?: 0).toLong() else 0L
                }
            }
        }

        isControlsOverlayAutoHideEnabled = true

        timerText = playerActivity.findViewById(R.id.tvTimer)
        // A focusable hint with an up arrow, added below the controls; its focus listener takes
        // code 4.
        tvOpenSettings = AppCompatTextView(requireContext(), null).apply {
            isFocusable = true
            setTextColor(Color.WHITE)
            textSize = 13f
            setText(R.string.open_settings)
            compoundDrawableTintList = ColorStateList.valueOf(
                requireContext().getColor(R.color.white)
            )
            compoundDrawablePadding = x3_2.dpToPx(13f)
            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_arrow_up, 0, 0)
        }

        val layout = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            // Centred horizontally, 20 dp from the top of the fragment's root view.
            setMargins(0, x3_2.dpToPx(20f), 0, 0)
        }
        (this.view as FrameLayout).addView(
            tvOpenSettings,
            layout
        )

        tvOpenSettings.onFocusChangeListener = PlayerFocusListener(this, 4)

        // The hint follows the overlay fades, but stays hidden during ad and splash prerolls.
        setFadeCompleteListener(object : j_2.OnFadeCompleteListener() {
            override fun onFadeInComplete() {
                if (!isAdPreroll() && !isSplashPreroll()) {
                    tvOpenSettings.setVisible(true)
                }
            }

            override fun onFadeOutComplete() {
                tvOpenSettings.setVisible(false)
            }
        })

        // Each click or focus listener gets this fragment and an integer picking its action.
        disableAdBtn.setOnClickListener(PlayerClickListener(this, 0))
        adInfoBtn.setOnClickListener(PlayerClickListener(this, 1))
        adInfoBtn.onFocusChangeListener = PlayerFocusListener(this, 0)
        skipText.setOnClickListener(PlayerClickListener(this, 2))
        adSoundBtn.setOnClickListener(PlayerClickListener(this, 3))
        adPlayPauseBtn.setOnClickListener(PlayerClickListener(this, 4))
        adPlayPauseBtn.onFocusChangeListener = PlayerFocusListener(this, 1)
        adSoundBtn.onFocusChangeListener = PlayerFocusListener(this, 2)
        nextButton.onFocusChangeListener = PlayerFocusListener(this, 3)
        view.setBackgroundColor(Color.BLACK)

        // Observers follow the view lifecycle, so they stop when the view is destroyed.
        viewLifecycleOwner.also { owner ->
            owner.observe(viewModel.userRating, RatingUpdater(this))
            owner.observe(viewModel.subtitle, SubtitleUpdater(this))
            owner.observe(viewModel.advertising, AdImpressionTracker(this))
            owner.observe(viewModel.position, RentExpiryTimerStarter(this))
            owner.observe(viewModel.controlsVisible, PlayPauseHandler(this))
            owner.observe(viewModel.fullscreen, AudioToggleHandler(this))
            owner.observe(viewModel.adRedirectUrl, QrCodeGenerator(owner, this))
            owner.observe(viewModel.adPlayingState, AdPrerollObserver(owner, this))
            owner.observe(viewModel.title, TitleUpdateHandler(this))
            owner.observe(viewModel.endOverlay, OverlayVisibilityHandler(this))
        }

        // Results posted under "player_settings" by the parent fragment manager reach
        // PlayerStateResultListener.
        parentFragmentManager
            .setFragmentResultListener("player_settings", this, PlayerStateResultListener(this))

        ratingBar.onRatingBarChangeListener = RatingChangeHandler(this)
        ratingBar.setOnClickListener(PlayerClickListener(this, 5))
        ratingButton.setOnClickListener(PlayerClickListener(this, 6))
        nextButton.setOnClickListener(PlayerClickListener(this, 7))
        continueButton.setOnClickListener(PlayerClickListener(this, 8))
    }

    /**
     * Transport glue that adds previous and next actions for series and a seasons action, and uses
     * progress updates to start ad breaks and detect the end of content.
     */
    inner class PlayerGlue(context: Context, adapter: LeanbackPlayerAdapter) : f_2<LeanbackPlayerAdapter>(context, adapter) {
        val nextAction = PlaybackControlsRow.SkipNextAction(context)
        val previousAction = PlaybackControlsRow.SkipPreviousAction(context)
        val seasonsAction = PlaybackControlsRow.MoreActions(context)

        /**
         * The seasons action opens the seasons fragment in the activity, which must exist under
         * R.id.seasons, and moves focus to it; previous and next reload streams. Other actions go
         * to the base class.
         */
        override fun onActionClicked(action: androidx.leanback.widget.Action) {
            if (action == seasonsAction) {
                val activity = playerActivity
                // keepSelection takes the film's showAdvertisingCompanies flag, false when absent.
                val seasonsAvailable = viewModel.currentFilm?.showAdvertisingCompanies ?: false
                activity.setRowsDescendantFocusability(true)
                val fragment = activity.supportFragmentManager.findFragmentById(R.id.seasons) as PlayerSeasonsSeriesFragment
                PlayerSeasonsSeriesFragment.keepSelection = seasonsAvailable
                TransitionManager.beginDelayedTransition(activity.rootLayout, null)
                fragment.requireView().visibility = View.VISIBLE
                fragment.requireView().requestFocus()
            } else if (action == nextAction) {
                reloadStreams(true)
            } else if (action == previousAction) {
                reloadStreams(false)
            } else {
                super.onActionClicked(action)
            }
        }

        override fun onCreatePrimaryActions(adapter: ArrayObjectAdapter) {
            // super adds the play/pause action.
            super.onCreatePrimaryActions(adapter)
            // Previous and next appear only in series mode, neither film nor trailer.
            if (!viewModel.isFilmMode() && !viewModel.isLive()) {
                adapter.add(previousAction)
                adapter.add(nextAction)
            }
        }

        override fun onCreateRowPresenter(): o0_2 {
            // The base presenter is cast to the transport row presenter so the progress colours
            // and description presenter can be set.
            val presenter = super.onCreateRowPresenter() as q0_2
            presenter.progressColor = context.getColor(R.color.yellow_light)
            presenter.secondaryProgressColor = this@PlayerFragment.requireContext().getColor(R.color.grey_mid_2)
            presenter.setDescriptionPresenter(PlaybackDescriptionPresenter())
            return presenter
        }

        override fun onCreateSecondaryActions(adapter: ArrayObjectAdapter) {
            // Films and trailers keep the seasons button's place in the row but hide it.
            val presenter = ControlButtonPresenter()
            // ControlButtonPresenter hides its buttons for films and trailers while seasonsAction
            // stays in the row.
            presenter.hideControls = viewModel.isFilmMode() || viewModel.isLive()
            adapter.presenterSelector = presenter
            adapter.add(seasonsAction)
        }

        /**
         * Runs on each progress tick. Outside prerolls it updates the end flags, may stop early,
         * sets ad marks once, handles seeks across ad breaks, shows the ad-soon label, starts due
         * blocks and finishes playback near the end. During prerolls it only clears the three end
         * flags.
         */
        override fun onUpdateProgress() {
            super.onUpdateProgress()
            if (!isAdPreroll() && !isSplashPreroll()) {
                // A null endOverlay or timer counts as active, because only an explicit false
                // clears the flag.
                viewModel.overlayActive =
                    viewModel.endOverlay.value != false || viewModel.nextEpisodeTimer.value != false
                viewModel.movieEndActive = viewModel.isFilmMode() && viewModel.endOverlay.value == true
                viewModel.trailerEndActive = viewModel.isLive() && viewModel.endOverlay.value == true
                val position = playerAdapter.currentPosition
                val duration = playerAdapter.duration
                // When neither prefetching nor really playing (end overlay, timer, or paused),
                // only the countdown updates before returning. Example: duration 1500000 and
                // position 1488000 → "12 сек".
                if (!viewModel.isPrefetching) {
                    val keepsPlaying = viewModel.endOverlay.value != true &&
                            viewModel.nextEpisodeTimer.value != true &&
                            player?.isPlaying == true
                    if (!keepsPlaying) {
                        if (viewModel.nextEpisodeTimer.value == true) {
                            timerText?.text = "${((duration - position) / 1000).toInt()} сек"
                        }
                        return
                    }
                }

                logD("progress change ${player?.currentPosition}")
                // Ad marks are set once, after the duration is known; the bar's max is the
                // duration in whole seconds.
                if (!viewModel.adMarksSet) {
                    if (shouldPlayAds()) {
                        val adUrls = viewModel.currentFilm?.advertisingCompanies
                            ?.sortedWith(AdvertisingCompanyOrderComparatorAlt<AdvertisingCompany>())
                            ?.map { it.sourceUrl }
                            ?.distinct()
                        if (!adUrls.isNullOrEmpty()) {
                            val marks = viewModel.skipSegments.map { it.first.toInt() }
                            player?.let {
                                val total = it.duration
                                if (total > 0L) {
                                    viewModel.adMarksSet = true
                                    adMarksProgressBar.max = total.toInt() / 1000
                                    setAdMarks(marks)
                                }
                            }
                        }
                    }
                }
                viewModel.updatePlayingState(adsController?.host?.isControlsOverlayVisible)
                player?.let { exoPlayer ->
                    val positionSecs = exoPlayer.currentPosition / 1000
                    val currentItem = player?.currentMediaItem
                    val isMainItem = !(currentItem == null || isEmptyItem(currentItem))
                    // Ad break checks run only on the main item of a film that needs ads.
                    if (isMainItem && viewModel.currentFilm?.isNeedToShowAd == true) {
                        // A seek just settled and no last position is stored. If playback moved
                        // past savedPosition, the first segment between 0 and the current second
                        // is removed and its block started. Example: segments at 300 and 900 s,
                        // jump to 1000 s → 300 starts.
                        if (viewModel.isSeekPending && viewModel.lastPositionSeconds == 0L) {
                            val previous = viewModel.lastPositionSeconds
                            val saved = savedPosition
                            val current = player?.currentPosition
                            logD("rewind rewind true $previous $saved $current")
                            if (savedPosition < (player?.currentPosition ?: 0L)) {
                                var adBreak: Long? = null
                                var found = false
                                for (point in viewModel.skipSegments) {
                                    val time = point.first
                                    if (viewModel.lastPositionSeconds <= time && time <= positionSecs && !found) {
                                        viewModel.setSkipSegments(viewModel.skipSegments.filter { it.first != point.first })
                                        adBreak = point.first
                                        found = true
                                    }
                                }
                                logD("start ad from rewind")
                                if (found && adBreak != null) {
                                    this@PlayerFragment.logD("startNextAdBlock 2")
                                    startNextAdBlock(adBreak)
                                }
                            }
                        }
                        viewModel.isSeekPending = false
                        if (viewModel.lastPositionSeconds == 0L) {
                            viewModel.lastPositionSeconds = positionSecs
                        }
                        val previous = viewModel.lastPositionSeconds
                        val soonWindow = 5L
                        // A jump of more than 5 seconds since the last tick counts as a seek. The
                        // first segment it crossed, or a 0 segment while within the first 2
                        // seconds, is removed and started. Example: last 100 s, now 400 s, segment
                        // at 300 → block at 300.
                        if (previous + soonWindow < positionSecs) {
                            var found = false
                            var adBreak: Long? = null
                            for (point in viewModel.skipSegments) {
                                val atStart = point.first == 0L && positionSecs in 0L..2L
                                if (!atStart) {
                                    val time = point.first
                                    if (!(viewModel.lastPositionSeconds <= time && time <= positionSecs)) {
                                        continue
                                    }
                                }
                                if (!found) {
                                    viewModel.setSkipSegments(viewModel.skipSegments.filter { it.first != point.first })
                                    adBreak = point.first
                                    found = true
                                }
                            }
                            logD("progress change 2 " + viewModel + ".previousProgressPoint " + positionSecs)
                            if (found && adBreak != null) {
                                this@PlayerFragment.logD("startNextAdBlock 2")
                                startNextAdBlock(adBreak)
                            }
                        }
                        viewModel.lastPositionSeconds = positionSecs
                        // Segments are checked in order. Being within 5 seconds before one shows
                        // the label once and ends the loop; a segment that does not match starts
                        // its block when the second equals it exactly, and hides the label.
                        // Example: segment 300 at 296 s → label with nextAdTime 300.
                        for (point in viewModel.skipSegments) {
                            val showFrom = point.first - soonWindow
                            if (showFrom <= positionSecs && positionSecs < point.first) {
                                logD("РЕКЛАМА1 show $positionSecs $showFrom ${point.first}")
                                val adStart = point.first
                                if (!viewModel.adSoonVisible) {
                                    viewModel.adSoonVisible = !viewModel.adSoonVisible
                                    progressHandler.removeCallbacks(adSoonUpdateTask)
                                    viewModel.nextAdTime = adStart
                                    progressHandler.post(adSoonUpdateTask)
                                    adSoon.setVisible(true)
                                }
                                break
                            }
                            logD("РЕКЛАМА1 hide $positionSecs $showFrom ${point.first}")
                            if (point.first == positionSecs) {
                                logD("РЕКЛАМА")
                                logD("startNextAdBlock 1 $point")
                                startNextAdBlock(point.first)
                            }
                            if (viewModel.adSoonVisible) {
                                viewModel.adSoonVisible = !viewModel.adSoonVisible
                                progressHandler.removeCallbacks(adSoonUpdateTask)
                                adSoon.setVisible(false)
                            }
                        }
                    }
                }
                // The end test uses shortDuration, the credits start in seconds, when the episode
                // has it; otherwise it uses reaching 98% of the duration. Example: 2940000 of
                // 3000000 → 98 → finished, and progress is reported.
                if (!viewModel.isPrefetching) {
                    val episode = player?.currentMediaItem?.localConfiguration?.tag as? EpisodeData
                    episode?.shortDuration?.let { creditsTime ->
                        if (position > 60L && duration > 60L) {
                            if (position / 1000 >= creditsTime) {
                                onPlaybackFinished()
                                player?.let {
                                    viewModel.reportProgress((it.duration / 1000).toInt(), it)
                                }
                            }
                        }
                    } ?: run {
                        if (position > 60L && duration > 60L && position * 100 / duration >= 98L) {
                            onPlaybackFinished()
                            player?.let {
                                viewModel.reportProgress((it.duration / 1000).toInt(), it)
                            }
                        }
                    }
                }
                // Returning here keeps the flags set above; only prerolls reach the reset below.
                return
            }
            viewModel.overlayActive = false
            viewModel.movieEndActive = false
            viewModel.trailerEndActive = false
        }

        /**
         * Marks playback finished, shows the end overlay and hides the controls.
         */
        fun onPlaybackFinished() {
            viewModel.updatePlayingState(false)
            viewModel.setEndOverlay(true)
            viewModel.setPlaybackFinished(true)
            hideControls()
        }
    }

    /**
     * Listens to the player that onResume builds and links playback events to the view model and
     * the glue.
     */
    inner class PlayerEventListener : Player.Listener {
        @Deprecated("Deprecated in Java")
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            logD("onPlayerStateChanged: $playWhenReady $playbackState")
            if (playbackState == 4 && !isCurrentItemEmpty()) {
                if ((player?.currentPosition ?: 0L) != 0L) {
                    if (PlayerSettings.autoplay) {
                        reloadStreams(true)
                    } else {
                        player?.playWhenReady = false
                    }
                }
            }
        }

        /**
         * Records the selected audio format, syncs the controls row, and clears the prefetch and
         * finished flags. Empty items stop there. For content it refills qualities, rebuilds the
         * variant map when the groups changed, reapplies the quality and logs an event.
         */
        override fun onTracksChanged(tracks: Tracks) {
            val size = tracks.groups.size
            for (i in 0 until size) {
                val mimeType = tracks.groups[i]?.getTrackFormat(0)?.sampleMimeType
                val label = tracks.groups[i]?.getTrackFormat(0)?.label
                val id = tracks.groups[i]?.getTrackFormat(0)?.id
                // An audio group counts only when its first format has an id and a label and the
                // group is selected; the last such group wins.
                val isAudio = mimeType != null && mimeType.contains("audio")
                if (isAudio && id != null && label != null && tracks.groups[i].isSelected) {
                    selectedAudio.current = tracks.groups[i]?.getTrackFormat(0)
                }
            }
            adsController?.controlsRow?.let { controlsRow ->
                controlsRow.duration = player?.duration ?: 0L
                controlsRow.currentPosition = player?.currentPosition ?: 0L
                if (!isAdPlaying()) {
                    showControls()
                }
            }
            viewModel.isPrefetching = false
            viewModel.setPlaybackFinished(false)
            if (!endScreenShown) {
                viewModel.setEndOverlay(false)
                if (!isAdPlaying()) {
                    showControls()
                }
            }
            if (isCurrentItemEmpty()) {
                return
            }
            if (viewModel.isLive()) {
                viewModel.currentSeasonInfo?.stream?.let { fillQualities(it) }
            } else {
                viewModel.currentSeries?.stream?.let { fillQualities(it) }
            }
            selectedQuality = viewModel.resolveQuality()
            // Each non-iframe variant is matched with a non-master stream whose numeric size
            // equals the variant height, and its index is stored under that quality. Example:
            // variant 2 of height 720 with stream size "720" → Q_720 → 2.
            if (tracks.groups != lastTracks) {
                val manifest = player?.currentManifest
                val hlsManifest = manifest as? HlsManifest
                if (hlsManifest != null) {
                    val variants = hlsManifest.multivariantPlaylist.variants
                    mapOfFormatIndex.clear()
                    val vm = viewModel
                    // In trailer mode the streams come from the season info; otherwise from the
                    // current episode.
                    val streams = if (!vm.isFilmMode() && !vm.isSeriesMode()) {
                        vm.currentSeasonInfo?.stream
                    } else {
                        vm.currentSeries?.stream
                    }
                    val qualityStreams = streams?.filter { it.size != "master" }
                    for (i in 0 until variants.size) {
                        val height = variants[i].format.height
                        val url = variants[i].url.toString()
                        val isIframe = url.contains("/iframe.m3u8")
                        val stream = qualityStreams?.firstOrNull {
                            if (!isIframe) {
                                val streamSize = it.size
                                streamSize != null && height == streamSize.toInt()
                            } else {
                                false
                            }
                        }
                        if (stream != null) {
                            mapOfFormatIndex[stream.quality] = i
                        }
                    }
                }
                applyQuality(selectedQuality)
                lastTracks = tracks.groups
            }
            viewModel.isPrefetching = false
            val quality = selectedQuality
            viewModel.amplitudeStats.trackEventWithProps(6, SwitchQualityProperties(quality.toQualityProperty()))
            // Seeking is turned off while an empty item is current.
            adsController?.isSeekEnabled = !isCurrentItemEmpty()
        }

        /**
         * Counts down the remaining items and resumes content after an ad block. It updates the ad
         * flags, does the first seek to the episode's timeline, and loads the playing ad's company
         * for progress and the QR redirect.
         */
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            val isEmpty = mediaItem != null && isEmptyItem(mediaItem)
            logD("onMediaItemTransition -> ${mediaItem?.localConfiguration?.tag}")
            if (mediaItem != null) {
                viewModel.mediaItemsLeft--
            }
            // The previous item was an ad and the new one is the episode. Marks are redrawn and
            // playback jumps to the offset stored by startNextAdBlock, or to the start when it is
            // 0, and the offset is cleared.
            if (viewModel.isAdItem) {
                if (mediaItem?.localConfiguration?.tag == viewModel.currentSeries) {
                    setAdMarks(viewModel.skipSegments.map { it.first.toInt() })
                    logD(" viewModel.seekOffsetMillis " + viewModel.seekOffsetMillis)
                    player?.seekTo(viewModel.seekOffsetMillis)
                    logD("seekto 8")
                    viewModel.seekOffsetMillis = 0L
                }
            }
            viewModel.isAdItem = mediaItem != null && mediaItem.localConfiguration?.tag.toString() == "advertising_preroll"
            adsController?.isSeekEnabled = !isEmpty
            tvOpenSettings.setVisible(!isEmpty && isControlsOverlayVisible)
            // Example: timeline time 125 → seek to 125000 ms; with no timeline, seek to 0.
            if (!isEmpty && needInitialSeek) {
                logD("seekto 9")
                player?.let { exoPlayer ->
                    val episode = mediaItem?.localConfiguration?.tag as? EpisodeData
                    val timeline = episode?.timeline
                    val time: Int = if (timeline != null) timeline.time else 0
                    exoPlayer.seekTo(time.toLong() * 1000)
                }
                needInitialSeek = false
            }
            if (isAdPlaying()) {
                val vm = viewModel
                val url = mediaItem?.localConfiguration?.uri.toString()
                // The company is the one whose source URL equals the item's URI. Its progress
                // starts at 0 seconds, and its redirect URL feeds the QR observer.
                val company = vm.currentFilm?.advertisingCompanies?.first { it.sourceUrl == url }
                if (company == null) {
                    vm.advertisingCompany = null
                } else {
                    vm.advertisingCompany = company
                    vm.setAdProgress(Pair(company, 0))
                    vm.adRedirectUrl.value = company.redirectUrl
                }
            }
            viewModel.setAdPlaying(isAdPlaying())
        }

        override fun onPlayerError(error: PlaybackException) {
            logE(error)
            // Only an SSL handshake failure two causes deep sets the flag; every error is logged.
            if (error.cause?.cause is SSLHandshakeException) {
                setSslErrorFlag(true)
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // State 3 is ExoPlayer's ready state. Becoming ready while not playing marks a seek
            // pending for onUpdateProgress and sends an Enter key-up to the progress bar.
            if (player?.isPlaying != true && playbackState == 3) {
                logD("rewind rewind ")
                viewModel.isSeekPending = true
                val progressBar = view?.findViewById<SeekBar>(R.id.playback_progress)
                progressBar?.dispatchKeyEvent(KeyEvent(1, 66))
            }
        }
    }
}
