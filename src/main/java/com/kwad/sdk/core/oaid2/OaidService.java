/*
 * Declares getOaid along with a proxy that obtains it from a remote binder in one synchronous
 * transaction with code 1, where the request holds only the interface token.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.text.decrypt.StringDecrypt;

public interface OaidService extends IInterface {

    final class OaidServiceProxy implements OaidService {
        private IBinder binder;

        public OaidServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public final IBinder asBinder() {
            return binder;
        }

        /**
         * readException rethrows an error the remote side wrote into the reply header, so it must
         * come before readString. That error and any transport failure lead to a null result, and
         * both parcels are recycled in finally.
         */
        @Override
        public final String getOaid() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecrypt.decrypt2(new byte[]{},
                        61));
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

    String getOaid();
}
