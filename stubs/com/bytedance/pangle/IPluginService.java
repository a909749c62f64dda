/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** The host service that runs plug-in services (in-process binder). */
public interface IPluginService extends IInterface {
    ComponentName startService(Intent intent, String pluginPkgName) throws RemoteException;

    boolean stopService(Intent intent, String pluginPkgName) throws RemoteException;

    boolean bindService(Intent intent, IPluginCallback callback, int flags, String pluginPkgName) throws RemoteException;

    void unbindService(IPluginCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IPluginService {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
