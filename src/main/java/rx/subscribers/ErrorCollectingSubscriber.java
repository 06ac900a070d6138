/*
 * Wraps a downstream subscriber and serializes its signals, using the inherited AtomicInteger as a
 * counter so an item and a terminal signal never reach downstream at the same time. Both terminal
 * paths take what they deliver from ee.c_2.b(errors), so a stored error replaces a plain
 * completion. Demand requested before the upstream subscription exists is held in requested and
 * sent once g stores the subscription.
 */
package rx.subscribers;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public class ErrorCollectingSubscriber<T> extends AtomicInteger implements md.e_2<T>, yg.c_2 {
    public final ee.b_2 errors;
    public final yg.b_2<? super T> downstream;
    public final AtomicLong requested;
    public final AtomicReference<yg.c_2> subscription;
    public final AtomicBoolean once;
    /**
     * Set by both terminal methods; once true, cancel stops acting on subscription.
     */
    public volatile boolean done;

    public ErrorCollectingSubscriber(yg.b_2<? super T> observer) {
        downstream = observer;
        errors = new ee.b_2();
        requested = new AtomicLong();
        subscription = new AtomicReference<>();
        once = new AtomicBoolean();
    }

    @Override
    public void a(Throwable th) {
        done = true;
        yg.b_2<? super T> observer = downstream;
        ee.b_2 atomicThrowable = errors;

        if (ee.c_2.a(atomicThrowable, th)) {
            // Only the caller that raises the counter from 0 delivers; if h is running, the
            // counter is already 1, and h delivers the terminal signal after its item.
            if (getAndIncrement() == 0) {
                observer.a(ee.c_2.b(atomicThrowable));
            }
        } else {
            // When ee.c_2.a returns false, th goes to ge.a_2.c and downstream gets nothing from
            // this call.
            ge.a_2.c(th);
        }
    }

    @Override
    public void b() {
        done = true;
        yg.b_2<? super T> observer = downstream;
        ee.b_2 atomicThrowable = errors;
        // A b racing an h works the same way: counter 1 becomes 2, the decrement in h leaves 1,
        // and h sends the completion or a stored error.
        if (getAndIncrement() == 0) {
            Throwable terminate = ee.c_2.b(atomicThrowable);
            if (terminate != null) {
                observer.a(terminate);
            } else {
                observer.b();
            }
        }
    }

    @Override
    public void cancel() {
        if (!done) {
            de.e_2.d(subscription);
        }
    }

    @Override
    public void f(long j) {
        // A zero or negative amount is never forwarded; it cancels and routes an
        // IllegalArgumentException through a.
        if (j <= 0) {
            cancel();
            a(new IllegalArgumentException(a0.c_2.o("§3.9 violated: positive request amount required but it was ", j)));
            return;
        }
        AtomicReference<yg.c_2> atomicReference = subscription;
        AtomicLong atomicLong = requested;
        yg.c_2 subscription = atomicReference.get();
        if (subscription != null) {
            subscription.f(j);
        } else if (de.e_2.h(j)) {
            // Remember the demand until the upstream subscription arrives
            m9.b_2.i(atomicLong, j);
            // The second read covers a subscription stored by g between the first read and the
            // add; getAndSet(0) lets only one side send the pending amount, so it is requested
            // once and not twice.
            yg.c_2 subscription2 = atomicReference.get();
            if (subscription2 != null) {
                long andSet = atomicLong.getAndSet(0);
                if (andSet != 0) {
                    subscription2.f(andSet);
                }
            }
        }
    }

    @Override
    public void g(yg.c_2 subscription) {
        if (once.compareAndSet(false, true)) {
            // downstream.g runs before the subscription is stored, so requests made inside that
            // callback land in requested and are sent by the getAndSet(0) below; a request of 5
            // there reaches the subscription as f(5).
            downstream.g(this);
            AtomicReference<yg.c_2> atomicReference = this.subscription;
            AtomicLong atomicLong = requested;
            if (de.e_2.g(atomicReference, subscription)) {
                long andSet = atomicLong.getAndSet(0);
                if (andSet != 0) {
                    subscription.f(andSet);
                }
            }
        } else {
            // A second onSubscribe cancels the new subscription and the current one, then ends
            // with an IllegalStateException.
            subscription.cancel();
            cancel();
            a(new IllegalStateException("§2.12 violated: onSubscribe must be called at most once"));
        }
    }

    @Override
    public void h(T item) {
        yg.b_2<? super T> observer = downstream;
        ee.b_2 atomicThrowable = errors;
        // Counter 0 means nothing is being delivered, and compareAndSet claims delivery; an item
        // arriving while the counter is non-zero is not delivered.
        if (get() == 0 && compareAndSet(0, 1)) {
            observer.h(item);
            if (decrementAndGet() != 0) {
                Throwable terminate = ee.c_2.b(atomicThrowable);
                if (terminate != null) {
                    observer.a(terminate);
                } else {
                    observer.b();
                }
            }
        }
    }
}
