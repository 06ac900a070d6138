package innova.films.android.tv.network.socket

import db.f_2
import java.util.Objects
import java.util.concurrent.TimeUnit
import md.d

class LoggedInLifecycle constructor(
    connectionStatusRepository: ConnectionStatusRepository,
    private val lifecycleRegistry: f_2
        ) : xa.c_2 {
    /**
     * Each status is turned into a lifecycle event and fed to lifecycleRegistry. The when is
     * exhaustive, so any new ConnectionStatus needs a branch here.
     */
    init {
        connectionStatusRepository.observeStatus()
            .d {
                when (it) {
                    ConnectionStatus.START -> xa.c_2.a_2.b_2.a
                    ConnectionStatus.STOP -> xa.c_2.a_2.c_3.a_3.a
                }
            }
            .subscribe(lifecycleRegistry)

    }

    // Combines the latest timestamped states of this lifecycle and the others
    override fun combineWith(vararg others: xa.c_2): xa.c_2 {
        val newState = lifecycleRegistry.v.let { sharedState ->
            val old = listOf<xa.c_2>(sharedState) + others
            old.map {
                val flowable = d.c(it)
                // This throws NullPointerException with "scheduler is null" when the shared
                // scheduler is missing.
                Objects.requireNonNull(sharedState.u, "scheduler is null")
                flowable.d(rd.a_2.j_2(TimeUnit.MILLISECONDS, sharedState.u))
            }
        }.let { observers ->
            val bufferSize = d.t
            c6.a_2.F(bufferSize, "bufferSize")
            vd.b_2(
                observers,
                t.d.Z,
                bufferSize,
                false
            ).d(bb.f_2(db.b_2.B, 1))
        }
        // The combined lifecycle reuses this lifecycle's scheduler.
        return db.c_2(
            newState,
            lifecycleRegistry.v.u
        )
    }

    /**
     * Creates a fresh registry, so each instance tracks its own state.
     */
    constructor(connectionStatusRepository: ConnectionStatusRepository) :this(connectionStatusRepository, f_2())


    override fun subscribe(observer: yg.b_2<in xa.c_2.a_2>?) {
        lifecycleRegistry.v.t.subscribe(observer)
    }
}
