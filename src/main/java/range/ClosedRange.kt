package range

/**
 * Represents a closed range of values.
 *
 * @param T type of endpoints of the range.
 */
public interface ClosedRange<out T : Comparable<T>> {
    /** Minimum value of the range. */
    public val start: T

    /** Maximum value of the range (inclusive). */
    public val endInclusive: T
}
