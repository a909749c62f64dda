package app.videocard.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.R;

import java.util.ArrayList;
import java.util.List;

import ad.cache.AdCacheManager;
import ad.cache.AdItem;
import ad.cache.ReportEvent;
import app.adapter.BaseItemAdapter;
import app.profile.model.BlankRecord;
import app.profile.model.EmptyRecord;
import app.profile.model.FeedItem;
import app.profile.model.MarkerStub;
import app.profile.model.Placeholder;
import grid.adapter.GridViewHolder;
import grid.adapter.ItemDelegate;

/**
 * The video card's horizontal list: a leading spacer ({@link Placeholder}), the video cards ({@link FeedItem}), the
 * "no card to play" item ({@link BlankRecord}), ad cards ({@link MarkerStub}, the next ad the card's cache holds) and
 * the trailing "more" item ({@link EmptyRecord}).
 */
public class VideoCardAdapter extends BaseItemAdapter {

    /** An ad card went away (its ad closed or could not show); the card drops the item. */
    public interface ItemRemovedListener {
        void onItemRemoved(View view, int position);
    }

    public DPWidgetVideoCardParams cardParams;
    public ReportEvent adSlot;
    public ItemRemovedListener removedListener;
    public RecyclerView recyclerView;
    public int cardStyle;

    public VideoCardAdapter(Context context, DPWidgetVideoCardParams cardParams, ReportEvent adSlot,
                            ItemRemovedListener removedListener, RecyclerView recyclerView, int cardStyle) {
        super(context);
        this.cardParams = cardParams;
        this.adSlot = adSlot;
        this.removedListener = removedListener;
        this.recyclerView = recyclerView;
        this.cardStyle = cardStyle;
    }

    @Override
    public List<ItemDelegate> buildTypeList() {
        List<ItemDelegate> list = new ArrayList<>();
        list.add(new LayoutItem(Placeholder.class, R.layout.ttdp_video_card_item_header));
        list.add(new VideoItem());
        list.add(new LayoutItem(BlankRecord.class, R.layout.ttdp_video_card_empty_item));
        list.add(new AdCardItem());
        list.add(new LayoutItem(EmptyRecord.class, R.layout.ttdp_video_card_item_footer));
        return list;
    }

    /** An item shown by its layout alone. */
    public static class LayoutItem extends ItemDelegate {
        public final Class<?> type;
        public final int layoutId;

        public LayoutItem(Class<?> type, int layoutId) {
            this.type = type;
            this.layoutId = layoutId;
        }

        @Override
        public Object getItemKey() {
            return layoutId;
        }

        @Override
        public boolean isForType(Object obj, int position) {
            return type.isInstance(obj);
        }

        @Override
        public void onBindViewHolder(GridViewHolder holder, Object obj, int position) {
        }
    }

    /** A video: its cover and title. */
    public static class VideoItem extends ItemDelegate {
        @Override
        public Object getItemKey() {
            return R.layout.ttdp_video_card_item;
        }

        @Override
        public boolean isForType(Object obj, int position) {
            return obj instanceof FeedItem;
        }

        @Override
        public void onBindViewHolder(GridViewHolder holder, Object obj, int position) {
            FeedItem item = (FeedItem) obj;
            String title = item.getTitle() != null ? item.getTitle() : item.getDescription();
            holder.setText4(R.id.ttdp_video_card_item_tv, title);
            holder.setImage(R.id.ttdp_video_card_item_iv, item.getCoverUrl(), 0, 0);
        }
    }

    /** An ad card: the next ad of the card's cache in the card's ad frame; none left, the card drops the place. */
    public class AdCardItem extends ItemDelegate {
        @Override
        public Object getItemKey() {
            return R.layout.ttdp_item_video_card_ad;
        }

        @Override
        public boolean isForType(Object obj, int position) {
            return obj instanceof MarkerStub;
        }

        @Override
        public void onBindViewHolder(GridViewHolder holder, Object obj, int position) {
            ViewGroup frame = (ViewGroup) holder.findView(R.id.ttdp_video_card_item_ad_frame);
            AdItem ad = adSlot == null ? null : AdCacheManager.getInstance().pollItem(adSlot);
            View adView = ad == null ? null : ad.getAdView();
            if (adView == null) {
                if (removedListener != null) {
                    final int at = position;
                    holder.getRootView().post(new Runnable() {
                        @Override
                        public void run() {
                            removedListener.onItemRemoved(null, at);
                        }
                    });
                }
                return;
            }
            frame.removeAllViews();
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            frame.addView(adView);
        }
    }
}
