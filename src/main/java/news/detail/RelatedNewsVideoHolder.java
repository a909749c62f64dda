/*
 * Adapter delegate for video items in the related-news list. isForType accepts FeedItem entries
 * whose isVideo is true. onBindViewHolder fills in the title, the shortened source, duration,
 * comment count, cover and title colour. onBound hands the item to
 * DPNewsDetailActivity.iLIllLLlilL through a NewsInfoBuilder, refreshes the model and reports the
 * item to the listener in the model's news params. Seen state is shared through FrequencyStore:
 * onBound flags the item id, and later binds read that flag to pick the muted title colour.
 * setVideoModel must be called with a non-null model before onBound runs.
 */
package news.detail;

import com.text.codec.StringDecoder;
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

import java.util.HashMap;
import java.util.Map;

public class RelatedNewsVideoHolder extends ItemDelegate {

    public RelatedNewsView.Callback2 videoModel;

    @Override
    public boolean isForType(Object data, int position) {
        FeedItem adapterData = null;
        if (data instanceof FeedItem) {
            adapterData = (FeedItem) data;
        }
        if (adapterData == null) {
            return false;
        }
        // prepare is called before isVideo is read, so every type lookup has this side effect on
        // the item.
        adapterData.prepare();
        return adapterData.isVideo();
    }

    @Override
    public Object getItemKey() {
        return R.layout.ttdp_item_news_related_video;
    }

    public void setVideoModel(RelatedNewsView.Callback2 videoModel) {
        this.videoModel = videoModel;
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, Object data, int position) {
        if (holder == null || !(data instanceof FeedItem)) {
            return;
        }
        FeedItem adapterData = (FeedItem) data;
        holder.setText4(R.id.ttdp_news_title, adapterData.getTitle());
        holder.setText4(R.id.ttdp_news_source, AppUtils.truncateText(adapterData.getSource(), 12));
        String duration = AppUtils.formatDuration(adapterData.getDuration());
        holder.setText4(R.id.ttdp_news_tv_video_duration, duration);
        int commentCount = adapterData.getCommentCount();
        String ca = "";
        // counts of ten thousand or more are shown in units of ten thousand with a suffix
        if (commentCount >= 10000) {
            // Integer division drops the remainder, so 25300 becomes 2, while 9999 is shown as is
            // with no suffix.
            commentCount /= 10000;
            ca = StringDecoder.decode(new byte[]{}, 73);
        }
        holder.setText4(R.id.ttdp_news_comment_count, commentCount + ca);

        FrequencyStore store = FrequencyStore.getInstance();
        // Either the item's own viewed state or a flag left by an earlier onBound selects the
        // source colour instead of the title colour.
        if (adapterData.isViewed() || store.isFlagged(adapterData.getId())) {
            holder.setTextColor3(R.id.ttdp_news_title, AppContextHolder.getAppContext().getResources().getColor(R.color.ttdp_news_source_text_color));
        } else {
            holder.setTextColor3(R.id.ttdp_news_title, AppContextHolder.getAppContext().getResources().getColor(R.color.ttdp_news_title_text_color));
        }
        String cover = null;
        if (adapterData.getCover() != null) {
            cover = adapterData.getCover();
        }
        // The first image's prefix is used only when there is no cover; with neither, null is
        // passed to setImage.
        if (cover == null && adapterData.getImages() != null && !adapterData.getImages().isEmpty()) {
            cover = adapterData.getImages().get(0).getPrefix();
        }
        // Requests the image at half the small-image width and half the three-image height
        // dimensions.
        holder.setImage(R.id.ttdp_news_video_image, cover, AppContextHolder.getAppContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_small_image_width) / 2, AppContextHolder.getAppContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_three_image_height) / 2);
    }

    @Override
    public void onBound(GridViewHolder holder, Object data, int position) {
        if (holder != null && data instanceof FeedItem) {
            FeedItem adapterData = (FeedItem) data;
            NewsInfoBuilder builder = NewsInfoBuilder.builder();
            // videoModel is dereferenced without a check, so a model that was never set throws
            // NullPointerException here.
            builder.setAdEnabled(true, videoModel.getItemId());
            builder.setGroupId(videoModel.getNewsData().groupId);
            builder.setAdTag(videoModel.getNewsData().adTag);
            builder.setFeedItem(adapterData);
            builder.setOptions(videoModel.getNewsData().newsParams);
            DPNewsDetailActivity.iLIllLLlilL(builder);
            videoModel.refresh();
            // The report map is built only when the news params and their listener are both
            // present; the author id entry is added only when the item has an author.
            if (videoModel.getNewsData().newsParams != null && videoModel.getNewsData().newsParams.mListener != null) {
                Map<String, Object> itemMap = new HashMap<>();
                itemMap.put(StringDecrypt.decrypt(new byte[]{}, 186), adapterData.getId());
                itemMap.put(StringDecrypt.decrypt(new byte[]{}, 114), videoModel.getNewsData().groupId);
                itemMap.put(StringDecrypt.decrypt(new byte[]{}, 188), AdEventReporter.resolveLabel(videoModel.getNewsData().groupId, true));
                itemMap.put(StringDecoder.decode(new byte[]{}, 109), adapterData.isVideo() ? StringDecrypt.decrypt(new byte[]{}, 149) : StringDecoder.decode(new byte[]{}, 68));
                itemMap.put(StringDecoder.decode(new byte[]{}, 170), adapterData.getTitle());
                itemMap.put(StringDecrypt.decrypt(new byte[]{}, 41), adapterData.getDuration());
                itemMap.put(StringDecrypt.decrypt(new byte[]{}, 72), adapterData.getCategory());
                itemMap.put(StringDecoder.decode(new byte[]{}, 248), adapterData.getItemId());
                if (adapterData.getAuthor() != null) {
                    itemMap.put(StringDecoder.decode(new byte[]{}, 135), adapterData.getAuthor().getId());
                }
                itemMap.put(StringDecoder.decode(new byte[]{}, 150), adapterData.getSourceName());
                itemMap.put(StringDecoder.decode(new byte[]{}, 234), adapterData.getImages());
                videoModel.getNewsData().newsParams.mListener.onDPRelatedNewsClick(itemMap);
            }
            // Marks the item opened, mutes the title right away and records the id in
            // FrequencyStore, so rebinding keeps the muted colour.
            adapterData.markOpened(true);
            holder.setTextColor3(R.id.ttdp_news_title, AppContextHolder.getAppContext().getResources().getColor(R.color.ttdp_news_source_text_color));
            FrequencyStore.getInstance().markFlagged(adapterData.getId());
        }
    }
}
