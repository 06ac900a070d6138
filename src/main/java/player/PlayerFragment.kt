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
import androidx.leanback.app.j_2
import androidx.leanback.widget.SeekBar
import androidx.leanback.widget.o0_2
import androidx.leanback.widget.q0_2
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.exoplayer2.IllegalSeekPositionException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.material.textview.MaterialTextView
import utils.ViewUtils.inject
import extensions.isEmptyItem
import extensions.logDebug as logD
import extensions.logError as logE
import extensions.observe
import extensions.setSslErrorFlag
import extensions.setVisible
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.AdvertisingCompany
import innova.films.android.tv.network.backmodels.base.nottranslated.StreamsList
import innova.films.android.tv.ui.activity.PlayerActivity
import innova.films.android.tv.ui.custom.DottedSeekBar
import innova.films.android.tv.ui.fragment.player.series.PlayerSeasonsSeriesFragment
import innova.films.android.tv.utils.PlayerSettings
import innova.films.android.tv.utils.Settings
import innova.films.android.tv.utils.amplitude.properties.LaunchEpisodeProperties
import innova.films.android.tv.utils.amplitude.properties.SwitchQualityProperties
import j6.x3_2
import playerdata.EpisodeData
import playerdata.TrailerData
import app.download.VideoQuality
import t7.n0_2
import tracking.qualityLabel
import u0.f_2
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLHandshakeException
import kotlin.math.max

/**
 * Player fragment for films, series and ads.
 */
class PlayerFragment : j_2() {

    var timerText: TextView? = null
    lateinit var tvOpenSettings: AppCompatTextView

    var trackSelector: l5.e_2? = null
    var lastTracks: t7.t_2<com.google.android.exoplayer2.e0_2.a_2>? = null
    var savedPosition: Long = 0L
    var prerollPosition: Long = 0L
    var adsController: PlayerGlue? = null
    var adsPlayer: v3.a_2? = null
    lateinit var factory: androidx.lifecycle.a0_2
    var endScreenShown = false
    var lastStream: EpisodeData? = null
    var player: com.google.android.exoplayer2.z_2? = null

    var prerollPending: Boolean = false
    var dockView: View? = null

    val viewModel: PlayerViewModel by lazy {
        val viewModelFactory = factory
        val store = viewModelStore
        // Local and anonymous classes have no canonical name, so no key can be built for them.
        val canonicalName = PlayerViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This is the key a standard ViewModelProvider lookup uses for the class, so a model
        // already stored that way in this store is reused rather than duplicated.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        var model = store.a[key]
        if (PlayerViewModel::class.java.isInstance(model)) {
            if (viewModelFactory is androidx.lifecycle.d0_2) {
                viewModelFactory.b(model)
            }
        } else {
            model = if (viewModelFactory is androidx.lifecycle.b0_2) {
                viewModelFactory.c(key, PlayerViewModel::class.java)
            } else {
                viewModelFactory.a(PlayerViewModel::class.java)
            }
            store.a.put(key, model)?.a()
        }
        model as PlayerViewModel
    }

    var mediaItems = ArrayList<com.google.android.exoplayer2.p>()

    private val headersKey = "flextools"
    private val cdnHeaderName = "X-CDN-Access-Uuid"
    private val cdnHeaderValue = "YOUR_FLEXTOOLS_TOKEN"

    private val tvTitleOverlay by lazy { playerActivity.findViewById<TextView>(R.id.tvTitleOverlay) }
    private val tvSubtitleOverlay by lazy { playerActivity.findViewById<TextView>(R.id.tvSubtitleOverlay) }
    private val ratingButton: AppCompatButton by lazy { playerActivity.findViewById<AppCompatButton>(R.id.btnRate) }
    val nextButton: AppCompatButton by lazy { playerActivity.findViewById<AppCompatButton>(R.id.btnNext) }
    private val continueButton: AppCompatButton by lazy { playerActivity.findViewById<AppCompatButton>(R.id.btnContinue) }
    private val tvRating by lazy { playerActivity.findViewById<TextView>(R.id.tvRating) }
    val ratingGroup: Group by lazy { playerActivity.findViewById<Group>(R.id.gRating) }
    private val overlayGroup by lazy { playerActivity.findViewById<Group>(R.id.gOverlay) }
    val ratingBar: RatingBar by lazy { playerActivity.findViewById<AppCompatRatingBar>(R.id.ratingBar) }
    private val playbackControlsDock: View? by lazy { view?.findViewById<View>(R.id.playback_controls_dock) }
    private val adTitleOverlay by lazy { playerActivity.findViewById<TextView>(R.id.adTitleOverlay) }
    private val adTime by lazy { playerActivity.findViewById<MaterialTextView>(R.id.adTime) }
    val adPlayPauseBtn by lazy { playerActivity.findViewById<ConstraintLayout>(R.id.adPlayPauseBtn) }
    val adPlayPauseIc by lazy { playerActivity.findViewById<ImageView>(R.id.adPlayPauseIc) }
    private val disableAdBtn by lazy { playerActivity.findViewById<AppCompatButton>(R.id.disableAdBtn) }
    val adSoundBtn by lazy { playerActivity.findViewById<ConstraintLayout>(R.id.adSoundBtn) }
    val adSoundIc by lazy { playerActivity.findViewById<ImageView>(R.id.adSoundIc) }
    private val adQrLayout by lazy { playerActivity.findViewById<ConstraintLayout>(R.id.adQRLayout) }
    private val adQrBackground by lazy { playerActivity.findViewById<ConstraintLayout>(R.id.adQRBackground) }
    val qrShimmerView by lazy {
        playerActivity.findViewById<ShimmerFrameLayout>(R.id.qrIvshimmerView)
    }
    private val qrImage by lazy { playerActivity.findViewById<ImageView>(R.id.qrImage) }
    val adInfoBtn by lazy { playerActivity.findViewById<ImageView>(R.id.adInfoBtn) }
    val adInfo by lazy { playerActivity.findViewById<ConstraintLayout>(R.id.adInfo) }
    private val adInfoText by lazy { playerActivity.findViewById<MaterialTextView>(R.id.adInfoText) }
    val adSoon by lazy { playerActivity.findViewById<AppCompatButton>(R.id.adSoon) }

    private val skipLayout by lazy {
        playerActivity.findViewById<FrameLayout>(R.id.skipLayout)
    }
    private val skipProgressBar by lazy {
        playerActivity.findViewById<ProgressBar>(R.id.skipProgressBar)
    }
    private val skipText by lazy {
        playerActivity.findViewById<TextView>(R.id.skipText)
    }

