package app.common

import java.io.Serializable

/**
 * Serialization succeeds only if the runtime first and second values are serializable too.
 */
class Pair<A, B>(
    /**
     * Returns the first value.
     */
    val first: A,
    /**
     * Returns the second value.
     */
    val second: B
) : Serializable {

    /**
     * Returns string representation of the [Pair] including its [first] and [second] values.
     */
    override fun toString(): String = "($first, $second)"

    /**
     * Returns `true` if [other] is a [Pair] with [first] and [second] values equal to the [first] and
     * [second] values of this pair respectively.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pair<*, *>) return false
        if (first != other.first) return false
        if (second != other.second) return false
        return true
    }

    /**
     * Returns hash code computed from [first] and [second].
     */
    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        // Standard 31-multiplier combination; a null component counts as 0, so Pair(null, null)
        // hashes to 0.
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }
}
