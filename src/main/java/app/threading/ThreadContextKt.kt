/*
 * Installs and later restores the values of ThreadContextElements in a coroutine context.
 * updateThreadContext counts such elements and returns one of three states, which is then passed
 * back to restoreThreadContext: a marker for none, the single element's previous value, or a
 * ThreadState holding every previous value.
 */
package app.threading

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import symbols.Symbol

/**
 * Returned when the context has no thread context elements, so restore can return at once.
 */
@JvmField
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS", 2)

/**
 * The fold gives 0 for none, the element itself for exactly one, and an Int of at least 2 for
 * more; for elements A and B the value goes 0, then A, then 2.
 */
private val countElementsFn: (count: Any?, element: CoroutineContext.Element) -> Any? = { count, element ->
    if (element is ThreadContextElement<*>) {
        ((count as? Int) ?: 1).let { if (it == 0) element else it + 1 }
    } else {
        count
    }
}

/**
 * Keeps the first ThreadContextElement found; this is used only when there is exactly one.
 */
private val findUpdaterFn: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    { updater, element ->
        updater ?: (element as? ThreadContextElement<*>)
    }

@Suppress("UNCHECKED_CAST")
private val restoreStateFn: (ThreadState, CoroutineContext.Element) -> ThreadState = { state, element ->
    if (element is ThreadContextElement<*>) {
        val updater = element as ThreadContextElement<Any?>
        val oldValue = updater.updateThreadContext(state.context)
        val index = state.index
        // Old values and updaters go into the slots in fold order, so restore can undo them in
        // reverse.
        state.values[index] = oldValue
        state.index = index + 1
        state.updaters[index] = updater
    }
    state
}

@Suppress("UNCHECKED_CAST")
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        // Runs in reverse, so the last element installed is restored first.
        var i = oldState.updaters.size
        while (--i >= 0) {
            val updater = oldState.updaters[i]!!
            updater.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        // For a single element, oldState is that element's previous value itself.
        val updater = context.fold(null, findUpdaterFn) as ThreadContextElement<Any?>
        updater.restoreThreadContext(context, oldState)
    }
}

@Suppress("UNCHECKED_CAST")
fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is a result from an earlier count, so the fold is skipped.
    val state = oldState ?: context.fold(0, countElementsFn)!!
    return when {
        state == 0 -> NO_THREAD_ELEMENTS
        state is Int -> context.fold(ThreadState(context, state), restoreStateFn)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
