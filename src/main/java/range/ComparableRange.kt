package range

/**
 * Represents a range of [Comparable] values.
 */
public interface ComparableRange<T : Comparable<T>> : ClosedRange<T> {
    fun lessThanOrEqual(a: T, b: T): Boolean
    /**
     * Returns whether the range holds no values; implementations decide how.
     */
    fun isEmpty(): Boolean
}
