/*
 * Collects a URL and a FeedItem listener through setters that return the same builder; create
 * starts with both null.
 */
package ad.cache;

import app.profile.model.FeedItem;

public class RequestBuilder {
    public String url;
    public FeedItem listener;

    public static RequestBuilder create() {
        return new RequestBuilder();
    }

    public RequestBuilder setUrl(String str) {
        this.url = str;
        return this;
    }

    public RequestBuilder setListener(FeedItem feedItem) {
        this.listener = feedItem;
        return this;
    }
}
