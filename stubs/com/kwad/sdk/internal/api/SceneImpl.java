package com.kwad.sdk.internal.api;

import com.kwad.sdk.api.KsScene;

/** Stand-in for the ad SDK's ad request scene (outside code): a data holder, made from the public scene. */
public class SceneImpl extends com.kwad.sdk.core.response.a.a {
    public int action;
    public int adNum;
    public int adStyle;
    public String backUrl;
    public String bidResponse;
    public String bidResponseV2;
    public String comment;
    public long entryScene;
    public int height;
    public AdLabelImpl mKsAdLabel;
    public NativeAdExtraDataImpl nativeAdExtraData;
    public long posId;
    public String promoteId;
    public int screenOrientation;
    public SplashExtraDataImpl splashExtraData;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public int width;

    public static SceneImpl covert(KsScene scene) {
        SceneImpl sceneImpl = new SceneImpl();
        if (scene != null) {
            sceneImpl.posId = scene.getPosId();
            sceneImpl.adNum = scene.getAdNum();
        }
        return sceneImpl;
    }

    public long getPosId() {
        return posId;
    }

    public int getAdNum() {
        return adNum;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }
}
