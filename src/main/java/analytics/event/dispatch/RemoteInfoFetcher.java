package analytics.event.dispatch;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import app.text.decrypt.StringDecrypt;

import com.b.x.StringDecoder;

/**
 * 通过 Binder 读取远程服务信息的回调（{@code ServiceBinder.ServiceCallback} 实现）。
 */
public final class RemoteInfoFetcher implements ServiceBinder.ServiceCallback {

    /** 将 IBinder 转换为 RemoteInfoService 接口。 */
    @Override
    public Object asInterface(IBinder binder) {
        return RemoteInfoService.Stub.asInterface(binder);
    }

    /**
     * 依次调用远程服务的 1 号和 2 号事务，结果打包为 Pair 返回；service 为 null 时返回 null。
     */
    @Override
    public Object invoke(Object service) throws RemoteException {
        if (service == null) return null;
        IBinder proxy = ((RemoteInfoService.Stub.Proxy) service).binder;

        // 事务 1：读取字符串
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        String gaId = null;
        try {
            data.writeInterfaceToken(StringDecrypt.decrypt2(new byte[]{117, 100, 97, 53, 109, 117, 101, 50, 119, 65, 74, 82, 69, 48, 54, 110, 105, 113, 54, 111, 87, 113, 120, 100, 110, 74, 120, 54, 68, 90, 89, 120, 102, 100, 102, 75, 121, 121, 98, 113, 98, 67, 90, 81, 67, 83, 106, 119, 77, 98, 115, 77, 117, 101, 48, 89, 68, 67, 121, 66, 67, 88, 106, 97, 75, 74, 89, 100, 97, 48, 89, 61, 10}, 213));
            proxy.transact(1, data, reply, 0); // 阻塞等待服务端返回
            reply.readException();
            gaId = reply.readString();
        } finally {
            reply.recycle(); data.recycle();
        }

        // 事务 2：读取布尔值（非 0 为 true）
        Parcel data2 = Parcel.obtain(), reply2 = Parcel.obtain();
        boolean gdprRestricted = false;
        try {
            data2.writeInterfaceToken(StringDecoder.decodeBytes(new byte[]{}, 226));
            proxy.transact(2, data2, reply2, 0); // 阻塞等待服务端返回
            reply2.readException();
            gdprRestricted = reply2.readInt() != 0;
        } finally {
            reply2.recycle(); data2.recycle();
        }

        // 将两个结果打包为 Pair 返回
        return new Pair<>(gaId, gdprRestricted);
    }
}
