/*
 * Picks a MessageAdapter from the raw class of the requested type: String gets 1 (text), ByteArray
 * gets 0 (bytes), and any other type throws.
 */
package app.message

import app.reflect.DensityUtils
import xa.e_2
import java.lang.reflect.Type

class MessageAdapterFactory : e_2.a_2 {

    /**
     * The annotations are not read; only the raw class decides.
     */
    override fun a(type: Type, annotations: Array<Annotation>): e_2<*> {
        return when (DensityUtils.getRawType(type)) {
            String::class.java -> MessageAdapter(1)
            ByteArray::class.java -> MessageAdapter(0)
            else -> throw IllegalArgumentException("Type is not supported by this MessageAdapterFactory: $type")
        }
    }
}
