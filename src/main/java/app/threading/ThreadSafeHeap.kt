/*
 * Keeps HeapNodes in an array as a binary min-heap, where each node records its own slot index and
 * owning heap. add appends the node and sifts it up, and poll removes the root through
 * setHeapIndex, which fills the hole with the last node and sifts it up or down. Only add and poll
 * take the instance lock, and swap keeps every moved node's heapIndex equal to its slot.
 */
package app.threading

open class ThreadSafeHeap<T> where T : HeapNode, T : Comparable<T> {

    /**
     * Allocated on the first add with 4 slots and doubled when full; slots at or beyond size are
     * null.
     */
    var items: Array<T?>? = null
    /**
     * Volatile so isEmpty can read it without the lock.
     */
    @Volatile private var size = 0

    // does not take any lock
    fun isEmpty(): Boolean = size == 0

    /**
     * Removes and returns the node at index i, which must be below size; the last node moves into
     * i, then goes up if it is smaller than its parent, otherwise down.
     */
    fun setHeapIndex(i: Int): T {
        val items = this.items!!
        size--
        if (i < size) {
            swap(i, size)
            // Parent index; for example, i = 4 gives j = 1.
            val j = (i - 1) / 2
            if (i > 0 && items[i]!! < items[j]!!) {
                swap(i, j)
                siftUp(j)
            } else {
                var index = i
                while (true) {
                    val left = 2 * index + 1
                    if (left >= size) break
                    val right = left + 1
                    // Picks the smaller child, and on a tie the left one.
                    val minChild = if (right < size && items[right]!! < items[left]!!) right else left
                    if (items[index]!! <= items[minChild]!!) break
                    swap(index, minChild)
                    index = minChild
                }
            }
        }
        val result = items[size]!!
        result.owner = null
        // A removed node has no owner and index -1.
        result.heapIndex = -1
        items[size] = null // avoid leaks
        return result
    }

    @Synchronized
    @Suppress("UNCHECKED_CAST")
    fun add(node: T) {
        node.owner = this
        val arr = items
        val items = if (arr == null) {
            (kotlin.arrayOfNulls<HeapNode>(4) as Array<T?>).also { this.items = it }
        } else if (size >= arr.size) {
            // For example, a full array of 4 is copied into one of 8.
            arr.copyOf(size * 2).also { this.items = it }
        } else {
            arr
        }
        items[size++] = node
        node.heapIndex = size - 1
        siftUp(size - 1)
    }

    /**
     * Reads slot 0 without the lock, and is null before the first add or after the heap is
     * emptied.
     */
    fun peek(): T? = items?.get(0)

    @Synchronized
    fun poll(): T? {
        if (size > 0) return setHeapIndex(0)
        return null
    }

    fun siftUp(i: Int) {
        val items = this.items!!
        var idx = i
        while (idx > 0) {
            val parent = (idx - 1) / 2
            // Stops at the first parent that is not greater, so equal keys are not swapped.
            if (items[parent]!! <= items[idx]!!) break
            swap(idx, parent)
            idx = parent
        }
    }

    fun swap(i: Int, j: Int) {
        val items = this.items!!
        val tmp1 = items[j]!!
        val tmp2 = items[i]!!
        items[i] = tmp1
        items[j] = tmp2
        tmp1.heapIndex = i
        tmp2.heapIndex = j
    }
}
