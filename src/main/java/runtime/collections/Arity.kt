package runtime.collections

/**
 * Function object with a known number of arguments.
 */
interface Arity<R> : hf.a_2<R> {
    /**
     * Returns number of arguments of this function.
     */
    fun getArity(): Int
}
