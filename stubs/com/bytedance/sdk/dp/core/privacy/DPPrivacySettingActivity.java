package com.bytedance.sdk.dp.core.privacy;

/** Stand-in for the content SDK's activity DPPrivacySettingActivity. */
public class DPPrivacySettingActivity extends android.app.Activity {
}
