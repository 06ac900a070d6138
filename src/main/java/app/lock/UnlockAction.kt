package app.lock

import app.coroutines.PendingContinuation

/**
 * The Throwable is ignored; any call releases the lock held by owner.
 */
class UnlockAction(
	@JvmField val continuation: PendingContinuation,
	waiter: DefaultMutex.LockWaiter,
	@JvmField val mutex: DefaultMutex,
	@JvmField val owner: Any?,
): (Throwable) -> Unit {
	// Releases the lock held for the owner.
	override fun invoke(e: Throwable) = mutex.unlock(owner)
}
