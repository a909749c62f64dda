/*
 * Binds one FeedItem to a list row and handles taps on it. bindView fills the title, pin marker,
 * source and comment count with sizes and colors from NewsStyleConfig, gives read titles the
 * source text color, reports the bind to the widget listener and wires the dislike button.
 * onPositionChanged opens either the draw-play screen or the news detail screen, reports the click
 * as a map of item fields, then marks the item read so later binds keep the read title color. Both
 * paths use item, params, channel and clickListener inherited from NewsItemBase.
 */
package app.feed.view;

import android.graphics.Color;
import android.view.View;

import com.codec.text.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;

import app.cache.util.PushChannelUtils;
import app.cache.util.AppUtils;
import app.cache.util.DebugLog;
import app.cache.util.NewsReadTracker;
import app.cache.util.UiUtils;
import app.config.NewsStyleConfig;
import app.sdk.core.base.common.list.ItemViewHolder;
import app.profile.model.FeedItem;
import app.sdk.init.AppContextHolder;
import app.text.decrypt.StringDecrypt;
import news.detail.NewsInfoBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract, so a subclass supplies the rest of the row behaviour while this class handles binding
 * and click routing for FeedItem.
 */
public abstract class NewsItemBinder extends NewsItemBase<FeedItem> {
    public NewsItemBinder(FeedItem item) {
        super(item);
    }

