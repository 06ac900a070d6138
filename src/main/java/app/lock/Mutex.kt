package app.lock

/**
 * A lock for coroutines that is taken and released on behalf of an owner token.
 */
interface Mutex {

	/**
	 * Suspends the current coroutine until the lock is acquired for [owner].
	 */
	suspend fun lock(owner: Any?)

	/**
	 * Releases the lock held by [owner].
	 */
	fun unlock(owner: Any?)
}
