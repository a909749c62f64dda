/*
 * Runs plugin Service classes inside the host process behind an IPluginService binder interface
 * and tracks each one by ComponentName. Start and bind requests load the class through the
 * plugin's class loader, call onCreate, then onStartCommand or onBind. They run at once on the
 * main thread, are posted to mainHandler from other threads, or are queued in pendingTasks before
 * Zeus has initialised. Stop and unbind requests only update state; destroyService is reached only
 * through releaseIfUnused, once no start or binding keeps the service alive. Clients are matched
 * by identity or by getCallbackId, so distinct callback objects with equal ids count as one
 * client.
 */
package com.bytedance.pangle.service.binding;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.text.codec.StringDecoder;
import com.bytedance.pangle.IPluginCallback;
import com.bytedance.pangle.IPluginService;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;
import com.bytedance.pangle.service.ComponentService;

import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class PluginServiceProxy extends IPluginService.Stub {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile PluginServiceProxy sInstance;

    /**
     * Bound clients per service; an entry is created with its first client and removed when its
     * set empties, so a present key always means at least one client is bound.
     */
    private final HashMap<ComponentName, CallbackSet> bindingCallbacks = new HashMap<ComponentName, CallbackSet>();
    /**
     * The intent each client bound with, handed back to onUnbind when the last client of a service
     * leaves.
     */
    private final CallbackMap<Intent> bindingIntents = new CallbackMap<Intent>();

    /**
     * Binder from the first onBind of a service's lifetime, reused for every later client;
     * destroyService drops it so a recreated service is asked again.
     */
    private final HashMap<ComponentName, IBinder> componentBinders = new HashMap<ComponentName, IBinder>();

    private final HashMap<ComponentName, ComponentService> services = new HashMap<ComponentName, ComponentService>();
    /**
     * Services created by startService, which need an explicit stop before they can be destroyed.
     */
    private final HashSet<ComponentName> startedComponents = new HashSet<ComponentName>();
    /**
     * Services for which a stop was requested while they still existed.
     */
    private final HashSet<ComponentName> pendingDestroy = new HashSet<ComponentName>();

    /**
     * Start and bind requests made before Zeus.hasInit() is true; this class only adds to the
     * list.
     */
    public final List<Runnable> pendingTasks = new ArrayList<Runnable>();

    /**
     * Used to move lifecycle calls onto the main thread when a request arrives on another thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private PluginServiceProxy() {

    }

    public static PluginServiceProxy getInstance() {
        if (sInstance == null) {
            synchronized (PluginServiceProxy.class) {
                if (sInstance == null) {
                    sInstance = new PluginServiceProxy();
                }
            }
        }
        return sInstance;
    }

    /**
     * Creates the service on its first start and calls onStartCommand on every start, with flags
     * and startId both 0. If creation fails it returns the component name anyway and records
     * nothing.
     */
    private synchronized ComponentName startServiceLocked(Intent intent, String pluginPkgName) {
        ComponentName componentName = intent.getComponent();

        if (!services.containsKey(componentName)) {
            ComponentService service = createService(intent, pluginPkgName);
            if (service == null) {
                return componentName;
            }

            services.put(componentName, service);
            startedComponents.add(componentName);
        }

        ComponentService service;
        if ((service = services.get(componentName)) != null) {
            service.onStartCommand(intent, 0, 0);
        }

        return componentName;
    }

    /**
     * onCreate runs exactly once, before the caller stores the instance, so a failed load never
     * reaches onCreate.
     */
    private static ComponentService createService(Intent intent, String pluginPkgName) {
        ComponentService service = loadServiceInstance(intent, pluginPkgName);
        if (service != null) {
            service.onCreate();
        }
        return service;
    }

    // 加载插件，并用插件的 ClassLoader 实例化 Service
    private static ComponentService loadServiceInstance(Intent intent, String pluginPkgName) {
        // Any exception from loading the plugin, looking up the class, instantiating it or the
        // cast is logged together with the loaded flag and turned into null.
        ComponentName componentName = intent.getComponent();
        Plugin plugin = PluginManager.getInstance().getPlugin(pluginPkgName);
        boolean loaded = false;
        try {
            loaded = Zeus.loadPlugin(pluginPkgName);
            ComponentService service = (ComponentService) plugin.mClassLoader.loadClass(componentName.getClassName())
                    .newInstance();
            service.attach(plugin);
            return service;
        } catch (Exception e) {
            ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 44),
                    StringDecrypt.decrypt(new byte[]{}, 247)
                    .concat(String.valueOf(loaded)), e);
            return null;
        }
    }

    @Override
    public final ComponentName startService(final Intent intent, final String pluginPkgName) {
        // The component name returned below is the requested one, not a confirmation. Off the main
        // thread, or before init, the start happens later and a failure there is not reported to
        // the caller.
        if (Zeus.hasInit()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return startServiceLocked(intent, pluginPkgName);
            }
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    startServiceLocked(intent, pluginPkgName);
                }
            });
        } else {
            pendingTasks.add(new Runnable() {
                @Override
                public final void run() {
                    startServiceLocked(intent, pluginPkgName);
                }
            });
        }
        return intent.getComponent();
    }

    @Override
    public final boolean stopService(final Intent intent, String pluginPkgName) {
        // There is no init check here. Before init, requestDestroy finds no service, because
        // starts are only queued then.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            getInstance().requestDestroy(intent.getComponent());
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    getInstance().requestDestroy(intent.getComponent());
                }
            });
        }
        // Always true, whether or not a service was running.
        return true;
    }

    /**
     * Applies two rules. A service that was never started is destroyed once no client is bound. A
     * started service also needs a stop request first. Example: started, bound by A, then stopped:
     * pendingDestroy is set but A keeps it alive; when A unbinds, its bindingCallbacks entry goes
     * and the service is destroyed.
     */
    private boolean releaseIfUnused(ComponentName componentName) {
        if (!startedComponents.contains(componentName)) { // Service 没有调用过 startService
            if (bindingCallbacks.get(componentName) == null) { // 并且已经不再绑定了

                destroyService(componentName);

                return true;
            }
        } else if (pendingDestroy.contains(componentName)) { // Service 已经被调用过 stopService
            if (!bindingCallbacks.containsKey(componentName)) { // 外加不再绑定

                destroyService(componentName);

                return true;
            } 
        }

        return false;
    }

    /**
     * All per-component state is cleared before onDestroy, so a later start or bind creates a
     * fresh instance and calls onBind again.
     */
    private void destroyService(ComponentName componentName) {
        ComponentService service = services.remove(componentName);
        pendingDestroy.remove(componentName);
        componentBinders.remove(componentName);
        startedComponents.remove(componentName);
        if (service != null) {
            service.onDestroy();
        }
    }

    /**
     * Only existing services are marked, so stopping an unknown component leaves nothing in
     * pendingDestroy and returns false.
     */
    public final synchronized boolean requestDestroy(ComponentName componentName) {
        if (services.containsKey(componentName)) {
            pendingDestroy.add(componentName);
            return releaseIfUnused(componentName);
        }
        return false;
    }

    @Override
    public final boolean bindService(final Intent intent, final IPluginCallback callback, int flags, final String pluginPkgName) throws RemoteException {
        // On the main thread the real result is returned (false if the service could not be
        // created). Deferred binds always report true, and a RemoteException from
        // onServiceConnected is only logged.
        if (Zeus.hasInit()) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return bindServiceLocked(intent, callback, pluginPkgName);
            }
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    try {
                        bindServiceLocked(intent, callback, pluginPkgName);
                    } catch (RemoteException e) {
                        ZeusLogger.errReport(StringDecrypt.decrypt(new byte[]{}, 74),
                                StringDecoder.decode(new byte[]{}, 182), e);
                    }
                }
            });
        } else {
            pendingTasks.add(new Runnable() {
                @Override
                public void run() {
                    try {
                        bindServiceLocked(intent, callback, pluginPkgName);
                    } catch (RemoteException e) {
                        ZeusLogger.errReport(StringDecrypt.decrypt(new byte[]{}, 253),
                                StringDecrypt.decrypt(new byte[]{}, 2), e);
                    }
                }
            });
        }
        return true;
    }

    /**
     * Removes the callback from the first service whose set holds it, by identity or callback id.
     * onUnbind fires only when that service's last client leaves, using that client's bound
     * intent; then the service is offered for release.
     */
    private synchronized void unbindLocked(IPluginCallback callback) {
        for (ComponentName componentName : bindingCallbacks.keySet()) {
            CallbackSet callbackSet = bindingCallbacks.get(componentName);
            if (callbackSet.contains(callback)) {
                callbackSet.remove(callback);
                Intent intent = bindingIntents.remove(callback);
                if (callbackSet.size() == 0) { // 当前 Service 已经没有客户端绑定了
                    bindingCallbacks.remove(componentName);
                    ComponentService service;
                    if ((service = services.get(componentName)) != null) {
                        service.onUnbind(intent);
                    }
                }
                releaseIfUnused(componentName);
                // Returning right after the first match keeps the keySet iteration from continuing
                // over a map that may just have had an entry removed. A callback bound to several
                // services is detached from one per call.
                return;
            }
        }
    }

    /**
     * A service created here is not marked as started, so it lives only while clients are bound.
     * Returns true even when onBind yielded null.
     */
    private synchronized boolean bindServiceLocked(Intent intent, IPluginCallback callback, String pluginPkgName) throws RemoteException {
        ComponentName componentName = intent.getComponent();
        if (!services.containsKey(componentName)) {
            // 创建 Service
            ComponentService service = createService(intent, pluginPkgName);
            if (service == null) {
                return false;
            }
            services.put(componentName, service);
        }
        
        ComponentService service = services.get(componentName);
        if (!componentBinders.containsKey(componentName)) {
            // 记录 Binder
            componentBinders.put(componentName, service.onBind(intent));
        }

        IBinder binder = componentBinders.get(componentName);
        // With a null binder no client is recorded and no one is notified.
        if (binder != null) {
            if (bindingCallbacks.containsKey(componentName)) {
                // A client already bound to this service, judged by callback id, is not connected
                // a second time.
                if (!bindingCallbacks.get(componentName).contains(callback)) { // 当前 Callback 没有绑定过
                    bindingCallbacks.get(componentName).add(callback);
                    bindingIntents.put(callback, intent);

                    callback.onServiceConnected(componentName, binder);
                }
            } else { // 当前 Service 没有绑定过
                CallbackSet callbackSet = new CallbackSet();
                callbackSet.add(callback);
                bindingCallbacks.put(componentName, callbackSet);
                bindingIntents.put(callback, intent);
                
                callback.onServiceConnected(componentName, binder);
            }
        }

        return true;
    }

    @Override
    public final void unbindService(final IPluginCallback callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            unbindLocked(callback);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public final void run() {
                    unbindLocked(callback);
                }
            });
        }
    }

    @Override
    public IBinder asBinder() {
        return null;
    }

    /**
     * contains and remove first try normal hash-set lookup, then scan for a member with the same
     * getCallbackId. A member whose id call throws RemoteException is skipped.
     */
    public final class CallbackSet extends HashSet<IPluginCallback> {

        @Override
        public final boolean contains(@Nullable Object o) {
            if (super.contains(o)) {
                return true;
            }
            if (!(o instanceof IPluginCallback)) {
                return false;
            }
            Iterator<IPluginCallback> iterator = this.iterator();
            while (iterator.hasNext()) {
                try {
                    if (iterator.next().getCallbackId() == ((IPluginCallback) o).getCallbackId()) {
                        return true;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

        @Override
        public final boolean remove(@Nullable Object o) {
            // When nothing matches, remove stays null and super.remove(null) returns false.
            if (super.remove(o)) {
                return true;
            }

            Iterator<IPluginCallback> iterator = this.iterator();
            IPluginCallback remove = null;

            while (iterator.hasNext()) {
                IPluginCallback current = iterator.next();
                try {
                    if (current.getCallbackId() == ((IPluginCallback) o).getCallbackId()) {
                        remove = current;
                        break;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            return super.remove(remove);
        }

    }

    /**
     * Only containsKey and remove use the callback-id fallback; get and put still rely on plain
     * key lookup.
     */
    public final class CallbackMap<T> extends HashMap<IPluginCallback, T> {

        @Override
        public final boolean containsKey(@Nullable Object o) {
            if (super.containsKey(o)) {
                return true;
            }
            if (!(o instanceof IPluginCallback)) {
                return false;
            }
            Iterator<IPluginCallback> iterator = this.keySet().iterator();
            while (iterator.hasNext()) {
                try {
                    if (iterator.next().getCallbackId() == ((IPluginCallback) o).getCallbackId()) {
                        return true;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

        @Nullable
        @Override
        public final T remove(@Nullable Object o) {
            // A null result is treated as absent, so a key mapped to null also falls through to
            // the id search.
            T removing = super.remove(o);
            if (removing != null) {
                return removing;
            }

            Iterator<IPluginCallback> iterator = this.keySet().iterator();
            IPluginCallback remove = null;

            while (iterator.hasNext()) {
                IPluginCallback current = iterator.next();
                try {
                    if (current.getCallbackId() == ((IPluginCallback) o).getCallbackId()) {
                        remove = current;
                        break;
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            return super.remove(remove);
        }

    }

}
