/*
 * Turns an asynchronous Android service bind into one blocking call. execute binds with a
 * BindConnection that shares this instance's latch, waits until a connection callback counts the
 * latch down, and passes the resulting interface to the callback. It unbinds afterwards, and any
 * failure yields null. The latch counts from one and is never reset, so only the first execute on
 * an instance actually waits for a connection.
 */
package analytics.event.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import app.text.decrypt.StringDecrypt;
import com.b.x.StringDecoder;

import java.util.concurrent.CountDownLatch;

public final class ServiceBinder<SERVICE, RESULT> {
    public final ServiceCallback<SERVICE, RESULT> callback;
    public final Context context;
    public final Intent intent;
    public final CountDownLatch latch;

    public interface ServiceCallback<T, RESULT> {
        T asInterface(IBinder iBinder);

        RESULT invoke(T t) throws RemoteException;
    }

    public ServiceBinder(Context context, Intent intent, ServiceCallback<SERVICE, RESULT> serviceCallback) {
        this.context = context;
        this.intent = intent;
        this.callback = serviceCallback;
        this.latch = new CountDownLatch(1);
    }

    public RESULT execute() {
        // Waiting for the connection blocks, so this never runs on the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            return null;
        }
        BindConnection connection;
        try {
            connection = new BindConnection(this.latch, this.callback);
            // Flag 1 is Context.BIND_AUTO_CREATE, which starts the service if needed. await has no
            // timeout: the thread stays blocked until onServiceConnected or onServiceDisconnected
            // counts the latch down.
            this.context.bindService(this.intent, connection, 1);
            this.latch.await();
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
        try {
            // service is still null if asInterface threw or if a disconnect released the latch;
            // invoke then receives null.
            return this.callback.invoke(connection.service);
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        } finally {
            // Runs on both the result and the exception path, so the connection is released after
            // every call attempt.
            unbind(connection);
        }
    }

    public class BindConnection implements ServiceConnection {
        public final ServiceCallback<SERVICE, RESULT> callback;
        public final CountDownLatch latch;
        @Nullable
        public SERVICE service;

        @Override
        public void onBindingDied(ComponentName componentName) {
        }

        @Override
        public void onNullBinding(ComponentName componentName) {
        }

        public BindConnection(CountDownLatch countDownLatch, ServiceCallback<SERVICE, RESULT> serviceCallback) {
            this.latch = countDownLatch;
            this.callback = serviceCallback;
        }

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            ApmLogger.log(DeviceIdManager.logTag, StringDecoder.decodeBytes(new byte[]{}, 158) + componentName, null);
            try {
                this.service = this.callback.asInterface(iBinder);
            } catch (Throwable th) {
                th.printStackTrace();
                ApmLogger.log(DeviceIdManager.logTag, StringDecrypt.decrypt(new byte[]{}, 169), th);
            } finally {
                try {
                    // Counting down in finally releases the waiting thread even when asInterface
                    // fails.
                    this.latch.countDown();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            ApmLogger.log(DeviceIdManager.logTag, StringDecoder.decodeBytes(new byte[]{}, 60) + componentName, null);
            try {
                // Releases a waiting execute on disconnect too, so it proceeds with whatever
                // service value is set.
                this.latch.countDown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void unbind(BindConnection bindConnection) {
        if (bindConnection != null) {
            try {
                // unbindService throws if the connection is not registered; this is caught so
                // execute still returns normally.
                this.context.unbindService(bindConnection);
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }
}
