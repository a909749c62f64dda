/*
 * Client proxy for a remote service that reports an identifier string and a limit flag. Each is
 * fetched through one blocking transaction with code 1 that carries only an interface token.
 * Failures never propagate: getDeviceId falls back to null and isLimitEnabled falls back to false.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.text.codec.StringDecoder;

import app.text.decrypt.StringDecrypt;

public interface FlagService extends IInterface {

    final class FlagServiceProxy implements FlagService {
        private IBinder binder;

        public FlagServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        /**
         * The reply holds a status header, read by readException, and then the identifier. Any
         * exception, local or rethrown from the remote side, returns null, while finally recycles
         * both parcels.
         */
        public final String getDeviceId() {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecoder.decodeBytes(new byte[]{},
                        172));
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

        @Override
        public final IBinder asBinder() {
            return binder;
        }

        /**
         * The flag starts false and changes only after a successful read. A reply int of 0 gives
         * true, while any nonzero value such as 1 leaves it false, as does any exception.
         */
        public final boolean isLimitEnabled() {
            boolean z = false;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(StringDecrypt.decrypt2(new byte[]{},
                        101));
                binder.transact(1, data, reply, 0);
                reply.readException();
                int i = reply.readInt();
                if (i == 0) {
                    z = true;
                }
            } catch (Exception e) {
            } finally {
                data.recycle();
                 reply.recycle();
            }
            return z;
        }
    }
}
