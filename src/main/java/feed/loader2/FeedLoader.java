/*
 * Fetches a single feed item through the shared AppServiceFacade and passes it to a LoadCallback,
 * or passes null when nothing usable arrives. The constructor captures the builder and its unitId,
 * and load sends one request at a time under the requesting flag. Both response paths clear that
 * flag before notifying. release drops the builder and callback, so a later load returns at once
 * and a late response reaches no listener.
 */
package feed.loader2;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

import app.profile.model.FeedItem;
import app.session3.AppServiceFacade;
import app.session3.ResultCallback;
import analytics.upload.payload.ReportParams;
import app.net.response.ListResponse;
import news.detail.NewsInfoBuilder;

public class FeedLoader {
    public NewsInfoBuilder model;
    public LoadCallback callback;
    /**
     * Copied from model.unitId in the constructor and sent as the request endpoint; it stays null
     * when the builder was null.
     */
    public String loading;
    public boolean requesting = false;

    public FeedLoader(NewsInfoBuilder m, LoadCallback cb) {
        model = m;
        callback = cb;
        if (model != null) {
            DPWidgetNewsParams p = model.newsParams;
            loading = model.unitId;
        }
    }

    public void release() {
        callback = null;
        model = null;
    }

    public void load() {
        if (model == null) return;
        // Repeat calls are ignored while a request is in flight, so at most one response is
        // pending.
        if (requesting) return;
        requesting = true;
        AppServiceFacade facade = AppServiceFacade.getInstance();
        ResultCallback resultCallback = new ResultCallback<ListResponse>() {
            @Override
            public void onSuccess(ListResponse data) {
                requesting = false;
                if (callback != null) {
                    FeedItem target = null;
                    // A null response, a null list or an empty list each yield null; otherwise
                    // only the first item is delivered.
                    if (data != null && data.getItems() != null && !data.getItems().isEmpty()) {
                        target = (FeedItem) data.getItems().get(0);
                    }
                    callback.onLoaded(target);
                }
            }

            @Override
            public void onError(int code, String message, @Nullable ListResponse forward) {
                requesting = false;
                if (callback != null) {
                    callback.onLoaded(null);
                }
            }
        };
        ReportParams p = ReportParams.createDefault();
        p.setEndpoint(loading);
        p.setEventType(model.eventType);
        facade.request(resultCallback, p, model.getTimeoutMs());
    }

    public interface LoadCallback {
        void onLoaded(FeedItem action);
    }
}