    val adMarksProgressBar by lazy {
        playerActivity.findViewById<DottedSeekBar>(R.id.adMarksProgressBar)
    }

    val playerActivity by lazy {
        requireActivity() as PlayerActivity
    }
    var autoPlay = true
    /**
     * -1 means no window index was saved.
     */
    var windowIndex = -1
    val qualities = ArrayList<VideoQuality>()
    val mapOfFormatIndex = HashMap<VideoQuality, Int>()
    var selectedQuality: VideoQuality = PlayerSettings.getQuality()
    var playbackSpeed = 1f
    var selectedAudio = PlayerAudiotrackData(null, null)
    /**
     * This stays true until the first non-empty item transition has done the initial seek.
     */
    var needInitialSeek = true
    val hideControlsTask = Runnable { hideControls() }
    val progressHandler = Handler()

    val progressRunnable = object : Runnable {
        override fun run() {
            val duration: Long? = player?.R()
            val position: Long? = player?.c0()
            logD("updateTask " + (duration ?: (0L - (position ?: 0L))))
            if (duration != null && position != null) {
                // Integer division truncates. For example, duration 30500 and position 12000 give
                // 18.
                val remainingSecs = (duration - position) / 1000
                val positionSecs = position / 1000
                // This also holds when currentAd is null, because null != 0. In that case the skip
                // widgets are still updated every tick.
                if (viewModel.currentAd?.skipAfter != 0) {
                    skipProgressBar.progress = positionSecs.toInt()
                    // progress is set in whole seconds of position, so the skip bar's max must be
                    // in seconds too. Reaching max is what enables and focuses the skip button.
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
                // The countdown shows only during ads, for up to 600 s remaining. Otherwise it is
                // cleared.
                if (remainingSecs in 0L..600L && isAdPlaying()) {
                    adTime.text = "$remainingSecs сек."
                } else {
                    adTime.text = ""
                }
                if (player?.A() == true) {
                    val vm = viewModel
                    if (vm.adProgress.d() != null) {
                        // The counter grows by one per one-second tick while the check above
                        // holds.
                        vm.adProgress.k(Pair(vm.adProgress.d()!!.first, vm.adProgress.d()!!.second + 1))
                        vm.logD("updateTask " + vm.adProgress.d().toString())
                    }
                }
            }
            // The task reposts itself every time, even without a player. Only onDestroy stops it.
            progressHandler.postDelayed(this, 1000L)
        }
    }

    val adUiHandler = Handler()

    val adUiTask = object : Runnable {
        override fun run() {
            logD("viewModel.adUiSecs " + viewModel.adUiSecs)
            // Time before the ad position passes 0 does not use up the visibility budget.
            if ((player?.c0() ?: 0L) > 0L) {
                // The ad UI stays opaque for 5 ticks, or 10 when extended. Extension is reset once
                // the UI fades, so it must be requested again. Ticks 0..4 give alpha 1, and tick 5
                // gives alpha 0.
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

    val adSoonUpdateTask = object : Runnable {
        override fun run() {
            logD("adSoonUpdateTask")
            val duration: Long? = player?.R()
            val position: Long? = player?.c0()
            if (duration != null && position != null) {
                // nextAdTime is in seconds. For example, 300 with position 297500 shows 3.
                val secondsLeft = viewModel.nextAdTime - position / 1000
                // Outside 0..5 the notice is hidden, but the task keeps reposting until it is
                // removed.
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

    var adBlockReady = true

    companion object {
        val SHORT_DELAY_MS = TimeUnit.SECONDS.toMillis(3)
        val LONG_DELAY_MS = TimeUnit.SECONDS.toMillis(10)
    }

    private fun handleQuality(quality: VideoQuality) {
        var requested = quality
        var result = VideoQuality.Q_AUTO
        val maxQuality = if (viewModel.isMovie()) viewModel.videoData?.maxQuality else null
        logD("handleQuality " + requested.value)
        // The digits check comes before toInt, so a non-numeric maxQuality is never parsed. Movies
        // capped below 720 have "auto" turned into 480.
        if (maxQuality != null && TextUtils.isDigitsOnly(maxQuality) && requested == VideoQuality.Q_AUTO &&
            maxQuality.toInt() < 720
        ) {
            requested = VideoQuality.Q_480
        }
        logD("handleQuality " + requested.value)
        // Before tracks are mapped this returns early, and selectedQuality is left unchanged.
        val selector = trackSelector ?: return
        val mappedTrackInfo = selector.c ?: return
        val parameters = selector.a()
        val trackGroups = mappedTrackInfo.c[0]
        val builder = parameters?.b()
        if (builder != null) {
            // Any entry held for index 0 is cleared first, so switching back to auto leaves
            // nothing from an earlier fixed choice.
            val overrides = builder.N.get(0)
            if (overrides != null && overrides.isNotEmpty()) {
                builder.N.remove(0)
            }
            if (builder.O.get(0)) {
                builder.O.delete(0)
            }
        }
        if (requested != VideoQuality.Q_AUTO && mapOfFormatIndex.isNotEmpty()) {
            if (trackGroups.b(0).t >= mapOfFormatIndex.values.last()) {
                val formatIndex = mapOfFormatIndex[requested]
                if (formatIndex != null && builder != null) {
                    builder.k(0, trackGroups, l5.e_2.e_3(0, formatIndex))
                }
            }
        }
        if (builder != null) {
            trackSelector?.o(builder.a())
        }
        // The requested quality is kept only if some stream's size equals its value. Otherwise the
        // result falls back to Q_AUTO. For example, requesting 1080 with only 480 and 720 streams
        // gives Q_AUTO.
        if (viewModel.isTrailer()) {
            val trailer = player?.u()?.v?.g as? TrailerData
            trailer?.streams?.forEach { stream ->
                val size = stream.size
                if (size != null && size == requested.value) {
                    result = requested
                }
            }
        } else {
            val episode = player?.u()?.v?.g as? EpisodeData
            episode?.streams?.forEach { stream ->
                val size = stream.size
                if (size != null && size == requested.value) {
                    result = requested
                }
            }
        }
        selectedQuality = result
    }

    private fun exitPlayer() {
        (activity as PlayerActivity).setResult(-201)
        (activity as PlayerActivity).finish()
    }

    private fun fillQualities(streams: List<StreamsList>) {
        qualities.clear()
        for (stream in streams) {
            qualities.add(stream.quality)
        }
    }

    fun createMediaItems() {
        mediaItems.clear()
        var url = ""
        val tag: Any?
        if (viewModel.isTrailer()) {
            val master = viewModel.trailer?.streams
                ?.firstOrNull { it.size == "master" && it.type == "video/hls" }
            master?.src?.let { url = it }
            tag = viewModel.trailer
        } else {
            viewModel.episode?.mainStream()?.src?.let { url = it }
            tag = viewModel.episode
        }
        // With no tag nothing is queued, yet the playlist is still replaced, leaving the player
        // empty and mediaItemsLeft at 0.
        if (tag != null) {
            if (shouldPlayAds()) {
                // Ads are ordered by the comparator and duplicate URLs are removed, so a company
                // listed twice plays once.
                val adUrls = viewModel.videoData?.adTagsList
                    ?.sortedWith(AdCompanyComparator<AdvertisingCompany>())
                    ?.map { it.sourceUrl }
                    ?.distinct()
                // Ads that were interrupted by a pause are queued again in full, whatever the
                // remaining breaks are.
                if (viewModel.wasAdPlaying) {
                    logD("startAdAfterRecovery")
                    adUrls?.forEach { adUrl ->
                        prerollPending = true
                        mediaItems.add(buildItem(adUrl, "advertising_preroll", ""))
                    }
                } else {
                    logD("start ad before preroll")
                    // A fresh start, with no saved timeline, plays a preroll only if a break sits
                    // at 0. That break is then dropped so the progress checks never fire it a
                    // second time.
                    if (viewModel.adBreaks.filter { it.first == 0L }.isNotEmpty()) {
                        if (viewModel.episode?.timeline == null) {
                            logD("start ad before preroll 2")
                            adUrls?.forEach { adUrl ->
                                prerollPending = true
                                mediaItems.add(buildItem(adUrl, "advertising_preroll", ""))
                            }
                            viewModel.adBreaks = viewModel.adBreaks.filter { it.first > 0L }
                        }
                    }
                }
            }
            // The splash goes after any ads and only when there is no saved timeline time. The
            // main item is always queued last.
            if (viewModel.isMovie()) {
                if (viewModel.episode?.timeline?.time == null) {
                    viewModel.videoData?.splashUrl?.let { splashUrl ->
                        prerollPending = true
                        val builder = com.google.android.exoplayer2.p.c(splashUrl).b()
                        builder.i = "splash_preroll"
                        mediaItems.add(builder.a())
                    }
                }
            }
            if (viewModel.isSpecial()) {
                if (viewModel.episode?.timeline?.time == null) {
                    viewModel.videoData?.splashUrl?.let { splashUrl ->
                        prerollPending = true
                        val builder = com.google.android.exoplayer2.p.c(splashUrl).b()
                        builder.i = "splash_preroll"
                        mediaItems.add(builder.a())
                    }
                }
            }
            mediaItems.add(buildItem(url, tag, url))
        }
        // Starts the count of queued items that the transition callback decrements.
        viewModel.mediaItemsLeft = mediaItems.size
        player?.k0(0, Int.MAX_VALUE)
        player?.l0(mediaItems, true)
    }

    /**
     * Builds a media item for [url] carrying [tag]; ads use an empty media id.
     */
    private fun buildItem(
        url: String?, tag: Any?, mediaId: String
    ): com.google.android.exoplayer2.p {
        val clippingBuilder = com.google.android.exoplayer2.p.d.a_2()
        val drmBuilder = com.google.android.exoplayer2.p.f_2.a_2(null)
        val streamKeys = Collections.emptyList<Any>()
        val subtitles = n0_2.x
        val liveBuilder = com.google.android.exoplayer2.p.g_2.a_2()
        val requestMetadata = com.google.android.exoplayer2.p.j_2.w
        val uri = Uri.parse(url)
        o5.a_2.f(drmBuilder.b == null || drmBuilder.a != null)
        val localConfiguration = if (uri != null) {
            com.google.android.exoplayer2.p.i_2(
                uri, null,
                if (drmBuilder.a != null) com.google.android.exoplayer2.p.f_2(drmBuilder, null) else null,
                null, streamKeys, null, subtitles, tag, null
            )
        } else {
            null
        }
        return com.google.android.exoplayer2.p(
            mediaId, clippingBuilder.a(), localConfiguration, liveBuilder.a(),
            com.google.android.exoplayer2.q_2.Z, requestMetadata, null
        )
    }

    fun isAdPreroll(): Boolean = player?.u()?.v?.g == "advertising_preroll"

    fun isSplashPreroll(): Boolean = player?.u()?.v?.g == "splash_preroll"

    fun setAdMarks(list: List<Int>) {
        adMarksProgressBar.setDots(list.toIntArray())
        adMarksProgressBar.setDotsDrawable(R.drawable.ad_mark)
    }

    fun hideControls() {
        t(false, false)
        playbackControlsDock?.visibility = View.GONE
    }

    fun isAdPlaying() = player?.u()?.v?.g.toString() == "advertising_preroll"

    fun shouldPlayAds(): Boolean {
        if (viewModel.episode == null) return false
        if (viewModel.videoData?.advertisementAllowed != true) return false
        val episode = viewModel.episode
        // Both checks above must pass first. After that, ads play when the episode has ads, or in
        // test mode.
        return !(episode != null && !episode.hasAds) || Settings.isTestMode()
    }

    fun isCurrentItemEmpty(): Boolean {
        return player?.u()?.isEmptyItem() == true
    }

    /**
     * The item list is cleared even when there is no adjacent episode. A failed stream load closes
     * the player.
     */
    fun reloadStreams(readMedia: Boolean) {
        val vm = viewModel
        mediaItems.clear()
        val episode = vm.getAdjacentEpisode(readMedia)
        if (episode != null) {
            viewModel.loadStreams(
                viewModel.videoData?.imdbId,
                episode.streamId,
                { streams: List<StreamsList> ->
                    viewModel.loadAdCompanies(
                        viewModel.videoData?.imdbId,
                        EpisodeAdsLoadedCallback(this, episode, streams, vm)
                    )
                },
                { exitPlayer() }
            )
        }
    }

    fun seekToStream(streamItem: EpisodeData?) {
        // Nothing can be sought before createMediaItems has filled the list.
        if (mediaItems.isNullOrEmpty()) {
            return
        }
        val cp = viewModel.videoData?.cp
        selectedQuality = viewModel.getStreamQuality()
        if (cp != null) {
            val quality = selectedQuality
            viewModel.analytics.logEvent(
                5,
                LaunchEpisodeProperties(
                    LaunchEpisodeProperties.LaunchEpisodeTypeProperty.STREAM,
                    cp,
                    qualityLabel(quality),
                    viewModel.videoData?.categories
                )
            )
        }
        val trueIndex = if (streamItem != null) {
            mediaItems.indexOfFirst { it.t == streamItem.mainStream()?.src }
        } else {
            0
        }

        // A saved window index wins over the computed one. -1 means none was saved.
        var mi = windowIndex
        if (mi == -1) {
            mi = if (prerollPending) {
                // Picks the first item not yet played, counted from the end of the playlist. With
                // 3 items and mediaItemsLeft 2, the index is 3 - 2 - 1 = 0. With mediaItemsLeft 1
                // it is 1. A negative result, such as when mediaItemsLeft is 3, is clamped to 0.
                max(mediaItems.size - viewModel.mediaItemsLeft - 1, 0)
            } else {
                trueIndex
            }
        }

        logD("trueIndex = $trueIndex i $mi mi ${mediaItems.size} ln ${viewModel.mediaItemsLeft} sw $windowIndex")
        player?.e()

        try {
            logD("seekto 5 $mi")
            player?.let { exoPlayer ->
                val savedItem = viewModel.savedMediaItem
                // A restored empty item or a pending preroll resumes at prerollPosition, clamped
                // to at least 0. Everything else resumes at savedPosition.
                val seek = when {
                    savedItem != null -> {
                        if (savedItem.isEmptyItem()) max(0L, prerollPosition) else savedPosition
                    }
                    prerollPending -> max(0L, prerollPosition)
                    else -> savedPosition
                }
                exoPlayer.c.a()
                exoPlayer.b.p(mi, seek)
            }
        } catch (e: IllegalSeekPositionException) {
        }

        if (isAdPlaying()) viewModel.setAdPlaying(true)
    }

    fun postAfterDelay(glue: PlayerGlue): Boolean? = view?.postDelayed({ glue.w.i() }, 10L)

    fun isMediaChanged(): Boolean {
        return player?.u()?.v?.g != lastStream
    }

    fun releasePlayer() {
        // Both saves read the live player, so they must run before it is released and nulled.
        saveTrackSelection()
        savePlaybackState()
        player?.run {
            m0(0f)
            j0()
        }
        mediaItems.clear()
        adsPlayer = null
        adsController = null
        trackSelector = null
        lastTracks = null
        player = null
    }

    fun setAdAlpha(alpha: Float) {
        adTitleOverlay.alpha = alpha
        adTime.alpha = alpha
        adPlayPauseBtn.alpha = alpha
        adSoundBtn.alpha = alpha
        adInfoBtn.alpha = alpha
        adInfo.alpha = alpha
    }

    fun setPlaybackSpeed(speed: Float) {
        player?.let {
            val parameters = com.google.android.exoplayer2.u(speed, 1.0f)
            it.c.a()
            val impl = it.b
            impl.I0()
            if (!impl.k0.n.equals(parameters)) {
                val playbackInfo = impl.k0.f(parameters)
                impl.H++
                (impl.k.A.h(4, parameters) as o5.w.b_2).b()
                impl.G0(playbackInfo, 0, 1, false, false, 5, -9223372036854775807L, -1)
            }
        }
        playbackSpeed = speed
    }

    fun startNextAdBlock(position: Long) {
        // A non-zero afterAdStartPosition means an ad block is still pending its return to the
        // episode. Any further break requests are ignored until that return resets it to 0.
        if (viewModel.afterAdStartPosition != 0L) return
        logD("startNextAdBlock 3 ")
        if (adBlockReady) {
            adBlockReady = false
            viewModel.loadAdCompanies(viewModel.videoData?.imdbId) { companies: List<AdvertisingCompany> ->
                viewModel.setAdBreaks(viewModel.adBreaks.filter { it.first != position })
                player?.let { exoPlayer ->
                    val startPosition = exoPlayer.c0() + 1L
                    viewModel.afterAdStartPosition = startPosition
                    logD(" viewModel.afterAdStartPosition ${viewModel.afterAdStartPosition}")
                    player?.g0(startPosition)
                    logD("seekto 3")
                }
                viewModel.videoData?.adTagsList = companies

                logD("createAdMediaSource()")
                if (shouldPlayAds()) {
                    val adUrls = viewModel.videoData?.adTagsList
                        ?.sortedWith(AdBlockComparator<AdvertisingCompany>())
                        ?.map { it.sourceUrl }
                        ?.distinct()
                    if (!adUrls.isNullOrEmpty()) {
                        // The playlist is rebuilt as ads first and then the episode, with the
                        // episode kept last.
                        mediaItems.clear()
                        adUrls.forEach { adUrl ->
                            prerollPending = true
                            mediaItems.add(buildItem(adUrl, "advertising_preroll", ""))
                        }

                        val url = viewModel.episode?.mainStream()?.src ?: ""
                        viewModel.episode?.let {
                            mediaItems.add(buildItem(url, it, url))
                        }
                        adBlockReady = true
                        player?.l0(mediaItems, true)
                    }
                }
                // Starts the rebuilt playlist from the beginning of its current item.
                player?.g0(0L)
                logD("seekto 4")
                viewModel.setAdPlaying(true)
            }
        }
    }

    fun showControls() {
        playbackControlsDock?.visibility = View.VISIBLE
    }

    fun savePlaybackState() {
        val exoPlayer = player ?: return
        // Once state is saved, a later resume does not start playback by itself.
        autoPlay = false
        windowIndex = exoPlayer.H()
        savedPosition = max(0L, exoPlayer.m())
        // prerollPosition changes only while an ad or splash is current. Otherwise it keeps its
        // last value.
        if (isAdPreroll() || isSplashPreroll()) {
            prerollPosition = max(0L, exoPlayer.m())
        }
    }

    fun saveTrackSelection() {
        if (trackSelector != null) {
            viewModel.trackSelectorParameters = trackSelector?.a()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that factory is set before anything reads the
        // lazy viewModel.
        inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // These runnables repost themselves forever, so they must be removed here.
        progressHandler.removeCallbacks(progressRunnable)
        progressHandler.removeCallbacks(adSoonUpdateTask)
        adUiHandler.removeCallbacks(adUiTask)
    }

    override fun onPause() {
        super.onPause()
        // The current item and ad state are captured before releasePlayer clears the player.
        // wasAdPlaying decides whether ads are queued again on the next resume.
        viewModel.savedMediaItem = player?.u()
        viewModel.wasAdPlaying = isAdPlaying()
        player?.let {
            viewModel.saveProgress((it.R() / 1000).toInt(), it)
        }
        val glue = adsController
        if (glue != null && glue.h()) {
            glue.w.h()
        }
        releasePlayer()
    }

    override fun onResume() {
        super.onResume()
        // On API 23 and below, an existing player is kept. onPause normally leaves player null,
        // though.
        if (Build.VERSION.SDK_INT > 23 || player == null) {
            player?.j0()
            trackSelector = l5.e_2(requireContext(), l5.a_2.b_2())
            viewModel.trackSelectorParameters?.let { trackSelector?.f(it) }
            lastTracks = null

            // These headers go on every request from the data source, for both ads and the
            // episode. The CDN header is added only when a uuid is set.
            val headers = HashMap<String, String>()
            headers[headersKey] = cdnHeaderValue
            Settings.cdnAccessUuid?.let {
                headers[cdnHeaderName] = it
            }

            val dataSourceFactory = n5.n_2.b_2()
            val requestProperties = dataSourceFactory.a
            // The property map is replaced under its lock, so a concurrent reader sees either the
            // old set or the new one.
            synchronized(requestProperties) {
                requestProperties.b = null
                requestProperties.a.clear()
                requestProperties.a.putAll(headers)
            }
            val mediaSourceFactory = com.google.android.exoplayer2.source.d(dataSourceFactory, w3.f_2())
            mediaSourceFactory.e(com.google.android.exoplayer2.upstream.a_2())

            val renderersFactory = q3.e_2(requireContext())
            renderersFactory.c = 0
            val context = requireContext()
            val builder = q3.k_2(context, q3.i_2(renderersFactory, 1), q3.h(context, 2))
            trackSelector?.let {
                o5.a_2.f(!builder.r)
                builder.e = q3.i_2(it, 2)
            }
            o5.a_2.f(!builder.r)
            builder.d = q3.i_2(mediaSourceFactory, 0)
            o5.a_2.f(!builder.r)
            builder.r = true
            val exoPlayer = com.google.android.exoplayer2.z_2(builder)
            player = exoPlayer

            // Default audio attributes with audio focus handling.
            val audioAttributes = com.google.android.exoplayer2.audio.a_2.z
            exoPlayer.c.a()
            val impl = exoPlayer.b
            impl.I0()
            if (!impl.g0) {
                if (!o5.b0_2.a(impl.a0, audioAttributes)) {
                    impl.a0 = audioAttributes
                    impl.z0(1, 3, audioAttributes)
                    impl.B.c(o5.b0_2.D(1))
                    impl.l.b(20, c8.a_2(audioAttributes, 8))
                }
                impl.A.c(audioAttributes)
                impl.h.e(audioAttributes)
                val playWhenReady = impl.s()
                val playerCommand = impl.A.e(playWhenReady, impl.w())
                impl.F0(playWhenReady, playerCommand, com.google.android.exoplayer2.j_2.o0(playWhenReady, playerCommand))
                impl.l.a()
            }

            player?.let {
                val listener = PlayerEventListener()
                it.c.a()
                it.b.n(listener)
            }
            // Applies the remembered speed to the newly built player.
            setPlaybackSpeed(playbackSpeed)

            adsPlayer = v3.a_2(requireContext(), player!!, 100).also {
                it.k(true)
            }

            val playerAdapter = adsPlayer!!
            val glue = PlayerGlue(requireContext(), playerAdapter)
            glue.e(androidx.leanback.app.k_2(this))
            val glueCallback = GlueCallback(glue, this)
            if (glue.v == null) {
                glue.v = ArrayList()
            }
            glue.v.add(glueCallback)
            val episode = viewModel.episode
            // createMediaItems must run before seekToStream, which returns early on an empty list.
            createMediaItems()
            seekToStream(episode)
            // Playback starts at once if the adapter is ready. Otherwise a callback is added to
            // start it once preparation is done.
            if (autoPlay) {
                if (playerAdapter.e()) {
                    playerAdapter.i()
                } else {
                    val playWhenPrepared = u0.b_2(glue)
                    if (glue.v == null) {
                        glue.v = ArrayList()
                    }
                    glue.v.add(playWhenPrepared)
                }
            }
            glue.u.i(PlayingStateObserver(this, glue))
            adsController = glue

            viewModel.apply {
                if (isTrailer()) {
                    trailerTitle.k(trailer?.title)
                } else {
                    updateEpisodeTitle()
                }
                title.k(videoData?.title)
            }

            m(
                androidx.leanback.widget.c_2(
                    adsController?.y_3
                ).apply {
                    f(adsController?.x)
                }
            )
        }
        // The ad state is published again even when no new player was built.
        if (isAdPlaying()) viewModel.setAdPlaying(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveTrackSelection()
        savePlaybackState()
        // These keys must match the reads in onViewCreated.
        outState.putBoolean("auto_play", autoPlay)
        outState.putInt("window", windowIndex)
        outState.putLong("position", savedPosition)
        outState.putLong("preroll_position", prerollPosition)
        outState.putFloat("speed", playbackSpeed)
    }

    override fun onStop() {
        viewModel.apply {
            speedTest?.stop()
            socket.disconnect()
            disposables.clear()
            // After dispose, anything later added to this composite is disposed immediately.
            disposables.dispose()
        }

        super.onStop()

        // The player may already be released by onPause. savePlaybackState returns early on a null
        // player.
        releasePlayer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val testMode = Settings.isTestMode()
        if (!testMode) {
            val socket = viewModel.socket
            // Observers for this owner are removed before adding, so a recreated view does not
            // subscribe twice.
            socket.socketEventData.j(viewLifecycleOwner)
            socket.socketEventData.e(viewLifecycleOwner, SocketEventObserver(socket, this, 0))
        }
        viewModel.apply {
            val video = PlayerActivity.videoData
            if (testMode && video != null) video.seasonsAvailable = false
            videoData = video
            if (video != null) additionalData = video.additionalData
            maxQuality = video?.maxQuality
            if (isTrailer()) {
                val videoTrailer = video?.trailer
                trailer = videoTrailer
                trailerTitle.k(videoTrailer?.title)
            } else {
                setEpisode(
                    if (isMovie()) {
                        val seasons = video?.seasons
                        // A movie plays the first episode of its first season, or null when there
                        // is none.
                        if (video != null && !seasons.isNullOrEmpty() && seasons[0].episodes.isNotEmpty()) {
                            seasons[0].episodes[0]
                        } else {
                            null
                        }
                    } else if (video != null) {
                        val season = video.sezon
                        val episodeNumber = video.seria
                        video.seasons
                            ?.firstOrNull { it.number == season }
                            ?.episodes
                            ?.firstOrNull { it.number == episodeNumber }
                    } else {
                        null
                    }
                )
            }
            title.k(video?.title)
            userRating.k(video?.userRating)
            setSeason(video?.sezon)
            video?.link?.let {
                linkQrCode.k(qrGenerator.generate(it))
            }
        }
        n(0)

        // Restored values take priority. A fresh start resets autoPlay and windowIndex and picks a
        // start position.
        savedInstanceState?.let {
            autoPlay = it.getBoolean("auto_play")
            windowIndex = it.getInt("window")
            savedPosition = it.getLong("position")
            prerollPosition = it.getLong("preroll_position")
            playbackSpeed = it.getFloat("speed")
        } ?: run {
            viewModel.trackSelectorParameters = l5.e_2.d.a_2(requireContext()).a()
            autoPlay = true
            windowIndex = -1
            // savedPosition is replaced only while it is still 0, so a position kept by this
            // instance survives.
            if (savedPosition == 0L) {
                savedPosition = if (!viewModel.isMovie() && !viewModel.isTrailer()) {
                    val timeline = viewModel.episode?.timeline
                    // Series resume from the timeline in seconds, so 125 becomes 125000 ms.
                    // Without a timeline, the player library's unset-time value leaves the start
                    // at its default.
                    if (timeline != null) timeline.time * 1000L else -9223372036854775807L
                } else {
                    val startTime = viewModel.videoData?.difStartTime
                    // A value in 95..100 restarts at 0. Any other value, or 0 when null, is used
                    // as it is. For example, 97 gives 0 and 40 gives 40.
                    if (!(startTime != null && startTime in 95..100)) (startTime ?: 0).toLong() else 0L
                }
            }
        }

        o(true)

        timerText = playerActivity.findViewById(R.id.tvTimer)
        tvOpenSettings = AppCompatTextView(requireContext(), null).apply {
            isFocusable = true
            setTextColor(Color.WHITE)
            textSize = 13f
            setText(R.string.open_settings)
            compoundDrawableTintList = ColorStateList.valueOf(
                requireContext().getColor(R.color.white)
            )
            compoundDrawablePadding = x3_2.k(13f)
            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_arrow_up, 0, 0)
        }

        val layout = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            setMargins(0, x3_2.k(20f), 0, 0)
        }
        (this.view as FrameLayout).addView(
            tvOpenSettings,
            layout
        )

        tvOpenSettings.onFocusChangeListener = PlayerFocusListener(this, 4)

        Q = object : androidx.leanback.app.b_2.i_2() {
            override fun a() {
                // The settings hint never appears during an ad or splash.
                if (!isAdPreroll() && !isSplashPreroll()) {
                    tvOpenSettings.setVisible(true)
                }
            }

            override fun b() {
                tvOpenSettings.setVisible(false)
            }
        }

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

        viewLifecycleOwner.also { owner ->
            owner.observe(viewModel.playerCommand, PlayerCommandObserver(this))
            owner.observe(viewModel.adQrCode, QrCodeObserver(this))
            owner.observe(viewModel.showRating, RatingVisibilityObserver(this))
            owner.observe(viewModel.nextEpisodeTimer, NextEpisodeTimerObserver(this))
            owner.observe(viewModel.adPaused, AdPauseObserver(this))
            owner.observe(viewModel.adMuted, AdSoundObserver(this))
            owner.observe(viewModel.adInfoData, AdInfoObserver(owner, this))
            owner.observe(viewModel.adState, AdStateObserver(this))
            owner.observe(viewModel.adTitleData, AdTitleObserver(owner, this))
            owner.observe(viewModel.endOverlay, EndOverlayObserver(this))
            owner.observe(viewModel.loading, LoadingObserver(this))
            owner.observe(viewModel.nextEpisode, NextEpisodeObserver(this))
            owner.observe(viewModel.skipInfo, SkipInfoObserver(this))
        }

        // The key must match the one the settings screen sends its result with.
        parentFragmentManager
            .a("player_settings", this, SettingsResultListener(this))

        ratingBar.onRatingBarChangeListener = RatingChangeListener(this)
        ratingBar.setOnClickListener(PlayerClickListener(this, 5))
        ratingButton.setOnClickListener(PlayerClickListener(this, 6))
        nextButton.setOnClickListener(PlayerClickListener(this, 7))
        continueButton.setOnClickListener(PlayerClickListener(this, 8))
    }

    inner class PlayerGlue(context: Context, adapter: v3.a_2) : f_2<v3.a_2>(context, adapter) {
        val nextAction = androidx.leanback.widget.n0_2.d(context)
        val previousAction = androidx.leanback.widget.n0_2.e_2(context)
        val seasonsAction = androidx.leanback.widget.n0_2.g_2(context)

        override fun a(action: androidx.leanback.widget.b_2) {
            if (action == seasonsAction) {
                val activity = playerActivity
                val seasonsAvailable = viewModel.videoData?.seasonsAvailable ?: false
                activity.setSeasonsMode(true)
                val fragment = activity.k().I(R.id.seasons) as PlayerSeasonsSeriesFragment
                PlayerSeasonsSeriesFragment.seasonsEnabled = seasonsAvailable
                g1.k_2.a(activity.rootLayout, null)
                fragment.requireView().visibility = View.VISIBLE
                fragment.requireView().requestFocus()
            } else if (action == nextAction) {
                reloadStreams(true)
            } else if (action == previousAction) {
                reloadStreams(false)
            } else {
                p(action, null)
            }
        }

        override fun i(adapter: androidx.leanback.widget.c_2) {
            val playPauseAction = androidx.leanback.widget.n0_2.c_2(t)
            z = playPauseAction
            adapter.e(adapter.c.size, playPauseAction)
            // Previous and next appear only for series.
            if (!viewModel.isMovie() && !viewModel.isTrailer()) {
                adapter.f(previousAction)
                adapter.f(nextAction)
            }
        }

        override fun j(): o0_2 {
            val presenter = super.j() as q0_2
            presenter.f = t.getColor(R.color.yellow_light)
            presenter.h = true
            presenter.g = this@PlayerFragment.requireContext().getColor(R.color.grey_mid_2)
            presenter.i = true
            presenter.j = ControlButtonPresenter()
            return presenter
        }

        override fun k(adapter: androidx.leanback.widget.c_2) {
            val presenter = PlaybackDescriptionPresenter()
            presenter.isSingleVideo = viewModel.isMovie() || viewModel.isTrailer()
            adapter.c(presenter)
            adapter.f(seasonsAction)
        }

        override fun n() {
            super.n()
            // Ads and splash skip all progress work and only reset the overlay flags at the end.
            if (!isAdPreroll() && !isSplashPreroll()) {
                viewModel.overlayActive =
                    viewModel.endOverlay.d() != false || viewModel.nextEpisodeTimer.d() != false
                viewModel.movieEndActive = viewModel.isMovie() && viewModel.endOverlay.d() == true
                viewModel.trailerEndActive = viewModel.isTrailer() && viewModel.endOverlay.d() == true
                val position = w.b()
                val duration = w.c()
                // While not preparing, no further progress work happens if an end overlay or
                // next-episode timer is active or playback is stopped. Only the countdown is
                // refreshed. For example, duration 600000 and position 585000 give "15 сек".
                if (!viewModel.isPreparing) {
                    val keepsPlaying = viewModel.endOverlay.d() != true &&
                            viewModel.nextEpisodeTimer.d() != true &&
                            player?.A() == true
                    if (!keepsPlaying) {
                        if (viewModel.nextEpisodeTimer.d() == true) {
                            timerText?.text = "${((duration - position) / 1000).toInt()} сек"
                        }
                        return
                    }
                }

                logD("progress change ${player?.c0()}")
                // Marks are placed once, and only after the total is positive, so the bar's max is
                // never 0. For example, 5400000 ms gives a max of 5400 s.
                if (!viewModel.adMarksSet) {
                    if (shouldPlayAds()) {
                        val adUrls = viewModel.videoData?.adTagsList
                            ?.sortedWith(AdMarksComparator<AdvertisingCompany>())
                            ?.map { it.sourceUrl }
                            ?.distinct()
                        if (!adUrls.isNullOrEmpty()) {
                            val marks = viewModel.adBreaks.map { it.first.toInt() }
                            player?.let {
                                val total = it.R()
                                if (total > 0L) {
                                    viewModel.adMarksSet = true
                                    adMarksProgressBar.max = total.toInt() / 1000
                                    setAdMarks(marks)
                                }
                            }
                        }
                    }
                }
                viewModel.updatePlayingState(adsController?.u?.d())
                player?.let { exoPlayer ->
                    val positionSecs = exoPlayer.c0() / 1000
                    val currentItem = player?.u()
                    val isMainItem = !(currentItem == null || currentItem.isEmptyItem())
                    if (isMainItem && viewModel.videoData?.advertisementAllowed == true) {
                        // After a rewind is flagged, only a break lying between the previous point
                        // and the current second triggers a block. At most one break is taken per
                        // pass.
                        if (viewModel.rewound && viewModel.previousProgressPoint == 0L) {
                            val previous = viewModel.previousProgressPoint
                            val saved = savedPosition
                            val current = player?.c0()
                            logD("rewind rewind true $previous $saved $current")
                            if (savedPosition < (player?.c0() ?: 0L)) {
                                var adBreak: Long? = null
                                var found = false
                                for (point in viewModel.adBreaks) {
                                    val time = point.first
                                    if (viewModel.previousProgressPoint <= time && time <= positionSecs && !found) {
                                        viewModel.adBreaks = viewModel.adBreaks.filter { it.first != point.first }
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
                        viewModel.rewound = false
                        if (viewModel.previousProgressPoint == 0L) {
                            viewModel.previousProgressPoint = positionSecs
                        }
                        val previous = viewModel.previousProgressPoint
                        val soonWindow = 5L
                        // More than 5 s passed since the previous tick, which means the position
                        // jumped forward. The first break that was jumped over is removed and
                        // started. A break at 0 also counts while the position is 0..2 s. For
                        // example, previous 100, now 400, break at 300: break 300 starts.
                        if (previous + soonWindow < positionSecs) {
                            var found = false
                            var adBreak: Long? = null
                            for (point in viewModel.adBreaks) {
                                val atStart = point.first == 0L && positionSecs in 0L..2L
                                if (!atStart) {
                                    val time = point.first
                                    if (!(viewModel.previousProgressPoint <= time && time <= positionSecs)) {
                                        continue
                                    }
                                }
                                if (!found) {
                                    viewModel.adBreaks = viewModel.adBreaks.filter { it.first != point.first }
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
                        // The point is advanced only after the checks above, so the next tick
                        // measures its jump from this second.
                        viewModel.previousProgressPoint = positionSecs
                        // The notice shows during the 5 s before a break, and the loop stops at
                        // the first break in that window. A break reached exactly at its second
                        // starts the block. Any other break hides a visible notice.
                        for (point in viewModel.adBreaks) {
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
                // With creditsTime set, playback counts as finished once the position in seconds
                // reaches it. Otherwise it finishes at 98 % of the duration. For example, 3528000
                // of 3600000 is 98 %.
                if (!viewModel.isPreparing) {
                    val episode = player?.u()?.v?.g as? EpisodeData
                    episode?.creditsTime?.let { creditsTime ->
                        if (position > 60L && duration > 60L) {
                            if (position / 1000 >= creditsTime) {
                                onPlaybackFinished()
                                player?.let {
                                    viewModel.saveProgress((it.R() / 1000).toInt(), it)
                                }
                            }
                        }
                    } ?: run {
                        if (position > 60L && duration > 60L && position * 100 / duration >= 98L) {
                            onPlaybackFinished()
                            player?.let {
                                viewModel.saveProgress((it.R() / 1000).toInt(), it)
                            }
                        }
                    }
                }
                return
            }
            viewModel.overlayActive = false
            viewModel.movieEndActive = false
            viewModel.trailerEndActive = false
        }

        fun onPlaybackFinished() {
            viewModel.updatePlayingState(false)
            viewModel.endScreenVisible.k(true)
            viewModel.setPlaybackFinished(true)
            hideControls()
        }
    }

    inner class PlayerEventListener : com.google.android.exoplayer2.v_2.d {
        override fun B(playWhenReady: Boolean, playbackState: Int) {
            logD("onPlayerStateChanged: $playWhenReady $playbackState")
            // State 4 is the library's ended state. On a non-empty item that moved past 0, the
            // next episode loads only when auto-play-next is on.
            if (playbackState == 4 && !isCurrentItemEmpty()) {
                if ((player?.c0() ?: 0L) != 0L) {
                    if (PlayerSettings.isAutoPlayNext()) {
                        reloadStreams(true)
                    } else {
                        player?.h(false)
                    }
                }
            }
        }

        override fun I(tracks: com.google.android.exoplayer2.e0_2) {
            val size = tracks.t.size
            for (i in 0 until size) {
                val mimeType = tracks.t[i]?.b(0)?.E
                val label = tracks.t[i]?.b(0)?.v
                val id = tracks.t[i]?.b(0)?.t
                val isAudio = mimeType != null && mimeType.contains("audio")
                if (isAudio && id != null && label != null && tracks.t[i].c()) {
                    selectedAudio.format = tracks.t[i]?.b(0)
                }
            }
            adsController?.x?.let { controlsRow ->
                controlsRow.f(player?.a() ?: 0L)
                controlsRow.e(player?.c0() ?: 0L)
                if (!isAdPlaying()) {
                    showControls()
                }
            }
            viewModel.isPreparing = false
            viewModel.setPlaybackFinished(false)
            if (!endScreenShown) {
                viewModel.endScreenVisible.k(false)
                if (!isAdPlaying()) {
                    showControls()
                }
            }
            // Empty items skip all quality work below.
            if (isCurrentItemEmpty()) {
                return
            }
            if (viewModel.isTrailer()) {
                viewModel.trailer?.streams?.let { fillQualities(it) }
            } else {
                viewModel.episode?.streams?.let { fillQualities(it) }
            }
            selectedQuality = viewModel.getStreamQuality()
            // The quality-to-variant map is rebuilt only when the track list changes, and
            // handleQuality runs after the map is filled.
            if (tracks.t != lastTracks) {
                val exoPlayer = player
                val manifest = if (exoPlayer != null) {
                    val timeline = exoPlayer.S()
                    if (!timeline.s()) timeline.p(exoPlayer.H(), exoPlayer.a).w else null
                } else {
                    null
                }
                val hlsManifest = manifest as? x4.i_2
                if (hlsManifest != null) {
                    val variants = hlsManifest.a.e
                    mapOfFormatIndex.clear()
                    val vm = viewModel
                    val streams = if (!vm.isMovie() && !vm.isSpecial()) {
                        vm.trailer?.streams
                    } else {
                        vm.episode?.streams
                    }
                    val qualityStreams = streams?.filter { it.size != "master" }
                    for (i in 0 until variants.size) {
                        val height = variants[i].b.K
                        val url = variants[i].a.toString()
                        // I-frame variants never match a stream, so they never get an index.
                        val isIframe = url.contains("/iframe.m3u8")
                        val stream = qualityStreams?.firstOrNull {
                            if (!isIframe) {
                                val streamSize = it.size
                                // A variant matches when its height equals the stream size read as
                                // a number, for example "720" and 720.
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
                handleQuality(selectedQuality)
                lastTracks = tracks.t
            }
            viewModel.isPreparing = false
            val quality = selectedQuality
            viewModel.analytics.logEvent(6, SwitchQualityProperties(qualityLabel(quality)))
            adsController?.I = !isCurrentItemEmpty()
        }

        override fun M(mediaItem: com.google.android.exoplayer2.p?, reason: Int) {
            val isEmpty = mediaItem != null && mediaItem.isEmptyItem()
            logD("onMediaItemTransition -> ${mediaItem?.v?.g}")
            if (mediaItem != null) {
                // The counter drops once per transition, including the first item after a playlist
                // is set. seekToStream derives the resume index from this count.
                viewModel.mediaItemsLeft--
            }
            // isAdItem is read here before it is reassigned below, so it still describes the
            // previous item. Moving from an ad block into the episode restores the marks and seeks
            // to afterAdStartPosition. Zeroing it afterwards lets startNextAdBlock run again.
            if (viewModel.isAdItem) {
                if (mediaItem?.v?.g == viewModel.episode) {
                    setAdMarks(viewModel.adBreaks.map { it.first.toInt() })
                    logD(" viewModel.afterAdStartPosition " + viewModel.afterAdStartPosition)
                    player?.g0(viewModel.afterAdStartPosition)
                    logD("seekto 8")
                    viewModel.afterAdStartPosition = 0L
                }
            }
            viewModel.isAdItem = mediaItem != null && mediaItem.v?.g.toString() == "advertising_preroll"
            adsController?.I = !isEmpty
            tvOpenSettings.setVisible(!isEmpty && this@PlayerFragment.U)
            // The initial seek happens once, on the first non-empty item, to the timeline time in
            // seconds times 1000, or to 0.
            if (!isEmpty && needInitialSeek) {
                logD("seekto 9")
                player?.let { exoPlayer ->
                    val episode = mediaItem?.v?.g as? EpisodeData
                    val timeline = episode?.timeline
                    val time: Int = if (timeline != null) timeline.time else 0
                    exoPlayer.g0(time.toLong() * 1000)
                }
                needInitialSeek = false
            }
            if (isAdPlaying()) {
                val vm = viewModel
                val url = mediaItem?.v?.a.toString()
                val company = vm.videoData?.adTagsList?.first { it.sourceUrl == url }
                if (company == null) {
                    vm.currentAd = null
                } else {
                    vm.currentAd = company
                    vm.adProgress.k(Pair(company, 0))
                    vm.adRedirectUrl.k(company.redirectUrl)
                }
            }
            viewModel.adPlayingState.k(isAdPlaying())
        }

        override fun O(error: PlaybackException) {
            logE(error)
            // The SSL flag is set only when the cause's own cause is a handshake failure.
            if (error.cause?.cause is SSLHandshakeException) {
                setSslErrorFlag(true)
            }
        }

        override fun Y(playbackState: Int) {
            // State 3 is the library's ready state. Being ready while not playing is treated as a
            // rewind, and an Enter key-up is sent to the progress bar.
            if (player?.A() != true && playbackState == 3) {
                logD("rewind rewind ")
                viewModel.rewound = true
                val progressBar = view?.findViewById<SeekBar>(R.id.playback_progress)
                progressBar?.dispatchKeyEvent(KeyEvent(1, 66))
            }
        }
    }
}
