/*
 * Holds the constant NONE, zero; initialization builds a weak reference to null.
 */
package di

import java.lang.ref.WeakReference

object Defaults {
    const val NONE = 0

    init {
        WeakReference<Any>(null)
    }
}
