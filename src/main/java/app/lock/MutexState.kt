/*
 * Holds the shared markers for mutex states, plus the locked and unlocked markers wrapped in
 * EmptyBox.
 */
package app.lock

import app.markers.NamedMarker

object MutexState {
	@JvmField val unlockFail = NamedMarker("UNLOCK_FAIL", 2)
	// locked state.
	@JvmField val locked = NamedMarker("LOCKED", 2)
	// free state.
	@JvmField val unlocked = NamedMarker("UNLOCKED", 2)
	@JvmField val lockedState = EmptyBox(locked)
	@JvmField val unlockedState = EmptyBox(unlocked)
}
