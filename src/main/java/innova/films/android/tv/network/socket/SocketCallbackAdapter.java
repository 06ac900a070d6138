/*
 * Routes one socket callback to one of four static StreamSocketImpl dispatchers, chosen by kind.
 * The bound socket and the argument array are passed on as received.
 */
package innova.films.android.tv.network.socket;

public final class SocketCallbackAdapter implements ve.a_2.a_3 {
    public final int kind;
    public final StreamSocketImpl socket;

    public SocketCallbackAdapter(StreamSocketImpl streamSocketImpl, int kind) {
        this.kind = kind;
        this.socket = streamSocketImpl;
    }

    @Override
    public final void a(Object[] args) {
        // Kinds 0, 1 and 2 select connect, disconnect and connect-error. Every other value,
        // negatives included, goes to the message dispatcher.
        switch (this.kind) {
            case 0:
                StreamSocketImpl.dispatchOnConnect(this.socket, args);
                return;
            case 1:
                StreamSocketImpl.dispatchOnDisconnect(this.socket, args);
                return;
            case 2:
                StreamSocketImpl.dispatchOnConnectError(this.socket, args);
                return;
            default:
                StreamSocketImpl.dispatchOnMessage(this.socket, args);
                return;
        }
    }
}
