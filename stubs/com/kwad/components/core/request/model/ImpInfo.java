package com.kwad.components.core.request.model;

import com.kwad.sdk.internal.api.SceneImpl;

/** Stand-in for the ad SDK's ad-request slot info (outside code): a data holder, made from the request's scene. */
public class ImpInfo extends com.kwad.sdk.core.response.a.a {
    public int action;
    public int adNum;
    public int adStyle;
    public String backUrl;
    public String comment;
    public long cpmBidFloor;
    public long entryScene;
    public String extraData;
    public int height;
    public long pageScene;
    public long posId;
    public String promoteId;
    public int screenOrientation;
    public String sdkExtraData;
    public long subPageScene;
    public com.kwad.sdk.core.scene.URLPackage urlPackage;
    public long userCommRateBuying;
    public long userCommRateSharing;
    public int width;
    public SceneImpl adScene;

    public ImpInfo(SceneImpl scene) {
        adScene = scene;
        posId = scene.posId;
        adNum = scene.adNum;
        adStyle = scene.adStyle;
        action = scene.action;
        backUrl = scene.backUrl;
        comment = scene.comment;
        entryScene = scene.entryScene;
        width = scene.width;
        height = scene.height;
        promoteId = scene.promoteId;
        screenOrientation = scene.screenOrientation;
        urlPackage = scene.urlPackage;
        userCommRateBuying = scene.userCommRateBuying;
        userCommRateSharing = scene.userCommRateSharing;
    }
}
