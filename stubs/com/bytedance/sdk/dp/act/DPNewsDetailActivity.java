package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.sdk.init.AppContextHolder;
import news.detail.NewsInfoBuilder;

/**
 * Stand-in for the content SDK's news detail page: it shows the SDK's own detail view for what it was opened with,
 * through the content hook that the SDK's widget factory sets.
 */
public class DPNewsDetailActivity extends Activity {
    /** Builds the page's content from what it was opened with; the SDK's widget factory sets it. */
    public static Content content;
    public static NewsInfoBuilder pending;

    public static void iLIllLLlilL(NewsInfoBuilder builder) {
        pending = builder;
        Context context = AppContextHolder.getAppContext();
        Intent intent = new Intent(context, DPNewsDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        NewsInfoBuilder builder = pending;
        pending = null;
        if (content == null || builder == null) {
            finish();
            return;
        }
        content.show(this, root, builder);
    }

    /** Puts the page's content into its frame. */
    public interface Content {
        void show(Activity activity, FrameLayout frame, NewsInfoBuilder builder);
    }
}
