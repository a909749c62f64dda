package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.DPWidgetDrawParams;

import app.profile.model.FeedItem;
import app.sdk.init.AppContextHolder;

/**
 * Stand-in for the content SDK's report page: it shows the SDK's own report form for the item, through the content
 * hook that the SDK's widget factory sets, and tells the caller how the report went.
 */
public class DPReportActivity extends Activity {
    public static Content content;
    public static Launch pending;

    public static void iLIllLLlilL(DPWidgetDrawParams params, int position, String channel, FeedItem item, ILLlLIllLl1l callback) {
        pending = new Launch(params, position, channel, item, callback);
        Context context = AppContextHolder.getAppContext();
        Intent intent = new Intent(context, DPReportActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(View.generateViewId());
        setContentView(root);
        Launch launch = pending;
        pending = null;
        if (content == null || launch == null) {
            finish();
            return;
        }
        content.show(this, root, launch);
    }

    /** What the page was opened with. */
    public static class Launch {
        public final DPWidgetDrawParams params;
        public final int position;
        public final String channel;
        public final FeedItem item;
        public final ILLlLIllLl1l callback;

        public Launch(DPWidgetDrawParams params, int position, String channel, FeedItem item, ILLlLIllLl1l callback) {
            this.params = params;
            this.position = position;
            this.channel = channel;
            this.item = item;
            this.callback = callback;
        }
    }

    /** How the report went. */
    public interface ILLlLIllLl1l {
        void a(boolean success);
    }

    /** Puts the page's content into its frame. */
    public interface Content {
        void show(Activity activity, FrameLayout frame, Launch launch);
    }
}
