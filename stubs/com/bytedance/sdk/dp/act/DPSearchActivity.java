package com.bytedance.sdk.dp.act;

/** Stand-in for the content SDK's activity DPSearchActivity. */
public class DPSearchActivity extends android.app.Activity {
}
