/*
 * Callback that fills a list item view from a feed item and its ad holder.
 */
package app.gesture.callback;

import android.view.View;

import app.sdk.core.ads.common.holder.AdHost;
import app.profile.model.FeedItem;

public interface ViewBinder {
    void bindView(View itemView, AdHost holder, FeedItem item);
}
