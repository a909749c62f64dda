/* Stand-in for a piece of the Pangle plug-in framework (Zeus), which is not rebuilt: only the members that the app's carried SDK files call. */
package com.bytedance.pangle;

import android.content.ComponentName;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/** A plug-in service connection, told when its service is bound; known by its id. */
public interface IPluginCallback extends IInterface {
    void onServiceConnected(ComponentName name, IBinder service) throws RemoteException;

    int getCallbackId() throws RemoteException;
}
