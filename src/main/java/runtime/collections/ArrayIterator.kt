package runtime.collections

/**
 * Runtime class for iterating over arrays of reference types ([Array]).
 *
 * @param array the array to iterate over.
 */
class ArrayIterator<out T>(private val array: Array<out T>) : Iterator<T> {
    private var index: Int = 0

    override operator fun hasNext(): Boolean = index < array.size

    override operator fun next(): T {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so a failed call leaves the index at the array size and hasNext()
            // stays false.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
