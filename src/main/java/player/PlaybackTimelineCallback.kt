package player

import android.view.WindowManager
import utils.ViewUtils
import java.util.concurrent.TimeUnit

class PlaybackTimelineCallback(val listener: PlayerFragment.ControlGlue, val fragment: PlayerFragment) : u0.d.a_2() {
    override fun b(glue: u0.d) {
        // While playing with a player present, the screen is kept on. Otherwise the screen may
        // sleep and dismissTask is scheduled after SHORT_DELAY_MS.
        if (listener.h() && fragment.player != null) {
            fragment.requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // Cancels any dismissTask posted when playback last stopped.
            fragment.view?.removeCallbacks(fragment.dismissTask)
            val viewModel = fragment.viewModel
            // The value is divided by 1000 and truncated, so 125400 becomes 125.
            val position = ((listener.w as v3.a_2).c() / 1_000L).toInt()
            val player = fragment.player!!
            ViewUtils.logDebug(viewModel, "addTimeline()")
            viewModel.timelineDisposable?.e()
            // Report the playback position periodically while playing
            viewModel.timelineDisposable = md.i_2.f(1L, 50L, TimeUnit.SECONDS)
                .n(ie.a_2.b)
                .k(nd.a_2.a())
                .l(TimelineTickConsumer(viewModel, position, player), rd.a_2.e, rd.a_2.c, rd.a_2.d)
            viewModel.connection.connect()
        } else {
            fragment.requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            fragment.view?.postDelayed(fragment.dismissTask, PlayerFragment.SHORT_DELAY_MS)
        }
    }

    override fun a(glue: u0.d) {}

    override fun c(glue: u0.d) {}
}
