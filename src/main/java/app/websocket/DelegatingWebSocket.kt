/*
 * Forwards each call to delegate when one is set; until then the Boolean calls return false and
 * cancel does nothing.
 */
package app.websocket

import ig.i0_2

class DelegatingWebSocket : i0_2 {

    var delegate: i0_2? = null

    override fun a(code: Int, reason: String?): Boolean {
        return delegate?.a(code, reason) ?: false
    }

    override fun b(text: String): Boolean {
        return delegate?.b(text) ?: false
    }

    override fun cancel() {
        delegate?.cancel()
    }

    override fun d(bytes: wg.i_2?): Boolean {
        return delegate?.d(bytes) ?: false
    }
}
