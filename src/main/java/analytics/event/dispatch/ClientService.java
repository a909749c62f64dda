/*
 * Binder interface whose stub's asInterface returns the in-process implementation when the binder
 * holds one under the descriptor, and otherwise wraps the binder in a proxy that only exposes it
 * through asBinder.
 */
package analytics.event.dispatch;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.util.text.StringDecoder;

public interface ClientService extends IInterface {
    abstract class ClientStub extends Binder implements ClientService {
        public static class ClientProxy implements ClientService {
            public IBinder binder;

            public ClientProxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }
        }

        public static ClientService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface query = iBinder.queryLocalInterface(StringDecoder.decodeBytes(new byte[0], 64));
            // A missing or foreign local object means the binder belongs to another process, so a
            // proxy is returned.
            if (query == null || !(query instanceof ClientService)) {
                return new ClientProxy(iBinder);
            }
            return (ClientService) query;
        }
    }
}
