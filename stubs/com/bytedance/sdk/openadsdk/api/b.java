/* Part of the stand-in for the Pangle (openadsdk) ad SDK, which is not rebuilt: an SDK piece that the pieces carried as the app's files call. */
package com.bytedance.sdk.openadsdk.api;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;

/** Base of the download listeners that hand their events on to the plug-in's listener ({@link #a}). */
public abstract class b {
    public EventListener a;

    /** Whether there is no listener to tell. */
    public boolean a() {
        return a == null;
    }

    public void a(int id) {
        a(id, null);
    }

    public void a(int id, Result result) {
        if (a != null) a.onEvent(id, result);
    }
}
