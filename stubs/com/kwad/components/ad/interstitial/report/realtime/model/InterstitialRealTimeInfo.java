package com.kwad.components.ad.interstitial.report.realtime.model;

/** Stand-in for the ad SDK's interstitial real-time log event (outside code): a commercial-log event of an interstitial. */
public class InterstitialRealTimeInfo extends com.kwad.sdk.commercial.location.CommercialEvent {
    public String materialUrl;
    public long monitorIndex;
    public long renderType;

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public void setRenderType(long renderType) {
        this.renderType = renderType;
    }
}
