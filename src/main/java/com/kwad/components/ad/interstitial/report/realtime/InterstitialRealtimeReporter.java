/*
 * Sends real-time interstitial-ad events. Each static method fills a fresh
 * InterstitialRealTimeInfo with whatever it knows (error code, error message, ad template,
 * material URL or render type) and passes it to EventReporter through an EventBuilder. That
 * builder always gets ratio 1.0, business type AD_INTERSTITIAL and sub-type REALTIME, so only the
 * category and event strings differ between methods. Every method catches any Throwable and hands
 * it to ServiceProvider.reportSdkCaughtException, so a failed report never reaches the caller. No
 * method reads or writes shared state, so they can be called in any order.
 */
package com.kwad.components.ad.interstitial.report.realtime;

import com.strings.codec.StringDecoder;
import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.commercial.EventBuilder;
import com.kwad.sdk.commercial.EventReporter;
import com.kwad.sdk.core.network.NetworkError;
import com.kwad.sdk.core.response.helper.AdInfoHelper;
import com.kwad.sdk.core.response.helper.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;

import app.text.decrypt.StringDecrypt;

public final class InterstitialRealtimeReporter {

    /**
     * Private so that the only instance is the one InstanceHolder creates.
     */
    private InterstitialRealtimeReporter() {
    }

    /**
     * InstanceHolder.INSTANCE is built when the holder class is first initialized, and JVM class
     * initialization runs once and is thread-safe. The report methods are static and do not need
     * this instance.
     */
    public static InterstitialRealtimeReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The error code is read straight from networkError. A null argument throws inside the try,
     * goes to reportSdkCaughtException, and no event is sent.
     */
    public static void reportRequestError(NetworkError networkError) {
        // Catching Throwable, not just Exception, means errors thrown while building or sending
        // the event also stay inside this method.
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setErrorCode(networkError.errorCode);
            EventReporter.report(
                    EventBuilder.create()
                                .setCategory(StringDecoder.decodeBytes(new byte[]{}, 120))
                                .setRatio(1.0d)
                                .setEvent(StringDecoder.decodeBytes(new byte[]{}, 202),
                                        StringDecrypt.decrypt(new byte[]{}, 42))
                                .setBusinessType(BusinessType.AD_INTERSTITIAL)
                                .setInfo(interstitialRealTimeInfo)
                                .setSubBusinessType(com.kwai.adclient.kscommerciallogger.model.SubBusinessType.REALTIME)
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The message and the template are both stored unchanged in the info object. Either may be
     * null here, since this method does not dereference them.
     */
    public static void reportErrorMsg(String errorMsg, AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            interstitialRealTimeInfo.setErrorMsg(errorMsg);
            EventReporter.report(
                    EventBuilder.create()
                                .setCategory(StringDecrypt.decrypt(new byte[]{}, 15))
                                .setRatio(1.0d)
                                .setEvent(StringDecrypt.decrypt(new byte[]{}, 30),
                                        StringDecoder.decodeBytes(new byte[]{}, 137))
                                .setBusinessType(BusinessType.AD_INTERSTITIAL)
                                .setInfo(interstitialRealTimeInfo)
                                .setSubBusinessType(com.kwai.adclient.kscommerciallogger.model.SubBusinessType.REALTIME)
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    /**
     * The template is the only payload, so this event carries no error details.
     */
    public static void reportTemplateEvent(AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            EventReporter.report(
                    EventBuilder.create()
                            .setCategory(StringDecrypt.decrypt(new byte[]{}, 254))
                            .setRatio(1.0d)
                            .setEvent(StringDecoder.decodeBytes(new byte[]{}, 105),
                                    StringDecoder.decodeBytes(new byte[]{}, 65))
                            .setBusinessType(BusinessType.AD_INTERSTITIAL)
                            .setInfo(interstitialRealTimeInfo)
                            .setSubBusinessType(com.kwai.adclient.kscommerciallogger.model.SubBusinessType.REALTIME)
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportMaterialError(String error, AdTemplate adTemplate) {
        try {
            // The material URL is derived from the template's AdInfo before the info object is
            // built. If either helper throws, the catch drops the whole event.
            AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
            String url = AdInfoHelper.getMaterialUrl(adInfo);
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            interstitialRealTimeInfo.setErrorMsg(error);
            interstitialRealTimeInfo.setMaterialUrl(url);
            EventReporter.report(
                    EventBuilder.create()
                                .setCategory(StringDecrypt.decrypt(new byte[]{}, 78))
                                .setRatio(1.0d)
                                .setEvent(StringDecrypt.decrypt(new byte[]{}, 173),
                                        StringDecrypt.decrypt(new byte[]{}, 113))
                                .setBusinessType(BusinessType.AD_INTERSTITIAL)
                                .setInfo(interstitialRealTimeInfo)
                                .setSubBusinessType(com.kwai.adclient.kscommerciallogger.model.SubBusinessType.REALTIME)
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static void reportRenderInfo(AdTemplate adTemplate) {
        try {
            InterstitialRealTimeInfo interstitialRealTimeInfo = new InterstitialRealTimeInfo();
            // Every link of this chain (AdInfo, adMatrixInfo, adDataV2, interstitialCardInfo) must
            // be non-null. Any null throws a NullPointerException, which the catch forwards, and
            // the render event is then not sent.
            interstitialRealTimeInfo.setRenderType(AdTemplateHelper.getAdInfo(adTemplate).adMatrixInfo.adDataV2.interstitialCardInfo.renderType);
            interstitialRealTimeInfo.setAdTemplate(adTemplate);
            EventReporter.report(
                    EventBuilder.create()
                                .setCategory(StringDecrypt.decrypt(new byte[]{}, 155))
                                .setRatio(1.0d)
                                .setEvent(StringDecrypt.decrypt(new byte[]{}, 239),
                                        StringDecoder.decodeBytes(new byte[]{}, 230))
                                .setBusinessType(BusinessType.AD_INTERSTITIAL)
                                .setInfo(interstitialRealTimeInfo)
                                .setSubBusinessType(com.kwai.adclient.kscommerciallogger.model.SubBusinessType.REALTIME)
            );
        } catch (Throwable e) {
            ServiceProvider.reportSdkCaughtException(e);
        }
    }

    public static final class InstanceHolder {
        /**
         * Eagerly built when InstanceHolder loads, which happens only on the first getInstance
         * call.
         */
        private static final InterstitialRealtimeReporter INSTANCE =
                new InterstitialRealtimeReporter();

        public static InterstitialRealtimeReporter getInstance() {
            return INSTANCE;
        }
    }
}
