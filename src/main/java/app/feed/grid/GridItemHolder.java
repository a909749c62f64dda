package app.feed.grid;

import android.view.View;
import android.view.ViewGroup;

import ad.cache.AdCacheManager;
import ad.cache.AdItem;
import ad.cache.ReportEvent;
import app.profile.model.AdPlaceholderItem;
import com.bytedance.sdk.dp.R;
import grid.adapter.GridViewHolder;
import grid.adapter.ItemDelegate;

/**
 * The grid's ad card: it stands where the grid presenter put an {@link AdPlaceholderItem} and shows the next ad that
 * the cache holds for the grid's code id (its {@link ReportEvent}) in the card's ad frame.
 */
public class GridItemHolder extends ItemDelegate {
    public ViewGroup parent;
    public ReportEvent reportEvent;

    public void bind(ViewGroup parent, ReportEvent reportEvent) {
        this.parent = parent;
        this.reportEvent = reportEvent;
    }

    /** The card's view, or its layout id. */
    public Object createView() {
        return R.layout.ttdp_item_grid_ad_card;
    }

    @Override
    public final Object getItemKey() {
        return createView();
    }

    @Override
    public boolean isForType(Object item, int position) {
        return item instanceof AdPlaceholderItem;
    }

    public void bindView(GridViewHolder holder, Object item, int position) {
        View frameView = holder.findView(R.id.ttdp_grid_item_ad_frame);
        if (!(frameView instanceof ViewGroup)) {
            return;
        }
        ViewGroup frame = (ViewGroup) frameView;
        AdItem ad = reportEvent == null ? null : AdCacheManager.getInstance().pollItem(reportEvent);
        View adView = ad == null ? null : ad.getAdView();
        if (adView == null) {
            return;
        }
        frame.removeAllViews();
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        frame.addView(adView);
    }

    @Override
    public final void onBindViewHolder(GridViewHolder holder, Object item, int position) {
        bindView(holder, item, position);
    }
}
