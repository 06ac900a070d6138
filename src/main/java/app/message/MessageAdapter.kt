/*
 * Converts a ByteArray (messageType 0) or a String (any other messageType) to and from d values. a
 * and b must be used with the same kind.
 */
package app.message

import xa.d
import xa.e_2

// messageType 0 handles byte arrays, any other value handles text.
class MessageAdapter(val messageType: Int) : e_2<Any> {

    /**
     * A value of the other class fails here with ClassCastException.
     */
    override fun a(value: Any): d = when (messageType) {
        0 -> d.a_2(value as ByteArray)
        else -> d.b_2(value as String)
    }

    /**
     * Reads field a only from the subtype that matches messageType. For example, a d.b_2 given to
     * MessageAdapter(0) throws IllegalArgumentException.
     */
    override fun b(value: d): Any = when (messageType) {
        0 -> (value as? d.a_2
                ?: throw IllegalArgumentException("This Message Adapter only supports bytes Messages")).a
        else -> (value as? d.b_2
                ?: throw IllegalArgumentException("This Message Adapter only supports text Messages")).a
    }
}
