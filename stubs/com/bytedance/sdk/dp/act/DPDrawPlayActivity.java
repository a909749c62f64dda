package com.bytedance.sdk.dp.act;

/** Stand-in for the content SDK's activity DPDrawPlayActivity. */
public class DPDrawPlayActivity extends android.app.Activity {
}
