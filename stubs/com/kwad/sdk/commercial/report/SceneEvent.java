package com.kwad.sdk.commercial.report;

/** Stand-in for the ad SDK's scene log event (outside code): a commercial-log event of an ad request's scene. */
public class SceneEvent extends com.kwad.sdk.commercial.location.CommercialEvent {
    public String type;
    public int adNum;
    public String msg;
    public String extra;

    public static SceneEvent create() {
        return new SceneEvent();
    }

    public SceneEvent setType(String type) {
        this.type = type;
        return this;
    }

    public SceneEvent setAdNum(int adNum) {
        this.adNum = adNum;
        return this;
    }

    public SceneEvent setPosId(long posId) {
        this.posId = posId;
        return this;
    }

    public SceneEvent setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public SceneEvent setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public SceneEvent setErrorCode(int errorCode) {
        this.errorCode = errorCode;
        return this;
    }

    public SceneEvent setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
        return this;
    }
}
