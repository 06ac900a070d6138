/*
 * Maps socket events for one fragment to callbacks given by the caller and to clean-up on that
 * fragment's view model. Gson parses each message into a PlayerAction, and its handler decides
 * whether the view model's socket is disconnected; the outcome is then reported through onMessage.
 * A disconnect flagged as coming from the server, or any error, first clears the view model's
 * disposables and then fires the matching callback. Connect events and disconnects without that
 * flag cause nothing.
 */
package app.home;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import app.browse.WatchFragment;
import app.serial.SerialFragment;
import com.google.gson.Gson;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import innova.films.android.tv.network.socket.PlayerAction;
import innova.films.android.tv.network.socket.StreamSocketImpl;
import utils.ViewUtils;

/**
 * Observes socket events for one screen. classId picks the host: 0 is HomeFragment, 1 is
 * WatchFragment, 2 is app.serial.SerialFragment, and anything else is serial.SerialFragment. The four branches keep
 * the same rules, so a change to one usually belongs in all of them.
 */
public final class SocketEventObserver implements Observer {
    // Selects which fragment this observer serves
    public final int classId;
    /**
     * Held as Object and cast on each event, so a fragment that does not match classId fails with
     * ClassCastException on the first event, not at construction.
     */
    public final Object target;
    /**
     * Receives true when the parsed handler is OPEN and false otherwise; it is not called when
     * parsing throws.
     */
    public final Function1 onMessage;
    /**
     * Serves only as the target of error logging here; disconnects go through the fragment's view
     * model.
     */
    public final StreamSocketImpl socket;
    /**
     * Runs after a disconnect from the server, once the view model's disposables are cleared.
     */
    public final Function0 one;
    /**
     * Runs after each OnError event, once the view model's disposables are cleared.
     */
    public final Function0 two;

