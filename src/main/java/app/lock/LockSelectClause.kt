package app.lock

import app.coroutines.PendingContinuation
import app.linkedlist.ListMarkers
import app.linkedlist.ListNode

/**
 * Conditional list insert for a lock waiter. The state check uses identity (===), so an equal but
 * distinct state object fails it.
 */
class LockSelectClause(
	node: ListNode,
	newNode: ListNode,
	@JvmField val expectedState: Any?,
	@JvmField val continuation: PendingContinuation,
	waiter: DefaultMutex.LockWaiter,
	@JvmField val mutex: DefaultMutex,
	@JvmField val owner: Any?,
): ListNode.ConditionalAddOp(newNode) {
	override fun prepare(affected: ListNode): Any? =
		// the node is only added while the mutex is still in the expected state
		if (mutex._state === expectedState) null else ListMarkers.conditionFalse
}
