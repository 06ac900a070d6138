package app.threading

/**
 * Allows an object to be stored in [ThreadSafeHeap].
 */
interface HeapNode {
    /**
     * Slot in the owning heap, or -1 once removed.
     */
    var heapIndex: Int
    var owner: ThreadSafeHeap<*>?
}
