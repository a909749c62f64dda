/*
 * Collects the values a news detail page opens with in public fields, filled through chained
 * setters that each return the same builder. Several setters only forward to a main one:
 * setFeedItem to setItem, setOptions and setListener to setParams, setChannelCategory to
 * setChannel, and setAdEnabled, setCommentState, setFlags and setPreload to setAd. Three static
 * factories each return a fresh, empty builder.
 */
package news.detail;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

import app.profile.model.FeedItem;

/**
 * What a news detail page opens with: the item, its channel, the news widget's settings and where it was opened from
 * (a related item of another page, with that page's item id). The callers name the same setters in several ways.
 */
public class NewsInfoBuilder {
    /**
     * Fields never set stay null, zero or false; nothing here checks that any of them were filled.
     */
    public FeedItem feedItem;
    public DPWidgetNewsParams newsParams;
    public String category;
    public String title;
    public String groupId;
    public String adCodeId;
    public String adTag;
    public long newsId;
    public boolean related;
    public long relatedId;

    public static NewsInfoBuilder create() {
        return new NewsInfoBuilder();
    }

    public static NewsInfoBuilder builder() {
        return new NewsInfoBuilder();
    }

    public static NewsInfoBuilder obtain() {
        return new NewsInfoBuilder();
    }

    public NewsInfoBuilder setItem(FeedItem item) {
        this.feedItem = item;
        return this;
    }

    public NewsInfoBuilder setFeedItem(FeedItem item) {
        return setItem(item);
    }

    public NewsInfoBuilder setParams(DPWidgetNewsParams params) {
        this.newsParams = params;
        return this;
    }

    public NewsInfoBuilder setOptions(DPWidgetNewsParams params) {
        return setParams(params);
    }

    /**
     * Takes the news widget's parameters, not a listener, and writes newsParams just as setParams
     * does.
     */
    public NewsInfoBuilder setListener(DPWidgetNewsParams params) {
        return setParams(params);
    }

    public NewsInfoBuilder setChannel(String category) {
        this.category = category;
        return this;
    }

    public NewsInfoBuilder setChannelCategory(String category) {
        return setChannel(category);
    }

    public NewsInfoBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public NewsInfoBuilder setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    /**
     * Stores the number as its decimal text, so 123L is kept as "123" and readers of groupId
     * always see a String.
     */
    public NewsInfoBuilder setGroupId(long groupId) {
        return setGroupId(String.valueOf(groupId));
    }

    public NewsInfoBuilder setNewsId(long newsId) {
        this.newsId = newsId;
        return this;
    }

    public NewsInfoBuilder setAdCodeId(String adCodeId) {
        this.adCodeId = adCodeId;
        return this;
    }

    public NewsInfoBuilder setAdTag(String adTag) {
        this.adTag = adTag;
        return this;
    }

    /**
     * Writes the flag and the item id together, so a later call through any of the aliases
     * replaces both values.
     */
    public NewsInfoBuilder setAd(boolean related, long relatedId) {
        this.related = related;
        this.relatedId = relatedId;
        return this;
    }

    public NewsInfoBuilder setAdEnabled(boolean related, long relatedId) {
        return setAd(related, relatedId);
    }

    public NewsInfoBuilder setCommentState(boolean related, long relatedId) {
        return setAd(related, relatedId);
    }

    public NewsInfoBuilder setFlags(boolean related, long relatedId) {
        return setAd(related, relatedId);
    }

    public NewsInfoBuilder setPreload(boolean related, long relatedId) {
        return setAd(related, relatedId);
    }
}
