/*
 * Bundles a news feed item with its widget parameters and derives display and tracking values from
 * them. Setters return the same instance so calls can be chained. Most derived getters return an
 * empty string instead of null when the feed item or a nested value is missing. getCachedValue
 * keeps its resolved value in platformName, so later calls can skip resolution.
 */
package app.content.feed.sdk.widget.news;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNewsListener;

import app.session3.AppServiceFacade;
import app.session3.UrlHelper;
import app.content.feed.sdk.core.model.Evaluator;
import app.profile.model.FeedItem;
import app.profile.model.LazyJsonItem;
import app.text.decrypt.StringDecrypt;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 资讯条目与组件参数的封装
 */
public final class AdUnit {

    public String tag;
    /**
     * Set together with pending through setPending.
     */
    public long delayMillis = 0L;
    public boolean pending = false;
    public String sceneId;
    public String platformName; // cached result of getCachedValue()
    public FeedItem feedItem;
    public DPWidgetNewsParams params;

    /**
     * Built once when the class loads, with the default locale at that moment, and shared by every
     * instance.
     */
    public static SimpleDateFormat timeFormat = new SimpleDateFormat(
            StringDecrypt.decrypt2(new byte[]{}, 29), Locale.getDefault());

    public static AdUnit create() {
        return new AdUnit();
    }

    public AdUnit setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public AdUnit setSceneId(String sceneId) {
        this.sceneId = sceneId;
        return this;
    }

    public AdUnit setFeedItem(FeedItem feedItem) {
        this.feedItem = feedItem;
        return this;
    }

    public AdUnit setParams(DPWidgetNewsParams params) {
        this.params = params;
        return this;
    }

    public AdUnit setPending(boolean pending, long delayMillis) {
        this.pending = pending;
        this.delayMillis = delayMillis;
        return this;
    }

    public Evaluator getEvaluator() {
        return feedItem != null ? feedItem.getEvaluator() : null;
    }

    public LazyJsonItem getLazyItem() {
        return feedItem != null ? feedItem.getLazyItem() : null;
    }

    public long dataIndex;
    public AdUnit setDataIndex(long dataIndex) {
        this.dataIndex = dataIndex;
        return this;
    }

    /**
     * A non-empty tag is enough on its own; for example, tag "x" with a null feed item still
     * passes. Without a tag, both feedItem and params must be set.
     */
    public boolean isValid() {
        if (hasTag()) {
            return true;
        }
        return feedItem != null && params != null;
    }

    public boolean hasTag() {
        // TextUtils.isEmpty treats both null and "" as empty.
        return !TextUtils.isEmpty(tag);
    }

    public String getScene() {
        return this.params != null ? this.params.mScene : null;
    }

    @NonNull
    public String resolveSceneKey() {
        // The item's own scene key wins; only when it is null or empty is one built from sceneId
        // and the item id.
        if (feedItem != null) {
            String evaluatorSession = feedItem.getSceneKey();
            if (!TextUtils.isEmpty(evaluatorSession)) {
                return evaluatorSession;
            }
            return AppServiceFacade.buildSceneKey(sceneId, feedItem.getItemId());
        }
        return "";
    }

    @NonNull
    public String getCodeId() {
        // Both the feed item and its code info are checked before reading, and a null code id also
        // becomes "".
        if (feedItem != null && feedItem.getCodeInfo() != null) {
            String adCodeId = feedItem.getCodeInfo().getCodeId();
            return adCodeId != null ? adCodeId : "";
        }
        return "";
    }

    @NonNull
    public String getFeedCode() {
        if (feedItem != null && feedItem.getCodeInfo() != null) {
            String feedCode = feedItem.getCodeInfo().getFeedCode();
            return feedCode != null ? feedCode : "";
        }
        return "";
    }

    @NonNull
    public String getFeedId() {
        return (feedItem == null || feedItem.getFeedId() == null) ? "" : feedItem.getFeedId();
    }

    @NonNull
    public String getCachedValue() {
        // Resolution is tried only while platformName is empty, so an empty result is retried on
        // the next call and a non-empty one is kept.
        if (TextUtils.isEmpty(platformName) && feedItem != null && feedItem.getUrl() != null) {
            platformName = UrlHelper.resolve(feedItem.getUrl());
        }
        return TextUtils.isEmpty(platformName) ? "" : platformName;
    }

    @NonNull
    public String buildUrl() {
        if (feedItem == null) {
            return "";
        }

        // source and separator, followed by the formatted publish time
        String createTime = "";
        // A null source leaves only the time. If the publish time is not positive, the result is
        // the source plus the separator alone, and with both missing it is "".
        if (feedItem.getSource() != null) {
            createTime = feedItem.getSource() + StringDecoder.decodeBytes(new byte[]{}, 241);
        }

        return createTime + formatTimestamp();
    }

    public Map<String, Object> buildExtras() {
        Map<String, Object> extras = new HashMap<>();
        // The map gets one entry only when params is set, its value chosen by mIsOutside; without
        // params an empty map is returned, not null.
        if (this.params != null) {
            String val = this.params.mIsOutside
                    ? StringDecoder.decodeBytes(new byte[]{}, 46)
                    : StringDecoder.decodeBytes(new byte[]{}, 138);
            extras.put(StringDecoder.decodeBytes(new byte[]{}, 1), val);
        }
        return extras;
    }

    public IDPNewsListener getListener() {
        return this.params != null ? this.params.mListener : null;
    }

    @NonNull
    public String formatTimestamp() {
        if (feedItem == null) {
            return "";
        }
        // publish time is given in seconds
        return feedItem.getPublishTime() > 0L
                ? timeFormat.format(Long.valueOf(feedItem.getPublishTime() * 1000L))
                : "";
    }
}
