/*
 * Forwards each item click to the inherited EventListener as event 223200. Unless a() is true, the
 * model, event config and controller are wrapped in c, b and a, stored under keys 223201, 223202
 * and 223203, and run through an EventInvoker whose Result goes with the event; otherwise null is
 * reported.
 */
package com.bytedance.sdk.openadsdk.api.a;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.ss.android.download.api.config.OnItemClickListener;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;

import app.bridge.proto.value.call.builder.EventInvoker;
import protect.bridge.values.builder.core.impl.AdTemplateView;

public class g extends com.bytedance.sdk.openadsdk.api.b implements OnItemClickListener {
    public g(EventListener eventListener) {
        this.a = eventListener;
    }

    @Override
    public void onItemClick(DownloadModel downloadModel, DownloadEventConfig downloadEventConfig, DownloadController downloadController) {
        Result result;
        if (a()) {
            result = null;
        } else {
            EventInvoker create = EventInvoker.create();
            AdTemplateView obtain = AdTemplateView.obtain();
            // Keys 223201 and 223203 match those used by onDownloadStart in e, so both events
            // carry the model and the controller under the same keys.
            obtain.putObject(223201, new c(downloadModel));
            obtain.putObject(223202, new b(downloadEventConfig));
            obtain.putObject(223203, new a(downloadController));
            create.setValues(obtain.build());
            result = create.execute();
        }
        a(223200, result);
    }
}
