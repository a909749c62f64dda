/*
 * Client proxy that asks a remote service for an identifier string through a single blocking
 * Binder call with transaction code 1.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.text.decrypt.StringDecrypt;

public interface DeviceIdService extends IInterface {

    final class DeviceIdServiceProxy implements DeviceIdService {
        private IBinder binder;

        public DeviceIdServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public final IBinder asBinder() {
            return binder;
        }

        /**
         * Writes only the interface token, so the remote method takes no arguments, and the reply
         * is a status header followed by one string. A RemoteException, or an exception the remote
         * side reports through readException, yields null, and finally recycles both parcels on
         * every path.
         */
        public final String getID() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecrypt.decrypt2(new byte[]{},
                        42));
                binder.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (Exception e) {
                return null;
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
