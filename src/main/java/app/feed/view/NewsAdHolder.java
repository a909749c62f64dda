/*
 * Binds a cached ad into a feed list row. bindView takes an ad for adRequest from the shared
 * AdCacheManager, shows it against the row's host Activity, and then puts the ad's view into the
 * row's frame. Ad clicks reach the inherited listener as a click on this holder's item.
 */
package app.feed.view;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.R;

import app.sdk.core.base.common.list.ItemViewHolder;
import app.profile.model.MarkerStub;
import ad.cache.AdCacheManager;
import ad.cache.AdItem;

public class NewsAdHolder extends NewsItemBase<MarkerStub> {

    public NewsAdHolder(MarkerStub item) {
        super(item);
    }

    @Override
    public int getViewType() {
        return R.layout.ttdp_item_news_ad;
    }

    @Override
    public void bindView(ItemViewHolder vh) {
        FrameLayout adFrame = (FrameLayout) vh.findView(R.id.ttdp_news_item_ad_frame);

        // If the cache returns null, the method returns early and the frame keeps whatever views
        // it already held.
        AdItem ad = AdCacheManager.getInstance().pollItem(adRequest);
        if (ad == null) {
            return;
        }
        bindAd(vh, ad);
        View adView = ad.getAdView();
        if (adView != null) {
            // Clearing the frame first means a reused row holds only the current ad view, not one
            // view per bind.
            adFrame.removeAllViews();
            adFrame.addView(adView);
        }
    }

    public final void bindAd(ItemViewHolder vh, AdItem item) {
        Activity activity = null;
        if (item == null || vh == null) {
            return;
        }
        // showAd needs an Activity, so a row whose context is not an Activity never shows the ad
        // and never gets a click listener.
        if (vh.itemView.getContext() instanceof Activity) {
            activity = (Activity) vh.itemView.getContext();
        }
        if (activity == null) {
            return;
        }
        item.showAd(activity, new AdItem.AdItemActivityListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdClick(int type, String id) {
                AdLoader.ClickListener listener = NewsAdHolder.this.listener;
                if (listener != null) {
                    // The listener gets null for the view and this holder's item as the clicked
                    // item.
                    listener.onItemClick(null, NewsAdHolder.this.item);
                }
            }
        });
    }
}
