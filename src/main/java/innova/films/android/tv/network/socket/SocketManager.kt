package innova.films.android.tv.network.socket

import android.app.Application
import android.net.Uri
import bb.g_2
import ig.x_2
import innova.films.android.tv.utils.Settings
import java.lang.reflect.Proxy
import java.util.Objects
import vd.r_2
import xa.f_2
import xa.m_2

class SocketManager(
    private val client: x_2,
    val app: Application,
    private val repository: ConnectionStatusRepository
) {

    var lifecycle: LoggedInLifecycle? = null

    /**
     * Created on first read, and created again after removeSocketService clears it. The lifecycle
     * must be assigned first because createSocketService dereferences it with !!.
     */
    var socketService: SocketService? = null
        get() {
            if(field==null) {
                lifecycle = LoggedInLifecycle(repository)
                field = createSocketService(client)
            }
            return field
        }

    private fun hasPlayerHandler(payload: Payload<PlayerAction>): Boolean = payload.payload.handler != null

    private fun handleSocketEvent(manager: SocketManager, close: () -> Unit, event: m_2.a_2) {
        m9.b_2.p0(manager, event.toString())
        when (event) {
            is m_2.a_2.a_3 -> {
                manager.stop()
                close()
            }
            else -> {
            }
        }
    }

    private fun notifyPlayerStatus(manager: SocketManager, callback: ((Boolean) -> Unit)?, payload: Payload<PlayerAction>) {
        // Only the handler "OPEN" counts as true. Any other handler stops the connection before
        // the callback receives false.
        val status = payload.payload.handler == "OPEN"
        if(!status) manager.stop()
        callback?.invoke(status)
    }

    private fun createSocketService(httpClient: x_2): SocketService {
        val host = Uri.parse(Settings.host2).host
        val portStr = Settings.socketPort2
        val port = if (portStr.isNullOrEmpty()) "" else ":${Settings.socketPort2}"
        val builder = f_2.a_2()
        val token = Settings.token2
        val uniqueId = Settings.installationUniqueId2
        // The token and installation id are read once here. Later Settings changes take effect
        // only after the service is rebuilt.
        val url = "wss://$host$port/ws/?token=$token&is_player=1&installation_unique_id=$uniqueId"
        // web socket factory that opens the url with the given client
        val requestFactory = kb.b_2(url)
        val socketOpener = jb.a_2(httpClient, requestFactory)
        builder.a = jb.b_2.b_3(socketOpener)
        builder.b = lifecycle!!
        builder.d.add(fb.a_2.a_3(null, 1))
        builder.e.add(hb.a_2(1))

        // build the socket client from the builder's settings
        val configuration = builder.f
        val builderLifecycle = builder.b
        val webSocketFactory = checkNotNull(builder.a)
        val backoffStrategy = builder.c
        val scheduler = f_2.a_2.i
        val connectionFactory = za.a_2.a_3(builderLifecycle, webSocketFactory, backoffStrategy, scheduler)
        val messageFactories = builder.d
        messageFactories.add(eb.a_2())
        val messageRegistry = bb.b_2(messageFactories.toList())
        val streamFactories = builder.e
        streamFactories.add(hb.a_2(0))
        val streamRegistry = l1.b_2(streamFactories.toList(), 3)
        val messageResolver = bb.a_2.b_2(messageRegistry)
        val sendMethodFactory = bb.c_2.c_3.a_2(messageRegistry)
        val receiveMethodFactory = bb.c_2.b_2.a_2(scheduler, messageResolver, streamRegistry)
        val methodExecutorFactory = g_2.a_2(builder.f, sendMethodFactory, receiveMethodFactory)
        val serviceFactory = ya.a_2.a_3(connectionFactory, methodExecutorFactory)
        val socketClient = f_2(configuration, serviceFactory)

        // create the service proxy for SocketService
        val factory = socketClient.b
        val serviceClass = SocketService::class.java
        // Proxy.newProxyInstance accepts only interfaces.
        require(serviceClass.isInterface) { "Service declarations must be interfaces." }
        require(serviceClass.interfaces.isEmpty()) { "Service interfaces must not extend other interfaces." }
        val connectionBuilder = factory.a
        val connection = za.a_2(
            za.a_2.b_2(connectionBuilder.a.value, connectionBuilder.c, connectionBuilder.d, connectionBuilder.e)
        )
        val methodFactory = factory.b
        val serviceMethods = serviceClass.declaredMethods.filterNot { methodFactory.a.b(it) }
        val methodExecutors = serviceMethods.map { method ->
            val annotationFactories = method.annotations.mapNotNull<Annotation, bb.c_2.a_2> { annotation ->
                when (annotation) {
                    is lb.b_2 -> methodFactory.b
                    is lb.a_2 -> methodFactory.c
                    else -> null
                }
            }
            // Exactly one of lb.b_2 or lb.a_2 is allowed. Zero or two throws
            // IllegalArgumentException while the service is being built.
            require(annotationFactories.size == 1) { "A method must have one and only one service method annotation: $method" }
            annotationFactories.first().a(connection, method)
        }
        // zip relies on methodExecutors keeping the order of serviceMethods, so each method gets
        // its own executor.
        val serviceMethodExecutor = g_2(serviceMethods.zip(methodExecutors).toMap())
        val service = ya.a_2(connection, serviceMethodExecutor)
        val connectionState = connection.a
        connectionState.d_4.subscribe(connectionState.a)
        return serviceClass.cast(
            Proxy.newProxyInstance(
                serviceClass.classLoader,
                arrayOf<Class<*>>(serviceClass),
                xa.g_2(socketClient, serviceClass, service)
            )
        )
    }

    fun getEventFlowable(): md.d<m_2.a_2>? {
        val events = socketService?.observeWebSocketEvent() ?: return null
        // run the event stream on a background scheduler
        val scheduler = ie.a_2.b
        Objects.requireNonNull(scheduler, "scheduler is null")
        return r_2(events, scheduler, true)
    }

    fun getPlayerObserver(): md.d<Payload<PlayerAction>>? {
        val players = socketService?.observePlayer() ?: return null
        // keep only actions that carry a handler
        return vd.g_2<Payload<PlayerAction>>(players) { hasPlayerHandler(it) }
    }

    fun playerObserver(callback: ((Boolean) -> Unit)?, close: () -> Unit, streamDisposable: od.a_2) {
        val requestAll = vd.j_2.INSTANCE
        // Called before any new subscriber is added to streamDisposable.
        streamDisposable.d()
        getEventFlowable()?.let { eventFlowable ->
            // stream errors are ignored
            val subscriber = ce.c_2<m_2.a_2>({ event -> handleSocketEvent(this, close, event) }, { }, rd.a_2.c, requestAll)
            eventFlowable.k(subscriber)
            streamDisposable.c(subscriber)
        }
        getPlayerObserver()?.let { playerFlowable ->
            val mainThreadFlowable = playerFlowable.e(nd.a_2.a())
            // stream errors are ignored
            val subscriber = ce.c_2<Payload<PlayerAction>>({ payload -> notifyPlayerStatus(this, callback, payload) }, { }, rd.a_2.c, requestAll)
            mainThreadFlowable.k(subscriber)
            streamDisposable.c(subscriber)
        }
    }

    /**
     * Clearing both fields makes the next socketService read build a new lifecycle and URL from
     * the current Settings.
     */
    fun removeSocketService() {
        stop()
        lifecycle = null
        socketService = null
    }

    fun start() {
        // Acts only from STOP, so repeated calls while started change nothing.
        if(repository.status==ConnectionStatus.STOP) {
            m9.b_2.p0(this, "Lifecycle.State.Started")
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
