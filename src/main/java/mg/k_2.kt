package mg

import ig.d
import ig.g0_2
import ig.o_2

import java.net.InetSocketAddress
import java.net.Proxy

/**
 * Holds the proxies to try for an address, together with the routes that were put off for later.
 */
class k_2(
    address: ig.a_2,
    routeDatabase: j_2,
    call: d,
    eventListener: o_2
) {
    val e: ig.a_2 = address
    val f: j_2 = routeDatabase
    val g: d = call
    val h: o_2 = eventListener

    /** Proxies to try, in order. */
    var a: List<Proxy> = emptyList()

    var c: List<InetSocketAddress> = emptyList()

    /** Routes put off for later. */
    val d: MutableList<g0_2> = ArrayList()

    /** Index of the next proxy in [a]. */
    var b = 0

    init {
        val url = address.a
        val proxy = address.j
        // An explicit proxy wins; otherwise ask the proxy selector, falling back to a direct connection.
        a = if (proxy != null) {
            listOf(proxy)
        } else {
            val uri = url.i()
            // A URI with no host skips the proxy selector and goes direct.
            if (uri.host == null) {
                jg.c_2.m(Proxy.NO_PROXY)
            } else {
                val proxiesOrNull = address.k.select(uri)
                // A selector answer that is null or empty also falls back to going direct.
                if (proxiesOrNull.isNullOrEmpty()) jg.c_2.m(Proxy.NO_PROXY) else jg.c_2.y(proxiesOrNull)
            }
        }
        b = 0
    }

    /** Returns true if there is another proxy or a postponed route to try. */
    fun a(): Boolean {
        // Postponed routes keep this true after every proxy in a has been used.
        return b() || d.isNotEmpty()
    }

    /** Returns true if there is another proxy to try. */
    fun b(): Boolean = b < a.size

    /** Walks through a list of routes. */
    class a_2(val b: List<g0_2>) {
        /**
         * Index of the next route to return; it equals b.size once all are used.
         */
        var a = 0

        fun a(): Boolean = a < b.size

        fun b(): g0_2 {
            // Throws once every route has been returned, so check a() first.
            if (!a()) throw NoSuchElementException()
            return b[a++]
        }
    }
}
