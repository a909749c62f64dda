package com.bytedance.sdk.dp.act;

/** Stand-in for the content SDK's activity DPBrowserActivity. */
public class DPBrowserActivity extends android.app.Activity {
}
