/*
 * Lays out and binds video cards in a two-column grid. getItemKey inflates a card at half the
 * RecyclerView's width and stores that width in cardWidth, which onBindViewHolder then uses to
 * size the cover. setRecyclerView therefore has to come first. Binding fills the cover,
 * description, author, like count and avatar, and passes long presses to the listener from
 * setLongClickListener.
 */
package app.feed.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.R;

import app.cache.util.AppUtils;
import app.cache.util.ScreenUtils2;
import app.profile.model.FeedItem;
import app.profile.model.StringListRecord;
import app.sdk.init.AppContextHolder;
import grid.adapter.GridViewHolder;
import grid.adapter.ItemDelegate;

public class GridVideoHolder extends ItemDelegate {

    /**
     * The long-click handler calls this directly, so it must be set before any card can be
     * long-pressed.
     */
    public AdLoader.Companion longClickListener;
    /**
     * Stays 0 until a card is inflated against a laid-out RecyclerView. While it is 0, binding
     * leaves the cover at its XML size.
     */
    public int cardWidth;
    public RecyclerView recyclerView;

    /**
     * Integer division drops an odd pixel, so 1081 gives 540.
     */
    public static int halve(int total) {
        return total / 2;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public Object getItemKey() {
        View view = LayoutInflater.from(AppContextHolder.getAppContext()).inflate(R.layout.ttdp_item_grid_video_card, recyclerView, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            final int width = recyclerView.getWidth();
            if (width > 0) {
                layoutParams.width = halve(width);
                // -2 is WRAP_CONTENT, so the card's height follows its content.
                layoutParams.height = -2;
                cardWidth = layoutParams.width;
            }
            view.setLayoutParams(layoutParams);
        }
        return view;
    }

    @Override
    public boolean isForType(Object item, int position) {
        return item instanceof FeedItem;
    }

    public void setLongClickListener(AdLoader.Companion longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public void onBindViewHolder(final GridViewHolder holder, Object item, final int position) {
        if (holder == null || !(item instanceof FeedItem)) {
            return;
        }
        FeedItem feedItem = (FeedItem) item;
        String image = null;
        if (feedItem.getCoverUrl() != null) {
            image = feedItem.getCoverUrl();
        }
        // With no cover URL, the prefix of the first string record is used as the image instead.
        if (image == null && feedItem.getStringRecords() != null && !feedItem.getStringRecords().isEmpty()) {
            image = ((StringListRecord) feedItem.getStringRecords().get(0)).getPrefix();
        }
        String name = null;
        String avatar = null;
        if (feedItem.getAuthor() != null) {
            name = feedItem.getAuthor().getName();
            avatar = feedItem.getAuthor().getAvatar();
        }
        ImageView coverView = (ImageView) holder.findView(R.id.ttdp_grid_item_cover);
        if (cardWidth > 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coverView.getLayoutParams();
            layoutParams.width = cardWidth;
            layoutParams.height = scaleHeight(cardWidth);
            coverView.setLayoutParams(layoutParams);
        }

        holder.setTag3(R.id.ttdp_grid_item_layout, feedItem);
        // The requested image size is half the screen in each dimension, whatever the card's
        // width.
        holder.setImage(R.id.ttdp_grid_item_cover, image, ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext()) / 2, ScreenUtils2.getScreenHeight(AppContextHolder.getAppContext()) / 2);
        holder.setText4(R.id.ttdp_grid_item_desc, feedItem.getDescription());
        holder.setText4(R.id.ttdp_grid_item_author, name);
        holder.setText4(R.id.ttdp_grid_item_like, AppUtils.formatCount(feedItem.getLikeCount(), 2));
        holder.setImage(R.id.ttdp_grid_item_avatar, avatar, ScreenUtils2.dp2px(16f), ScreenUtils2.dp2px(16f));
        // Each bind installs a new listener that captures this position. Returning true consumes
        // the press.
        holder.setOnLongClickListener2(R.id.ttdp_grid_item_layout, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClickListener.onLongClick(holder.findView(R.id.ttdp_grid_item_anchor_view), position);
                return true;
            }
        });
    }

    /**
     * Sets the cover's aspect ratio: a width of 540 gives 540 * 1.2108433 ≈ 653.9, which truncates
     * to 653.
     */
    public static int scaleHeight(int width) {
        return (int) (width * 1.2108433f);
    }

    /**
     * Left empty; the grid params and code are ignored.
     */
    public void bindParams(DPWidgetGridParams gridParams, String code) {
    }

}
