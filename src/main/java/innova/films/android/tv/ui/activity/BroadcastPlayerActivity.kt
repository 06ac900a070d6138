/*
 * Plays a broadcast stream with ExoPlayer while a BroadcastPlayerFragment, given the
 * "broadcast_url" extra, fills the screen. The player is not built in onCreate: initializePlayer
 * creates it and playUrl loads a URL into it, and until then playUrl does nothing.
 * PlayerEventListener watches for stalls mid-stream and rebuilds the player, or replays the last
 * URL after nested playback errors. onStop stops, releases and drops the player, and the activity
 * also follows update-download progress while it is visible.
 */
package innova.films.android.tv.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import paging.BroadcastPlayerFragment
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.video.VideoSize
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector as InjectorProvider
import app.download.UpdateDownloader
import utils.ViewUtils
import navigation.FragmentNav
import innova.films.android.tv.databinding.ActivityBroadcastPlayerBinding
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import javax.net.ssl.SSLHandshakeException

/**
 * Acting as HasAndroidInjector lets child fragments obtain injection through
 * dispatchingAndroidInjector.
 */
class BroadcastPlayerActivity : FragmentActivity(), InjectorProvider {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    @Inject
    lateinit var downloadController: UpdateDownloader

    private var downloadTask: Disposable? = null

    private var player: SimpleExoPlayer? = null

    /**
     * Last non-null URL passed to playUrl; playUrl(null) replays it.
     */
    private var url = ""

    private var binding: ActivityBroadcastPlayerBinding? = null

    private lateinit var broadcastFragment: BroadcastPlayerFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection before super.onCreate makes dispatchingAndroidInjector ready when restored
        // fragments ask for it.
        ViewUtils.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityBroadcastPlayerBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Keeps the display awake for the whole life of the window, not just during playback.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        broadcastFragment = BroadcastPlayerFragment()
        // Forwards the launch extra under the same key; if the extra is absent, the fragment
        // receives a null value.
        broadcastFragment.arguments =
            Bundle().apply { putString("broadcast_url", intent.getStringExtra("broadcast_url")) }
        FragmentNav.addFragment(this, broadcastFragment)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Back is routed through the dispatcher, and returning true consumes the key.
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Wires a fresh player to the view and listener; it does not release a previous player, so
     * callers release first, as the stall handler does.
     */
    fun initializePlayer() {
        player = null
        player = SimpleExoPlayer.Builder(applicationContext)
            .build().also { exoPlayer ->
                binding?.playerView?.player = exoPlayer
                exoPlayer.addListener(PlayerEventListener())
            }
    }

    /**
     * Example: playUrl("u") stores and plays "u", and a later playUrl(null) plays "u" again; with
     * no URL ever stored, it returns early.
     */
    fun playUrl(newUrl: String?) {
        if (newUrl != null) url = newUrl

        if (url.isEmpty()) {
            return
        }

        val mediaItem = MediaItem.fromUri(url)

        player?.let { player ->
            player.clearMediaItems()
            // Passing true resets the position, so each call starts the stream from its default
            // position.
            player.setMediaItems(listOf(mediaItem), true)
            player.prepare()
            player.playWhenReady = true
        }
    }


    /**
     * Inner so it can read and replace the activity's player field.
     */
    inner class PlayerEventListener : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            /*
            IDLE = 1
            BUFFERING = 2
            READY = 3
            ENDED = 4
            */
            ViewUtils.log(this, "onPlayerStateChanged $playbackState  playWhenReady $playWhenReady player?.currentPosition ${player?.currentPosition}")

            val player = this@BroadcastPlayerActivity.player
            // A zero position means the first load, which is left alone; buffering while set to
            // play at a nonzero position counts as a mid-stream stall and triggers a full rebuild.
            if (player?.isPlaying == false && playbackState == Player.STATE_BUFFERING && playWhenReady && (player.currentPosition != 0L)) {
                ViewUtils.log(this, "release and init")
                // Released before initializePlayer overwrites the field, since that method does
                // not release.
                player.release()
                initializePlayer()
                playUrl(null)
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            ViewUtils.log(this, "onPlayerError broadcast $error")
            // Only the cause two levels down is inspected: an SSL handshake failure sets a flag
            // without retrying, a nested ExoPlaybackException replays the URL, and anything else
            // is just logged.
            if (error.cause?.cause is SSLHandshakeException) {
                ViewUtils.setSslHandshakeFailed(true)
            } else if (error.cause?.cause is ExoPlaybackException) {
                playUrl(null)
            }
        }

        override fun onPlaybackStateChanged(state: Int) {
            ViewUtils.log(this, "onPlaybackStateChanged ${player?.isPlaying}  state $state")
        }

        /**
         * The remaining callbacks are empty.
         */
        override fun onRepeatModeChanged(repeatMode: Int) {
        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        }

        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        }

        override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        }

        override fun onAudioSessionIdChanged(audioSessionId: Int) {
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
        }

        override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        }

        override fun onVolumeChanged(volume: Float) {
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        }

        override fun onPlayerErrorChanged(error: PlaybackException?) {
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
        }

        override fun onTracksChanged(tracks: Tracks) {
        }

        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        }

        override fun onMetadata(metadata: Metadata) {
        }

        override fun onCues(cues: List<Cue>) {
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        }

        override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        }

        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        }

        override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        }

        override fun onVideoSizeChanged(videoSize: VideoSize) {
        }
    }

    override fun onPause() {
        super.onPause()
        ViewUtils.resetState()
    }

    override fun onStart() {
        super.onStart()
        // The earlier subscription is disposed first, so at most one progress subscription is
        // active.
        downloadTask?.dispose()
        if (downloadController.downloadId != null) {
            downloadTask = ViewUtils.observeDownload(this, downloadController)
        } else {
            ViewUtils.stopObservingDownload(downloadTask, this)
        }
    }

    override fun onStop() {
        super.onStop()
        downloadTask?.dispose()
        // After this the player is null, so returning to the screen needs initializePlayer before
        // playUrl has any effect.
        player?.let {
            it.stop()
            it.release()
        }
        player = null
    }

    companion object
}
