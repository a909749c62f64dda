/*
 * News list item that uses the no-image layout as its view type and keeps the base binder's
 * binding unchanged.
 */
package app.feed.view;

import app.profile.model.FeedItem;
import com.bytedance.sdk.dp.R;
import app.sdk.core.base.common.list.ItemViewHolder;

public class NewsNoImageItem extends NewsItemBinder {

    public NewsNoImageItem(FeedItem item) {
        super(item);
    }

    @Override
    public int getViewType() {
        return R.layout.ttdp_item_news_no_image;
    }

    @Override
    public void bindView(ItemViewHolder viewHolder) {
        super.bindView(viewHolder);
    }

}
