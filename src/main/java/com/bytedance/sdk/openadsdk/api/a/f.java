/*
 * Forwards the download button's two compliance-dialog callbacks as numbered events to the
 * inherited EventListener. handleComplianceDialog stores its flag under key 223101 and reports
 * event 223100 with the executed Result, or with null when a() is true;
 * handleMarketFailedComplianceDialog reports 223110 alone through a(int).
 */
package com.bytedance.sdk.openadsdk.api.a;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.ss.android.download.api.config.IDownloadButtonClickListener;

import app.bridge.proto.value.call.builder.EventInvoker;
import protect.bridge.values.builder.core.impl.AdTemplateView;

public class f extends com.bytedance.sdk.openadsdk.api.b implements IDownloadButtonClickListener {
    public f(EventListener eventListener) {
        this.a = eventListener;
    }

    @Override
    public void handleComplianceDialog(boolean show) {
        Result result;
        if (a()) {
            result = null;
        } else {
            EventInvoker create = EventInvoker.create();
            AdTemplateView obtain = AdTemplateView.obtain();
            obtain.putBoolean(223101, show);
            create.setValues(obtain.build());
            result = create.execute();
        }
        a(223100, result);
    }

    @Override
    public void handleMarketFailedComplianceDialog() {
        a(223110);
    }
}
