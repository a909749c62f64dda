/*
 * Declares getOAID along with a proxy that answers it through a blocking transaction with code 1
 * to a remote binder, sending only an interface token and reading one string back.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.text.codec.StringDecoder;

public interface OaidProvider extends IInterface {

    final class OaidProviderProxy implements OaidProvider {
        private IBinder binder;

        public OaidProviderProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public final IBinder asBinder() {
            return binder;
        }

        /**
         * Returns null rather than throwing when the transaction fails or the remote side reports
         * an exception. The result may also be null if the remote side wrote a null string. Both
         * parcels are recycled in finally on each path.
         */
        @Override
        public final String getOAID() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decodeBytes(new byte[]{},
                        91));
                binder.transact(1, data, reply, 0);
                reply.readException();
                return reply.readString();
            } catch (Exception e) {
                return null;
            } finally {
                data.recycle();
                reply.recycle();
            }
        }
    }

    String getOAID();
}
