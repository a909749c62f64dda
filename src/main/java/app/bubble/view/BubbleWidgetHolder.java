/*
 * Wraps bubble parameters as a feed item. The view is built on the first getView and reused after
 * that. reportShow adds a component event after the base report, and destroy removes the ad cache
 * listener keyed by the params hash code.
 */
package app.bubble.view;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetBubbleParams;

import ad.cache.AdCacheManager;
import app.content.feed.core.ResultSink.NewsBasePackage.BaseFeedItem;
import app.track.event.ComponentEventReporter;
import app.text.decrypt.StringDecrypt;

/**
 * 气泡：持有者
 */
public class BubbleWidgetHolder extends BaseFeedItem {

    public String sceneId;
    public DPWidgetBubbleParams params;
    public BubbleView bubbleView;

    public BubbleWidgetHolder(String sceneId, DPWidgetBubbleParams params) {
        this.sceneId = sceneId;
        this.params = params;
    }

    @Override
    public View getView() {
        if (bubbleView == null) {
            bubbleView = BubbleView.create(params, this.sceneId);
        }
        return bubbleView;
    }

    @Override
    public void reportShow() {
        // The base report runs before the component event.
        super.reportShow();
        ComponentEventReporter.reportClick(StringDecrypt.decrypt2(new byte[]{}, 130), params.mComponentPosition, params.mScene, null, null);
    }

    @Override
    public void destroy() {
        // With null params there is no hash code to use as a key, so nothing is removed.
        if (params != null) {
            AdCacheManager.getInstance().removeListener(params.hashCode());
        }
    }
}
