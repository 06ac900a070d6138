package runtime.collections

import java.io.Serializable

/**
 * Base class for lambdas with a given number of arguments.
 */
abstract public class Lambda<R>(private val argumentCount: Int) : Arity<R>, Serializable {

    /**
     * Returns the count given at construction; it never changes afterwards.
     */
    override fun getArity(): Int = argumentCount

    override fun toString(): String = u.a.a(this)
}
