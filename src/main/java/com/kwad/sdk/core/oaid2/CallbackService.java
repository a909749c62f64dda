/*
 * Wraps a remote IBinder so an EventCallback can be registered with another process or
 * unregistered from it. register sends transaction code 2 and unregister sends code 3, each
 * carrying an interface token followed by the callback's binder. Both calls block until the remote
 * side replies, since their flags are 0. Every failure is swallowed, including a remote exception
 * rethrown by readException, so callers get no signal whether registration took effect.
 */
package com.kwad.sdk.core.oaid2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.text.codec.StringDecoder;

import app.text.decrypt.StringDecrypt;

public interface CallbackService extends IInterface {

    final class CallbackStub extends Binder implements CallbackService {
        private IBinder binder;

        public CallbackStub(IBinder binder) {
            this.binder = binder;
        }

        public final void register(EventCallback event) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decodeBytes(new byte[]{},
                        255));
                 // The cast requires the callback to be an EventStub; any other implementation
                 // throws ClassCastException, which the catch below absorbs, so the transaction is
                 // never sent.
                 data.writeStrongBinder(event != null ? (EventCallback.EventStub) event : null);
                binder.transact(2, data, reply, 0);
                new StringBuilder(StringDecrypt.decrypt2(new byte[]{},
                        51)).append(binder);
                reply.readException();
            } catch (Throwable throwable) {
            }
            // Because the catch takes every Throwable, execution always reaches these recycle
            // calls, and both parcels go back to the pool exactly once.
            data.recycle();
            reply.recycle();
        }

        @Override
        public final IBinder asBinder() {
            return binder;
        }

        public final void unregister(EventCallback event) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecrypt.decrypt2(new byte[]{},
                        218));
                 data.writeStrongBinder(event != null ? (EventCallback.EventStub) event : null);
                binder.transact(3, data, reply, 0);
                reply.readException();
            } catch (Throwable throwable) {
            }
            reply.recycle();
            data.recycle();
        }
    }
}
