/*
 * Computes a value on first access and caches it, with racing threads serialized by a lock on the
 * instance itself; the not-yet-computed state is marked by identity with Analytics.UNINITIALIZED.
 */
package app.common

import app.analytics.Analytics
import java.io.Serializable

internal class SynchronizedLazy<out T>(initializer: (() -> T)?) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile
    private var _value: Any? = Analytics.UNINITIALIZED
    private val lock = this

    // Double-checked initialization: the initializer runs at most once, under [lock].
    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== Analytics.UNINITIALIZED) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                if (_v2 !== Analytics.UNINITIALIZED) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    // If the initializer throws, _value stays unset and the next access runs it
                    // again.
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Dropping the lambda releases whatever it captured; it is not needed again
                    // because _value is already set.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== Analytics.UNINITIALIZED

    /**
     * Reads value only once initialized, so toString never triggers the initializer.
     */
    override fun toString(): String = if (_value !== Analytics.UNINITIALIZED) value.toString() else "Lazy value not initialized yet."
}
