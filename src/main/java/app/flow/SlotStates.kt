package app.flow

import s7.f_2

// State markers used by slots.
object SlotStates {
    /**
     * SharedSlot.a stores NONE to mark a slot as taken.
     */
    @JvmField
    val NONE = f_2("NONE", 2)

    @JvmField
    val PENDING = f_2("PENDING", 2)
}
