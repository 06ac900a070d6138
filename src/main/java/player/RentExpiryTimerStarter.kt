package player

import player.PlayerFragment as PlayerStatsFragment
import java.util.Date
import java.util.concurrent.TimeUnit

class RentExpiryTimerStarter(
    private val player: PlayerStatsFragment
) : Function1<Date?, Unit> {

    override operator fun invoke(p1: Date?) {
        // A null date starts no timer and leaves the existing subscription as it is.
        p1?.let {
            val viewModel = player.viewModel
            val onRentExpired = RentExpirationCallback(player)
            // The old subscription is replaced, so streamSubscription only ever holds the latest
            // timer.
            viewModel.streamSubscription?.e()
            // Checks the rent every 10 seconds
            viewModel.streamSubscription = md.i_2.f(
                1L,
                10L,
                TimeUnit.SECONDS
            ).n(ie.a_2.b)
                .k(nd.a_2.a())
                .l(
                    ApkCheckCallback(
                        viewModel,
                        p1,
                        onRentExpired,
                        0
                    ), rd.a_2.e, rd.a_2.c, rd.a_2.d
                )
        }
    }
}
