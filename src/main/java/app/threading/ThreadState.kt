/*
 * Records, for one update of several thread context elements, each element and its previous value,
 * filled slot by slot through index.
 */
package app.threading

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class ThreadState(
    @JvmField val context: CoroutineContext,
    size: Int
) {
    @JvmField val values: Array<Any?>
    @JvmField val updaters: Array<ThreadContextElement<Any?>?>

    /**
     * Next free slot, which equals size once every element is stored.
     */
    @JvmField var index = 0

    init {
        values = kotlin.arrayOfNulls(size)
        updaters = kotlin.arrayOfNulls(size)
    }
}
