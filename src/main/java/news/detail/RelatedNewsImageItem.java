package news.detail;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;

import app.cache.util.AppUtils;
import app.cache.util.FrequencyStore;
import app.feed.view.AdEventReporter;
import app.profile.model.FeedItem;
import app.sdk.init.AppContextHolder;
import app.text.decrypt.StringDecrypt;
import grid.adapter.GridViewHolder;
import grid.adapter.ItemDelegate;
import news.detail.RelatedNewsView.Callback2;

import java.util.HashMap;
import java.util.Map;

/**
 * Item delegate for a related news entry with a small image.
 */
public class RelatedNewsImageItem extends ItemDelegate {
    public Callback2 callback;

    @Override
    public Object getItemKey() {
        return R.layout.ttdp_item_news_related_image;
    }

    @Override
    public boolean isForType(Object item, int position) {
        FeedItem feedItem = item instanceof FeedItem ? (FeedItem) item : null;
        if (feedItem == null) {
            return false;
        }
        if (feedItem.isShown()) {
            return false;
        }
        feedItem.markShown();
        return true;
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onBindViewHolder(GridViewHolder viewHolder, final Object item, final int position) {
        if (viewHolder == null || !(item instanceof FeedItem)) {
            return;
        }

        FeedItem feedItem = (FeedItem) item;
        viewHolder.setText4(R.id.ttdp_news_title, feedItem.getTitle());
        viewHolder.setText4(R.id.ttdp_news_source, AppUtils.truncateText(feedItem.getSource(), 12));
        viewHolder.setText4(R.id.ttdp_news_comment_count, "" + feedItem.getCommentCount());
        if (feedItem.isRead() || FrequencyStore.getInstance().isFlagged(feedItem.getId())) {
            viewHolder.setTextColor3(R.id.ttdp_news_title, AppContextHolder.getAppContext().getResources()
                    .getColor(R.color.ttdp_news_source_text_color));
        } else {
            viewHolder.setTextColor3(R.id.ttdp_news_title, AppContextHolder.getAppContext().getResources()
                    .getColor(R.color.ttdp_news_title_text_color));
        }
        String url = null;
        if (feedItem.getImages() != null && !feedItem.getImages().isEmpty()) {
            url = feedItem.getImages().get(0).getPrefix();
        }
        viewHolder.setImage(R.id.ttdp_news_small_image, url,
                AppContextHolder.getAppContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_small_image_width) / 2,
                AppContextHolder.getAppContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_three_image_height) / 2);
    }

    @Override
    public void onBound(final GridViewHolder holder, final Object item, final int position) {
        if(holder==null|| !(item instanceof FeedItem)){
            return;
        }
        FeedItem feedItem = (FeedItem) item;
        NewsInfoBuilder builder = NewsInfoBuilder.builder();
        builder.setAd(true, callback.getItemId());
        builder.setNewsId(callback.getNewsData().newsId);
        builder.setGroupId(callback.getGroupId());
        builder.setItem(feedItem);
        builder.setListener(callback.getNewsData().listenerHolder);
        // 跳转到详情页
        DPNewsDetailActivity.iLIllLLlilL(builder);
        callback.refresh();
        // 给外部暴露事件监听
        if (callback.getNewsData().listenerHolder != null && callback.getNewsData().listenerHolder.mListener != null) {
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecrypt.decrypt2(new byte[]{}, 227), feedItem.getId());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 210), callback.getNewsData().newsId);
            map.put(StringDecoder.decodeBytes(new byte[]{}, 47), AdEventReporter.resolveLabel(callback.getNewsData().newsId, true));
            map.put(StringDecrypt.decrypt2(new byte[]{}, 209), feedItem.isShown() ? StringDecrypt.decrypt2(new byte[]{}, 196) : StringDecrypt.decrypt2(new byte[]{}, 190));
            map.put(StringDecoder.decodeBytes(new byte[]{}, 192), feedItem.getTitle());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 150), feedItem.getAuthor());
            map.put(StringDecrypt.decrypt2(new byte[]{}, 50), feedItem.getOrigin());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 189), feedItem.getUrl());
            if (feedItem.getAdInfo() != null) {
                map.put(StringDecrypt.decrypt2(new byte[]{}, 102), feedItem.getAdInfo().getValue());
            }
            map.put(StringDecrypt.decrypt2(new byte[]{}, 35), feedItem.getTime());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 203), feedItem.getImages());
            callback.getNewsData().listenerHolder.mListener.onDPRelatedNewsClick(map);
        }
        feedItem.setRead(true);
        holder.setTextColor3(R.id.ttdp_news_title, AppContextHolder.getAppContext().getResources()
                .getColor(R.color.ttdp_news_source_text_color));
        FrequencyStore.getInstance().markFlagged(feedItem.getId());
    }

}
