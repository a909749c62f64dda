/*
 * Requests one rewarded video ad through the SDK's loadRewardVideoAd and caches the result.
 * onLoadStart builds the ad slot from the ReportEvent held by the base loader and registers a
 * listener. On failure the listener clears isLoading and reports the error code. On success it
 * reports whether an ad was filled, records the ad's media extra string, stores a
 * RewardVideoAdWrapper in AdCacheManager under the same ReportEvent, and sends a labelled event.
 */
package ad.express.draw;

import ad.cache.AdCacheManager;
import ad.cache.EventReporter;
import ad.cache.ReportEvent;
import ad.retryBackoff.EventBuilder;
import app.cache.util.DebugLog;
import app.cache.util.ScreenUtils2;
import app.sdk.init.AppContextHolder;
import app.text.decrypt.StringDecrypt;
import com.b.x.StringDecoder;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoLoader extends BaseAdLoader





{



    /**
     * Media extra string taken from the most recently loaded ad.
     */
    public String codeId;



    public boolean adLoaded; // 标记是否已记录 codeId



    public RewardVideoLoader(ReportEvent info) { super(info);}






    /**
     * Width and height come from the event's type and count fields. Screen size, converted from px
     * to dp, is used only when both are zero. For example, type 320 and count 480 give a 320 by
     * 480 view, while type 0 and count 500 give 0 by 500.
     */
    public AdSlot.Builder buildSlotBuilder()



    {

        int width;
        int height;
        // 如果未配置宽高，则使用屏幕宽度和高度
        if (adInfo.getType() == 0 && adInfo.getCount() == 0)
            {
                width =
                        ScreenUtils2.px2dp(ScreenUtils2.getScreenWidth(AppContextHolder.getAppContext()));
                height =
                        ScreenUtils2.px2dp(ScreenUtils2.getScreenHeight(AppContextHolder.getAppContext()));
            }
        else
            {
                // 使用reportEvent配置的宽高
                width = adInfo.getType();
                height = adInfo.getCount();
            }
        // The event's label is used as the SDK code id, and deep links are allowed.
        return AdSdkHelper.createAdSlotBuilder()


          .setCodeId(adInfo.getLabel())
          .setSupportDeepLink(true)
          .setExpressViewAcceptedSize(width, height);



    }

    @Override
    public void onLoadStart()



    {


        // A new slot is built on every load, so changes to the event's size or label apply to the
        // next request.
        AdSlot slot = buildSlotBuilder().build();
        adNative.loadRewardVideoAd(slot, new TTAdNative.RewardVideoAdListener(){



                @Override
                public void onError(int code, String msg)



                {

                    // Cleared on failure as well as on load, so the loader is not left marked as
                    // loading.
                    isLoading = false;
                    // Passes the SDK's error code and message on to be reported with this event.
                    EventReporter.getInstance().reportValue(adInfo, code, msg);
                    DebugLog.log(StringDecrypt.decrypt2(new byte[]{ },0x53), StringDecoder.decodeBytes(new byte[]{ },0x9b)+ adInfo.getLabel() + StringDecoder.decodeBytes(new byte[]{ },0x8a) + code + StringDecoder.decodeBytes(new byte[]{ },0x6) + msg);


                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad)



                {
                    isLoading = false;
                    // Reset just before the check below, so codeId is read again from every newly
                    // loaded ad.
                    adLoaded = false;


                    // A null ad means no fill: progress 0 is reported and nothing is cached.
                    if (ad == null)
                        {
                            // 没有广告填充
                            EventReporter.getInstance().reportProgress(adInfo , 0);
                            return;
                        }
                    // Progress 1 marks a filled request.
                    EventReporter.getInstance().reportProgress(adInfo , 1);
                    DebugLog.log(StringDecrypt.decrypt2(new byte[]{ },0x23), StringDecoder.decodeBytes(new byte[]{ },0x37)+ adInfo.getLabel() +StringDecoder.decodeBytes(new byte[]{ },0x62));
                    if (!adLoaded )
                        {
                            codeId = AdSdkHelper.getMediaExtraString(ad) ;



                            adLoaded = true;
                        }
                    // Keyed by the same ReportEvent, so a lookup with this event can find the
                    // wrapped ad.
                    AdCacheManager
                    .getInstance()
                    .addItem(
                    adInfo ,
                    new RewardVideoAdWrapper(ad, adInfo ));

                      // Builds an event labelled with this ad's code id, then both sends and
                      // reports it.
                      EventBuilder payund =EventBuilder.builder();
                    payund.setLabel(adInfo.getLabel());
                    payund.send();
                    payund.report();

                }

                // Both cached callbacks are empty, since the ad was already cached in
                // onRewardVideoAdLoad.
                @Override
                public void onRewardVideoCached()
                {
                }

                @Override
                public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd)
                {
                }

    });

    }

}
