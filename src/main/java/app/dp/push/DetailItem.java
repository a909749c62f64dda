/*
 * Wraps a feed item as native data that, when entered, opens the draw-play screen with the push
 * parameters, then reports the show and notifies its exposure checker.
 */
package app.dp.push;

import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;

import app.sdk.init.ViewExposureChecker;
import app.dp.feed.model.FeedNativeData;
import app.profile.model.FeedItem;
import lib.dp.lib.impl.core.report.ReportHelper;
import lib.dp.lib.impl.core.settings.SettingsManager;
import lib.util.core.text.codec.TextDecoder;

public class DetailItem extends FeedNativeData {


    public final DPWidgetInnerPushParams pushParams;
    public final ViewExposureChecker detailHelper;


    public DetailItem(FeedItem item, String tag, DPWidgetInnerPushParams pushParams) {
        super(item, tag);
        this.pushParams = pushParams;
        // The exposure checker is built once per item from the inherited extraParam and a decoded
        // tag, so every enterDetail call reuses the same checker.
        detailHelper = new ViewExposureChecker(null,
                extraParam,
                TextDecoder.decodeBytes(new byte[]{}, 254), null);
    }


    @Override
    public void enterDetail() {
        // Without an item there is nothing to open or report, so entering does nothing.
        if (item == null) {
            return;
        }
        // Tab and group ids are read from the shared settings at the moment of entry, not when the
        // item is built.
        String tabId = SettingsManager.getInstance().getTabId();
        String groupId = SettingsManager.getInstance().getGroupId();
        DPDrawPlayActivity.i1L1ilIlI(item, tabId, groupId, pushParams.mScene, pushParams.mListener, pushParams.mAdListener);

        String tag = TextDecoder.decodeBytes(new byte[]{}, 0);
        ReportHelper.reportShow(tag, pushParams.mComponentPosition, pushParams.mScene, item, null);
        detailHelper.onEnter(pushParams.mScene);
    }
}
