/*
 * Wraps one video single-card widget as a feed item backed by a FeedItem that may be null. The
 * card view is built on the first getView call and then reused, while the getters read title,
 * author, comment count and publish time from the current item, defaulting to empty or zero. A
 * listener registered at construction swaps in updated items from trace records and rebinds the
 * view, so getView must run before such records arrive. destroy unregisters that listener and
 * drops the ad-cache listener.
 */
package app.dp.video.singlecard;

import android.view.View;

import com.secure.text.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;

import app.content.feed.core.ResultSink.NewsBasePackage.BaseFeedItem;
import ad.cache.AdCacheManager;
import app.feed.event.FeedResponse;
import app.feed.event.LoadedEvent;
import app.track.event.ComponentEventReporter;
import app.profile.model.FeedItem;
import app.trace.dispatch.TraceDispatcher;
import app.trace.dispatch.TraceListener;
import app.trace.dispatch.TraceRecord;
import app.text.decrypt.StringDecrypt;

public class VideoSingleCardItem extends BaseFeedItem {

    private DPWidgetVideoSingleCardParams cardParams;

    private FeedItem feedItem;

    private VideoSingleCardView cardView;

    private String pageKey;
    /**
     * Passed to the view on every create and bind; in reportShow, 0 selects the first slot id and
     * any other value selects otherSlotId.
     */
    private int cardType = 0;

    public VideoSingleCardItem(int type, FeedItem feedItem, DPWidgetVideoSingleCardParams params, String pageKey) {
        super();
        this.cardType = type;
        this.feedItem = feedItem;
        this.cardParams = params;
        this.pageKey = pageKey;
        // Field initializers run before the constructor body, so eventListener is already set when
        // it is registered here.
        TraceDispatcher.getInstance().register(eventListener);
    }

    @Override
    public View getView() {
        if (cardView == null) {
            // Built once and cached; the listener's later rebinds reuse this same instance.
            cardView = VideoSingleCardView.create(cardParams, feedItem, cardType, pageKey);
        }
        return cardView;
    }

    @Override
    public int getCommentCount() {
        return feedItem == null ? 0 : feedItem.getCommentCount();
    }

    @Override
    public String getTitle() {
        return feedItem == null ? "" : feedItem.getTitle();
    }

    @Override
    public String getUserName() {
        return (feedItem == null || feedItem.getAuthor() == null) ? "" : feedItem.getAuthor().getName();
    }

    @Override
    public long getPublishTime() {
        // creation time is in seconds, the SDK expects milliseconds
        return feedItem == null ? 0 : feedItem.getCreateTime() * 1000L;
    }

    @Override
    public void reportShow() {
        super.reportShow();
        String otherSlotId = StringDecrypt.decrypt(new byte[]{}, 149);
        // Card type 0 reports under its own decoded slot id; every other type uses otherSlotId.
        String slotId = cardType == 0 ? StringDecoder.decodeBytes(new byte[]{}, 94) : otherSlotId;
        ComponentEventReporter.reportShow(slotId, cardParams.mComponentPosition, cardParams.mScene, feedItem, null);
    }

    @Override
    public void destroy() {
        if (cardParams != null) {
            AdCacheManager.getInstance().removeListener(cardParams.hashCode());
        }
        // Without this, the registered listener, which references this item, keeps receiving
        // records after destroy.
        TraceDispatcher.getInstance().unregister(eventListener);
    }

    private TraceListener eventListener = new TraceListener() {
        @Override
        public void onTrace(TraceRecord record) {
            // A response replaces the item only when its old item's id matches the current one; a
            // null replacement still rebinds, with a null item and page key.
            if (record instanceof FeedResponse) {
                FeedResponse response = (FeedResponse) record;
                FeedItem oldItem = response.getFeedItem();
                FeedItem newItem = response.getNewFeedItem();
                if (oldItem == null) {
                    return;
                }
                if (oldItem.getId() == feedItem.getId()) {
                    feedItem = newItem;
                    if (feedItem == null) {
                        cardView.bind(cardType, null, cardParams, null);
                    } else {
                        cardView.bind(cardType, feedItem, cardParams, feedItem.getPageKey());
                    }
                }
            } else if (record instanceof LoadedEvent) {
                // A loaded item replaces the current one with no id check; a null item is ignored.
                LoadedEvent loadedEvent = (LoadedEvent) record;
                FeedItem loadedItem = loadedEvent.getFeedItem();
                if (loadedItem != null) {
                    feedItem = loadedItem;
                    cardView.bind(cardType, feedItem, cardParams, feedItem.getPageKey());
                }
            }
        }
    };
}
