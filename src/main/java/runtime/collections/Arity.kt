package runtime.collections

/**
 * Function object with a known number of arguments.
 */
interface Arity<R> : kotlin.Function<R> {
    /**
     * Returns number of arguments of this function.
     */
    fun getArity(): Int
}
