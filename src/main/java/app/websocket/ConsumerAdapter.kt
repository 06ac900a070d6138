/*
 * Passes every value given to d straight on to the callback.
 */
package app.websocket

import pd.c_2

class ConsumerAdapter<T>(val callback: (T) -> Unit) : c_2<T> {

    override fun d(t: T) {
        callback(t)
    }
}
