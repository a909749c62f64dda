package com.bytedance.sdk.dp;

/** Stand-in for the content SDK's privacy settings of the host: by default the SDK may read the device ids. */
public abstract class IDPPrivacyController {
    public boolean isCanUsePhoneState() { return true; }
    public boolean isCanUseAndroidId() { return true; }
    public String getImei() { return ""; }
    public String getImsi() { return ""; }
    public String getAndroidId() { return ""; }
    public boolean isTeenagerMode() { return false; }
}
