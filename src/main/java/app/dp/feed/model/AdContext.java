/*
 * Wraps a feed item with the news widget params given at construction so that a detail click opens
 * the matching page. enterDetail reads the inherited item's type and passes the item and the
 * stored params to openNewsDetail or openDrawPlay, which hand them to the SDK activities.
 */
package app.dp.feed.model;

import com.strings.codec.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;

import app.profile.model.FeedItem;
import app.cache.util.DebugLog;
import news.detail.NewsInfoBuilder;
import app.text.decrypt.StringDecrypt;

import java.util.HashMap;
import java.util.Map;

/**
 * Item model based on {@link FeedItem} that routes detail clicks
 * to the news detail or draw play page.
 */
public class AdContext extends FeedNativeData {
    /**
     * Set by the constructor and used by enterDetail. It may be null, in which case openDrawPlay
     * falls back to default launch values.
     */
    public final DPWidgetNewsParams newsParams;

    public AdContext(FeedItem FeedItem, String scene, DPWidgetNewsParams newsParams) {
        super(FeedItem, scene);
        this.newsParams = newsParams;
    }

    /** Open news detail page. */
    public final void openNewsDetail(DPWidgetNewsParams newsParams, FeedItem FeedItem) {
        if (FeedItem == null) {
            return;
        }
        DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 214), StringDecoder.decodeBytes(new byte[]{}, 201));
        // Preload is turned off, and the item, its title and the params are set before the builder
        // goes to the news detail activity.
        NewsInfoBuilder builder = NewsInfoBuilder.create();
        builder.setPreload(false, 0);
        builder.setFeedItem(FeedItem);
        builder.setTitle(FeedItem.getTitle());
        builder.setParams(newsParams);
        DPNewsDetailActivity.iLIllLLlilL(builder);
    }

    /**
     * Open detail page for the item (type 0: news detail, type 49: draw play).
     */
    @Override
    public void enterDetail() {
        if (item == null) {
            return;
        }
        // Any type other than 0 or 49 opens nothing.
        if (item.getType() == 0) {
            openNewsDetail(newsParams, item);
        } else if (item.getType() == 49) {
            openDrawPlay(newsParams, item);
        }
    }

    /** Open draw play page. */
    public final void openDrawPlay(DPWidgetNewsParams newsParams, FeedItem FeedItem) {
        DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 117), StringDecrypt.decrypt2(new byte[]{}, 21));
        // Without params the page opens with empty ad code ids and an empty scene, no listeners, a
        // top padding of 64 and no extra map.
        if (newsParams == null) {
            DPDrawPlayActivity.IILIILIIIlIIi(FeedItem, "", "", "", null, null, 64f, null);
        } else {
            // The map holds one entry whose value depends on mIsOutside. It is passed along with
            // the params' ad code ids, scene, listeners and padding.
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecrypt.decrypt2(new byte[]{}, 54), newsParams.mIsOutside ? StringDecrypt.decrypt2(new byte[]{}, 191) : StringDecrypt.decrypt2(new byte[]{}, 43));
            DPDrawPlayActivity.IILIILIIIlIIi(FeedItem, newsParams.mNewsDrawAdCodeId, newsParams.mNewsDrawNativeAdCodeId, newsParams.mScene, newsParams.mListener, newsParams.mAdListener, newsParams.mReportTopPadding, map);
        }
    }

}
