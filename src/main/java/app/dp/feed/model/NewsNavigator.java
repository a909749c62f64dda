/*
 * Turns an item id and an encoded payload into a FeedItem and opens it, or starts native news and
 * video loads through AdLoader. openNews and openVideo both call buildFeedItem first and return
 * silently when it gives null. openNews then picks the news detail or draw play page by item type.
 * openVideo picks one of three draw play entries by channel and reports a show event. Instances
 * hold no state, so create() can be called for each use.
 */
package app.dp.feed.model;

import android.text.TextUtils;

import com.strings.codec.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.DPWidgetVideoParams;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;

import ad.codeid.AdCodeIdProvider;
import app.profile.model.FeedItem;
import app.track.event.ComponentEventReporter;
import analytics.upload.payload.AdRequestParser;
import app.cache.util.CryptoUtils;
import app.cache.util.DebugLog;
import app.cache.util.JsonUtils;
import app.cache.util.StringUtils;
import news.detail.NewsInfoBuilder;
import app.text.decrypt.StringDecrypt;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Route news/video items to the proper detail or play activity.
 */
public class NewsNavigator {
    /**
     * Returns a new instance on each call; nothing is cached.
     */
    public static NewsNavigator create() {
        return new NewsNavigator();
    }

    /**
     * Open news detail page for a feed item.
     */
    public final void openNewsDetail(DPWidgetNewsParams newsParams, FeedItem FeedItem) {
        // A null item opens nothing. Otherwise preload is switched off, and the item, its title
        // and the params reach the news detail activity through the builder.
        if (FeedItem == null) {
            return;
        }
        DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 43), StringDecoder.decodeBytes(new byte[]{}, 228));
        NewsInfoBuilder builder = NewsInfoBuilder.create();
        builder.setPreload(false, 0);
        builder.setFeedItem(FeedItem);
        builder.setTitle(FeedItem.getTitle());
        builder.setParams(newsParams);
        DPNewsDetailActivity.iLIllLLlilL(builder);
    }

    /**
     * Load native news data for the listener.
     */
    public void loadNews(DPWidgetNewsParams newsParams, IDPNativeData.DPNativeDataListener listener) {
        // A fresh loader is made for each call, and the listener and params are passed to it
        // unchanged.
        app.dp.sdk.core.feed.model.AdLoader feedLoader = new app.dp.sdk.core.feed.model.AdLoader();
        feedLoader.loadNews(listener, newsParams);
    }

    /**
     * Decode the payload and open the news detail or draw play page.
     */
    public void openNews(DPWidgetNewsParams newsParams, long ItemId, String cipher) {
        FeedItem FeedItem = buildFeedItem(ItemId, cipher);
        // buildFeedItem returns null for an empty, short or mismatched payload, so nothing opens
        // in that case.
        if (FeedItem == null) {
            return;
        }
        // type 0 opens the news detail page, type 49 the draw play page
        if (FeedItem.getType() == 0) {
            openNewsDetail(newsParams, FeedItem);
        } else if (FeedItem.getType() == 49) {
            openDrawPlay(newsParams, FeedItem);
        }
    }

    /**
     * Load native video data for the listener.
     */
    public void loadVideo(DPWidgetVideoParams videoParams, IDPNativeData.DPNativeDataListener listener) {
        // Follows the same pattern as loadNews, using the video params.
        app.dp.sdk.core.feed.model.AdLoader feedLoader = new app.dp.sdk.core.feed.model.AdLoader();
        feedLoader.loadVideo(listener, videoParams);
    }

    /**
     * Parse encrypted payload into {@link FeedItem}.
     * The last 16 characters are checked against a value derived from the item id;
     * the rest is decrypted with the item id as key.
     */
    public final FeedItem buildFeedItem(long ItemId, String cipher) {
        // A payload of 16 characters or fewer cannot hold both a body and the 16-character check
        // value, so it is rejected.
        if (TextUtils.isEmpty(cipher) || cipher.length() <= 16) {
            return null;
        }
        String itemIdString = String.valueOf(ItemId);
        // The trailing 16 characters go through reverse2 and are compared with deriveKey of the
        // decimal item id. For item id 123 and a 40-character payload, the last 16 are checked
        // against deriveKey("123") and the first 24 are decrypted.
        String expectedMd5 = StringUtils.reverse2(cipher.substring(cipher.length() - 16));
        String actualMd5 = CryptoUtils.deriveKey(itemIdString);
        // A mismatch returns null before any decryption is tried.
        if (!TextUtils.isEmpty(expectedMd5) && !expectedMd5.equals(actualMd5)) {
            return null;
        }
        // The decimal id string that produced the check value is also the decryption key.
        String plain = CryptoUtils.decryptFromBase64(cipher.substring(0, cipher.length() - 16), itemIdString);
        JSONObject FeedItemJson = JsonUtils.parseJSONObject(plain);
        // Two flags and a subtitle are read from the outer JSON. A further field holds a nested
        // JSON string, which is parsed into the item itself.
        boolean detailEnable = JsonUtils.getBoolean(FeedItemJson, StringDecoder.decodeBytes(new byte[]{}, 113));
        boolean commentEnable = JsonUtils.getBoolean(FeedItemJson, StringDecrypt.decrypt2(new byte[]{}, 62));
        String subTitle = JsonUtils.getString(FeedItemJson, StringDecoder.decodeBytes(new byte[]{}, 226));
        String rawJson = JsonUtils.getString(FeedItemJson, StringDecrypt.decrypt2(new byte[]{}, 187));
        JSONObject FeedItemRaw = JsonUtils.parseJSONObject(rawJson);
        FeedItem FeedItem = AdRequestParser.parseCreativeItem(FeedItemRaw);
        // Both outer flags are always set on the item. The subtitle is set only when the outer
        // value is non-empty.
        FeedItem.setDetailEnabled(detailEnable);
        FeedItem.setCommentEnabled(commentEnable);
        if (!TextUtils.isEmpty(subTitle)) {
            FeedItem.setSubtitle(subTitle);
        }
        return FeedItem;
    }

    /**
     * Open the draw play page that matches the channel and report the component event.
     */
    public void openVideo(DPWidgetVideoParams videoParams, long ItemId, String cipher) {
        FeedItem FeedItem = buildFeedItem(ItemId, cipher);
        if (FeedItem == null) {
            return;
        }
        // Only three channel values open a page; any other channel opens nothing and reports
        // nothing.
        String channel = videoParams.mChannel;
        if (channel.equals(StringDecoder.decodeBytes(new byte[]{}, 53))) {
            // Each branch passes the same code id and slot id from getDrawSlotConfig. It then
            // reports a show event with a branch-specific name, the component position, the scene
            // and the item.
            DPDrawPlayActivity.Ili1IlIlLL(FeedItem, AdCodeIdProvider.getDrawSlotConfig().getCodeId(), AdCodeIdProvider.getDrawSlotConfig().getSlotId(), videoParams.mScene, videoParams.mListener, videoParams.mAdListener);
            ComponentEventReporter.reportShow(StringDecrypt.decrypt2(new byte[]{}, 238), videoParams.mComponentPosition, videoParams.mScene, FeedItem, null);
        } else if (channel.equals(StringDecoder.decodeBytes(new byte[]{}, 62))) {
            DPDrawPlayActivity.iLIllLLlilL(FeedItem, AdCodeIdProvider.getDrawSlotConfig().getCodeId(), AdCodeIdProvider.getDrawSlotConfig().getSlotId(), videoParams.mScene, videoParams.mListener, videoParams.mAdListener);
            ComponentEventReporter.reportShow(StringDecrypt.decrypt2(new byte[]{}, 37), videoParams.mComponentPosition, videoParams.mScene, FeedItem, null);
        } else if (channel.equals(StringDecrypt.decrypt2(new byte[]{}, 28))) {
            DPDrawPlayActivity.i1L1ilIlI(FeedItem, AdCodeIdProvider.getDrawSlotConfig().getCodeId(), AdCodeIdProvider.getDrawSlotConfig().getSlotId(), videoParams.mScene, videoParams.mListener, videoParams.mAdListener);
            ComponentEventReporter.reportShow(StringDecrypt.decrypt2(new byte[]{}, 14), videoParams.mComponentPosition, videoParams.mScene, FeedItem, null);
        }
    }


    /**
     * Open draw/video play page for a feed item.
     */
    public final void openDrawPlay(DPWidgetNewsParams newsParams, FeedItem FeedItem) {
        DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 40), StringDecoder.decodeBytes(new byte[]{}, 176));
        // With null params the page opens with empty ad code ids and an empty scene, no listeners,
        // a top padding of 64 and no extra map.
        if (newsParams == null) {
            DPDrawPlayActivity.IILIILIIIlIIi(FeedItem, "", "", "", null, null, 64f, null);
        } else {
            // The value of the single map entry is chosen by mIsOutside. The map travels with the
            // params' ad code ids, scene, listeners and report padding.
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecrypt.decrypt2(new byte[]{}, 172), newsParams.mIsOutside ? StringDecrypt.decrypt2(new byte[]{}, 192) : StringDecrypt.decrypt2(new byte[]{}, 249));
            DPDrawPlayActivity.IILIILIIIlIIi(FeedItem, newsParams.mNewsDrawAdCodeId, newsParams.mNewsDrawNativeAdCodeId, newsParams.mScene, newsParams.mListener, newsParams.mAdListener, newsParams.mReportTopPadding, map);
        }
    }

}
