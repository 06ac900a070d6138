package app.flow

import eg.f_2
import kotlin.coroutines.coroutineContext

class SubscribedFlowCollector<T> : FlowCollector<T> {

    // No subscription action is set, so this always fails with NullPointerException
    // after releasing the collector created for the current context.
    suspend fun onSubscription() {
        val collector = f_2<Any?>(null, coroutineContext)
        try {
            throw NullPointerException()
        } finally {
            collector.q()
        }
    }

    /**
     * Always throws, so any flow collected into this collector fails on its first value.
     */
    override suspend fun emit(value: T) {
        throw NullPointerException()
    }
}