    @Override // app.feed.view.BaseFragment
    public void onPositionChanged(ItemViewHolder holder, int pos) {
        // A row with no item does nothing on tap: nothing is opened, reported or marked read.
        if (this.item == null) {
            return;
        }
        FeedItem newsItem = (FeedItem) this.item;
        // The item's draw style alone picks the screen: draw-style items go to openDrawPlay and
        // all others to openNewsDetail.
        if (newsItem.isDrawStyle()) {
            openDrawPlay(newsItem);
        } else {
            openNewsDetail(newsItem);
        }
        // The click report is built only when both params and its listener exist, so with no
        // listener the item is still opened and marked read.
        if (this.params != null && this.params.mListener != null) {
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecrypt.decrypt(new byte[]{}, 231), newsItem.getId());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 177), this.channel);
            map.put(StringDecoder.decodeBytes(new byte[]{}, 28), PushChannelUtils.getChannel(this.channel));
            // The value for this key is one of two decoded strings, chosen by whether the item is
            // a video.
            map.put(StringDecoder.decodeBytes(new byte[]{}, 12), newsItem.isVideo() ? StringDecrypt.decrypt(new byte[]{}, 128) : StringDecoder.decodeBytes(new byte[]{}, 254));
            map.put(StringDecrypt.decrypt(new byte[]{}, 245), newsItem.getTitle());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 162), newsItem.getUserId());
            map.put(StringDecrypt.decrypt(new byte[]{}, 184), newsItem.getCoverUrl());
            map.put(StringDecrypt.decrypt(new byte[]{}, 72), newsItem.getPublishTime());
            // The nickname entry is added only when user info is present, so the listener must
            // cope with that key being absent.
            if (newsItem.getUserInfo() != null) {
                map.put(StringDecoder.decodeBytes(new byte[]{}, 233), newsItem.getUserInfo().getNickname());
            }
            map.put(StringDecoder.decodeBytes(new byte[]{}, 208), newsItem.isTop());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 215), newsItem.getCategory());
            this.params.mListener.onDPNewsItemClick(map);
        }
        // Setting the read flag here is what makes the read check in bindView hold on the next
        // bind, even without the tracker.
        newsItem.setRead(true);
        // Recolors the title at once so the tapped row shows as read before it is bound again.
        holder.setTextColor(R.id.ttdp_news_title, AppContextHolder.getAppContext().getResources().getColor(R.color.ttdp_news_source_text_color));
        NewsReadTracker.getInstance().recordClick(newsItem.getId());
    }

    @Override // app.feed.view.BaseFragment
    public void bindView(ItemViewHolder holder) {
        if (holder == null || this.item == null) {
            return;
        }
        FeedItem newsItem = (FeedItem) this.item;
        holder.setTag(R.id.ttdp_news_item_view_layout, newsItem);
        holder.setText(R.id.ttdp_news_title, newsItem.getTitle());
        // Sizes and colors come from the NewsStyleConfig singleton on every bind, so a config
        // change shows up on the next rebind.
        holder.setTextSize(R.id.ttdp_news_title, NewsStyleConfig.getInstance().getTitleSize());
        if (newsItem.isTop()) {
            holder.setVisible(R.id.ttdp_news_stick, true);
            // Color.parseColor throws IllegalArgumentException if the configured string is not a
            // color it can parse, which would fail this bind.
            holder.setTextColor(R.id.ttdp_news_stick, Color.parseColor(NewsStyleConfig.getInstance().getStickColor()));
        } else {
            holder.setVisible(R.id.ttdp_news_stick, false);
        }
        holder.setText(R.id.ttdp_news_source, AppUtils.truncateText(newsItem.getSource(), 12));
        holder.setTextSize(R.id.ttdp_news_source, NewsStyleConfig.getInstance().getSourceSize());
        holder.setTextColor(R.id.ttdp_news_source, Color.parseColor(NewsStyleConfig.getInstance().getSourceColor()));
        // Concatenating with an empty string passes the count to setText as text rather than as an
        // int.
        holder.setText(R.id.ttdp_news_comment_count, "" + newsItem.getCommentCount());
        holder.setTextSize(R.id.ttdp_news_comment_count, NewsStyleConfig.getInstance().getCommentSize());
        holder.setTextColor(R.id.ttdp_news_comment_count, Color.parseColor(NewsStyleConfig.getInstance().getCommentColor()));
        holder.setTextSize(R.id.ttdp_news_comment_text, NewsStyleConfig.getInstance().getCommentSize());
        holder.setTextColor(R.id.ttdp_news_comment_text, Color.parseColor(NewsStyleConfig.getInstance().getCommentColor()));
        // A title counts as read if either the item's own flag or the tracker reports it viewed.
        if (newsItem.isRead() || NewsReadTracker.getInstance().isViewed(newsItem.getId())) {
            holder.setTextColor(R.id.ttdp_news_title, AppContextHolder.getAppContext().getResources().getColor(R.color.ttdp_news_source_text_color));
        } else {
            holder.setTextColor(R.id.ttdp_news_title, Color.parseColor(NewsStyleConfig.getInstance().getUnreadColor()));
        }
        // This report is sent on every bind while a listener exists, so an item that scrolls back
        // into view is reported again.
        if (this.params != null && this.params.mListener != null) {
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecrypt.decrypt(new byte[]{}, 184), newsItem.getId());
            map.put(StringDecrypt.decrypt(new byte[]{}, 58), this.channel);
            map.put(StringDecrypt.decrypt(new byte[]{}, 3), PushChannelUtils.getChannel(this.channel));
            this.params.mListener.onDPNewsOtherC(map);
        }
        final View dislikeView = holder.findView(R.id.ttdp_news_item_dislike);
        // Layouts without a dislike button stop here, skipping the touch-area change and listener
        // setup.
        if (dislikeView == null) {
            return;
        }
        // Enlarge the touch area of the small dislike button
        UiUtils.expandTouchArea(dislikeView, UiUtils.dp2px(20.0f));
        // Pinned and ad items never show the dislike button and get no click listener from this
        // bind.
        if (newsItem.isTop() || newsItem.isAd()) {
            holder.setVisible(R.id.ttdp_news_item_dislike, false);
            return;
        }
        holder.setVisible(R.id.ttdp_news_item_dislike, true);
        holder.setOnClickListener(R.id.ttdp_news_item_dislike, new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // clickListener is read when the tap happens, not at bind time, so a listener
                // assigned after binding is still used.
                NewsItemBinder newsItemBinder = NewsItemBinder.this;
                if (newsItemBinder.clickListener != null) {
                    newsItemBinder.clickListener.onDislike(dislikeView, newsItemBinder.item);
                }
            }
        });
    }

    public final void openNewsDetail(FeedItem item) {
        DebugLog.e(StringDecoder.decodeBytes(new byte[]{}, 124), StringDecrypt.decrypt(new byte[]{}, 222));
        NewsInfoBuilder builder = NewsInfoBuilder.create();
        // The detail builder gets the channel, item and widget params so the detail screen keeps
        // the list's context.
        builder.setCommentState(false, 0L);
        builder.setChannel(this.channel);
        builder.setItem(item);
        builder.setParams(this.params);
        DPNewsDetailActivity.iLIllLLlilL(builder);
    }

    public final void openDrawPlay(FeedItem item) {
        DebugLog.e(StringDecoder.decodeBytes(new byte[]{}, 91), StringDecoder.decodeBytes(new byte[]{}, 221));
        // Without params the draw-play screen is opened with empty ad and scene strings, null
        // listeners and no extra map.
        if (this.params == null) {
            DPDrawPlayActivity.IILIILIIIlIIi(item, "", "", "", null, null, 64.0f, null);
            return;
        }
        Map<String, Object> ext = new HashMap<>();
        // The single extra entry depends only on params.mIsOutside.
        ext.put(StringDecoder.decodeBytes(new byte[]{}, 189), this.params.mIsOutside ? StringDecrypt.decrypt(new byte[]{}, 153) : StringDecoder.decodeBytes(new byte[]{}, 106));
        DPWidgetNewsParams params = this.params;
        DPDrawPlayActivity.IILIILIIIlIIi(item, params.mNewsDrawAdCodeId, params.mNewsDrawNativeAdCodeId, params.mScene, params.mListener, params.mAdListener, params.mReportTopPadding, ext);
    }
}
