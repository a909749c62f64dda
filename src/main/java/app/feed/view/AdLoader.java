/*
 * Adapter for a news feed list that turns each list model into a view holder through the
 * ItemFactory it hands to LiveCardAdapter, and lets callers set two flags on a listed FeedItem by
 * id. The factory is the only place holders are made, so the slot id, params, listener and report
 * event given to the constructor reach every holder it returns. The flag setters and the lookup
 * all read the current list from getItems().
 */
package app.feed.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

import ad.cache.ReportEvent;
import app.profile.model.FeedItem;
import app.profile.model.MarkerStub;
import app.sdk.core.base.common.list.ItemDelegate;
import app.sdk.core.base.common.list.ItemFactory;
import app.feed.core.sdk.news.adapter.LiveCardAdapter;

public class AdLoader extends LiveCardAdapter {

    /**
     * Both callbacks default to no-ops, so an implementer overrides only the ones it needs.
     */
    public interface ClickListener {
        default void onItemClick(View v, Object obj) {
        }

        default void onDislike(View v, Object obj) {
        }
    }

    /**
     * The constructor arguments are captured by the anonymous factory and applied each time a
     * holder is created, not once here.
     */
    public AdLoader(Context context, ClickListener listener, ReportEvent reportEvent, DPWidgetNewsParams params, String slotId) {
        super(new ItemFactory() {
            // Picks the holder by item kind and style, then binds the shared settings.
            @Nullable
            @Override
            public ItemDelegate<?> create(@Nullable Object model) {
                NewsItemBase item = null;
                if (model instanceof FeedItem) {
                    FeedItem creative = (FeedItem) model;
                    // App-info and adapter items take the no-image holder whatever their style;
                    // the style checks below apply only to news ads.
                    if (creative.isAppInfo()) {
                        item = new NewsNoImageItem(creative);
                    } else if (creative.isAdapter()) {
                        item = new NewsNoImageItem(creative);
                    } else if (creative.isNewsAd()) {
                        // Special news ads have no three-image layout: style 2 falls through to
                        // the no-image holder, unlike the non-special branch.
                        if (creative.isSpecial()) {
                            if (creative.getStyle() == 1) {
                                item = new NewsSmallImageHolder(creative);
                            } else if (creative.getStyle() == 3) {
                                item = new NewsVideoHolder(creative);
                            } else {
                                item = new NewsNoImageItem(creative);
                            }
                        } else {
                            if (creative.getStyle() == 1) {
                                item = new NewsSmallImageHolder(creative);
                            } else if (creative.getStyle() == 3) {
                                item = new NewsVideoHolder(creative);
                            } else if (creative.getStyle() == 2) {
                                item = new NewsThreeImageHolder(creative);
                            } else {
                                item = new NewsNoImageItem(creative);
                            }
                        }
                    }
                } else if (model instanceof MarkerStub) {
                    MarkerStub markerStub = (MarkerStub) model;
                    item = new NewsAdHolder(markerStub);
                }
                // prepareAdRequest runs after the setters, so the holder already has its slot id,
                // params and listener when it receives the report event.
                if (item != null) {
                    item.setAdSlotId(slotId);
                    item.setParams(params);
                    item.setListener(listener);
                    item.prepareAdRequest(reportEvent);
                }
                return item;
            }
        });
    }

    /**
     * Ids of zero or below are ignored; an id with no matching item is a silent no-op.
     */
    public void setItemFlagA(long id, boolean valid) {
        if (id > 0 && getItems() != null) {
            FeedItem item = findItemById(id);
            if (item != null) {
                item.setFlagA(valid);
            }
        }
    }

    public void setItemFlagB(long id, boolean valid) {
        if (id > 0 && getItems() != null) {
            FeedItem item = findItemById(id);
            if (item != null) {
                item.setFlagB(valid);
            }
        }
    }

    /**
     * Linear scan that skips non-FeedItem entries such as MarkerStub holders and returns the first
     * match, so with duplicate ids only the earliest item is found; null when the list is null or
     * nothing matches.
     */
    public final FeedItem findItemById(long id) {
        if (getItems() != null) {
            for (Object obj : getItems()) {
                if (obj instanceof FeedItem) {
                    FeedItem adInfo = (FeedItem) obj;
                    if (adInfo.getId() == id) {
                        return adInfo;
                    }
                }
            }
        }
        return null;
    }
}
