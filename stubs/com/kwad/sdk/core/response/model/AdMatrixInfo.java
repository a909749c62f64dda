/*
 * Holds public fields only and has no logic of its own: every class here extends a, directly or
 * through BaseMatrixTemplate, so its fields are read from and written to JSON only by the parsers
 * that HolderRegistry holds for its class chain.
 */
package com.kwad.sdk.core.response.model;

import java.util.List;

/** Stand-in for the ad SDK's AdMatrixInfo (outside code): a plain data holder with the fields that the app's files use. */
public class AdMatrixInfo extends com.kwad.sdk.core.response.a.a {
    public AdDataV2 adDataV2;
    public Styles styles;
    public List<MatrixTag> tag;

    public static class ActionBarInfoNew extends com.kwad.sdk.core.response.a.a {
        public int cardType;
        public long maxTimeOut;
    }

    public static class ActivityMiddlePageInfo extends com.kwad.sdk.core.response.a.a {
        public boolean showHeaderBar;
    }

    public static class AdBannerTKInfo extends com.kwad.sdk.core.response.a.a {
    }

    public static class AdDataV2 extends com.kwad.sdk.core.response.a.a {
        public ActionBarInfoNew actionBarInfo;
        public BaseMatrixTemplate actionBarTKInfo;
        public ActivityMiddlePageInfo activityMiddlePageInfo;
        public BaseMatrixTemplate activityTKInfo;
        public FeedInfo adUnionFeedLiveMediaInfo;
        public FeedInfo adUnionFeedLiveTemplateInfo;
        public AggregationCardInfo aggregationCardInfo;
        public AdBannerTKInfo bannerTKInfo;
        public BottomBannerInfo bottomBannerInfo;
        public BaseMatrixTemplate complianceCardInfo;
        public BaseMatrixTemplate confirmTKInfo;
        public BaseMatrixTemplate downloadConfirmCardInfo;
        public DynamicAdStyleInfo dynamicAdStyleInfo;
        public EndCardInfo endCardInfo;
        public FeedInfo feedInfo;
        public FeedTKInfo feedTKCardInfo;
        public FullScreenInfo fullScreenInfo;
        public BaseMatrixTemplate halfCardInfo;
        public InstalledActivateInfo installedActivateInfo;
        public InterstitialCardInfo interstitialCardInfo;
        public MerchantLiveReservationInfo merchantLiveReservationInfo;
        public BaseMatrixTemplate middleTKCardInfo;
        public BaseMatrixTemplate neoTKInfo;
        public NeoVideoInfo neoVideoInfo;
        public BaseMatrixTemplate playendTKInfo;
        public PreLandingPageTKInfo preLandingPageTKInfo;
        public PushTKInfo pushTKInfo;
        public RewardVideoInteractInfo rewardVideoInteractInfo;
        public RewardVideoTaskInfo rewardVideoTaskInfo;
        public RewardWebTaskCloseInfo rewardWebTaskCloseInfo;
        public BaseMatrixTemplate splashActionBarInfo;
        public SplashEndCardTKInfo splashEndCardTKInfo;
        public SplashInfo splashInfo;
        public SplashPlayCardTKInfo splashPlayCardTKInfo;
        public List<TemplateData> templateDataList;
        public BaseMatrixTemplate topBarTKInfo;
        public TopFloorTKInfo topFloorTKInfo;
        public BaseMatrixTemplate videoImageTKInfo;
        public BaseMatrixTemplate videoLiveTKInfo;
    }

    public static class AdInteractionInfo extends com.kwad.sdk.core.response.a.a {
        public int interactiveStyle;
        public int interactivityDefaultStyle;
        public boolean isMediaDisable;
        public RotateInfo rotateInfo;
        public ShakeInfo shakeInfo;
        public SplashSlideInfo slideInfo;
        public SplashActionBarInfo splashActionBarInfo;
        public long switchDefaultTime;
        public long tkDefaultTimeout;
    }

    public static class AggregationCardInfo extends com.kwad.sdk.core.response.a.a {
        public int changeTime;
        public long intervalTime;
        public int maxTimesPerDay;
    }

    public static class BaseMatrixTemplate extends com.kwad.sdk.core.response.a.a {
        public int renderType;
        public String templateId;
    }

    public static class BottomBannerInfo extends com.kwad.sdk.core.response.a.a {
        public int bannerAdType;
        public int bannerSizeType;
    }

    public static class CycleAggregateInfo extends com.kwad.sdk.core.response.a.a {
        public String convertIconUrl;
        public String cutIconUrl;
        public String refreshIconUrl;
    }

    public static class DownloadTexts extends com.kwad.sdk.core.response.a.a {
        public String adActionDescription;
        public String installAppLabel;
        public String openAppLabel;
    }

    public static class DynamicAdStyleInfo extends com.kwad.sdk.core.response.a.a {
        public SlideInfo slideInfo;
    }

    public static class EndCardInfo extends com.kwad.sdk.core.response.a.a {
        public int cardShowPlayCount;
        public int cardType;
    }

