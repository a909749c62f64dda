/*
 * A feed widget with no view of its own that holds a scene name, universal params and a callback.
 * load() creates a FeedLoader attached to this widget and passes it the same params and callback.
 * Items stored through setFeedItems are exposed as one DrawPlayNativeData each. load() must run
 * before refresh(), because refresh uses the loader created there.
 */
package feed.loader;

import android.view.View;

import androidx.annotation.NonNull;

import com.text.codec.StringDecoder;
import com.bytedance.sdk.dp.DPComponentPosition;
import com.bytedance.sdk.dp.DPWidgetUniversalParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import ad.cache.AdCacheManager;
import app.profile.model.FeedItem;
import app.track.event.ComponentEventReporter;
import app.content.feed.core.ResultSink.NewsBasePackage.BaseFeedItem;

import java.util.ArrayList;
import java.util.List;

public class DrawFeedWidget extends BaseFeedItem {
    public String sceneName;
    public DPWidgetUniversalParams params;
    public FeedLoader helper;
    public IDPWidgetFactory.Callback callback;
    public List<FeedItem> feedItems;

    public DrawFeedWidget(String sceneName, DPWidgetUniversalParams params, IDPWidgetFactory.Callback callback) {
        this.sceneName = sceneName;
        this.params = params;
        this.callback = callback;
    }

    public void load() {
        helper = new FeedLoader();
        // The loader is linked to this widget before its params and callback are set.
        helper.attach(this);
        helper.setParams(params);
        helper.setCallback(callback);
    }

    @Override
    public void destroy() {
        if (params != null) {
            // The listener is keyed by the params object's hash code, so the same params instance
            // must be used here as when the listener was registered.
            AdCacheManager.getInstance().removeListener(params.hashCode());
        }
    }

    @Override
    public List<IDPNativeData> getApiDatas() {
        // A fresh list is built on every call, one wrapper per item, each sharing sceneName and
        // params; it is empty if no items were set.
        List<IDPNativeData> dpNativeDataList = new ArrayList<>();
        if (feedItems != null) {
            for (FeedItem feedItem : feedItems) {
                dpNativeDataList.add(new DrawPlayNativeData(feedItem, sceneName, params));
            }
        }
        return dpNativeDataList;
    }

    @Override
    public View getView() {
        return null;
    }

    public void setFeedItems(@NonNull List<FeedItem> feedItems) {
        this.feedItems = feedItems;
    }

    @Override
    public void refresh() {
        super.refresh();
        // The loader's callback is cleared after the base refresh; helper is null unless load()
        // has already run.
        helper.setCallback(null);
    }

    @Override
    public void reportShow() {
        super.reportShow();
        // 上报事件
        DPComponentPosition componentPosition = params.mComponentPosition;
        // The event carries the first feed item, or null when the list is null or empty; params
        // must be non-null here.
        ComponentEventReporter.reportClick(StringDecoder.decodeBytes(new byte[0], 25), componentPosition, params.mScene
                , feedItems == null || feedItems.isEmpty() ? null : feedItems.get(0), null);
    }
}
