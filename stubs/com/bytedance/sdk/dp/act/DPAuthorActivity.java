package com.bytedance.sdk.dp.act;

import com.bytedance.sdk.dp.IDPDrawListener;

import java.util.Map;

import app.profile.model.FeedItem;

/** Stand-in for the content SDK's author page: the author's page address opens in the SDK's web page. */
public class DPAuthorActivity extends DPBrowserActivity {
    public static void il1iLlil11(FeedItem item, String url, String adCodeId, String scene, IDPDrawListener listener, float topPadding, Map<String, Object> extra) {
        iLIllLLlilL(url);
    }
}
