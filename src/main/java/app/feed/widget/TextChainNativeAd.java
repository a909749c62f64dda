/*
 * Holds the items, params, callback and scene for one text-chain widget and hands them out in two
 * forms: a list of per-item native data, or a single TextChainView built on first request. load
 * wires a new AdContext to this object, params and callback. setItems stores the items and rebinds
 * the view only if it already exists, so getView and setItems work in either order.
 */
package app.feed.widget;

import android.view.View;

import androidx.annotation.NonNull;

import ad.cache.AdCacheManager;
import app.profile.model.FeedItem;
import app.text.decrypt.StringDecrypt;
import app.track.event.ComponentEventReporter;
import app.content.feed.core.ResultSink.NewsBasePackage.BaseFeedItem;

import com.bytedance.sdk.dp.DPWidgetTextChainParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import java.util.ArrayList;
import java.util.List;

public class TextChainNativeAd extends BaseFeedItem {
    public List<FeedItem> items;
    public DPWidgetTextChainParams params;
    public AdContext loader;
    public TextChainView view;
    public IDPWidgetFactory.Callback callback;
    public String scene;

    public TextChainNativeAd(String scene, DPWidgetTextChainParams params, IDPWidgetFactory.Callback callback) {
        this.scene = scene;
        this.params = params;
        this.callback = callback;
    }

    /**
     * load must run before refresh, because refresh dereferences loader without a null check.
     */
    public void load() {
        loader = new AdContext();
        loader.setHost(this);
        loader.setParams(params);
        loader.setCallback(callback);
    }

    @Override
    public void destroy() {
        // Removal is keyed by params.hashCode(); with null params nothing is removed.
        if (params != null) {
            AdCacheManager.getInstance().removeListener(params.hashCode());
        }
    }

    @Override
    public List<IDPNativeData> getApiDatas() {
        List<IDPNativeData> list = new ArrayList<>();
        // Until setItems runs, items is null and an empty list is returned.
        if (items != null) {
            for (FeedItem item : items) {
                list.add(new TextChainItemData(item, scene, params));
            }
        }
        return list;
    }

    @Override
    public View getView() {
        if (view == null) {
            // The view is built once from the current items; later item changes reach it through
            // setItems, not here.
            view = TextChainView.create(params, items, scene);
        }
        return view;
    }

    public void setItems(@NonNull List<FeedItem> items) {
        this.items = items;
        if (view != null) {
            view.bind(items, params, scene);
        }
    }

    @Override
    public void refresh() {
        super.refresh();
        loader.setCallback(null);
    }

    @Override
    public void reportShow() {
        super.reportShow();
        // The first item is attached to the report, or null when items is null or empty.
        ComponentEventReporter.reportClick(StringDecrypt.decrypt2(new byte[0], 116), params.mComponentPosition, params.mScene, items == null || items.isEmpty() ? null : items.get(0), null);
    }
}
