/*
 * Forwards lifecycle state changes to the state emitter as connection events, and reports the end
 * of the lifecycle stream as Ended. Errors are rethrown.
 */
package app.rx

import state.StateMachine.StateEmitter
import subscribers.BaseSubscriber
import transport.ConnectionEvent
import transport.Lifecycle
import java.util.concurrent.atomic.AtomicInteger

internal class StateSubscriber(
    private val emitter: StateEmitter
) : BaseSubscriber<Lifecycle.LifecycleState>() {
    private val pendingCount = AtomicInteger()
    override fun onError(t: Throwable) {
        throw t
    }
    override fun onComplete() {
        emitter.emit(ConnectionEvent.FromLifecycle.Ended)
    }
    override fun onStart() {
        // Requests exactly one state when the subscription starts.
        upstream.get().request(1)
    }
    override fun onNext(t: Lifecycle.LifecycleState) {
        // The counter is clamped, so a decrement never leaves it below zero.
        if (pendingCount.decrementAndGet() < 0) {
            pendingCount.set(0)
        }
        val value = ConnectionEvent.FromLifecycle.StateChanged(t)
        emitter.emit(value)
    }
}
