/*
 * Same lifecycle as FuseableFlowableSubscriberBase, but the downstream is of type sd.a_2. g
 * records the upstream, keeps it as queue when it also implements sd.e_2, and only then calls
 * downstream.g. clear, isEmpty and requestFusion delegate to queue, and offer always throws. done
 * makes the first of a or b the only terminal signal passed on.
 */
package rx.subscribers;

public abstract class FuseableSubscriberBase<T, R> implements sd.a_2<T>, sd.e_2<R> {
    public final sd.a_2<? super R> downstream;
    public boolean done;
    public sd.e_2<T> queue;
    public yg.c_2 upstream;
    public int sourceMode;

    public FuseableSubscriberBase(sd.a_2<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void a(Throwable th) {
        // Once done, a later error goes to ge.a_2.c, while a later b returns without a signal.
        if (done) {
            ge.a_2.c(th);
            return;
        }
        done = true;
        downstream.a(th);
    }

    @Override
    public void b() {
        if (done) {
            return;
        }
        done = true;
        downstream.b();
    }

    /**
     * Upstream is cancelled before th is reported through a.
     */
    public final void cancelWithError(Throwable th) {
        m9.b_2.Q0(th);
        upstream.cancel();
        a(th);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public void clear() {
        queue.clear();
    }

    public final int requestFusion(int i) {
        sd.d fuseable = queue;
        if (fuseable != null) {
            // Boundary-sensitive fusion is not passed on to the upstream queue
            if ((i & 4) != 0) {
                return 0;
            }
            // Only a non-zero answer from queue overwrites sourceMode; a zero answer is passed
            // back unchanged.
            int remFuseMode = fuseable.j(i);
            if (remFuseMode != 0) {
                sourceMode = remFuseMode;
            }
            return remFuseMode;
        }
        return 0;
    }

    @Override
    public void f(long j) {
        upstream.f(j);
    }

    @Override
    public final void g(yg.c_2 subscription) {
        // downstream.g runs only after upstream and queue are set, so calls it makes on this
        // subscriber reach them.
        if (de.e_2.i(upstream, subscription)) {
            upstream = subscription;
            if (subscription instanceof sd.e_2) {
                queue = (sd.e_2<T>) subscription;
            }
            downstream.g(this);
        }
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public final boolean offer(R item) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
