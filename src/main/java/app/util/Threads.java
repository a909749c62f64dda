/*
 * Routes runnables either to the main thread, through a Handler on the main looper, or to a shared
 * thread pool. runWithMode picks the route by number, and runOnMainThread and runOnBackground run
 * the task inline when the caller is already on a suitable thread. The pool rethrows task failures
 * so they are not lost inside Futures.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import com.b.x.StringDecoder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Threads {

    public static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * No core threads and a SynchronousQueue: each task goes to an idle worker or gets a new
     * thread, nothing waits in a queue, and idle workers exit after 60 seconds.
     */
    public static ExecutorService executor = new RethrowingExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue<>());

    public static void submit(final Runnable runnable) {
        executor.submit(runnable);
    }

    // 1 = main thread, 2 = background, anything else runs inline
    public static void runWithMode(final int n, final Runnable runnable) {
        switch (n) {
            default: {
                runnable.run();
                break;
            }
            case 2: {
                runOnBackground(runnable);
                break;
            }
            case 1: {
                runOnMainThread(runnable);
                break;
            }
        }
    }

    /**
     * On the main thread with zero delay the task runs at once, before this returns; from any
     * other thread, or with a delay, it is posted to the main looper.
     */
    public static void postDelayed(final Runnable runnable, final long n) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread() && n == 0L) {
            runnable.run();
        } else {
            MAIN_HANDLER.postDelayed(runnable, n);
        }
    }

    public static void runOnMainThread(final Runnable runnable) {
        postDelayed(runnable, 0L);
    }

    /**
     * Runs inline only when the current thread is not the main thread and its name lacks the
     * decoded substring; in every other case the task goes to executor.
     */
    public static void runOnBackground(final Runnable runnable) {
        final Thread currentThread = Thread.currentThread();
        if (currentThread != Looper.getMainLooper().getThread() && !currentThread.getName().contains(StringDecoder.decodeBytes(new byte[]{}, 229))) {
            runnable.run();
        } else {
            executor.submit(runnable);
        }
    }

    public static class RethrowingExecutor extends ThreadPoolExecutor {
        public RethrowingExecutor(final int n, final int n2, final long n3, final TimeUnit timeUnit, final BlockingQueue<Runnable> blockingQueue) {
            super(n, n2, n3, timeUnit, blockingQueue);
        }

        // Surfaces failures of submitted tasks instead of leaving them inside the Future
        @Override
        public void afterExecute(final Runnable runnable, Throwable cause) {
            super.afterExecute(runnable, cause);
            // Tasks passed to submit are wrapped in a Future that captures their exception, so
            // cause arrives null; calling get on the finished Future pulls the failure out.
            // Interruption is ignored.
            if (cause == null && runnable instanceof Future && ((Future) runnable).isDone()) {
                try {
                    ((Future) runnable).get();
                } catch (ExecutionException ex) {
                    cause = ex.getCause();
                } catch (InterruptedException ex2) {
                }
            }
            // Rethrowing on the worker thread ends that worker and hands the failure to the
            // thread's uncaught-exception handler.
            if (cause != null) {
                throw new RuntimeException(cause);
            }
        }
    }

}
