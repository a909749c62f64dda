/*
 * Delivers TraceRecord objects to registered TraceListener callbacks through a lazily created
 * singleton. A record given to post travels as a Message to a handler on its own background
 * HandlerThread. That handler checks the message tag and object type, then passes the record to
 * notifyListeners. notifyListeners walks the shared listener collection that register, unregister
 * and clearPending also change.
 */
package app.trace.dispatch;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.strings.codec.StringDecoder;

import app.cache.util.DebugLog;
import app.text.decrypt.StringDecrypt;

import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.LinkedBlockingDeque;

public class TraceDispatcher {
    public Handler backgroundHandler;
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * LIFO view of a blocking deque: add pushes to the front, so iteration visits the newest
     * listener first, e.g. registering A then B delivers to B, then A.
     */
    public Collection<TraceListener> pending = Collections.asLifoQueue(new LinkedBlockingDeque<>());
    public HandlerThread handlerThread;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * dispatcher.
     */
    public static volatile TraceDispatcher instance;

    public TraceDispatcher() {
        this.initHandlers();
    }

    public static void dispatchMessage(TraceDispatcher dispatcher, TraceRecord record) {
        dispatcher.notifyListeners(record);
    }

    public static TraceDispatcher getInstance() {
        if (instance == null) {
            synchronized (TraceDispatcher.class) {
                if (instance == null) {
                    instance = new TraceDispatcher();
                }
            }
        }
        return instance;
    }

    public static boolean isRecordMessage(TraceDispatcher dispatcher, Message message) {
        return dispatcher.matchesRecord(message);
    }

    public static Collection getPending(TraceDispatcher dispatcher) {
        return dispatcher.pending;
    }

    synchronized public void initHandlers() {
        // Builds the thread and handler only when one is missing, so repeated calls reuse the
        // running looper; the second HandlerThread argument is the thread priority.
        if (this.backgroundHandler == null || this.handlerThread == null) {
            byte[] bytes = new byte[]{};
            this.handlerThread = new HandlerThread(StringDecrypt.decrypt(bytes, 24), 5);
            this.handlerThread.start();
            this.backgroundHandler = new Handler(this.handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (isRecordMessage(TraceDispatcher.this, msg)) {
                        // qualified so it is not resolved to Handler.dispatchMessage(Message)
                        TraceDispatcher.dispatchMessage(TraceDispatcher.this, (TraceRecord) msg.obj);
                    }
                }
            };
        }
    }

    public void post(TraceRecord record) {
        Message message = Message.obtain();
        // Same tag that matchesRecord tests; the background handler ignores messages whose tag or
        // object type differ, so both values must stay in step.
        message.what = 13145200;
        message.obj = record;
        this.backgroundHandler.sendMessage(message);
    }

    public void register(TraceListener listener) {
        // The contains check keeps a listener from being added twice, so it gets each record once.
        if (!this.pending.contains(listener)) {
            this.pending.add(listener);
        }
    }

    public void unregister(TraceListener listener) {
        try {
            this.pending.remove(listener);
        } catch (Throwable e) {
            // Ignore
        }
    }

    public void clearPending() {
        try {
            if (!this.pending.isEmpty()) {
                this.pending.clear();
            }
        } catch (Throwable e) {
            // Ignore
        }
    }

    public final void notifyListeners(TraceRecord record) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                for (TraceListener listener : (Collection<TraceListener>) TraceDispatcher.getPending(TraceDispatcher.this)) {
                    try {
                        // markEnd stamps endTime only while it is zero, so the first listener's
                        // pass fixes the end time and later listeners see the same duration.
                        record.markEnd();
                        listener.onTrace(record);
                    } catch (Throwable e) {
                        // A throwing listener is logged and skipped, and the loop goes on to the
                        // rest.
                        DebugLog.error(StringDecrypt.decrypt(new byte[]{}, 173), StringDecoder.decodeBytes(new byte[]{}, 170), e);
                    }
                }
            }
        };
        // Finished records are delivered on the main looper; others run on the current background
        // thread.
        if (record.isFinished()) {
            this.mainHandler.post(task);
        } else {
            task.run();
        }
    }

    public final boolean matchesRecord(Message message) {
        return message.what == 13145200 && message.obj instanceof TraceRecord;
    }
}
