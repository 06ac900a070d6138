package runtime.collections

/**
 * Reference wrapping a Java [Class], used where Kotlin reflection is not available.
 * The module name is only checked, not stored.
 */
class ClassReference(private val jClass: Class<*>, moduleName: String) : sf.c_2 {
    override fun a(): Class<*> =
        jClass

    /**
     * Equality and hash use only the wrapped class, since the module name is not kept.
     */
    override fun equals(other: Any?): Boolean =
        other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int =
        jClass.hashCode()

    override fun toString(): String =
        "$jClass (Kotlin reflection is not available)"
}
