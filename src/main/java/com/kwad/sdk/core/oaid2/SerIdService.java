/*
 * Declares getSerID along with a proxy that forwards its three string arguments to a remote binder
 * with transaction code 1 and returns the string the remote side sends back.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.text.codec.StringDecoder;

public interface SerIdService extends IInterface {

    final class SerIdServiceProxy implements SerIdService {
        private IBinder binder;

        public SerIdServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public final IBinder asBinder() {
            return binder;
        }

        /**
         * The arguments are written after the token in the order package name, token, from, and
         * the remote reader must consume them in that order because parcel fields are positional.
         * Null arguments are written as null strings. Any exception falls through the empty catch
         * to the null return, and finally recycles both parcels.
         */
        @Override
        public final String getSerID(String packageName, String token, String from) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decodeBytes(new byte[]{},
                        135));
                data.writeString(packageName);
                data.writeString(token);
                data.writeString(from);
                binder.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (Exception exception) {
            } finally {
                data.recycle();
                reply.recycle();
            }
            return null;
        }
    }

    String getSerID(String packageName, String token, String from);
}
