package analytics.event.dispatch;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.b.x.StringDecoder;

/**
 * 基于 Binder 的 IPC 服务接口。
 */
public interface RemoteService extends IInterface {

    /** Stub：AIDL 存根实现，继承 Binder 本地对象。 */
    abstract class Stub extends Binder implements RemoteService {

        /** 将 IBinder 转换为 RemoteService 接口实例，本进程内的实现直接返回，否则包装为代理 */
        public static RemoteService asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface localInterface = binder.queryLocalInterface(StringDecoder.decodeBytes(new byte[]{}, 204));
            return (localInterface != null && localInterface instanceof RemoteService)
                ? (RemoteService) localInterface
                : new Proxy2(binder);
        }

        /**
         * Proxy2：客户端侧代理对象，持有服务端 IBinder。
         */
        public static class Proxy2 implements RemoteService {
            public IBinder binder; // 服务端 IBinder 引用

            public Proxy2(IBinder binder) { this.binder = binder; }

            @Override
            public IBinder asBinder() { return binder; }
        }
    }
}
