/*
 * Adapts four callbacks into a subscriber whose own AtomicReference value is the upstream
 * subscription, replaced by de.e_2.CANCELLED once a terminal signal is handled. The first of a or
 * b to run stores CANCELLED and invokes its callback; later items are skipped and later errors go
 * to ge.a_2.c. Exceptions thrown by onSubscribe or onNext cancel the upstream and come back in
 * through a.
 */
package rx.subscribers;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class LambdaSubscriber<T> extends AtomicReference<yg.c_2> implements md.e_2<T>, yg.c_2, od.b_2 {

    public final pd.c_2<? super T> onNext;
    public final pd.c_2<? super Throwable> onError;
    public final pd.a_2 onComplete;
    public final pd.c_2<? super yg.c_2> onSubscribe;

    public LambdaSubscriber(pd.c_2<? super T> onNext, pd.c_2<? super Throwable> onError, pd.a_2 onComplete, pd.c_2<? super yg.c_2> onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void g(yg.c_2 s) {
        if (de.e_2.g(this, s)) {
            try {
                // If onSubscribe throws, s is cancelled and the exception becomes the error
                // signal.
                onSubscribe.d(this);
            } catch (Throwable e) {
                m9.b_2.Q0(e);
                s.cancel();
                a(e);
            }
        }
    }

    @Override
    public void h(T t) {
        if (get() == de.e_2.CANCELLED) {
            return;
        }
        try {
            onNext.d(t);
        } catch (Throwable e) {
            // After onNext throws, the upstream held in the reference is cancelled and e goes
            // through a, which stores CANCELLED and calls onError.
            m9.b_2.Q0(e);
            get().cancel();
            a(e);
        }
    }

    @Override
    public void a(Throwable e) {
        if (get() != de.e_2.CANCELLED) {
            lazySet(de.e_2.CANCELLED);
            try {
                onError.d(e);
            } catch (Throwable er) {
                m9.b_2.Q0(er);
                // An onError that throws is reported together with the original error as one
                // CompositeException.
                ge.a_2.c(new CompositeException(e, er));
            }
        } else {
            // An error after termination never reaches onError.
            ge.a_2.c(e);
        }
    }

    @Override
    public void b() {
        if (get() != de.e_2.CANCELLED) {
            // CANCELLED is stored before onComplete runs, so a later a or b finds the subscriber
            // finished.
            lazySet(de.e_2.CANCELLED);
            try {
                onComplete.run();
            } catch (Throwable e) {
                m9.b_2.Q0(e);
                ge.a_2.c(e);
            }
        }
    }

    @Override
    public void e() {
        // e and cancel make the same de.e_2.d call on this reference.
        de.e_2.d(this);
    }

    @Override
    public void cancel() {
        de.e_2.d(this);
    }

    /**
     * Requests go to whatever the reference holds, which after termination is de.e_2.CANCELLED.
     */
    @Override
    public void f(long j) {
        get().f(j);
    }
}
