package com.kwad.sdk.core.track;

/** Stand-in for the ad SDK's AdTrackLog (outside code): a plain data holder with the fields that the app's files use. */
public class AdTrackLog extends com.kwad.sdk.core.response.a.a {
    public int adLiveComponentReady;
    public int adLiveSwitch;
    public int adTkLiveSwitch;
    public String apiSdkVersion;
    public int isPlugin;
    public int preLandingPageShowType;
    public int preLandingPageSwitch;
    public int rewardAdvanceSwitch;
    public int rewardDetailCallPositionY;
    public int rewardDetailStatusBarHeight;
    public int rewardSkipShowTime;
    public String sceneId;
    public int screenOrientation;
    public int serverCheckSwitch;
    public String templateId;
}
