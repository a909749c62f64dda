/*
 * Wraps one feed item. When its detail is entered, it opens the draw-play activity with ad code
 * and slot ids from the draw slot config and the scene and listeners from the universal params,
 * then reports a component event and an exposure event.
 */
package feed.loader;

import com.bytedance.sdk.dp.DPWidgetUniversalParams;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;

import ad.codeid.AdCodeIdProvider;
import app.dp.feed.model.FeedNativeData;
import app.profile.model.FeedItem;
import app.sdk.init.ViewExposureChecker;
import app.text.decrypt.StringDecrypt;
import app.track.event.ComponentEventReporter;

public class DrawPlayNativeData extends FeedNativeData {
    public final DPWidgetUniversalParams universalParams;
    public final ViewExposureChecker exposureChecker;

    public DrawPlayNativeData(FeedItem item, String extraParam, DPWidgetUniversalParams universalParams) {
        super(item, extraParam);
        this.universalParams = universalParams;
        // 曝光上报检查器
        exposureChecker = new ViewExposureChecker(null, extraParam,StringDecrypt.decrypt2(new byte[0], 53),null);
    }

    @Override
    public void enterDetail() {
        // Without an item, nothing is opened or reported.
        if (item == null) {
            return;
        }
        // The code id and slot id come from the same draw slot config; the scene and both
        // listeners come from the widget's universal params.
        DPDrawPlayActivity.iI1iIIlI1L(item, AdCodeIdProvider.getDrawSlotConfig().getCodeId(), AdCodeIdProvider.getDrawSlotConfig().getSlotId(), universalParams.mScene, universalParams.mListener, universalParams.mAdListener);
        ComponentEventReporter.reportShow(StringDecrypt.decrypt2(new byte[0], 37), universalParams.mComponentPosition,universalParams.mScene, item, null);
        // The exposure event is reported after the activity is launched and the component event is
        // sent, using the same scene.
        exposureChecker.reportEvent(universalParams.mScene);
    }
}
