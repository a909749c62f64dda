package com.bytedance.sdk.dp.act;

/** Stand-in for the content SDK's activity DPNewsDetailActivity. */
public class DPNewsDetailActivity extends android.app.Activity {
}
