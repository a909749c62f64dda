/*
 * Base for ad objects loaded asynchronously through a POFactory. loadAd and loadAdWithExtra
 * validate their inputs and call doLoad. doLoad checks a.b().d() and com.qq.e.comm.a.a(context),
 * then hands a task to a.g.execute that fetches the factory and posts back to the main thread to
 * call the subclass's createAd, delivering onAdLoaded or onError. Errors go through notifyError,
 * which runs onError on the main thread. The volatile flags record progress, and checkLoaded and
 * reportElapsed store one elapsed time in the global settings JSON.
 */
package com.qq.e.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.b.x.StringDecoder;
import com.qq.e.comm.managers.a;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import app.text.decrypt.StringDecrypt;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public abstract class AbstractAD<T> {
    /**
     * Set true by every outcome of the worker path, success or error, so it means the attempt
     * finished, not that an ad exists.
     */
    public volatile boolean loaded;
    public volatile boolean loadStarted;
    public T ad;
    public volatile boolean requested;

    // Record the SDK cost time.
    public static final AtomicBoolean firstCheck = new AtomicBoolean(true);
    /**
     * Set only by the first checkLoaded call that finds loaded false, across all instances since
     * firstCheck is static; other instances keep -1 and reportElapsed skips them.
     */
    public volatile long startTime;

    public static void reportElapsed(AbstractAD ad) {
        // Example: startTime 1000 ms and a current elapsedRealtime of 1750 ms stores 750 under the
        // key.
        if (ad.startTime > 0) {
            JSONObject jSONObject;
            try {
                jSONObject = GlobalSetting.getSettings();
            } catch (Throwable th) {
                // Reporting is dropped silently if the settings object cannot be obtained.
                return;
            }
            String key = StringDecoder.decodeBytes(new byte[]{}, 2);
            try {
                jSONObject.putOpt(key, SystemClock.elapsedRealtime() - ad.startTime);
            } catch (Throwable th) {
                // Reporting is best-effort.
            }
        }
    }

    /**
     * Bound to the main Looper so createAd, onAdLoaded and onError all run on the UI thread.
     */
    public final Handler mainHandler;

    public AbstractAD() {
        loaded = false;
        requested = false;
        startTime = -1L;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public final void doLoad(final Context context, final String appId, final String placementId) {
        // Set before any check, so a load that fails validation here still counts as started.
        loadStarted = true;
        if (!a.b().d()) {
            // Each failure path reports its own code: 2003 for this check and 4002 for the context
            // check below.
            notifyError(2003);
            return;
        }
        final String appId2 = a.b().a();
        if (!com.qq.e.comm.a.a(context)) {
            GDTLogger.e(StringDecrypt.decrypt2(new byte[]{}, 82));
            notifyError(4002);
            return;
        }
        // Only reached when both checks pass; isReady depends on this flag.
        requested = true;
        a.g.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The factory is fetched off the main thread and captured for use in the
                    // posted runnable.
                    final POFactory POFactory = a.b().c().getPOFactory();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (POFactory != null) {
                                    AbstractAD.this.ad = AbstractAD.this.createAd(context, POFactory,
                                            appId2, appId, placementId);
                                    AbstractAD.this.loaded = true;
                                    // loaded is set before the null check, so both branches see it
                                    // true when their callbacks run.
                                    if (AbstractAD.this.ad == null) {
                                        AbstractAD.this.notifyError(200103);
                                    } else {
                                        // Timing is recorded before onAdLoaded runs.
                                        AbstractAD.reportElapsed(AbstractAD.this);
                                        AbstractAD.this.onAdLoaded(AbstractAD.this.ad);
                                    }
                                } else {
                                    AbstractAD.this.loaded = true;
                                    AbstractAD.this.notifyError(200102);
                                }
                            } catch (Throwable th) {
                                GDTLogger.e(StringDecoder.decodeBytes(new byte[]{}, 211),
                                        th);
                                AbstractAD.this.loaded = true;
                                AbstractAD.this.notifyError(2001);
                            }
                        }
                    });
                } catch (Throwable th) {
                    // A failure fetching the factory or posting reports 200102, the same code as a
                    // null factory.
                    GDTLogger.e(StringDecrypt.decrypt2(new byte[]{}, 201),
                            th);
                    AbstractAD.this.loaded = true;
                    AbstractAD.this.notifyError(200102);
                }
            }
        });
    }

    public abstract T createAd(Context context, POFactory POFactory, String str, String str2,
                               String str3);

    public final void notifyError(final int i) {
        // Calls onError directly when already on the main thread and posts it otherwise, so
        // subclasses get it on the main thread either way.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            onError(i);
        } else {
            this.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    AbstractAD.this.onError(i);
                }
            });
        }
    }

    public final void loadAd(Context context, String str) {
        // Invalid input is rejected with 2001 before doLoad, so loadStarted stays false in that
        // case.
        if (context == null || TextUtils.isEmpty(str)) {
            GDTLogger.e(StringDecrypt.decrypt2(new byte[]{}, 14));
            notifyError(2001);
            return;
        }
        // The id becomes doLoad's appId, with an empty placementId passed through to createAd's
        // last argument.
        doLoad(context, str, "");
    }

    public final void loadAdWithExtra(Context context, String str, String str2) {
        if (context == null || TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            GDTLogger.e(StringDecoder.decodeBytes(new byte[]{}, 215));
            notifyError(2001);
            return;
        }
        doLoad(context, str, str2);
    }

    public abstract void onAdLoaded(T t);

    public abstract void onError(int i);

    public final void logError(String str) {
        // Prefixes the message with the runtime subclass name.
        GDTLogger.e(getClass().getSimpleName() + StringDecrypt.decrypt2(new byte[]{}, 12) + str + StringDecoder.decodeBytes(new byte[]{}, 249));
    }

    public final boolean isReady() {
        // True once doLoad has passed both checks, even if the load later failed.
        return this.loadStarted && this.requested;
    }

    public final boolean checkLoaded() {
        // compareAndSet lets only one caller ever start the timer, even when calls come from
        // several threads.
        if (!this.loaded && firstCheck.compareAndSet(true, false)) {
            this.startTime = SystemClock.elapsedRealtime();
        }
        return this.loaded;
    }
}
