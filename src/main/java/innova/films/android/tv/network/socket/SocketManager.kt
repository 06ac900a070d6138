/*
 * Opens and watches a Scarlet websocket for a player session. The service is built lazily on the
 * first read of socketService, using a URL assembled from Settings and a LoggedInLifecycle built
 * from the connection status repository, which start and stop update. playerObserver subscribes to
 * two streams of the same service. On the connection event stream, a close sets the status to STOP
 * and calls the close callback. On the player payload stream, the handler decides whether the
 * callback gets true or false. removeSocketService stops the connection and drops the service and
 * lifecycle, so the next read rebuilds them from current Settings.
 */
package innova.films.android.tv.network.socket

import android.app.Application
import android.net.Uri
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.WebSocket as m_2
import com.tinder.scarlet.messageadapter.gson.GsonMessageAdapter
import com.tinder.scarlet.streamadapter.rxjava2.RxJava2StreamAdapterFactory
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import extensions.logDebug
import io.reactivex.Flowable as d
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient as x_2
import innova.films.android.tv.utils.Settings

class SocketManager(
    private val client: x_2,
    val app: Application,
    private val repository: ConnectionStatusRepository
) {

    var lifecycle: LoggedInLifecycle? = null

    var socketService: SocketService? = null
        get() {
            if(field==null) {
                // The lifecycle must exist before createSocketService runs, because that method
                // reads it with !!. Both are created together here and cleared together in
                // removeSocketService.
                lifecycle = LoggedInLifecycle(repository)
                field = createSocketService(client)
            }
            return field
        }

    private fun hasPlayerHandler(payload: Payload<PlayerAction>): Boolean = payload.payload?.handler != null

    private fun handleSocketEvent(manager: SocketManager, close: () -> Unit, event: m_2.Event) {
        manager.logDebug(event.toString())
        when (event) {
            is m_2.Event.OnConnectionClosed -> {
                manager.stop()
                close()
            }
            else -> {
            }
        }
    }

    private fun notifyPlayerStatus(manager: SocketManager, callback: ((Boolean) -> Unit)?, payload: Payload<PlayerAction>) {
        // Only the exact handler "OPEN" counts as open and gives callback(true). Any other handler
        // first sets STOP and then gives callback(false).
        val status = payload.payload?.handler == "OPEN"
        if(!status) manager.stop()
        callback?.invoke(status)
    }

    private fun createSocketService(httpClient: x_2): SocketService {
        val host = Uri.parse(Settings.host).host
        val portStr = Settings.socketPort
        // A socketPort of "8443" gives ":8443" in the URL. A null or empty value leaves the port
        // out, so the wss default port applies.
        val port = if (portStr.isNullOrEmpty()) "" else ":${Settings.socketPort}"
        val token = Settings.token
        val uniqueId = Settings.installationUniqueId
        val url = "wss://$host$port/ws/?token=$token&is_player=1&installation_unique_id=$uniqueId"
        // web socket factory that opens the url with the given client
        return Scarlet.Builder()
            .webSocketFactory(httpClient.newWebSocketFactory(url))
            .lifecycle(lifecycle!!)
            .addMessageAdapterFactory(GsonMessageAdapter.Factory())
            .addStreamAdapterFactory(RxJava2StreamAdapterFactory())
            .build()
            .create(SocketService::class.java)
    }

    fun getEventFlowable(): d<m_2.Event>? {
        val events = socketService?.observeWebSocketEvent() ?: return null
        // run the event stream on a background scheduler
        return events.subscribeOn(Schedulers.io())
    }

    fun getPlayerObserver(): d<Payload<PlayerAction>>? {
        val players = socketService?.observePlayer() ?: return null
        // keep only actions that carry a handler
        return players.filter { hasPlayerHandler(it) }
    }

    fun playerObserver(callback: ((Boolean) -> Unit)?, close: () -> Unit, streamDisposable: CompositeDisposable) {
        // Clearing first disposes the subscriptions from an earlier call, so repeated calls do not
        // leave duplicate handlers on the streams.
        streamDisposable.clear()
        getEventFlowable()?.let { eventFlowable ->
            // stream errors are ignored
            val subscriber = eventFlowable.subscribe({ event -> handleSocketEvent(this, close, event) }, { })
            streamDisposable.add(subscriber)
        }
        // Player payloads are observed on the Android main thread, so the callback runs there and
        // may touch views.
        getPlayerObserver()?.let { playerFlowable ->
            val mainThreadFlowable = playerFlowable.observeOn(AndroidSchedulers.mainThread())
            // stream errors are ignored
            val subscriber = mainThreadFlowable.subscribe({ payload -> notifyPlayerStatus(this, callback, payload) }, { })
            streamDisposable.add(subscriber)
        }
    }

    fun removeSocketService() {
        stop()
        lifecycle = null
        socketService = null
    }

    fun start() {
        // The status changes only from STOP to START. If it is already anything other than STOP,
        // start does nothing.
        if(repository.status==ConnectionStatus.STOP) {
            logDebug("Lifecycle.State.Started")
            repository.updateStatus(ConnectionStatus.START)
        }
    }

    fun stop() {
        repository.updateStatus(ConnectionStatus.STOP)
    }

    companion object {
        const val CLOSE_FROM_ADMIN = 1011
    }
}
