/*
 * Starts a periodic rent check for a given expiry date and replaces any earlier check held in the
 * view model's streamSubscription.
 */
package player

import player.PlayerFragment as PlayerStatsFragment
import java.util.Date
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RentExpiryTimerStarter(
    private val player: PlayerStatsFragment
) : Function1<Date?, Unit> {

    override operator fun invoke(p1: Date?) {
        p1?.let {
            val viewModel = player.viewModel
            val onRentExpired = RentExpirationCallback(player)
            // Disposing first keeps a single interval running when a new date arrives; a null date
            // leaves the existing check alone.
            viewModel.streamSubscription?.dispose()
            // Checks the rent every 10 seconds; the player is closed only once it has expired.
            viewModel.streamSubscription = Observable.interval(
                1L,
                10L,
                TimeUnit.SECONDS
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ApkCheckCallback(
                        viewModel,
                        p1,
                        onRentExpired,
                        0
                    )
                )
        }
    }
}
