/*
 * Wraps a feed item as native feed data for the immersive banner and keeps the banner params and
 * an exposure checker. enterDetail opens DPDrawPlayActivity with the item and the draw slot's code
 * and slot ids. It then reports through ComponentEventReporter and reports the scene through the
 * checker.
 */
package app.banner.loader;

import ad.codeid.AdCodeIdProvider;
import app.dp.feed.model.FeedNativeData;
import app.sdk.init.ViewExposureChecker;
import app.profile.model.FeedItem;
import app.track.event.ComponentEventReporter;
import app.text.decrypt.StringDecrypt;
import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.protect.strings.StringDecoder;

/**
 * 视频沉浸式小banner
 */
public class DrawBannerWidget extends FeedNativeData {

    public final DPWidgetBannerParams params;
    public final ViewExposureChecker controller;

    public DrawBannerWidget(FeedItem videoData, String scene, DPWidgetBannerParams bannerParams) {
        super(videoData, scene);
        this.params = bannerParams;
        // extraParam is inherited from FeedNativeData and is read after super(videoData, scene)
        // has run.
        controller = new ViewExposureChecker(null, extraParam, StringDecrypt.decrypt2(new byte[]{}, 186), null);
    }

    @Override
    public void enterDetail() {
        // Without an item, nothing opens and no event is reported.
        if (item == null) {
            return;
        }
        DPDrawPlayActivity.Ili1IlIlLL(
                item, AdCodeIdProvider.getDrawSlotConfig().getCodeId(), AdCodeIdProvider.getDrawSlotConfig().getSlotId(),
                params.mScene, params.mListener, params.mAdListener
        );
        ComponentEventReporter.reportShow(StringDecoder.decodeBytes(new byte[]{}, 45), params.mComponentPosition, params.mScene, item, null);
        controller.reportEvent(params.mScene);
    }

}
