package app.flow

/**
 * A basic Flow data consumer.
 */
interface FlowCollector<T> {
    /**
     * Emits the next value to the flow.
     */
    suspend fun emit(value: T)
}
