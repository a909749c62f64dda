/*
 * Binder interface whose stub's asInterface hands back the local implementation registered under
 * the descriptor, or otherwise a proxy that only wraps the binder and returns it from asBinder.
 */
package analytics.event.dispatch;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import app.text.decrypt.StringDecrypt;

public interface SessionService extends IInterface {
    abstract class SessionStub extends Binder implements SessionService {
        public static class SessionProxy implements SessionService {
            public IBinder binder;

            public SessionProxy(IBinder iBinder) {
                this.binder = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }
        }

        public static SessionService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface query = iBinder.queryLocalInterface(StringDecrypt.decrypt2(new byte[0], 144));
            // No local match means a cross-process binder, so it is wrapped; a null binder already
            // returned null above.
            if (query == null || !(query instanceof SessionService)) {
                return new SessionProxy(iBinder);
            }
            return (SessionService) query;
        }
    }
}
