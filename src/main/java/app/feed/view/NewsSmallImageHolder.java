/*
 * Binds a feed item to the small-image row layout. The parent binder runs first, then the item's
 * first image, if any, is loaded into a rounded view sized from dimension resources.
 */
package app.feed.view;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;

import app.sdk.core.base.common.list.ItemViewHolder;
import app.config.NewsConfig;
import app.profile.model.FeedItem;
import app.sdk.init.AppContextHolder;

/**
 * 信息流小图 holder
 */
public class NewsSmallImageHolder extends NewsItemBinder {

    public NewsSmallImageHolder(FeedItem data) {
        super(data);
    }

    @Override
    public int getViewType() {
        // The layout resource id also serves as the view type.
        return R.layout.ttdp_item_news_small_image;
    }

    @Override
    public void bindView(ItemViewHolder vh) {
        super.bindView(vh);

        if (item == null) {
            return;
        }

        FeedItem data = item;

        // Stays null when the item has no images, and that null is still passed to loadImage.
        String url = null;
        if (data.getImages() != null && !data.getImages().isEmpty()) {
            url = data.getImages().get(0).getUrl();
        }

        DPRoundImageView imageView = (DPRoundImageView) vh.findView(R.id.ttdp_news_small_image);
        imageView.setCornerRadius(NewsConfig.getInstance().getCornerRadius());
        // Both sizes are half the dimension value in pixels, so 240 px becomes 120. The height
        // comes from the three-image dimension.
        int width = AppContextHolder.getAppContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_small_image_width) / 2;
        int height = AppContextHolder.getAppContext().getResources().getDimensionPixelSize(R.dimen.ttdp_news_three_image_height) / 2;
        vh.loadImage(R.id.ttdp_news_small_image, url, width, height);
    }
}
