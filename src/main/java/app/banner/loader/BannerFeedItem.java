/*
 * Wraps one banner entry as a feed list item, exposing its title, user name, publish time, comment
 * count and a banner view built on first request. The constructor registers a listener with the
 * shared trace dispatcher, which swaps the held item when a matching response or load event
 * arrives and rebinds the view. Calling destroy unregisters that listener and removes the ad cache
 * listener keyed by the params' hash code.
 */
package app.banner.loader;

import android.view.View;

import com.strings.decode.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.IDPNativeData;

import ad.cache.AdCacheManager;
import app.feed.event.FeedResponse;
import app.feed.event.LoadedEvent;
import app.content.feed.core.ResultSink.NewsBasePackage.BaseFeedItem;
import app.profile.model.FeedItem;
import app.track.event.ComponentEventReporter;
import app.trace.dispatch.TraceDispatcher;
import app.trace.dispatch.TraceListener;
import app.trace.dispatch.TraceRecord;

import java.util.ArrayList;
import java.util.List;

public class BannerFeedItem extends BaseFeedItem {
    public FeedItem feedItem;
    public DPWidgetBannerParams bannerParams;
    public BannerView bannerView;
    public String sceneKey;
    /**
     * The listener replaces feedItem in place, so every getter below reads whichever item the
     * latest event supplied.
     */
    public TraceListener traceListener = new TraceListener() {
        @Override
        public void onTrace(TraceRecord record) {
            if (record instanceof FeedResponse) {
                FeedResponse response = (FeedResponse) record;
                FeedItem currentItem = response.getFeedItem();
                FeedItem nextItem = response.getNextItem();
                // Responses for other items are ignored; only one whose current item id equals the
                // held item's id advances it.
                if (currentItem == null) {
                    return;
                }
                if (currentItem.getId() != feedItem.getId()) {
                    return;
                }
                feedItem = nextItem;
                // A null next item leaves feedItem null and clears the view while keeping the same
                // params.
                if (nextItem == null) {
                    bannerView.bindData(null, bannerParams, null);
                } else {
                    bannerView.bindData(feedItem, bannerParams, feedItem.getSceneKey());
                }
            } else if (record instanceof LoadedEvent) {
                LoadedEvent event = (LoadedEvent) record;
                FeedItem eventFeedItem = event.getFeedItem();
                // A load event without an item leaves the current item and binding unchanged.
                if (eventFeedItem != null) {
                    feedItem = eventFeedItem;
                    bannerView.bindData(feedItem, bannerParams, feedItem.getSceneKey());
                }
            }
        }
    };

    public BannerFeedItem(FeedItem feedItem, DPWidgetBannerParams bannerParams, String sceneKey) {
        this.feedItem = feedItem;
        this.bannerParams = bannerParams;
        this.sceneKey = sceneKey;

        TraceDispatcher.getInstance().register(traceListener);
    }

    @Override
    public void destroy() {
        if (bannerParams != null) {
            AdCacheManager.getInstance().removeListener(bannerParams.hashCode());
        }
        TraceDispatcher.getInstance().unregister(traceListener);
    }

    @Override
    public List<IDPNativeData> getApiDatas() {
        List<IDPNativeData> datas = new ArrayList<>();
        // Yields at most one entry, and an empty list once the item has been cleared to null.
        if (feedItem != null) {
            datas.add(new DrawBannerWidget(feedItem, sceneKey, bannerParams));
        }
        return datas;
    }

    @Override
    public String getUserName() {
        if (feedItem != null && feedItem.getUser() != null) {
            return feedItem.getUser().getName();
        }
        return "";
    }

    @Override
    public String getTitle() {
        if (feedItem == null) {
            return "";
        }
        return feedItem.getTitle();
    }

    @Override
    public long getPublishTime() {
        if (feedItem == null) {
            return 0L;
        }
        // Multiplies the stored creation time by 1000, so 1700000000 becomes 1700000000000.
        return feedItem.getCreateTime() * 1000L;
    }

    @Override
    public int getCommentCount() {
        if (feedItem == null) {
            return 0;
        }
        return feedItem.getCommentNum();
    }

    @Override
    public View getView() {
        // Built once from the constructor's sceneKey; later item changes reach the view through
        // bindData in the listener rather than a rebuild.
        if (bannerView == null) {
            bannerView = BannerView.create(bannerParams, feedItem, sceneKey);
        }
        return bannerView;
    }

    @Override
    public void reportShow() {
        // After the base show report, sends a component event with the params' position and scene
        // and the current item, so bannerParams must be non-null here.
        super.reportShow();
        ComponentEventReporter.reportClick(StringDecoder.decodeBytes(new byte[]{}, 93), bannerParams.mComponentPosition, bannerParams.mScene,
                feedItem, null);
    }
}
