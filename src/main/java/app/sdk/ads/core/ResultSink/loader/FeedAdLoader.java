/*
 * Requests feed ads with an accepted image size. The event's label is the code id, and one call
 * asks for an ad count of 3.
 */
package app.sdk.ads.core.ResultSink.loader;

import java.util.List;

import com.ttshell.sdk.api.TTFeedOb;
import com.ttshell.sdk.api.TTObNative;
import com.ttshell.sdk.api.model.TTObSlot;

import ad.cache.ReportEvent;

public class FeedAdLoader extends BaseAdLoader {
    public FeedAdLoader(ReportEvent info) {
        super(info);
    }

    @Override
    public void onLoadStart() {
        // The default image size of 375 by 211 applies only when type and count are both 0.
        int imageWidth = 375;
        int imageHeight = 211;
        // If either value is nonzero, both replace the defaults, so type 600 with count 0 gives an
        // image size of 600 by 0.
        if (adInfo.getType() != 0 || adInfo.getCount() != 0) {
            imageWidth = adInfo.getType();
            imageHeight = adInfo.getCount();
        }
        TTObSlot slot = new TTObSlot.Builder()
                .setCodeId(adInfo.getLabel())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setObCount(3)
                .build();
        obNative.loadFeedOb(slot, new TTObNative.FeedObListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onFeedObLoad(List<TTFeedOb> obList) {
                // nothing at moment
            }
        });
    }
}
