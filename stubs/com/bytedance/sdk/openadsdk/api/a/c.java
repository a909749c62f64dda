/* Part of the stand-in for the Pangle (openadsdk) ad SDK, which is not rebuilt: an SDK piece that the pieces carried as the app's files call. */
package com.bytedance.sdk.openadsdk.api.a;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.ss.android.download.api.download.DownloadModel;

import protect.bridge.values.builder.core.impl.AdTemplateView;

/** Hands a {@link DownloadModel} across the plug-in bridge. */
public class c implements Bridge {
    public final DownloadModel value;

    public c(DownloadModel value) {
        this.value = value;
    }

    @Override
    public <T> T call(int id, ValueSet values, Class<T> type) {
        return null;
    }

    @Override
    public ValueSet values() {
        return AdTemplateView.EMPTY_VALUES;
    }
}
