package com.bytedance.sdk.dp.act;

/** Stand-in for the content SDK's activity DPReportActivity. */
public class DPReportActivity extends android.app.Activity {
}
