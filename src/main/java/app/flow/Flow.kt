package app.flow

/**
 * A basic Flow abstraction to collect from.
 */
interface Flow<T> {
    /**
     * Collects values from this flow.
     */
    suspend fun collect(collector: FlowCollector<in T>)
}
