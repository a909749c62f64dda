package com.kwad.components.core.request.model;

/** Stand-in for the ad SDK's ImpInfo (outside code): a plain data holder with the fields that the app's files use. */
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
}
