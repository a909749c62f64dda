/*
 * Converts an AdMatrixInfo.AdDataV2 model to and from an org.json JSONObject. parseJson and toJson
 * each cast the incoming JsonModel to AdDataV2 and pass it to a private static helper that does
 * the field-by-field work. Reading first builds a fresh TemplateData list from one JSON array.
 * Then, for every template section, it creates a new section object and lets that object parse the
 * nested JSON object found under the section's key. Writing puts the list and every section back
 * under decoded keys, into the caller's JSONObject or into a new one when none is given.
 */
package com.kwad.sdk.core.json.parser;

import com.protect.strings.StringDecoder;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonHelper;

import shield.runtime.text.codec.bytes.ByteStringDecoder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads and writes the template sections of {@link AdMatrixInfo.AdDataV2} from and to JSON.
 */
public final class AdDataV2JsonParser implements JsonConverter {

    /**
     * Entry point for reading. Because of the cast below, any JsonModel that is not an AdDataV2
     * fails with ClassCastException before any field is touched. The model is filled in place and
     * nothing is returned.
     */
    @Override
    public final void parseJson(JsonModel model,
                                JSONObject json) {
        com.kwad.sdk.core.response.model.AdMatrixInfo.AdDataV2 adDataV2 =
                (com.kwad.sdk.core.response.model.AdMatrixInfo.AdDataV2) model;
        // adData and adDataV2 refer to the same object, and only adData is used afterwards.
        AdMatrixInfo.AdDataV2 adData = adDataV2;
        AdDataV2JsonParser.parseAdData(adData, json);
    }

