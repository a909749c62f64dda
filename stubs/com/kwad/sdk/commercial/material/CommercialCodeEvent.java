package com.kwad.sdk.commercial.material;

/** Stand-in for the ad SDK's request-id log event (outside code): a commercial-log event with a message and a code. */
public class CommercialCodeEvent extends com.kwad.sdk.commercial.location.CommercialEvent {
    public String code;
    public String message;
    public String extra;

    public static CommercialCodeEvent create() {
        return new CommercialCodeEvent();
    }

    public CommercialCodeEvent setMsg(String message) {
        this.message = message;
        return this;
    }

    public CommercialCodeEvent setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public CommercialCodeEvent setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public CommercialCodeEvent setPosId(long posId) {
        this.posId = posId;
        return this;
    }

    public CommercialCodeEvent setLlsid(long llsid) {
        this.llsid = llsid;
        return this;
    }
}
