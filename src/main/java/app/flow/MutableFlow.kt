package app.flow

/**
 * A basic mutable Flow abstraction.
 */
interface MutableFlow<T> : Flow<T>, FlowCollector<T> {
    /**
     * Sets a new value for this flow.
     */
    fun setValue(value: T)
}
