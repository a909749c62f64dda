/*
 * Turns each download-status callback into a numbered event for the EventListener held in the
 * inherited field a. Every callback that carries data follows one path: unless a() returns true,
 * it packs its arguments into an AdTemplateView under integer keys, builds that into an
 * EventInvoker and executes it, then hands the event code and the Result to a(int, Result). When
 * a() is true the payload step is skipped and the event is still reported, with a null Result.
 * onIdle has no payload and uses a(int).
 */
package com.bytedance.sdk.openadsdk.api.a;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bykv.vk.openvk.api.proto.EventListener;
import com.bykv.vk.openvk.api.proto.Result;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.download.DownloadStatusChangeListener;
import com.ss.android.download.api.model.DownloadShortInfo;

import app.bridge.proto.value.call.builder.EventInvoker;
import protect.bridge.values.builder.core.impl.AdTemplateView;

public class e extends com.bytedance.sdk.openadsdk.api.b implements DownloadStatusChangeListener {
    /**
     * The listener goes into the field a inherited from the base class; nothing here checks it for
     * null.
     */
    public e(EventListener eventListener) {
        this.a = eventListener;
    }

    @Override
    public void onIdle() {
        a(223600);
    }

    @Override
    public void onDownloadActive(DownloadShortInfo downloadShortInfo, int percent) {
        Result result;
        if (a()) {
            result = null;
        } else {
            EventInvoker create = EventInvoker.create();
            AdTemplateView obtain = AdTemplateView.obtain();
            // The short info is wrapped in d under key 223607 and the progress under 223608;
            // onDownloadPaused uses the same two keys, so only the event code (223602 or 223603)
            // tells the two apart.
            obtain.putObject(223607, new d(downloadShortInfo));
            obtain.putInt(223608, percent);
            create.setValues(obtain.build());
            result = create.execute();
        }
        a(223602, result);
    }

    @Override
    public void onDownloadPaused(DownloadShortInfo downloadShortInfo, int percent) {
        Result result;
        if (a()) {
            result = null;
        } else {
            EventInvoker create = EventInvoker.create();
            AdTemplateView obtain = AdTemplateView.obtain();
            obtain.putObject(223607, new d(downloadShortInfo));
            obtain.putInt(223608, percent);
            create.setValues(obtain.build());
            result = create.execute();
        }
        a(223603, result);
    }

    @Override
    public void onDownloadFailed(DownloadShortInfo downloadShortInfo) {
        Result result;
        if (a()) {
            result = null;
        } else {
            EventInvoker create = EventInvoker.create();
            AdTemplateView obtain = AdTemplateView.obtain();
            // Failed, installed and finished share key 223607 and carry no percent; only their
            // event codes 223604, 223605 and 223606 distinguish them.
            obtain.putObject(223607, new d(downloadShortInfo));
            create.setValues(obtain.build());
            result = create.execute();
        }
        a(223604, result);
    }

    @Override
    public void onInstalled(DownloadShortInfo downloadShortInfo) {
        Result result;
        if (a()) {
            result = null;
        } else {
            EventInvoker create = EventInvoker.create();
            AdTemplateView obtain = AdTemplateView.obtain();
            obtain.putObject(223607, new d(downloadShortInfo));
            create.setValues(obtain.build());
            result = create.execute();
        }
        a(223605, result);
    }

    @Override
    public void onDownloadFinished(DownloadShortInfo downloadShortInfo) {
        Result result;
        if (a()) {
            result = null;
        } else {
            EventInvoker create = EventInvoker.create();
            AdTemplateView obtain = AdTemplateView.obtain();
            obtain.putObject(223607, new d(downloadShortInfo));
            create.setValues(obtain.build());
            result = create.execute();
        }
        a(223606, result);
    }

    @Override
    public void onDownloadStart(@NonNull DownloadModel downloadModel, @Nullable DownloadController downloadController) {
        Result result;
        if (a()) {
            result = null;
        } else {
            EventInvoker create = EventInvoker.create();
            AdTemplateView obtain = AdTemplateView.obtain();
            // Start carries the model and the controller instead of short info; the controller is
            // @Nullable and is wrapped in a without a check here.
            obtain.putObject(223201, new c(downloadModel));
            obtain.putObject(223203, new a(downloadController));
            create.setValues(obtain.build());
            result = create.execute();
        }
        a(223601, result);
    }
}
