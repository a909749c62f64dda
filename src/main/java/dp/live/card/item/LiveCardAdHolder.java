/*
 * Shows an ad inside a rounded card of the live card list, reusing an ad kept in a shared map
 * keyed by this item or else requesting one from AdCacheManager. bindView finds the container and
 * either attaches the stored ad at once or starts a load whose callback stores and attaches the
 * first ad returned. attachAdView moves the ad view into the card and then calls bindAdListener,
 * which hooks video playback events to EventReporter and the slot's IDPAdListener, and hooks
 * clicks to the ViewBinder. onViewDetached clears the held ad so the next bind reads it back from
 * the map.
 */
package dp.live.card.item;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import ad.cache.AdItem;
import ad.cache.AdLoadCallbacks;
import ad.cache.AdCacheManager;
import ad.cache.AdRequestParams;
import ad.cache.EventReporter;
import ad.cache.ReportEvent;
import app.cache.util.LruMap;
import app.cache.util.ScreenUtils2;
import app.gesture.callback.ViewBinder;
import app.profile.model.FeedItem;
import app.text.decrypt.StringDecrypt;
import com.text.decoder.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetLiveCardParams;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPCornerFrameLayout;
import app.sdk.core.base.common.list.ItemDelegate;
import app.sdk.core.base.common.list.ItemViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List item that loads an ad and shows it inside a rounded card of the live card feed.
 */
public class LiveCardAdHolder extends ItemDelegate<FeedItem> {

    /**
     * Slot that is passed to the reporter and whose label and level are read when building
     * listener extras.
     */
    public ReportEvent adSlot;
    public AdItem adModel;
    /**
     * Shared map from item to loaded ad, so an item that is bound again can reuse its ad without a
     * new request.
     */
    public LruMap<LiveCardAdHolder, AdItem> adLoader;
    public DPCornerFrameLayout cornerLayout;
    /**
     * Receives ad clicks; it may be null, and clicks are then ignored.
     */
    public ViewBinder adCallback;

    public LiveCardAdHolder(FeedItem data, DPWidgetLiveCardParams params, ReportEvent adSlot, LruMap<LiveCardAdHolder, AdItem> adLoader, ViewBinder adCallback) {
        super(data);
        this.adSlot = adSlot;
        this.adLoader = adLoader;
        this.adCallback = adCallback;
    }

    @Override
    public int getViewType() {
        return R.layout.ttdp_item_live_card_ad;
    }