    public static class FeedInfo extends com.kwad.sdk.core.response.a.a {
        public AdInteractionInfo interactionInfo;
    }

    public static class FeedTKInfo extends com.kwad.sdk.core.response.a.a {
    }

    public static class FullScreenInfo extends com.kwad.sdk.core.response.a.a {
        public AdInteractionInfo interactionInfo;
    }

    public static class InstalledActivateInfo extends com.kwad.sdk.core.response.a.a {
        public boolean cardSwitch;
        public long showTime;
    }

    /**
     * Because this extends BaseMatrixTemplate, a.parsers() walks InterstitialCardInfo, then
     * BaseMatrixTemplate, then a, and puts each parser it finds at the front of the list, so
     * renderType and templateId are handled by BaseMatrixTemplate's parser before this class's own
     * three fields.
     */
    public static class InterstitialCardInfo extends BaseMatrixTemplate {
        public boolean closeAfterClick;
        public CycleAggregateInfo cycleAggregateInfo;
        public AdInteractionInfo interactionInfo;
    }

    public static class MatrixTag extends com.kwad.sdk.core.response.a.a {
        public boolean isHide;
        public int styleId;
        public String type;
    }

    public static class MatrixTemplate extends com.kwad.sdk.core.response.a.a {
        public String templateMd5;
        public String templateUrl;
        public String templateVersion;
        public long templateVersionCode;
    }

    public static class MerchantLiveReservationInfo extends com.kwad.sdk.core.response.a.a {
        public int bookUserCount;
        public List<String> bookUserUrlList;
        public boolean displayBookCount;
        public boolean displayWeakCard;
        public String liveStartTime;
        public MerchantLiveReservationInfo.LiveReservationPlayEndInfo playEndCard;
        public String title;
        public String userHeadUrl;

        public static class LiveReservationPlayEndInfo extends com.kwad.sdk.core.response.a.a {
            public String detailBtnTitle;
            public String reservationBtnTitle;
        }
    }

    public static class NeoVideoInfo extends com.kwad.sdk.core.response.a.a {
        public AdInteractionInfo interactionInfo;
    }

    public static class PreLandingPageTKInfo extends com.kwad.sdk.core.response.a.a {
        public int preLandingPageShowType;
    }

    public static class PushTKInfo extends com.kwad.sdk.core.response.a.a {
    }

    public static class RewardVideoInteractInfo extends com.kwad.sdk.core.response.a.a {
        public int dayMaxLimit;
        public int duration;
        public String errorMsg;
        public int intervalShow;
        public int rewardTime;
        public int showTime;
        public int style;
        public StyleInfo styleInfo;
        public String successfulMsg;
        public String templateId;
    }

    public static class RewardVideoTaskInfo extends com.kwad.sdk.core.response.a.a {
        public int duration;
        public int showTime;
        public int taskType;
        public String templateId;
        public int thresholdTime;
    }

    public static class RewardWebTaskCloseInfo extends com.kwad.sdk.core.response.a.a {
        public String templateId;
        public int webConfirmCardType;
    }

    public static class RotateDegreeInfo extends com.kwad.sdk.core.response.a.a {
        public int direction;
        public int rotateDegree;
    }

    public static class RotateInfo extends com.kwad.sdk.core.response.a.a {
        public DownloadTexts downloadTexts;
        public String subTitle;
        public String title;
        public RotateDegreeInfo x;
        public RotateDegreeInfo y;
        public RotateDegreeInfo z;
    }

    public static class ShakeInfo extends com.kwad.sdk.core.response.a.a {
        public int acceleration;
        public boolean clickDisabled;
        public int componentIndex;
        public String subtitle;
        public String title;
    }

    public static class SlideInfo extends com.kwad.sdk.core.response.a.a {
        public List<Integer> angle;
    }

    public static class SplashActionBarInfo extends com.kwad.sdk.core.response.a.a {
        public DownloadTexts downloadTexts;
        public String title;
    }

    public static class SplashEndCardTKInfo extends com.kwad.sdk.core.response.a.a {
        public int endCardCountDaily;
        public boolean endCardFullScreenClick;
        public boolean endCardShowCountDown;
        public int endCardShowSecond;
    }

    public static class SplashInfo extends com.kwad.sdk.core.response.a.a {
        public AdInteractionInfo interactionInfo;
    }

    public static class SplashPlayCardTKInfo extends com.kwad.sdk.core.response.a.a {
        public int tkTimeout;
    }

    public static class SplashSlideInfo extends com.kwad.sdk.core.response.a.a {
        public int convertDistance;
        public DownloadTexts downloadTexts;
        public int style;
        public String subtitle;
        public String title;
    }

    public static class StyleInfo extends com.kwad.sdk.core.response.a.a {
        public String title;
    }

    public static class Styles extends com.kwad.sdk.core.response.a.a {
        public List<MatrixTemplate> templateList;
    }

    public static class TemplateData extends com.kwad.sdk.core.response.a.a {
        public String data;
        public long templateDelayTime;
        public long templateShowTime;
    }

    public static class TopFloorTKInfo extends com.kwad.sdk.core.response.a.a {
    }
}
