package app.util.random

import java.util.Random

/**
 * A [RandomProvider] that takes its [Random] from a [RandomStorage].
 */
internal class ThreadLocalRandomProvider : RandomProvider() {

    private val storage = RandomStorage()

    /**
     * Asks the storage on every call rather than keeping a Random here.
     */
    override fun getRandom(): Random {
        return storage.get()
    }
}
