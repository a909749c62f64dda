/*
 * Adapter delegate that fills related-news slots marked by MarkerStub items with a cached ad.
 * setAdModel stores the model and its ReportEvent, and each bind polls one AdItem for that slot,
 * shows it against the hosting Activity and puts its view into the item's frame. Ad errors are
 * passed back to the model's onClick with the item position.
 */
package news.detail;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.R;

import ad.cache.AdCacheManager;
import ad.cache.AdItem;
import ad.cache.AdUnit;
import ad.cache.ReportEvent;
import app.profile.model.MarkerStub;
import grid.adapter.GridViewHolder;
import grid.adapter.ItemDelegate;

public class RelatedNewsAdHolder extends ItemDelegate {
    public RelatedNewsView.Callback2 adModel;
    public ReportEvent adSlot;

    @Override
    public boolean isForType(Object data, int position) {
        return data instanceof MarkerStub;
    }

    @Override
    public Object getItemKey() {
        return R.layout.ttdp_item_news_related_ad;
    }

    /**
     * A null model clears adModel but leaves the previous adSlot in place.
     */
    public void setAdModel(RelatedNewsView.Callback2 adModel) {
        this.adModel = adModel;
        if (adModel == null) {
            return;
        }
        adSlot = adModel.getDataSource();
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, Object data, final int position) {
        FrameLayout framelayout = (FrameLayout) holder.findView(R.id.ttdp_news_related_item_ad_frame);
        // Each bind takes a new item from the cache; when none is left, the frame keeps whatever
        // views it already held.
        final AdItem ad = AdCacheManager.getInstance().pollItem(adSlot);
        if (ad == null) {
            return;
        }
        attachAdCallback(holder, ad, position);
        View adView = ad.getAdView();
        if (adView != null) {
            framelayout.removeAllViews();
            framelayout.addView(adView);
            AdUnit.centerChildLayout(framelayout);
        }
    }

    /**
     * Does nothing unless the holder's root view belongs to an Activity, so showAd is skipped for
     * views created with any other context.
     */
    public final void attachAdCallback(GridViewHolder holder, AdItem item, int position) {
        if (item == null || holder == null) {
            return;
        }
        Activity activity = null;
        if (holder.getRootView() != null && holder.getRootView().getContext() instanceof Activity) {
            activity = (Activity) holder.getRootView().getContext();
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
            public void onError(int code, String error) {
                // The model is read when the error arrives, so a model replaced after binding is
                // the one notified.
                RelatedNewsView.Callback2 adData = getAdModel(RelatedNewsAdHolder.this);
                if (adData == null) {
                    return;
                }
                adData.onClick(null, position);
            }
        });
    }

    public static RelatedNewsView.Callback2 getAdModel(RelatedNewsAdHolder holder) {
        return holder.adModel;
    }

}
