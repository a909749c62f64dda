package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import com.bytedance.sdk.dp.core.web.DPWebView;

import app.sdk.init.AppContextHolder;

/** Stand-in for the content SDK's web page: it loads the given address in a web view. */
public class DPBrowserActivity extends Activity {
    public static final String EXTRA_URL = "url";

    public static void iLIllLLlilL(String url) {
        Context context = AppContextHolder.getAppContext();
        Intent intent = new Intent(context, DPBrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DPWebView web = new DPWebView(this);
        web.setWebViewClient(new WebViewClient());
        setContentView(web);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null && !url.isEmpty()) {
            web.loadUrl(url);
        }
    }
}