    /**
     * The last two callbacks become one and two, so passing them in swapped order exchanges the
     * disconnect and error handlers.
     */
    public SocketEventObserver(Fragment fragment, Function1 function1, StreamSocketImpl streamSocketImpl, Function0 actionCallback, Function0 actionCallback2, int i) {
        this.classId = i;
        this.target = fragment;
        this.onMessage = function1;
        this.socket = streamSocketImpl;
        this.one = actionCallback;
        this.two = actionCallback2;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.target;
                Function1 function1 = this.onMessage;
                StreamSocketImpl streamSocketImpl = this.socket;
                Function0 actionCallback = this.one;
                Function0 actionCallback2 = this.two;
                StreamSocketImpl.SocketEvent socketEvent = (StreamSocketImpl.SocketEvent) obj;
                // All five captured values are checked on each event, and a null in any of them
                // throws before the event is examined.
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                Intrinsics.checkNotNullParameter(function1, "$onMessage");
                Intrinsics.checkNotNullParameter(streamSocketImpl, "$this_with");
                Intrinsics.checkNotNullParameter(actionCallback, "$onDisconnect");
                Intrinsics.checkNotNullParameter(actionCallback2, "$onError");
                // A connect event needs no action, so it returns before any parsing or clean-up.
                if (socketEvent instanceof StreamSocketImpl.SocketEvent.OnConnect) {
                    return;
                }
                if (socketEvent instanceof StreamSocketImpl.SocketEvent.OnMessage) {
                    try {
                        // Parsing and the handler read share the try block, so malformed JSON, or
                        // a null result from fromJson, is caught below. A missing handler compares
                        // unequal to OPEN and is treated like any other value.
                        boolean equals = Intrinsics.areEqual(new Gson().fromJson(((StreamSocketImpl.SocketEvent.OnMessage) socketEvent).getString(), PlayerAction.class).getHandler(), "OPEN");
                        // The disconnect is requested before onMessage runs, so for any handler
                        // other than OPEN the callback comes after it.
                        if (!equals) {
                            homeFragment.getViewModel().getSocket().disconnect();
                        }
                        // For example, handler OPEN yields true and skips the disconnect, while
                        // any other handler yields false after it.
                        function1.invoke(Boolean.valueOf(equals));
                        return;
                    } catch (Exception e) {
                        // On any exception the error is logged against the socket and onMessage is
                        // not called for that event.
                        ViewUtils.logError(streamSocketImpl, e);
                        return;
                    }
                } else if (socketEvent instanceof StreamSocketImpl.SocketEvent.OnDisconnect) {
                    // areEqual against Boolean.TRUE treats a null flag like false, so only a
                    // disconnect marked as coming from the server leads to clean-up.
                    if (Intrinsics.areEqual(((StreamSocketImpl.SocketEvent.OnDisconnect) socketEvent).getByServer(), Boolean.TRUE)) {
                        // Clearing comes before the callback, so anything the callback subscribes
                        // afterwards is not cleared by this event.
                        homeFragment.getViewModel().getDisposables().clear();
                        actionCallback.invoke();
                        return;
                    }
                    return;
                } else if (socketEvent instanceof StreamSocketImpl.SocketEvent.OnError) {
                    // Errors always lead to clean-up and the error callback, with no flag check,
                    // unlike the disconnect case.
                    homeFragment.getViewModel().getDisposables().clear();
                    actionCallback2.invoke();
                    return;
                } else {
                    return;
                }
            // Case 1 repeats case 0 for WatchFragment, reaching the view model's socket through
            // getSocketIoManager.
            case 1:
                WatchFragment watchFragment = (WatchFragment) this.target;
                Function1 function12 = this.onMessage;
                StreamSocketImpl streamSocketImpl2 = this.socket;
                Function0 actionCallback3 = this.one;
                Function0 actionCallback4 = this.two;
                StreamSocketImpl.SocketEvent socketEvent2 = (StreamSocketImpl.SocketEvent) obj;
                Intrinsics.checkNotNullParameter(watchFragment, "this$0");
                Intrinsics.checkNotNullParameter(function12, "$onMessage");
                Intrinsics.checkNotNullParameter(streamSocketImpl2, "$this_with");
                Intrinsics.checkNotNullParameter(actionCallback3, "$onDisconnect");
                Intrinsics.checkNotNullParameter(actionCallback4, "$onError");
                if (socketEvent2 instanceof StreamSocketImpl.SocketEvent.OnConnect) {
                    return;
                }
                // Same rule as case 0: only handler OPEN skips the disconnect call.
                if (socketEvent2 instanceof StreamSocketImpl.SocketEvent.OnMessage) {
                    try {
                        boolean equals2 = Intrinsics.areEqual(new Gson().fromJson(((StreamSocketImpl.SocketEvent.OnMessage) socketEvent2).getString(), PlayerAction.class).getHandler(), "OPEN");
                        if (!equals2) {
                            watchFragment.getViewModel().getSocketIoManager().disconnect();
                        }
                        function12.invoke(Boolean.valueOf(equals2));
                        return;
                    } catch (Exception e) {
                        ViewUtils.logError(streamSocketImpl2, e);
                        return;
                    }
                } else if (socketEvent2 instanceof StreamSocketImpl.SocketEvent.OnDisconnect) {
                    if (Intrinsics.areEqual(((StreamSocketImpl.SocketEvent.OnDisconnect) socketEvent2).getByServer(), Boolean.TRUE)) {
                        watchFragment.getViewModel().getDisposables().clear();
                        actionCallback3.invoke();
                        return;
                    }
                    return;
                } else if (socketEvent2 instanceof StreamSocketImpl.SocketEvent.OnError) {
                    watchFragment.getViewModel().getDisposables().clear();
                    actionCallback4.invoke();
                    return;
                } else {
                    return;
                }
            // Case 2 serves app.serial.SerialFragment and disconnects through getSocketManager;
            // the rest matches case 0.
            case 2:
                SerialFragment serialFragment = (SerialFragment) this.target;
                Function1 function13 = this.onMessage;
                StreamSocketImpl streamSocketImpl3 = this.socket;
                Function0 actionCallback5 = this.one;
                Function0 actionCallback6 = this.two;
                StreamSocketImpl.SocketEvent socketEvent3 = (StreamSocketImpl.SocketEvent) obj;
                int i2 = SerialFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(serialFragment, "this$0");
                Intrinsics.checkNotNullParameter(function13, "$onMessage");
                Intrinsics.checkNotNullParameter(streamSocketImpl3, "$this_with");
                Intrinsics.checkNotNullParameter(actionCallback5, "$onDisconnect");
                Intrinsics.checkNotNullParameter(actionCallback6, "$onError");
                if (socketEvent3 instanceof StreamSocketImpl.SocketEvent.OnConnect) {
                    return;
                }
                if (socketEvent3 instanceof StreamSocketImpl.SocketEvent.OnMessage) {
                    try {
                        boolean equals3 = Intrinsics.areEqual(new Gson().fromJson(((StreamSocketImpl.SocketEvent.OnMessage) socketEvent3).getString(), PlayerAction.class).getHandler(), "OPEN");
                        if (!equals3) {
                            serialFragment.getViewModel().getSocketManager().disconnect();
                        }
                        function13.invoke(Boolean.valueOf(equals3));
                        return;
                    } catch (Exception e) {
                        ViewUtils.logError(streamSocketImpl3, e);
                        return;
                    }
                } else if (socketEvent3 instanceof StreamSocketImpl.SocketEvent.OnDisconnect) {
                    if (Intrinsics.areEqual(((StreamSocketImpl.SocketEvent.OnDisconnect) socketEvent3).getByServer(), Boolean.TRUE)) {
                        serialFragment.getViewModel().getDisposables().clear();
                        actionCallback5.invoke();
                        return;
                    }
                    return;
                } else if (socketEvent3 instanceof StreamSocketImpl.SocketEvent.OnError) {
                    // Error path: clear first, then onError, as for the other hosts.
                    serialFragment.getViewModel().getDisposables().clear();
                    actionCallback6.invoke();
                    return;
                } else {
                    return;
                }
            // Any classId other than 0, 1 and 2 lands here and casts the target to
            // serial.SerialFragment.
            default:
                serial.SerialFragment detailFragment = (serial.SerialFragment) this.target;
                Function1 function14 = this.onMessage;
                StreamSocketImpl streamSocketImpl4 = this.socket;
                Function0 actionCallback7 = this.one;
                Function0 actionCallback8 = this.two;
                StreamSocketImpl.SocketEvent socketEvent4 = (StreamSocketImpl.SocketEvent) obj;
                Intrinsics.checkNotNullParameter(detailFragment, "this$0");
                Intrinsics.checkNotNullParameter(function14, "$onMessage");
                Intrinsics.checkNotNullParameter(streamSocketImpl4, "$this_with");
                Intrinsics.checkNotNullParameter(actionCallback7, "$onDisconnect");
                Intrinsics.checkNotNullParameter(actionCallback8, "$onError");
                if (socketEvent4 instanceof StreamSocketImpl.SocketEvent.OnConnect) {
                    return;
                }
                if (socketEvent4 instanceof StreamSocketImpl.SocketEvent.OnMessage) {
                    try {
                        boolean equals4 = Intrinsics.areEqual(new Gson().fromJson(((StreamSocketImpl.SocketEvent.OnMessage) socketEvent4).getString(), PlayerAction.class).getHandler(), "OPEN");
                        if (!equals4) {
                            // This host exposes its socket through getStreamSocket.
                            detailFragment.getViewModel().getStreamSocket().disconnect();
                        }
                        function14.invoke(Boolean.valueOf(equals4));
                        return;
                    } catch (Exception e) {
                        ViewUtils.logError(streamSocketImpl4, e);
                        return;
                    }
                } else if (socketEvent4 instanceof StreamSocketImpl.SocketEvent.OnDisconnect) {
                    if (Intrinsics.areEqual(((StreamSocketImpl.SocketEvent.OnDisconnect) socketEvent4).getByServer(), Boolean.TRUE)) {
                        // This host clears getPlayerDisposables instead of getDisposables, on both
                        // the disconnect and the error path.
                        detailFragment.getViewModel().getPlayerDisposables().clear();
                        actionCallback7.invoke();
                        return;
                    }
                    return;
                } else if (socketEvent4 instanceof StreamSocketImpl.SocketEvent.OnError) {
                    detailFragment.getViewModel().getPlayerDisposables().clear();
                    actionCallback8.invoke();
                    return;
                } else {
                    return;
                }
        }
    }
}
