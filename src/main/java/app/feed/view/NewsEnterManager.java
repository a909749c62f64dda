/*
 * Opens a news detail or draw-play screen for one feed item, either from a built FeedItem or from
 * a scheme payload string. enterFromScheme runs the payload through SignedRequestHelper, JSON
 * parsing and AdRequestParser, fills extra fields, checks the item with validateItem and only then
 * calls launchActivity, reporting a result code to the optional listener at each exit. One lazily
 * created shared instance is reached through getInstance.
 */
package app.feed.view;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.strings.decode.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;

import app.cache.util.DebugLog;
import app.cache.util.ItemFinder;
import app.cache.util.JsonUtils;
import app.cache.util.SignedRequestHelper;
import app.profile.model.FeedItem;
import app.sdk.init.ViewExposureChecker;
import app.text.decrypt.StringDecrypt;
import analytics.upload.payload.AdRequestParser;
import news.detail.NewsInfoBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NewsEnterManager {

    /**
     * Volatile so a thread reading it outside the lock sees a fully constructed instance.
     */
    public static volatile NewsEnterManager sInstance;

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, the inner
     * one stops two racing threads from both creating it.
     */
    public static NewsEnterManager getInstance() {
        if (sInstance == null) {
            synchronized (NewsEnterManager.class) {
                if (sInstance == null) {
                    sInstance = new NewsEnterManager();
                }
            }
        }
        return sInstance;
    }

    // Returns true when the item cannot be opened.
    public final boolean validateItem(FeedItem item) {
        // Checks stop at the first failure, each logging before it returns; the null check comes
        // first so later getters are never called on null. False comes back only when the status,
        // slot id and ad code id are all present and the item is enabled.
        if (item == null) {
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 27), StringDecoder.decodeBytes(new byte[]{}, 229));
            return true;
        }
        if (item.getStatus() == null) {
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 185), StringDecoder.decodeBytes(new byte[]{}, 18));
            return true;
        }
        if (TextUtils.isEmpty(item.getSlotId())) {
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 79), StringDecoder.decodeBytes(new byte[]{}, 54));
            return true;
        }
        if (TextUtils.isEmpty(item.getAdCodeId())) {
            DebugLog.log(StringDecoder.decodeBytes(new byte[]{}, 161), StringDecrypt.decrypt2(new byte[]{}, 23));
            return true;
        }
        if (!item.isEnabled()) {
            DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 42), StringDecrypt.decrypt2(new byte[]{}, 26));
            return true;
        }
        DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 62), StringDecrypt.decrypt2(new byte[]{}, 77));
        return false;
    }

    /**
     * Result codes: -1 when the payload is empty, fails the signed decode, is not JSON or yields
     * no item; -2 when validateItem rejects the item; 0 after launching. The listener is optional
     * and is null-checked on every path.
     */
    public void enterFromScheme(@NonNull DPWidgetNewsParams params, String data, IDPWidgetFactory.IEnterListener enterListener) {
        if (TextUtils.isEmpty(data)) {
            if (enterListener != null) {
                enterListener.onEnterResult(-1, StringDecrypt.decrypt2(new byte[]{}, 37));
            }
            return;
        }
        // An empty or null decode result is treated as a failed check and ends the call with -1.
        String jsonStr = SignedRequestHelper.getInstance().decodeIfValid(data);
        if (TextUtils.isEmpty(jsonStr)) {
            if (enterListener != null) {
                enterListener.onEnterResult(-1, StringDecoder.decodeBytes(new byte[]{}, 248));
            }
            return;
        }
        JSONObject json = JsonUtils.parseJSONObject(jsonStr);
        if (json == null) {
            if (enterListener != null) {
                enterListener.onEnterResult(-1, StringDecrypt.decrypt2(new byte[]{}, 168));
            }
            return;
        }

        FeedItem item = AdRequestParser.parseCreativeItem(json);
        if (item == null) {
            if (enterListener != null) {
                enterListener.onEnterResult(-1, StringDecoder.decodeBytes(new byte[]{}, 14));
            }
            return;
        }
        // These fields are filled after parsing; the title stays null when its key is absent.
        item.setFromScheme(true);
        item.setTitle(JsonUtils.getStringWithDefault(json, StringDecoder.decodeBytes(new byte[]{}, 220), null));
        item.setLevel(JsonUtils.getInt(json, StringDecrypt.decrypt2(new byte[]{}, 104)));

        boolean invalid = validateItem(item);
        if (invalid) {
            if (enterListener != null) {
                enterListener.onEnterResult(-2, StringDecrypt.decrypt2(new byte[]{}, 246));
            }
            return;
        }
        // The success code is sent only after launchActivity returns, so a throw there means the
        // listener never hears 0.
        launchActivity(params, item);
        if (enterListener != null) {
            enterListener.onEnterResult(0, StringDecoder.decodeBytes(new byte[]{}, 20));
        }
    }

    /**
     * The one-entry map, whose value depends on params.mIsOutside, is passed to the exposure
     * report in both branches and also to the draw-play launch in the adapter branch.
     */
    public final void launchActivity(@NonNull DPWidgetNewsParams params, FeedItem item) {
        Map<String, Object> map = new HashMap<>();
        String type = StringDecoder.decodeBytes(new byte[]{}, 67);
        String value = params.mIsOutside ? StringDecrypt.decrypt2(new byte[]{}, 41) : StringDecrypt.decrypt2(new byte[]{}, 147);
        map.put(type, value);
        if (item.isAdapter()) {
            // The tab code comes from the scene and falls back to a fixed value when the lookup is
            // empty.
            String tabCode = ItemFinder.findPrimaryValue(params.mScene);
            if (TextUtils.isEmpty(tabCode)) {
                tabCode = StringDecoder.decodeBytes(new byte[]{}, 48);
            }
            // The exposure report is sent before the screen is started, in both branches.
            new ViewExposureChecker(null, tabCode, StringDecoder.decodeBytes(new byte[]{}, 167), map).reportEvent(params.mScene);
            DPDrawPlayActivity.IILIILIIIlIIi(item, params.mNewsDrawAdCodeId, params.mNewsDrawNativeAdCodeId, params.mScene, params.mListener, params.mAdListener, params.mReportTopPadding, map);
        } else {
            new ViewExposureChecker(null, StringDecoder.decodeBytes(new byte[]{}, 63), StringDecoder.decodeBytes(new byte[]{}, 194), map).reportEvent(params.mScene);
            // A non-adapter item goes through a NewsInfoBuilder carrying the item, its own ad code
            // id and the params, rather than the draw ad code ids used above.
            NewsInfoBuilder builder = NewsInfoBuilder.obtain();
            builder.setFlags(false, 0L);
            builder.setFeedItem(item);
            builder.setAdCodeId(item.getAdCodeId());
            builder.setParams(params);
            DPNewsDetailActivity.iLIllLLlilL(builder);
        }
    }
}
