package app.common

import java.io.Serializable

/**
 * value holds either the success value itself or a Failure wrapper.
 */
@JvmInline
public value class Result<out T>(
    @PublishedApi
    internal val value: Any?
) : Serializable {

    /**
     * A separate class lets exceptionOrNull tell an error from a success value by type.
     */
    class Failure(val exception: Throwable) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    /**
     * Returns the encapsulated exception if this instance holds a [Failure], or `null` otherwise.
     */
    public fun exceptionOrNull(): Throwable? = when (value) {
        is Failure -> value.exception
        else -> null
    }
}
