package innova.films.android.tv.network.socket

import ee.d
import he.a_2
import java.util.Objects

/**
 * Holds the latest ConnectionStatus, which is STOP until an update arrives.
 */
class ConnectionStatusRepository {
    private val connectionStatusProcessor: a_2<ConnectionStatus>

    init {
        // Processor starts with STOP as its current value
        val status = ConnectionStatus.STOP
        Objects.requireNonNull(status, "defaultValue is null")
        val processor = a_2<ConnectionStatus>()
        processor.x.lazySet(status)
        connectionStatusProcessor = processor
    }

    val status: ConnectionStatus
        get() {
            // A completed or failed processor holds no current value
            var value: Any? = connectionStatusProcessor.x.get()
            if (d.d(value) || value is d.b_2) {
                value = null
            }
            // This throws NullPointerException once the processor has completed or failed, because
            // the value was cleared above.
            return value!! as ConnectionStatus
        }

    fun observeStatus(): md.d<ConnectionStatus> = connectionStatusProcessor

    fun updateStatus(status: ConnectionStatus) {
        connectionStatusProcessor.h(status)
    }
}
