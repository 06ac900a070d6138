/*
 * Turns one of two upstream streams into connection events for the state emitter. With kind 0,
 * each item is a timer tick and completion is ignored. Any other kind treats items as socket
 * events and completion as the socket closing.
 */
package app.rx

import state.StateMachine.StateEmitter
import subscribers.BaseSubscriber
import transport.ConnectionEvent
import transport.WebSocket

internal class MixedSubscriber(
    private val emitter: StateEmitter,
    private val kind: Int
) : BaseSubscriber<Any?>() {
    override fun onError(e: Throwable) {
        throw e
    }
    override fun onComplete() {
        if (kind == 0) {
            return
        }
        emitter.emit(ConnectionEvent.FromSocket.Closed)
    }
    override fun onNext(t: Any?) {
        when (kind) {
            0 -> {
                (t as Number).toLong()
                emitter.emit(ConnectionEvent.TimerTick)
            }
            else -> {
                t as WebSocket.Event
                val value = ConnectionEvent.FromSocket.Received(t)
                emitter.emit(value)
            }
        }
    }
}
