/*
 * Walks an Int progression from first toward last by step, stopping once last has been returned.
 */
package range

internal class IntProgressionIterator(first: Int, val last: Int, val step: Int) : IntIterator() {
    private var hasNext = if (step > 0) first <= last else first >= last
    /**
     * When the progression is empty, next starts at last, so the first nextInt call throws
     * NoSuchElementException.
     */
    private var next = if (hasNext) first else last

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
