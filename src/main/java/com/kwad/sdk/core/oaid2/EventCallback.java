/*
 * Local Binder object that a remote service calls back into. The constructor registers the stub
 * under a descriptor, so callers holding a CallbackService can pass it with writeStrongBinder.
 * onTransact dispatches incoming transactions by code, and subclasses receive events only through
 * onEvent.
 */
package com.kwad.sdk.core.oaid2;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.text.codec.StringDecoder;

import app.text.decrypt.StringDecrypt;

public interface EventCallback extends IInterface {

    abstract class EventStub extends Binder implements EventCallback {

        public EventStub() {
            attachInterface(this,
                    StringDecoder.decodeBytes(new byte[]{}, 147));
        }

        @Override
        public boolean onTransact(int i, Parcel data, Parcel reply, int i2) throws RemoteException {
            // Code 1 carries an int, a long, an int, a float, a double and a string. They are read
            // in the writer's order and discarded, because parcel fields are positional and no
            // subclass hook exists for them.
            if (i == 1) {
                // enforceInterface throws SecurityException when the caller's token differs from
                // the expected descriptor, so a mismatched caller never reaches the reads below.
                data.enforceInterface(StringDecrypt.decrypt2(new byte[]{}, 206));
                data.readInt();
                data.readLong();
                data.readInt();
                data.readFloat();
                data.readDouble();
                data.readString();
                reply.writeNoException();
                return true;
            } else if (i == 2) {
                data.enforceInterface(StringDecrypt.decrypt2(new byte[]{},
                        226));
                // Java evaluates arguments left to right, so the event int is read before the
                // presence flag. A flag of 0 means no Bundle follows, and onEvent then receives
                // null.
                onEvent(data.readInt(), (data.readInt() != 0) ? Bundle.CREATOR.createFromParcel(data) : null);
                reply.writeNoException();
                return true;
            } else if (i != 1598968902) {
                // Unknown codes go to Binder's default handling, which returns false for codes it
                // does not recognise.
                return super.onTransact(i, data, reply, i2);
            } else {
                // Interface transaction: answer with the descriptor
                reply.writeString(StringDecoder.decodeBytes(new byte[]{}, 102));
                return true;
            }
        }

        public abstract void onEvent(int i, Bundle bundle);

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
