/*
 * Runs async calls under two limits: maxRequests running in total and maxRequestsPerHost running
 * for one host. enqueue either starts a call on the shared executor or parks it in
 * readyAsyncCalls. When finishAsync removes a finished call, promoteCalls starts parked calls in
 * queue order. Sync calls are only tracked, through enqueueSync and finishSync. Once a finish
 * leaves nothing running, idleCallback runs.
 */
package app.net.client;

import app.net.socket.StringFormatter;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class Dispatcher2 {
    public int                                 maxRequests        = 64;
    public int                                 maxRequestsPerHost = 5;
    public Runnable                            idleCallback;
    public ExecutorService                     executor;
    public final Deque<Call2.AsyncCall>        readyAsyncCalls    = new ArrayDeque<>();
    public final Deque<Call2.AsyncCall>        runningAsyncCalls  = new ArrayDeque<>();
    public final Deque<Call2>                  runningSyncCalls   = new ArrayDeque<>();

    /**
     * Counts running async calls whose host equals the given call's host. The given call counts
     * too if it is already running. Its callers in this class hold the dispatcher's monitor while
     * it walks the deque.
     */
    public final int runningCallsForHost(Call2.AsyncCall asyncCall) {
        int       result = 0;
        Iterator<Call2.AsyncCall> iterator = this.runningAsyncCalls.iterator();
        while (iterator.hasNext()) {
            Call2.AsyncCall c = iterator.next();
            if (c.host().equals(asyncCall.host())) {
                result++;
            }
        }
        return result;
    }

    public final <T> void finish(Deque<T> calls, T call, boolean promoteCalls) {
        int count;
        Runnable idleCallback;
        synchronized (this) {
            // Removing a call that is not in the given deque throws AssertionError, and
            // idleCallback is then not run.
            if (calls.remove(call)) {
                if (promoteCalls) {
                    // Only finishAsync passes true, since sync calls take no async slot.
                    promoteCalls();
                }
                count = runningCallsCount();
                idleCallback = this.idleCallback;
            } else {
                throw new AssertionError(StringDecrypt.decrypt2(new byte[0], 131));
            }
        }
        // the idle callback runs outside the lock
        if (count == 0 && idleCallback != null) {
            idleCallback.run();
        }
    }

    public synchronized ExecutorService executorService() {
        if (this.executor == null) {
            // The pool has no core threads, an unbounded maximum, a 60-second idle timeout and a
            // SynchronousQueue. Each execute therefore hands the task to an idle thread or starts
            // a new one, so maxRequests is what limits async concurrency.
            this.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), StringFormatter.threadFactory(StringDecrypt.decrypt2(new byte[0], 45), false));
        }
        return this.executor;
    }

    public synchronized void enqueueSync(Call2 call) {
        this.runningSyncCalls.add(call);
    }

    public void finishSync(Call2 call) {
        finish(this.runningSyncCalls, call, false);
    }

    public synchronized void enqueue(Call2.AsyncCall call) {
        // For example, with 5 calls to one host running and maxRequestsPerHost at 5, a sixth call
        // to that host is parked even if far fewer than 64 calls are running.
        if (this.runningAsyncCalls.size() >= this.maxRequests || runningCallsForHost(call) >= this.maxRequestsPerHost) {
            this.readyAsyncCalls.add(call);
        } else {
            this.runningAsyncCalls.add(call);
            executorService().execute(call);
        }
    }

    public final void promoteCalls() {
        // Calls whose host is at its limit are skipped but keep their place in the queue. The
        // total is checked after each step, so promotion never goes past maxRequests.
        if (this.runningAsyncCalls.size() >= this.maxRequests) {
            return;
        }
        if (this.readyAsyncCalls.isEmpty()) {
            return;
        }
        Iterator<Call2.AsyncCall> iterator = this.readyAsyncCalls.iterator();
        while (iterator.hasNext()) {
            Call2.AsyncCall call = iterator.next();
            if (runningCallsForHost(call) < this.maxRequestsPerHost) {
                iterator.remove();
                this.runningAsyncCalls.add(call);
                executorService().execute(call);
            }
            if (this.runningAsyncCalls.size() >= this.maxRequests) {
                return;
            }
        }
    }

    public void finishAsync(Call2.AsyncCall call) {
        finish(this.runningAsyncCalls, call, true);
    }

    /**
     * Sync calls count here, so idleCallback waits for both kinds of call to finish.
     */
    public synchronized int runningCallsCount() {
        return this.runningAsyncCalls.size() + this.runningSyncCalls.size();
    }
}
