/*
 * Chooses once, at class load, how interface default methods are called reflectively.
 * LookupInvoker builds a MethodHandles.Lookup for the declaring class, unreflects the method as a
 * special call, binds the target object and passes the arguments. FallbackInvoker reports no
 * method as default and throws on invocation.
 */
package reflection

import java.lang.invoke.MethodHandles.Lookup
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * Invokes interface default methods reflectively. When `java.util.Optional` is available, a
 * [Lookup] with full access to the declaring class is used; otherwise invocation is unsupported.
 */
sealed class DefaultMethodInvoker {

    /**
     * The base answer is false, so FallbackInvoker never treats a method as default.
     */
    open fun isDefault(method: Method): Boolean = false

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    open operator fun invoke(method: Method, declaringClass: Class<*>, o: Any?, vararg os: Array<Any?>): Any {
        throw UnsupportedOperationException()
    }

    class FallbackInvoker : DefaultMethodInvoker()


    class LookupInvoker : DefaultMethodInvoker() {
        override fun isDefault(method: Method): Boolean {
            return method.isDefault
        }

        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        override fun invoke(method: Method, declaringClass: Class<*>, o: Any?, vararg os: Array<Any?>): Any {
            val lookupClass = Lookup::class.java
            try {
                // Reaches Lookup's private (Class, int) constructor through setAccessible so that
                // a lookup can be created for declaringClass itself. If that constructor is
                // absent, NoSuchMethodException propagates.
                val declaredConstructor = lookupClass.getDeclaredConstructor(Class::class.java, Int::class.javaPrimitiveType)
                declaredConstructor.isAccessible = true
                // -1 grants every access mode to the lookup
                val newInstance = declaredConstructor.newInstance(declaringClass, -1)
                // Using unreflectSpecial with declaringClass as the caller runs the default body
                // itself and skips any override in the class of o.
                val unreflectSpecial = (newInstance as Lookup).unreflectSpecial(method, declaringClass)
                return unreflectSpecial.bindTo(o).invokeWithArguments(os)
            } catch (th: Throwable) {
                throw th
            }
        }
    }

    companion object {
        @JvmField
        val instance: DefaultMethodInvoker = try {
            Class.forName("java.util.Optional")
            LookupInvoker()
        } catch (e: ClassNotFoundException) {
            FallbackInvoker()
        }
    }
}