    /**
     * Entry point for writing, with the same cast as parseJson. It returns whatever toAdDataJson
     * returns, which is the passed json object itself when that object is non-null.
     */
    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        com.kwad.sdk.core.response.model.AdMatrixInfo.AdDataV2 adDataV2 =
                (com.kwad.sdk.core.response.model.AdMatrixInfo.AdDataV2) model;
        AdMatrixInfo.AdDataV2 adData = adDataV2;
        return AdDataV2JsonParser.toAdDataJson(adData, json);
    }

    /**
     * adData must be non-null, since every assignment below dereferences it. A null json returns
     * at once and leaves every field of adData as it was, including any list or sections from an
     * earlier parse.
     */
    private static void parseAdData(AdMatrixInfo.AdDataV2 adData, JSONObject json) {
        if (json == null) {
            return;
        }
        // The list is replaced, not appended to, so parsing twice into one model keeps only the
        // second call's templates. When the array is absent the list stays empty rather than null.
        adData.templateDataList = new ArrayList<>();
        // optJSONArray yields null both when the key is absent and when its value is not an array,
        // and the check below treats both cases the same way.
        JSONArray templateArray =
                json.optJSONArray(StringDecoder.decode(new byte[]{}, 173));
        if (templateArray != null) {
            // One TemplateData is added per array slot, even when optJSONObject(i) gives null for
            // a slot that is not an object. For example, an array of three items, one of them a
            // number, still produces three list entries.
            for (int i = 0;
                 i < templateArray.length();
                 ++i) {
                AdMatrixInfo.TemplateData templateData = new AdMatrixInfo.TemplateData();
                templateData.parseJson(templateArray.optJSONObject(i));
                adData.templateDataList.add(templateData);
            }
        }
        // From here on, each section follows one pattern: a new object is assigned first, then
        // filled from the nested object under its key. Because the assignment comes before
        // parsing, every section field is non-null after a normal return, even when its key is
        // missing and parseJson receives null from optJSONObject.
        adData.bottomBannerInfo = new AdMatrixInfo.BottomBannerInfo();
        adData.bottomBannerInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 249)));
        adData.actionBarInfo = new AdMatrixInfo.ActionBarInfoNew();
        adData.actionBarInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 123)));
        adData.aggregationCardInfo = new AdMatrixInfo.AggregationCardInfo();
        adData.aggregationCardInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 71)));
        // Several sections share the plain BaseMatrixTemplate type, such as this half card and the
        // compliance, download confirm, confirm and various TK templates below, so they accept the
        // same nested fields.
        adData.halfCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adData.halfCardInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 107)));
        adData.endCardInfo = new AdMatrixInfo.EndCardInfo();
        adData.endCardInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 252)));
        adData.interstitialCardInfo = new AdMatrixInfo.InterstitialCardInfo();
        adData.interstitialCardInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 140)));
        adData.feedInfo = new AdMatrixInfo.FeedInfo();
        adData.feedInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 100)));
        adData.feedTKCardInfo = new AdMatrixInfo.FeedTKInfo();
        adData.feedTKCardInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 114)));
        // This live-feed section and the one on the next pair of lines are both parsed as
        // FeedInfo, the same type as feedInfo, each from its own nested object.
        adData.adUnionFeedLiveMediaInfo = new AdMatrixInfo.FeedInfo();
        adData.adUnionFeedLiveMediaInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 6)));
        adData.adUnionFeedLiveTemplateInfo = new AdMatrixInfo.FeedInfo();
        adData.adUnionFeedLiveTemplateInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 116)));
        adData.complianceCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adData.complianceCardInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 24)));
        adData.downloadConfirmCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adData.downloadConfirmCardInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 127)));
        adData.splashInfo = new AdMatrixInfo.SplashInfo();
        adData.splashInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 124)));
        adData.neoVideoInfo = new AdMatrixInfo.NeoVideoInfo();
        adData.neoVideoInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 229)));
        adData.fullScreenInfo = new AdMatrixInfo.FullScreenInfo();
        adData.fullScreenInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 105)));
        adData.middleTKCardInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adData.middleTKCardInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 104)));
        adData.actionBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adData.actionBarTKInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 23)));
        adData.topBarTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adData.topBarTKInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 217)));
        adData.splashPlayCardTKInfo = new AdMatrixInfo.SplashPlayCardTKInfo();
        adData.splashPlayCardTKInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 159)));
        adData.splashEndCardTKInfo = new AdMatrixInfo.SplashEndCardTKInfo();
        adData.splashEndCardTKInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 109)));
        adData.topFloorTKInfo = new AdMatrixInfo.TopFloorTKInfo();
        adData.topFloorTKInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 245)));
        // Each section gets its own new instance, so no two fields of adData ever share a section
        // object after parsing, even when they have the same type.
        adData.activityMiddlePageInfo =
                new AdMatrixInfo.ActivityMiddlePageInfo();
        adData.activityMiddlePageInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 224)));
        adData.bannerTKInfo = new AdMatrixInfo.AdBannerTKInfo();
        adData.bannerTKInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 206)));
        adData.confirmTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adData.confirmTKInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 177)));
        adData.playendTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adData.playendTKInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 87)));
        adData.activityTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adData.activityTKInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 192)));
        adData.neoTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adData.neoTKInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 237)));
        adData.rewardVideoInteractInfo =
                new AdMatrixInfo.RewardVideoInteractInfo();
        adData.rewardVideoInteractInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 54)));
        adData.rewardVideoTaskInfo = new AdMatrixInfo.RewardVideoTaskInfo();
        adData.rewardVideoTaskInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 242)));
        adData.rewardWebTaskCloseInfo = new AdMatrixInfo.RewardWebTaskCloseInfo();
        adData.rewardWebTaskCloseInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 4)));
        adData.merchantLiveReservationInfo =
                new AdMatrixInfo.MerchantLiveReservationInfo();
        adData.merchantLiveReservationInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 250)));
        adData.pushTKInfo = new AdMatrixInfo.PushTKInfo();
        adData.pushTKInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 152)));
        adData.splashActionBarInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adData.splashActionBarInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 34)));
        adData.videoLiveTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adData.videoLiveTKInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 180)));
        adData.preLandingPageTKInfo = new AdMatrixInfo.PreLandingPageTKInfo();
        adData.preLandingPageTKInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 104)));
        adData.installedActivateInfo = new AdMatrixInfo.InstalledActivateInfo();
        adData.installedActivateInfo.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 157)));
        adData.videoImageTKInfo = new AdMatrixInfo.BaseMatrixTemplate();
        adData.videoImageTKInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 81)));
        adData.dynamicAdStyleInfo = new AdMatrixInfo.DynamicAdStyleInfo();
        // dynamicAdStyleInfo is the last section read. A section is only read here and written in
        // toAdDataJson if it has its own lines in both methods, since neither method walks the
        // model's fields generically.
        adData.dynamicAdStyleInfo.parseJson(json.optJSONObject(ByteStringDecoder.decode(new byte[]{}, 159)));
    }

    /**
     * Writes adData's list and sections into jsonObject and returns that same object, so a caller
     * that passes its own object sees it modified in place. adData must be non-null, because every
     * put dereferences it.
     */
    private static JSONObject toAdDataJson(AdMatrixInfo.AdDataV2 adData,
                                           JSONObject jsonObject) {
        // A null target is replaced by a new JSONObject, so the method never returns null.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The template list goes through putValue, while each section below goes through putModel.
        // What either helper does with a null field, for example after a parse that returned early
        // on null json, is decided inside JsonHelper.
        JsonHelper.putValue(jsonObject, ByteStringDecoder.decode(new byte[]{}, 178),
                adData.templateDataList);
        // Sections are written one call each, in the same order as parseAdData reads them, which
        // makes it easy to compare the two methods line by line when adding or removing a section.
        JsonHelper.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 98),
                adData.bottomBannerInfo);
        JsonHelper.putModel(jsonObject, ByteStringDecoder.decode(new byte[]{}, 29),
                adData.actionBarInfo);
        JsonHelper.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 242),
                adData.aggregationCardInfo);
        JsonHelper.putModel(jsonObject, ByteStringDecoder.decode(new byte[]{}, 66),
                adData.halfCardInfo);
        JsonHelper.putModel(jsonObject, ByteStringDecoder.decode(new byte[]{}, 156),
                adData.endCardInfo);
        JsonHelper.putModel(jsonObject, ByteStringDecoder.decode(new byte[]{}, 77),
                adData.interstitialCardInfo);
        JsonHelper.putModel(jsonObject, ByteStringDecoder.decode(new byte[]{}, 207),
                adData.feedInfo);
        JsonHelper.putModel(jsonObject, ByteStringDecoder.decode(new byte[]{}, 212),
                adData.feedTKCardInfo);
        // Like feedInfo, the two live-feed sections are FeedInfo models and go through the same
        // putModel call as every other section.
        JsonHelper.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 116),
                adData.adUnionFeedLiveMediaInfo);
        JsonHelper.putModel(jsonObject, ByteStringDecoder.decode(new byte[]{}, 82),
                adData.adUnionFeedLiveTemplateInfo);
        JsonHelper.putModel(jsonObject, ByteStringDecoder.decode(new byte[]{}, 127),
                adData.complianceCardInfo);
        JsonHelper.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 179),
                adData.downloadConfirmCardInfo);
        JsonHelper.putModel(jsonObject, ByteStringDecoder.decode(new byte[]{}, 163),
                adData.splashInfo);
        JsonHelper.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 32),
                adData.neoVideoInfo);
        JsonHelper.putModel(jsonObject, ByteStringDecoder.decode(new byte[]{}, 43),
                adData.fullScreenInfo);
        JsonHelper.putModel(jsonObject, ByteStringDecoder.decode(new byte[]{}, 125),
                adData.middleTKCardInfo);
        JsonHelper.putModel(jsonObject, ByteStringDecoder.decode(new byte[]{}, 137),
                adData.actionBarTKInfo);
        JsonHelper.putModel(jsonObject, ByteStringDecoder.decode(new byte[]{}, 55),
                adData.topBarTKInfo);
        JsonHelper.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 196),
                adData.splashPlayCardTKInfo);
        JsonHelper.putModel(jsonObject, ByteStringDecoder.decode(new byte[]{}, 39),
                adData.splashEndCardTKInfo);
        JsonHelper.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 101),
                adData.topFloorTKInfo);
        JsonHelper.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 199),
                adData.activityMiddlePageInfo);
        JsonHelper.putModel(jsonObject, ByteStringDecoder.decode(new byte[]{}, 251),
                adData.bannerTKInfo);
        JsonHelper.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 240),
                adData.confirmTKInfo);
        JsonHelper.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 29),
                adData.playendTKInfo);
        JsonHelper.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 6),
                adData.activityTKInfo);
        JsonHelper.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 175),
                adData.neoTKInfo);
        // The reward-related sections here and on the next two put calls are written exactly like
        // the template sections above. No extra handling is applied to them in this method.
        JsonHelper.putModel(jsonObject, ByteStringDecoder.decode(new byte[]{}, 85),
                adData.rewardVideoInteractInfo);
        JsonHelper.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 212),
                adData.rewardVideoTaskInfo);
        JsonHelper.putModel(jsonObject, ByteStringDecoder.decode(new byte[]{}, 207),
                adData.rewardWebTaskCloseInfo);
        JsonHelper.putModel(jsonObject, ByteStringDecoder.decode(new byte[]{}, 254),
                adData.merchantLiveReservationInfo);
        JsonHelper.putModel(jsonObject, ByteStringDecoder.decode(new byte[]{}, 143),
                adData.pushTKInfo);
        JsonHelper.putModel(jsonObject, ByteStringDecoder.decode(new byte[]{}, 142),
                adData.splashActionBarInfo);
        JsonHelper.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 17),
                adData.videoLiveTKInfo);
        JsonHelper.putModel(jsonObject, ByteStringDecoder.decode(new byte[]{}, 13),
                adData.preLandingPageTKInfo);
        JsonHelper.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 118),
                adData.installedActivateInfo);
        JsonHelper.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 164),
                adData.videoImageTKInfo);
        // This last put mirrors the last section read in parseAdData.
        JsonHelper.putModel(jsonObject, StringDecoder.decode(new byte[]{}, 160),
                adData.dynamicAdStyleInfo);
        // The returned object is the one filled above: either the caller's object or the one
        // created at the top of the method.
        return jsonObject;
    }
}
