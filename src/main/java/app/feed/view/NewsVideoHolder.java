/*
 * Binds a feed item to the horizontal video row. After the parent binder runs, it fills a fallback
 * title, a source line, the formatted duration and a cover image. The cover is loaded through
 * ImageLoader with a cache key and bitmap config, then cropped or fitted inside depending on
 * NewsConfig.
 */
package app.feed.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.text.codec.StringDecoder;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;

import app.sdk.core.base.common.list.ItemViewHolder;
import app.cache.util.AppUtils;
import app.config.NewsConfig;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.profile.model.FeedItem;
import app.sdk.init.AppContextHolder;
import app.text.decrypt.StringDecrypt;

/**
 * 信息流视频横图 holder
 */
public class NewsVideoHolder extends NewsItemBinder {

    public NewsVideoHolder(FeedItem data) {
        super(data);
    }

    @Override
    public int getViewType() {
        return R.layout.ttdp_item_news_video;
    }

    @Override
    public void bindView(ItemViewHolder vh) {
        super.bindView(vh);

        if (item == null) {
            return;
        }

        FeedItem data = item;

        // 标题为空时使用默认文案
        if (TextUtils.isEmpty(data.getTitle())) {
            // Runs only when the title is empty; a non-empty title is left untouched here.
            vh.setText(R.id.ttdp_news_title, AppContextHolder.getAppContext().getString(R.string.ttdp_news_draw_video_text));
        }

        // 设置 source
        StringBuilder sourceBuilder = new StringBuilder();
        // Two decoded pieces always start the line, so it is written even when the source is
        // missing. A source that is present is appended after truncation with a limit of 12.
        sourceBuilder.append(StringDecoder.decode(new byte[]{}, 50));
        sourceBuilder.append(StringDecrypt.decrypt(new byte[]{}, 228));
        if (data.getSource() != null && !TextUtils.isEmpty(data.getSource())) {
            sourceBuilder.append(AppUtils.truncateText(data.getSource(), 12));
        }
        vh.setText(R.id.ttdp_news_source, sourceBuilder.toString());

        // 设置视频时长
        vh.setText(R.id.ttdp_news_tv_video_duration, AppUtils.formatDuration(data.getDuration()));

        // 设置封面
        String url = data.getCoverImage() == null ? null : data.getCoverImage().getUrl();
        // Falls back to the first image when there is no cover URL; with neither, the request gets
        // a null URL.
        if (url == null && data.getImages() != null && !data.getImages().isEmpty()) {
            url = data.getImages().get(0).getUrl();
        }
        DPRoundImageView imageView = (DPRoundImageView) vh.findView(R.id.ttdp_news_video_image);
        imageView.setCornerRadius(NewsConfig.getInstance().getCornerRadius());
        ImageRequest request = ImageLoader.with(AppContextHolder.getAppContext()).load(url);
        request.setCacheKey(StringDecoder.decode(new byte[]{}, 134));
        // RGB_565 uses two bytes per pixel and has no alpha channel.
        request.setBitmapConfig(Bitmap.Config.RGB_565);
        request.prepare();
        if (!NewsConfig.getInstance().isCenterInside()) {
            request.centerCrop();
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            // Fitted mode drops the rounded corners and fills the space around the image with the
            // configured placeholder color. Color.parseColor throws an IllegalArgumentException if
            // that color is not a valid color string.
            request.centerInside();
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setCornerRadius(0);
            imageView.setBackgroundColor(Color.parseColor(NewsConfig.getInstance().getPlaceholderColor()));
        }
        // Runs after the scale type and styling are set on the view.
        request.into(imageView);
    }
}
