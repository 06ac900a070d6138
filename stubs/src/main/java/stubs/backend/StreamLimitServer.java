// Stands in for the streaming service's socket server: socket.io at /ws/ on the REST host's name and
// the Remote Config's socket_port, over TLS, which tells each player that connects whether its user
// may watch one more stream. It binds 127.0.0.1 only, with the self-signed key store
// stubs/loopback.p12 (for 127.0.0.1), which runs and tests name as the JVM's trust store.
package stubs.backend;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.EngineIoServerOptions;
import io.socket.engineio.server.JettyWebSocketHandler;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.ssl.SslContextFactory;
import org.eclipse.jetty.websocket.servlet.WebSocketServlet;
import org.eclipse.jetty.websocket.servlet.WebSocketServletFactory;

import java.io.InputStream;
import java.security.KeyStore;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class StreamLimitServer {
    static final String KEY_STORE = "/stubs/loopback.p12";
    static final char[] PASSWORD = "stubs-loopback".toCharArray();

    private final Function<String, Data.User> sessions;
    private final Map<Data.User, Set<SocketIoSocket>> players = new ConcurrentHashMap<>(); // user -> players let through
    private final EngineIoServer engineIo;
    private final Server server = new Server();
    private final ServerConnector connector;

    /** Listens on that port (0: a free one); {@code sessions} gives the user of a token, or null. */
    StreamLimitServer(int port, Function<String, Data.User> sessions) throws Exception {
        this.sessions = sessions;
        EngineIoServerOptions options = EngineIoServerOptions.newFromDefault();
        // A token that names no session is refused before the connection opens (connect_error).
        options.setHandshakeInterceptor((query, headers) -> sessions.apply(query.get("token")) != null);
        engineIo = new EngineIoServer(options);
        new SocketIoServer(engineIo).namespace("/").on("connection", args -> connected((SocketIoSocket) args[0]));

        SslContextFactory.Server tls = new SslContextFactory.Server();
        tls.setSslContext(sslContext());
        connector = new ServerConnector(server, tls);
        connector.setHost("127.0.0.1");
        connector.setPort(port);
        server.addConnector(connector);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(new ServletHolder(new WebSocketServlet() {
            @Override
            public void configure(WebSocketServletFactory factory) {
                factory.setCreator((request, response) -> new JettyWebSocketHandler(engineIo));
            }
        }), "/ws/*");
        server.setHandler(context);
        server.start();
    }

    int port() {
        return connector.getLocalPort();
    }

    void stop() throws Exception {
        server.stop();
        engineIo.shutdown();
    }

    /**
     * A player is let through (OPEN) while its user's players, itself included, stay within the user's
     * stream limit, else turned away (CLOSE) and not counted; a player that disconnects frees its place.
     */
    private void connected(SocketIoSocket socket) {
        Data.User user = sessions.apply(socket.getInitialQuery().get("token"));
        if (user == null) {
            socket.disconnect(true);
            return;
        }
        if (!"1".equals(socket.getInitialQuery().get("is_player"))) return;
        Set<SocketIoSocket> open = players.computeIfAbsent(user, u -> ConcurrentHashMap.newKeySet());
        boolean within;
        synchronized (open) {
            within = open.size() < user.streams && open.add(socket);
        }
        if (within) socket.on("disconnect", args -> open.remove(socket));
        socket.send("message", StubBackend.GSON.toJson(within ? StubBackend.map("handler", "OPEN", "reason", null)
                : StubBackend.map("handler", "CLOSE", "reason", "Превышено число одновременных просмотров")));
    }

    private static SSLContext sslContext() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = StreamLimitServer.class.getResourceAsStream(KEY_STORE)) {
            keys.load(in, PASSWORD);
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(managers.getKeyManagers(), null, null);
        return context;
    }
}
