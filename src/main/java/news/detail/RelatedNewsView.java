/*
 * Adapter for a related-news list. It registers three row delegates and passes one Callback2 to
 * all of them. The list can be capped by maxVisibleCount, which counts only FeedItem entries.
 * getLimitPosition turns that count into an item index, and getItemCount and hasMoreItems both use
 * that index. Changing the cap triggers notifyDataSetChanged so the shown length is recomputed.
 */
package news.detail;

import android.content.Context;
import android.view.View;

import app.adapter.BaseItemAdapter;
import app.profile.model.FeedItem;
import ad.cache.ReportEvent;
import grid.adapter.ItemDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * 相关推荐：新闻列表的适配器
 */
public class RelatedNewsView extends BaseItemAdapter {
    public RelatedNewsVideoHolder footerItem;
    public RelatedNewsImageItem imageNewsItem;
    public RelatedNewsAdHolder titleItem;
    /**
     * Any value of -1 or below disables the cap.
     */
    public int maxVisibleCount = -1;

    public RelatedNewsView(Context context) {
        super(context);
    }

    @Override
    public List<ItemDelegate> buildTypeList() {
        // The delegate fields are assigned only here, in this order: title, image, footer.
        titleItem = new RelatedNewsAdHolder();
        imageNewsItem = new RelatedNewsImageItem();
        footerItem = new RelatedNewsVideoHolder();
        List<ItemDelegate> itemList = new ArrayList<>();
        itemList.add(titleItem);
        itemList.add(imageNewsItem);
        itemList.add(footerItem);
        return itemList;
    }

    /**
     * Fields that are still null because buildTypeList has not run are skipped, so a callback set
     * before then reaches no delegate.
     */
    public void setCallback(final Callback2 callback) {
        if (titleItem != null) {
            titleItem.setAdModel(callback);
        }
        if (imageNewsItem != null) {
            imageNewsItem.setCallback(callback);
        }
        if (footerItem != null) {
            footerItem.setVideoModel(callback);
        }
    }

    /**
     * Position just after the news item that reaches the visible limit, or -1.
     */
    public final int getLimitPosition() {
        // Only FeedItem entries are counted, and other rows are passed over. Example: with a cap
        // of 2 and items [Feed, Other, Feed, Feed], the count reaches 2 at index 2 and the result
        // is 3. With fewer FeedItems than the cap, the result stays -1.
        if (maxVisibleCount > -1) {
            int result = -1;
            List<Object> items = getItems();
            int count = 0;
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof FeedItem) {
                    count++;
                }
                if (count >= maxVisibleCount) {
                    result = i + 1;
                    break;
                }
            }
            return result;
        } else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        int limit = getLimitPosition();
        // The count is trimmed only by a positive limit below the full size. Example: 5 items with
        // limit 3 report 3, while limit -1 reports 5.
        if (limit > 0 && limit < count) {
            count = limit;
        }
        return count;
    }

    public boolean hasMoreItems() {
        int limit = getLimitPosition();
        // With no limit (-1), this is true for any non-empty list.
        return getItems().size() > limit;
    }

    public void setMaxVisibleCount(int maxVisibleCount) {
        this.maxVisibleCount = maxVisibleCount;
        notifyDataSetChanged();
    }

    /**
     * Gives the row delegates the shared news data, ids, data source, click handling and a refresh
     * hook.
     */
    public interface Callback2 {
        NewsInfoBuilder getNewsData();

        void refresh();

        /**
         * 获取分组ID
         */
        long getGroupId();

        long getItemId();

        /**
         * 获取 ReportEvent
         */
        ReportEvent getDataSource();

        void onClick(View view, int position);
    }
}
