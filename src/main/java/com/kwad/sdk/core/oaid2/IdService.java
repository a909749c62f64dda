/*
 * Client proxy that fetches an identifier string from a remote service using transaction code 3,
 * with no arguments beyond the interface token.
 */
package com.kwad.sdk.core.oaid2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.text.decrypt.StringDecrypt;

public interface IdService extends IInterface {

    final class IdServiceProxy implements IdService {
        private final IBinder binder;

        public IdServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public final IBinder asBinder() {
            return binder;
        }

        /**
         * A successful reply returns its string straight from the try block, after finally has
         * recycled both parcels. On any exception the empty catch falls through to the null return
         * below.
         */
        public final String getID() {
            Parcel parcel = Parcel.obtain();
            Parcel parcel1 = Parcel.obtain();
            try {
                parcel.writeInterfaceToken(StringDecrypt.decrypt2(new byte[]{},
                        159));
                binder.transact(3, parcel, parcel1, 0);
                parcel1.readException();
                return parcel1.readString();
            } catch (Exception exception) {
            } finally {
                parcel.recycle();
                parcel1.recycle();
            }
            return null;
        }
    }
}
