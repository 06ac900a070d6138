package innova.films.android.tv.network.socket

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor as a_2

/**
 * Holds the latest ConnectionStatus, which is STOP until an update arrives.
 */
class ConnectionStatusRepository {
    private val connectionStatusProcessor: a_2<ConnectionStatus>

    init {
        // Processor starts with STOP as its current value
        val status = ConnectionStatus.STOP
        connectionStatusProcessor = a_2.createDefault(status)
    }

    val status: ConnectionStatus
        get() {
            // A completed or failed processor holds no current value
            val value: Any? = connectionStatusProcessor.value
            // This throws NullPointerException once the processor has completed or failed, because
            // it then holds no value.
            return value!! as ConnectionStatus
        }

    fun observeStatus(): Flowable<ConnectionStatus> = connectionStatusProcessor

    fun updateStatus(status: ConnectionStatus) {
        connectionStatusProcessor.onNext(status)
    }
}
