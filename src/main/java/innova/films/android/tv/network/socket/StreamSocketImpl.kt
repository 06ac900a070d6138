/*
 * Wraps a socket.io client that connects over WebSocket to the host and port in Settings, and
 * publishes its connect, disconnect, error and message callbacks as SocketEvent values through
 * socketEventData. connect() registers the listeners and then opens the socket, which the getter
 * builds on first use. A disconnect strips all listeners, so connecting again needs setCallbacks,
 * which connect() calls. removeSocketService() closes the socket and clears the cached instance.
 */
package innova.films.android.tv.network.socket

import android.app.Application
import android.net.Uri
import android.os.Handler
import androidx.lifecycle.LiveData
import innova.films.android.tv.utils.Settings
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import app.download.MutableListData
import extensions.logDebug

class StreamSocketImpl(val app: Application) {

    companion object {
        const val CLOSE_FROM_ADMIN = 1011
        const val MESSAGE = "message"
    }

    sealed class SocketEvent {
        data class OnMessage(val string: String) : SocketEvent()
        object OnConnect : SocketEvent()
        object OnError : SocketEvent()
        data class OnDisconnect(val byServer:Boolean?) : SocketEvent()

    }

    private val _socketEventData = MutableListData<SocketEvent>()
    val socketEventData: LiveData<SocketEvent> = _socketEventData

    /**
     * Handler() binds to the looper of the thread that constructs this class, so posted events run
     * on that thread.
     */
    private val handler = Handler()

    // Created lazily on first access and cached afterwards
    var socket: Socket? = null
        get() {
            val base = Settings.host
            val host = Uri.parse(base).host
            val socketPort2 = Settings.socketPort
            // A blank socketPort leaves the port out so the wss URI uses its default, while a
            // value such as 8443 becomes :8443 after the host.
            val port = if (socketPort2.isNullOrEmpty()) "" else ":" + Settings.socketPort

            if (field == null) {
                val token = Settings.token
                val install = Settings.installationUniqueId
                val uri = "wss://" + host + port + "/?token=" + token + "&is_player=1&installation_unique_id=$install&is_player=1&EIO=4"
                field = IO.socket(uri, options)
            }
            return field
        }


    private val options: IO.Options = IO.Options().apply {
        transports = arrayOf("websocket")
        path = "/ws/"
        // forceNew keeps IO.socket from reusing a cached Manager, and only the websocket transport
        // is allowed, with no polling fallback.
        forceNew = true
    }

    val onConnect = Emitter.Listener { os -> onConnect(os) }
    val onDisconnect = Emitter.Listener { os -> onDisconnect(os) }
    val onConnectError = Emitter.Listener { os -> onConnectError(os) }
    val onMessage = Emitter.Listener { os -> onMessage(os) }

    private fun onConnect(os: Array<Any>) {
        logDebug( "onConnect $os")
        // the connection is established; socket.io calls its listeners on its own thread, so every
        // event is handed to the main thread as onDisconnect does
        handler.post { _socketEventData.value = SocketEvent.OnConnect }
    }

    private fun onDisconnect(os: Array<Any>) {
        logDebug( "onDisconnect ${os[0]}")
        // the connection is closed
        handler.postDelayed({
            onDisconnectEvent(os)
        }, 500)

        // Listeners are removed at once, before the delayed event fires, so no more callbacks
        // arrive until setCallbacks runs again.
        removeCallbacks()
    }

    private fun onDisconnectEvent(os: Array<Any>) {
        val reason = if (os.lastIndex >= 0) os[0]  else null
        // An empty argument array gives a null reason and byServer false, so byServer is never
        // null here.
        val byServer = reason == "io server disconnect"
        _socketEventData.value = SocketEvent.OnDisconnect(byServer)
    }

    private fun onConnectError(os: Array<Any>) {
        logDebug( "onConnectError ${os[0]}")
        // the connection failed
        handler.post { _socketEventData.value = SocketEvent.OnError }

    }

    private fun onMessage(os: Array<Any>) {
        logDebug( "onMessage ${os[0]}")
        val message = if (os.lastIndex >= 0) os[0] else null
        message?.let {
            handler.post { _socketEventData.value = SocketEvent.OnMessage(it.toString()) }
        }
    }

    /**
     * Listeners are registered before connecting so the first connect or error callback is not
     * missed.
     */
    fun connect() {
        setCallbacks()
        socket?.connect()
    }

    fun disconnect() {
        socket?.apply {
            disconnect()
        }
    }

    var isConnected: Boolean? = null
        get() = socket?.connected()

    fun removeCallbacks() {
        socket?.apply {
            off()
        }
    }

    fun removeSocketService() {
        socket?.apply {
            // Its late disconnect callback would otherwise read the cleared field and build a new socket.
            off()
            disconnect()
        }
        socket = null
    }

    fun sendMessage(message: String) {
        socket?.apply {
            // send emits under the message event name, the same name onMessage listens on.
            send(message)
        }
    }

    fun setCallbacks() {
        socket?.apply {
            on(Socket.EVENT_CONNECT, onConnect)
            on(Socket.EVENT_DISCONNECT, onDisconnect)
            on(Socket.EVENT_CONNECT_ERROR, onConnectError)

            on(MESSAGE, onMessage)
        }
    }

}
