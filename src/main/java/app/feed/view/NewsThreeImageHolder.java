/*
 * Fills a news row that has three images. After the base binder runs, it uses the prefix of each
 * of the FeedItem's first three records as an image URL. It rounds only the outer corners of the
 * left and right images, then loads all three at a reduced size.
 */
package app.feed.view;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;

import app.cache.util.ScreenUtils2;
import app.config.NewsConfig;
import app.sdk.core.base.common.list.ItemViewHolder;
import app.profile.model.FeedItem;
import app.sdk.init.AppContextHolder;

public class NewsThreeImageHolder extends NewsItemBinder {

    public NewsThreeImageHolder(FeedItem item) {
        super(item);
    }

    @Override
    public int getViewType() {
        return R.layout.ttdp_item_news_three_image;
    }

    @Override
    public void bindView(ItemViewHolder vh) {
        super.bindView(vh);
        if (item == null) {
            return;
        }
        FeedItem newsItem = (FeedItem) item;
        String imgUrl1 = null;
        String imgUrl2 = null;
        String imgUrl3 = null;
        // With no records, or fewer than three, all three URLs stay null and each slot is still
        // loaded with null.
        if (newsItem.getRecords() != null && newsItem.getRecords().size() >= 3) {
            imgUrl1 = newsItem.getRecords().get(0).getPrefix();
            imgUrl2 = newsItem.getRecords().get(1).getPrefix();
            imgUrl3 = newsItem.getRecords().get(2).getPrefix();
        }
        DPRoundImageView img1 = (DPRoundImageView) vh.findView(R.id.ttdp_news_three_image1);
        // Only the left edge of image1 and the right edge of image3 are rounded, so the three
        // images form one rounded strip. image2 keeps square corners.
        img1.setCornerTopLeftRadius(NewsConfig.getInstance().getCornerRadius());
        img1.setCornerBottomLeftRadius(NewsConfig.getInstance().getCornerRadius());
        DPRoundImageView img3 = (DPRoundImageView) vh.findView(R.id.ttdp_news_three_image3);
        img3.setCornerTopRightRadius(NewsConfig.getInstance().getCornerRadius());
        img3.setCornerBottomRightRadius(NewsConfig.getInstance().getCornerRadius());
        // Each image fills about a third of the screen width, and the size is halved for loading.
        // For example, a 1080 px wide screen gives 1080/3/2 = 180 px. The height is likewise half
        // the dimension resource.
        int reqWidth = ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext()) / 3 / 2;
        int reqHeight = AppContextHolder.getAppContext().getResources()
                .getDimensionPixelSize(R.dimen.ttdp_news_three_image_height) / 2;
        vh.loadImage(R.id.ttdp_news_three_image1, imgUrl1, reqWidth, reqHeight);
        vh.loadImage(R.id.ttdp_news_three_image2, imgUrl2, reqWidth, reqHeight);
        vh.loadImage(R.id.ttdp_news_three_image3, imgUrl3, reqWidth, reqHeight);
    }
}
