package com.bytedance.sdk.dp.act;

/** Stand-in for the content SDK's activity DPAuthorActivity. */
public class DPAuthorActivity extends android.app.Activity {
}
