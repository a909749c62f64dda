/*
 * Runs background tasks on one of three executors. Once a(ExecutorService) has set a
 * caller-supplied executor, that executor is used; until then, a(Runnable) uses a lazily built
 * single-thread pool and b(Runnable) uses a lazily built multi-thread pool. The class is a
 * process-wide singleton reached through a(). Setting an outside executor sends all later
 * submissions to it. If either built-in pool exists at that moment, a task is also scheduled on
 * the new executor that waits for each pool to drain, shuts it down and clears its field. Threads
 * for both pools come from a_2, which makes non-daemon, maximum-priority threads with numbered
 * names.
 */
package com.bytedance.sdk.openadsdk.e;

import com.bytedance.sdk.openadsdk.api.c;
import com.strings.cipher.StringCipher;

import protect.text.decode.runtime.impl.StringDecoder;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class a {
    /**
     * Volatile so that the double-checked lock in a() publishes a fully built instance.
     */
    private static volatile a a_4;
    /**
     * Caller-supplied executor; once non-null, it takes precedence over both built-in pools in
     * a(boolean).
     */
    private volatile ExecutorService b;
    /**
     * Single-thread pool, created on first use and set back to null after the hand-over shutdown.
     */
    private volatile ThreadPoolExecutor c_3;
    /**
     * Multi-thread pool, created on first use and set back to null after the hand-over shutdown.
     */
    private volatile ThreadPoolExecutor d;

    private a() {
    }

    private ExecutorService c() {
        if (d == null) {
            // Two core threads with an unbounded queue: while two tasks are running, further tasks
            // wait in the queue.
            ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(
                    2,
                    5,
                    0L,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    new a_2());
            d = poolExecutor;
        }
        return d;
    }

    private ExecutorService b() {
        if (c_3 == null) {
            // One thread and an unbounded FIFO queue, so tasks sent through a(Runnable) run one at
            // a time in submission order.
            ThreadPoolExecutor poolExecutor = new ThreadPoolExecutor(
                    1,
                    1,
                    0L,
                    TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    new a_2(StringCipher.decrypt(new byte[]{}, 12)));
            c_3 = poolExecutor;
        }
        return c_3;
    }

    public static a a() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from creating two instances.
        if (a_4 == null) {
            synchronized (a.class) {
                if (a_4 == null) {
                    a_4 = new a();
                }
            }
        }
        return a_4;
    }

    // Lets the built-in pools finish their queued work on the new executor, then shuts them down.
    private void b(ExecutorService executorService) {
        // The draining waits run on the new executor, so the thread that set it is not blocked
        // while the old pools empty.
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                if (c_3 != null) {
                    try {
                        a(c_3);
                        c.b(StringCipher.decrypt(new byte[]{}, 166), StringDecoder.decode(new byte[]{}, 69));
                    } catch (Throwable th) {
                        c.a(StringCipher.decrypt(new byte[]{}, 53), StringCipher.decrypt(new byte[]{}, 141), th);
                    }
                    // Cleared even if shutdown failed, so a(boolean) can never hand out this pool
                    // again.
                    c_3 = null;
                }
                if (d != null) {
                    try {
                        a(d);
                        c.b(StringCipher.decrypt(new byte[]{}, 169), StringCipher.decrypt(new byte[]{}, 131));
                    } catch (Throwable th) {
                        c.a(StringCipher.decrypt(new byte[]{}, 236), StringDecoder.decode(new byte[]{}, 83), th);
                    }
                    d = null;
                }
            }
        });
    }

    private ExecutorService a(boolean singleThread) {
        // The outside executor wins; otherwise true picks the single-thread pool and false picks
        // the multi-thread pool, creating it on first use.
        return b == null ? singleThread ? b() : c() : b;
    }

    public void b(Runnable runnable) {
        if (runnable != null) {
            try {
                // Exceptions from execute, such as a rejection by a shut-down executor, are
                // printed and swallowed, so callers never see them; a null runnable is ignored.
                a(false).execute(runnable);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public void a(Runnable runnable) {
        if (runnable != null) {
            try {
                a(true).execute(runnable);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    public void a(ExecutorService executorService) {
        if (executorService != null) {
            // Set before the hand-over is scheduled, so tasks submitted from now on already bypass
            // the built-in pools; a null argument leaves routing unchanged.
            b = executorService;
            if (d != null || c_3 != null) {
                b(executorService);
            }
        }
    }

    // Waits until the pool is idle and its queue is empty, then shuts it down.
    private void a(ThreadPoolExecutor executor) {
        // A 1 ms keep-alive that also applies to core threads lets each thread exit almost as soon
        // as it goes idle.
        executor.setKeepAliveTime(1, TimeUnit.MILLISECONDS);
        executor.allowCoreThreadTimeOut(true);
        // Polls every 100 ms and only stops once the queue is empty and no thread is active. For
        // example, with three tasks queued it keeps sleeping until all three have been taken and
        // finished. Interrupts are swallowed, so the wait carries on.
        do {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Ignore exceptions
            }
        } while (executor.getQueue().size() > 0 || executor.getActiveCount() != 0);
        executor.shutdown();
    }

    public static class a_2 implements ThreadFactory {
        /**
         * Counter starting at 1, so the first thread's name ends in 1 and the next ends in 2; it
         * is atomic, so concurrent newThread calls get distinct numbers.
         */
        private final AtomicInteger b = new AtomicInteger(1);
        private final ThreadGroup a;
        private final String c;

        /**
         * Used by the multi-thread pool; the prefix constructor is used by the single-thread pool.
         */
        public a_2() {
            a = new ThreadGroup(StringDecoder.decode(new byte[]{}, 65));
            c = StringDecoder.decode(new byte[]{}, 65);
        }

        public a_2(String prefix) {
            a = new ThreadGroup(StringDecoder.decode(new byte[]{}, 242));
            c = StringCipher.decrypt(new byte[]{}, 162) + prefix;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // A stack size of 0 asks for the platform default.
            Thread thread = new Thread(a, runnable,
                    c + StringDecoder.decode(new byte[]{}, 106) + b.getAndIncrement(), 0L);
            // New threads inherit daemon status and priority from the thread that creates them;
            // these checks force non-daemon threads at maximum priority.
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }
            if (thread.getPriority() != Thread.MAX_PRIORITY) {
                thread.setPriority(Thread.MAX_PRIORITY);
            }
            return thread;
        }
    }
}
