package app.remoteconfig;

import h9.a_2;
import h9.f_2;

import app.remoteconfig.c_2;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import q6.g_2;
import q6.j_2;

/**
 * Holds the executor and namespace for one config source and keeps the last config task so callers
 * can share it.
 */
public class RemoteConfig {

    public static final Map<String, RemoteConfig> instances = new HashMap<>();

    /**
     * Runs each runnable on the calling thread, so listeners run on whichever thread completes the
     * task.
     */
    public static final Executor directExecutor = Runnable::run;
    public final ConfigNamespace configNamespace;

    public final ExecutorService executorService;
    public g_2<c_2> configTask;

    public RemoteConfig(
            ExecutorService executorService,
            ConfigNamespace configNamespace) {
        this.executorService = executorService;
        this.configNamespace = configNamespace;
        this.configTask = null;
    }

    /** Counts down its latch once the task succeeds, fails or is canceled. */
    public static class AwaitCallback<TResult> implements q6.e_2<TResult>, q6.d, q6.b_2 {
        public final CountDownLatch latch;

        public AwaitCallback() {
            latch = new CountDownLatch(1);
        }

        @Override
        public void H(Exception e) {
            latch.countDown();
        }

        @Override
        public void d(TResult object) {
            latch.countDown();
        }

        @Override
        public void u() {
            latch.countDown();
        }
    }

    /**
     * Blocks the current thread until the task completes or the timeout elapses.
     *
     * @param task {@link g_2} to wait for.
     * @param timeout how long to wait.
     * @param timeUnit unit of {@code timeout}.
     * @throws InterruptedException If the thread is interrupted while waiting.
     * @throws ExecutionException If the task did not complete successfully.
     * @throws TimeoutException If the task does not complete within the timeout.
     */
    public static <TResult> TResult awaitResult(
            g_2<TResult> task, long timeout, TimeUnit timeUnit)
            throws InterruptedException, ExecutionException, TimeoutException {
        AwaitCallback<TResult> callback = new AwaitCallback<>();
        // The direct executor runs the listeners on the thread that completes the task.
        task.d(directExecutor, callback);
        // The same callback is registered for all three outcomes, so the latch opens whether the
        // task succeeds, fails or is canceled.
        task.c(directExecutor, callback);
        task.a(directExecutor, callback);

        // A timeout leaves the task running; its listeners may still count down later, which does
        // nothing.
        if (!callback.latch.await(timeout, timeUnit)) {
            throw new TimeoutException("Task await timed out.");
        }
        // The latch also opens on failure or cancel, so m() decides between returning i() and
        // throwing with h() as the cause.
        if (task.m()) {
            return task.i();
        }

        throw new ExecutionException(task.h());
    }

    /** Reuses the current task unless there is none or it completed without success. */
    public synchronized g_2<c_2> getConfigTask() {
        // Synchronized so concurrent callers never both see null and start two tasks; the second
        // caller gets the first caller's task.
        if (configTask == null || (configTask.l() && !configTask.m())) {
            ExecutorService executor = executorService;
            ConfigNamespace configNamespace1 = configNamespace;
            Objects.requireNonNull(configNamespace1);
            configTask = j_2.c(executor, new f_2(configNamespace1, 1));
        }

        return configTask;
    }

    /**
     * Runs a task for the given content on the executor and chains a continuation on its result.
     */
    public g_2<c_2> fetchConfig(c_2 remoteConfigFetchRequest) {
        // The continuation also runs on executorService, never on the caller's thread.
        return j_2.c(executorService, new a_2(this, remoteConfigFetchRequest, 1))
                .n(executorService, new l5.c_2(this, true, remoteConfigFetchRequest));
    }
}