    @Override
    public void bindView(final ItemViewHolder itemHolder) {
        // The container is looked up again on every bind because the holder can be recycled
        // between binds.
        cornerLayout = (DPCornerFrameLayout) itemHolder.findView(R.id.ttdp_live_card_item_ad_card);
        cornerLayout.setRadius(ScreenUtils2.dp2px(2.0F));
        // A null field means either the first bind or a bind after detach, so the shared map is
        // checked before loading.
        if (adModel == null) {
            adModel = adLoader.get(this);
        }
        if (adModel != null) {
            attachAdView(itemHolder);
            // Stores the ad again under this item, so the map keeps the ad that is now on screen.
            adLoader.put(this, adModel);
            return;
        }

        // Clears any ad view left in a recycled container, so an old ad does not show while the
        // new one loads.
        cornerLayout.removeAllViews();

        AdRequestParams adRequestParams = AdRequestParams.create();
        adRequestParams.setUrl(data.getUrl());
        AdCacheManager.getInstance().bindListener(adSlot, adRequestParams, new AdLoadCallbacks.LoadCallback() {
            @Override
            public void onAdLoaded(List<AdItem> ads) {
                // A null or empty result keeps the container empty, and nothing is stored, so the
                // next bind requests again.
                if (ads == null || ads.isEmpty()) {
                    return;
                }
                // Only the first ad is used; any others in the list are ignored.
                adModel = ads.get(0);
                adLoader.put(LiveCardAdHolder.this, adModel);
                attachAdView(itemHolder);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Both arguments must be non-null, otherwise nothing is hooked up. The extras map is read once
     * here and merged into every playback event.
     */
    public final void bindAdListener(AdItem ad, ItemViewHolder itemHolder) {
        if (ad == null || itemHolder == null) {
            return;
        }

        Map<String, Object> adLocalExtras = ad.getExtras();
        ad.setVideoListener(new AdItem.AdItemVideoListener() {
            @Override
            public void onVideoPrepared() {

            }

            @Override
            public void onVideoSizeChanged(int width, int height) {

            }

            @Override
            public void onVideoProgress(long progress, long duration) {

            }

            @Override
            public void onVideoStop() {

            }

            @Override
            public void onPlayStart() {
                // Each playback callback follows the same steps: report the slot, build extras,
                // look up the listener by the slot's level, and then forward the event only if
                // both the listener cache and the slot are set.
                EventReporter.getInstance().reportError(adSlot);
                if (AdCacheManager.getInstance().listenerCache != null && adSlot != null) {
                    Map<String, Object> extra = new HashMap<>();
                    // The slot label and ad info go in first; the ad's own extras are added after
                    // them, so an extras key equal to either of them replaces it.
                    extra.put(StringDecoder.decodeBytes(new byte[]{}, 221), adSlot.getLabel());
                    extra.put(StringDecrypt.decrypt2(new byte[]{}, 142), ad.getAdInfo());
                    if (adLocalExtras != null) {
                        extra.putAll(adLocalExtras);
                    }
                    // A level with no registered listener gets no callback, but the event is still
                    // reported above.
                    IDPAdListener listener = AdCacheManager.getInstance().listenerCache.get(adSlot.getLevel());
                    if (listener != null) {
                        listener.onDPAdPlayStart(extra);
                    }
                }

            }

            @Override
            public void onPlayPause() {
                EventReporter.getInstance().reportCancel(adSlot);
                if (AdCacheManager.getInstance().listenerCache != null && adSlot != null) {
                    Map<String, Object> extra = new HashMap<>();
                    extra.put(StringDecrypt.decrypt2(new byte[]{}, 104), adSlot.getLabel());
                    extra.put(StringDecrypt.decrypt2(new byte[]{}, 213), ad.getAdInfo());
                    if (adLocalExtras != null) {
                        extra.putAll(adLocalExtras);
                    }
                    IDPAdListener listener = AdCacheManager.getInstance().listenerCache.get(adSlot.getLevel());
                    if (listener != null) {
                        listener.onDPAdPlayPause(extra);
                    }
                }

            }

            @Override
            public void onPlayContinue() {
                EventReporter.getInstance().reportPause(adSlot);
                if (AdCacheManager.getInstance().listenerCache != null && adSlot != null) {
                    Map<String, Object> extra = new HashMap<>();
                    extra.put(StringDecrypt.decrypt2(new byte[]{}, 121), adSlot.getLabel());
                    extra.put(StringDecrypt.decrypt2(new byte[]{}, 220), ad.getAdInfo());
                    if (adLocalExtras != null) {
                        extra.putAll(adLocalExtras);
                    }
                    IDPAdListener listener = AdCacheManager.getInstance().listenerCache.get(adSlot.getLevel());
                    if (listener != null) {
                        listener.onDPAdPlayContinue(extra);
                    }
                }

            }

            @Override
            public void onPlayComplete() {
                EventReporter.getInstance().reportOpen(adSlot);
                if (AdCacheManager.getInstance().listenerCache != null && adSlot != null) {
                    Map<String, Object> extra = new HashMap<>();
                    extra.put(StringDecoder.decodeBytes(new byte[]{}, 122), adSlot.getLabel());
                    extra.put(StringDecrypt.decrypt2(new byte[]{}, 28), ad.getAdInfo());
                    if (adLocalExtras != null) {
                        extra.putAll(adLocalExtras);
                    }
                    IDPAdListener listener = AdCacheManager.getInstance().listenerCache.get(adSlot.getLevel());
                    if (listener != null) {
                        listener.onDPAdPlayComplete(extra);
                    }
                }
            }
        });

        // The ad receives an Activity only when the view's context is one; otherwise it receives
        // null.
        ad.showAd(itemHolder.itemView.getContext() instanceof Activity ? (Activity) itemHolder.itemView.getContext() : null, new AdItem.AdItemActivityListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClick(int type, String title) {
                // The click is forwarded with a null view, passing this item and its data.
                if (adCallback != null) {
                    adCallback.bindView(null, LiveCardAdHolder.this, data);
                }
            }

            @Override
            public void onAdClose() {

            }
        });
    }

    public final void attachAdView(ItemViewHolder itemHolder) {
        // A missing ad view skips the view step but still binds the listeners.
        View adView = adModel.getAdView();
        // If the view is already in this card, it is not added again.
        if (adView != null && adView.getParent() != cornerLayout) {
            // detach the ad view from the container it was shown in before
            if (adView.getParent() != null) {
                ((ViewGroup)adView.getParent()).removeAllViews();
            }
            // Android throws if a view that still has a parent is added, which is why it is
            // detached first.
            cornerLayout.addView(adView);
        }

        // The listeners are bound again on each attach, so every new bind installs fresh callbacks
        // for the current holder.
        bindAdListener(adModel, itemHolder);
    }

    @Override
    public void onViewDetached(ItemViewHolder holder) {
        super.onViewDetached(holder);
        // Only the field is cleared; the entry in the shared map stays, so a later bind reuses the
        // same ad.
        adModel = null;
    }
}
