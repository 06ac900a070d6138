/*
 * Turns connection status changes into a Scarlet lifecycle: every status published by the
 * repository is mapped to a lifecycle state and pushed into a registry, and subscribers to this
 * lifecycle receive those states from the registry.
 */
package innova.films.android.tv.network.socket

import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.lifecycle.LifecycleRegistry as f_2
import org.reactivestreams.Subscriber

class LoggedInLifecycle constructor(
    connectionStatusRepository: ConnectionStatusRepository,
    private val lifecycleRegistry: f_2
        ) : Lifecycle {
    init {
        // The repository's processor starts at STOP, so the registry gets Stopped.AndAborted as
        // soon as this subscription is made.
        connectionStatusRepository.observeStatus()
            .map {
                when (it) {
                    ConnectionStatus.START -> Lifecycle.State.Started
                    ConnectionStatus.STOP -> Lifecycle.State.Stopped.AndAborted
                }
            }
            .subscribe(lifecycleRegistry)

    }

    // Combines the latest timestamped states of this lifecycle and the others
    override fun combineWith(vararg others: Lifecycle): Lifecycle = lifecycleRegistry.combineWith(*others)

    /**
     * Builds its own registry, so a caller needs only the repository.
     */
    constructor(connectionStatusRepository: ConnectionStatusRepository) :this(connectionStatusRepository, f_2(0L))


    /**
     * Hands observers straight to the registry, so they see the states mapped in init.
     */
    override fun subscribe(observer: Subscriber<in Lifecycle.State>?) {
        lifecycleRegistry.subscribe(observer)
    }
}
