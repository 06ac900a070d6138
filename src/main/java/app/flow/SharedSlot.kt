/*
 * Keeps a slot's state in a volatile field, so the slot can be claimed with a and released with b.
 * A claim succeeds only while the state is null.
 */
package app.flow

import eg.b_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import t.d

class SharedSlot : b_2() {
    @Volatile
    @JvmField
    var _state: Any? = null

    /**
     * Succeeds only when _state is null and sets it to SlotStates.NONE. Further claims return
     * false until b clears it again. The argument is not read.
     */
    override fun a(o: Any?): Boolean {
        return if (_state != null) {
            false
        } else {
            _state = SlotStates.NONE
            true
        }
    }

    /**
     * Releases the slot by clearing _state, so the next claim can succeed. The argument is ignored
     * and the shared d.c0 array is returned.
     */
    fun b(o: Any?): Array<Continuation<Unit>?> {
        _state = null
        return d.c0
    }

    /**
     * The updater finds the field by the name "_state", so renaming that field breaks it.
     */
    companion object {
        @JvmField
        val stateUpdater = AtomicReferenceFieldUpdater.newUpdater(SharedSlot::class.java,
            Any::class.java,
            "_state")
    }
}
