/*
 * Turns each callback override into an event on the events processor. o and p each wrap the code
 * and reason, in different event kinds, q wraps the throwable, t and u wrap the text or byte
 * payload, and v wraps the socket itself.
 */
package app.websocket

import android.support.v4.media.b_2
import ig.d0_2
import ig.i0_2
import xa.i_2
import xa.m_2

class SocketEvents : b_2() {

    val events: he.b_2<m_2.a_2>

    init {
        val processor: he.b_2<m_2.a_2> = he.c_2()
        // events may be emitted from several threads, so the processor is serialized
        events = if (processor !is he.d<*>) he.d(processor) else processor
    }

    override fun o(webSocket: i0_2, code: Int, reason: String) {
        events.h(m_2.a_2.a_3(i_2(code, reason)))
    }

    override fun p(webSocket: i0_2, code: Int, reason: String) {
        events.h(m_2.a_2.b_2(i_2(code, reason)))
    }

    /**
     * The response passed with the failure is not kept; only the throwable goes into the event.
     */
    override fun q(webSocket: i0_2, t: Throwable, response: d0_2?) {
        events.h(m_2.a_2.c_2(t))
    }

    override fun t(webSocket: i0_2, text: String) {
        events.h(m_2.a_2.e_2(xa.d.b_2(text)))
    }

    override fun u(webSocket: i0_2, bytes: wg.i_2) {
        events.h(m_2.a_2.e_2(xa.d.a_2(bytes.n())))
    }

    override fun v(webSocket: i0_2, response: d0_2?) {
        events.h(m_2.a_2.d(webSocket))
    }
}
