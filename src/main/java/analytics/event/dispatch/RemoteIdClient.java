/*
 * Obtains an identifier from a bound service and falls back to a chained provider when that
 * service's package is missing. A lazily created flag records whether the package is installed
 * with a usable version, and both getIdentifier and isSupported use it to choose between the
 * remote service and the next provider. The remote call binds to a fixed component and sends this
 * app's package name plus a hash of its first signing certificate. It returns the reply string as
 * the identifier.
 */
package analytics.event.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import app.text.decrypt.StringDecrypt;

import com.protect.text.StringDecoder;

import java.security.MessageDigest;

public final class RemoteIdClient implements IdProvider {
    /**
     * Fallback provider, which may be null. When it is null, the remote service is always tried
     * and the installed flag is returned directly.
     */
    public final IdProvider nextProvider;
    // True when the service package is installed with a version code of at least 1
    public LazyProvider<Boolean> cacheFactory = new LazyProvider() {
        @Override
        public Object create(Object...objArr) {
            Boolean boolValueOf;
            try {
                // Flag 0 asks for no extra package details. A missing package throws
                // NameNotFoundException, which the catch turns into false.
                PackageInfo packageInfo = ((Context) objArr[0]).getPackageManager().getPackageInfo(StringDecoder.decodeBytes(new byte[0], 25), 0);
                if (packageInfo == null) {
                    boolValueOf = Boolean.FALSE;
                } else {
                    // getLongVersionCode exists only from API 28, so older devices read the int
                    // versionCode instead.
                    boolValueOf = Boolean.valueOf((Build.VERSION.SDK_INT >= 28 ? packageInfo.getLongVersionCode() : packageInfo.versionCode) >= 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                boolValueOf = Boolean.FALSE;
            }
            return boolValueOf;
        }
    };

    public RemoteIdClient(IdProvider idProvider) {
        this.nextProvider = idProvider;
    }

    public final String computeSignatureHash(Context context) {
        Signature[] signatureArr;
        try {
            // Flag 64 is GET_SIGNATURES. A failed lookup leaves the array null, so the method
            // returns null.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
            signatureArr = packageInfo == null ? null : packageInfo.signatures;
        } catch (Exception e) {
            e.printStackTrace();
            signatureArr = null;
        }
        if (signatureArr != null && signatureArr.length > 0) {
            byte[] byteArray = signatureArr[0].toByteArray();
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decodeBytes(new byte[0], 25));
                if (messageDigest == null) {
                    return null;
                }
                byte[] digestBytes = messageDigest.digest(byteArray);
                StringBuilder sb = new StringBuilder();
                // Two lowercase hex digits per byte
                for (byte b : digestBytes) {
                    // OR-ing 256 forces a three-digit hex string so leading zeros survive: byte
                    // 0x0A becomes 0x10A, then "10a", trimmed to "0a".
                    sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
                }
                return sb.toString();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public IdProvider.IdResult getIdentifier(final Context context) {
        // The next provider is used only when one is set and the service package is not installed.
        // Otherwise binding is attempted anyway.
        if (this.nextProvider != null && !this.cacheFactory.get().booleanValue()) {
            return this.nextProvider.getIdentifier(context);
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(StringDecrypt.decrypt2(new byte[0], 29), StringDecrypt.decrypt2(new byte[0], 84)));
        intent.setAction(StringDecoder.decodeBytes(new byte[0], 217));
        String str = (String) new ServiceBinder<>(context, intent, new ServiceBinder.ServiceCallback() {
            @Override
            public Object asInterface(IBinder iBinder) {
                return RemoteService.Stub.asInterface(iBinder);
            }

            @Override
            public Object invoke(Object o) throws RemoteException {
                RemoteService remoteService = (RemoteService) o;
                if (remoteService != null) {
                    String strComputeSignatureHash = RemoteIdClient.this.computeSignatureHash(context);
                    // Without a signature hash the transaction is skipped and null is returned.
                    if (!TextUtils.isEmpty(strComputeSignatureHash)) {
                        String packageName = context.getPackageName();
                        String extraParam = StringDecoder.decodeBytes(new byte[0], 162);
                        RemoteService.Stub.Proxy proxy = (RemoteService.Stub.Proxy) remoteService;
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            // The token, package name, hash and extra string are written in
                            // sequence for transaction code 1. readException rethrows any
                            // exception the service reported before the reply string is read.
                            data.writeInterfaceToken(StringDecoder.decodeBytes(new byte[0], 230));
                            data.writeString(packageName);
                            data.writeString(strComputeSignatureHash);
                            data.writeString(extraParam);
                            proxy.remote.transact(1, data, reply, 0);
                            reply.readException();
                            return reply.readString();
                        } finally {
                            reply.recycle();
                            data.recycle();
                        }
                    }
                }
                return null;
            }
        }).execute();
        IdProvider.IdResult idResult = new IdProvider.IdResult();
        // oaid takes whatever execute returned, which may be null.
        idResult.oaid = str;
        return idResult;
    }

    @Override
    public boolean isSupported(Context context) {
        if (context == null) {
            return false;
        }
        Boolean boolValue = this.cacheFactory.get(context).booleanValue();
        // An installed service answers true directly. The next provider is asked only when the
        // service is absent and a next provider exists.
        return (this.nextProvider == null || boolValue) ? boolValue : this.nextProvider.isSupported(context);
    }
}
