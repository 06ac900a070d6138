package player

import android.view.WindowManager
import androidx.leanback.media.PlaybackGlue
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import utils.ViewUtils
import java.util.concurrent.TimeUnit

class PlaybackTimelineCallback(val listener: PlayerFragment.PlayerGlue, val fragment: PlayerFragment) : PlaybackGlue.PlayerCallback() {
    override fun onPlayStateChanged(glue: PlaybackGlue) {
        // While playing with a player present, the screen is kept on. Otherwise the screen may
        // sleep and hideControlsTask is scheduled after SHORT_DELAY_MS.
        if (listener.isPlaying && fragment.player != null) {
            fragment.requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // Cancels any hideControlsTask posted when playback last stopped.
            fragment.view?.removeCallbacks(fragment.hideControlsTask)
            val viewModel = fragment.viewModel
            // The value is divided by 1000 and truncated, so 125400 becomes 125.
            val position = (listener.playerAdapter.duration / 1_000L).toInt()
            val player = fragment.player!!
            ViewUtils.logDebug(viewModel, "addTimeline()")
            viewModel.progressSubscription?.dispose()
            // Report the playback position periodically while playing
            viewModel.progressSubscription = Observable.interval(1L, 50L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.reportProgress(position, player) }
            viewModel.socketIoManager.connect()
        } else {
            fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            fragment.view?.postDelayed(fragment.hideControlsTask, PlayerFragment.SHORT_DELAY_MS)
        }
    }

    override fun onPreparedStateChanged(glue: PlaybackGlue) {}

    override fun onPlayCompleted(glue: PlaybackGlue) {}
}
