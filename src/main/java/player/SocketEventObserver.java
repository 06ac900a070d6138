/*
 * LiveData observer with two roles picked by an integer. Case 0 reacts to stream socket events for
 * the player, setting Settings flags and leaving the screen on a server disconnect. Any other
 * value wraps another observer so that each pending value of a MutableListData is forwarded at
 * most once.
 */
package player;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import app.download.MutableListData;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import utils.ViewUtils;

import innova.films.android.tv.network.socket.PlayerAction;
import innova.films.android.tv.network.socket.StreamSocketImpl;
import innova.films.android.tv.utils.Settings;

public final class SocketEventObserver implements Observer {
    public final int $schedulerFactory;
    public final Object receiver;
    public final Object target;

    public SocketEventObserver(Object receiver, Object target, int $schedulerFactory) {
        this.$schedulerFactory = $schedulerFactory;
        this.receiver = receiver;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.$schedulerFactory;
        Object obj2 = this.receiver;
        Object obj3 = this.target;
        switch (i) {
            case 0:
                StreamSocketImpl this_with = (StreamSocketImpl) obj2;
                Fragment this$0 = (PlayerFragment) obj3;
                StreamSocketImpl.SocketEvent socketEvent = (StreamSocketImpl.SocketEvent) obj;
                Intrinsics.checkNotNullParameter(this_with, "$this_with");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Connect and error events are ignored, as is any other event type.
                if (socketEvent instanceof StreamSocketImpl.SocketEvent.OnConnect) {
                    return;
                }
                if (socketEvent instanceof StreamSocketImpl.SocketEvent.OnMessage) {
                    try {
                        // Any message whose handler is not exactly OPEN, including a null handler,
                        // sets the limit-stream flag; a message that fails to parse is only
                        // logged.
                        if (Intrinsics.areEqual(new Gson().fromJson(((StreamSocketImpl.SocketEvent.OnMessage) socketEvent).getString(), PlayerAction.class).getHandler(), "OPEN")) {
                            return;
                        }
                        Settings.INSTANCE.setLimitStream(true);
                        return;
                    } catch (Exception e) {
                        ViewUtils.logError(this_with, e);
                        return;
                    }
                } else if (socketEvent instanceof StreamSocketImpl.SocketEvent.OnDisconnect) {
                    // Only a disconnect started by the server closes the stream; a false or null
                    // byServer leaves the player open.
                    if (Intrinsics.areEqual(((StreamSocketImpl.SocketEvent.OnDisconnect) socketEvent).getByServer(), Boolean.TRUE)) {
                        Settings.INSTANCE.setCloseStream(true);
                        // The close flag is set before the back press, so it is already in
                        // Settings when the screen closes.
                        this$0.requireActivity().onBackPressed();
                        return;
                    }
                    return;
                } else if (!(socketEvent instanceof StreamSocketImpl.SocketEvent.OnError)) {
                    return;
                } else {
                    return;
                }
            default:
                MutableListData this$02 = (MutableListData) obj2;
                Observer observer = (Observer) obj3;
                // Static read that ensures class initialisation
                int i2 = MutableListData.INIT_MARKER;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(observer, "$observer");
                // compareAndSet clears pending atomically, so when several wrappers share one
                // MutableListData, only the first to see a value forwards it and the rest drop it.
                if (this$02.pending.compareAndSet(true, false)) {
                    observer.onChanged(obj);
                    return;
                }
                return;
        }
    }
}
