/*
 * Each open call builds a new request from requestSource and passes it, with the given listener,
 * to connector.
 */
package app.websocket

import android.support.v4.media.b_2
import app.network.request.RequestProvider
import ig.x_2

class SocketOpener(
    val connector: x_2,
    val requestSource: RequestProvider
) : SocketConnection.Opener {

    override fun open(webSocketListener: b_2) {
        val request = requestSource.buildRequest()
        connector.c(request, webSocketListener)
    }
}
