/*
 * Wraps one FeedItem as native data for the text-chain widget. Opening its detail launches the
 * draw-play activity with both ad code ids and the scene and listeners from params, then sends a
 * show report and an exposure event.
 */
package app.feed.widget;

import ad.codeid.AdCodeIdProvider;
import app.dp.feed.model.FeedNativeData;
import app.profile.model.FeedItem;
import app.sdk.init.ViewExposureChecker;
import app.text.decrypt.StringDecrypt;
import app.track.event.ComponentEventReporter;

import com.bytedance.sdk.dp.DPWidgetTextChainParams;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;

public class TextChainItemData extends FeedNativeData {

    public DPWidgetTextChainParams params;
    public final ViewExposureChecker eventReporter;

    public TextChainItemData(FeedItem item, String scene, DPWidgetTextChainParams params) {
        super(item, scene);
        this.params = params;
        eventReporter = new ViewExposureChecker(null, scene, StringDecrypt.decrypt2(new byte[0], 219), null);
    }

    @Override
    public void enterDetail() {
        // With no item there is nothing to open, so the activity launch and both reports are all
        // skipped; params must be non-null past this point.
        if (item == null) {
            return;
        }
        DPDrawPlayActivity.iLIllLLlilL(item, AdCodeIdProvider.getInstance().getCodeId(), AdCodeIdProvider.getInstance().getVideoCodeId(), params.mScene, params.mListener, params.mAdListener);
        ComponentEventReporter.reportShow(StringDecrypt.decrypt2(new byte[0], 182), params.mComponentPosition, params.mScene, item, null);
        eventReporter.reportEvent(params.mScene);
    }
}
