package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.profile.model.FeedItem;
import app.sdk.init.AppContextHolder;

/**
 * Stand-in for the content SDK's full-screen short-video page. Each static call names where the page was opened
 * from (grid, news, card, push, text chain...) and hands its items and settings; the page shows the SDK's own
 * short-video feed in play mode through the content hook that the SDK's widget factory sets.
 */
public class DPDrawPlayActivity extends Activity {
    public static final int FROM_GRID = 1;
    public static final int FROM_NEWS = 2;
    public static final int FROM_CARD = 3;
    public static final int FROM_PUSH = 4;
    public static final int FROM_TEXT_CHAIN = 5;
    public static final int FROM_BANNER = 6;
    public static final int FROM_BUBBLE = 7;
    public static final int FROM_UNIVERSAL = 8;
    public static final int FROM_SINGLE_CARD = 9;

    /** Builds the page's content from what it was opened with; the SDK's widget factory sets it. */
    public static Content content;
    public static Launch pending;

    public static void IIILL11iIIL(FeedItem item, String codeId, String nativeCodeId, String scene, IDPDrawListener listener, IDPAdListener adListener, float topPadding) {
        start(new Launch(FROM_GRID, one(item), codeId, nativeCodeId, scene, listener, adListener, topPadding, null, 0));
    }

    public static void il1iLlil11(FeedItem item, String codeId, String nativeCodeId, String scene, IDPDrawListener listener, IDPAdListener adListener, float topPadding) {
        start(new Launch(FROM_GRID, one(item), codeId, nativeCodeId, scene, listener, adListener, topPadding, null, 1));
    }

    public static void IILIILIIIlIIi(FeedItem item, String codeId, String nativeCodeId, String scene, IDPDrawListener listener, IDPAdListener adListener, float topPadding, Map<String, Object> extra) {
        start(new Launch(FROM_NEWS, one(item), codeId, nativeCodeId, scene, listener, adListener, topPadding, extra, 0));
    }

    public static void ILl1Ii1L1Liii(FeedItem item, String codeId, String nativeCodeId, String scene, IDPDrawListener listener, IDPAdListener adListener, float topPadding) {
        start(new Launch(FROM_SINGLE_CARD, one(item), codeId, nativeCodeId, scene, listener, adListener, topPadding, null, 0));
    }

    public static void iLLlIii(FeedItem item, String codeId, String nativeCodeId, String scene, IDPDrawListener listener, IDPAdListener adListener, float topPadding) {
        start(new Launch(FROM_SINGLE_CARD, one(item), codeId, nativeCodeId, scene, listener, adListener, topPadding, null, 1));
    }

    public static void Ii11LLll(List<FeedItem> items, String codeId, String nativeCodeId, int position, String scene, IDPDrawListener listener, IDPAdListener adListener, float topPadding, int style) {
        start(new Launch(FROM_CARD, items, codeId, nativeCodeId, scene, listener, adListener, topPadding, null, position));
    }

    public static void i1L1ilIlI(FeedItem item, String codeId, String nativeCodeId, String scene, IDPDrawListener listener, IDPAdListener adListener) {
        start(new Launch(FROM_PUSH, one(item), codeId, nativeCodeId, scene, listener, adListener, 64f, null, 0));
    }

    public static void iLIllLLlilL(FeedItem item, String codeId, String nativeCodeId, String scene, IDPDrawListener listener, IDPAdListener adListener) {
        start(new Launch(FROM_TEXT_CHAIN, one(item), codeId, nativeCodeId, scene, listener, adListener, 64f, null, 0));
    }

    public static void Ili1IlIlLL(FeedItem item, String codeId, String nativeCodeId, String scene, IDPDrawListener listener, IDPAdListener adListener) {
        start(new Launch(FROM_BANNER, one(item), codeId, nativeCodeId, scene, listener, adListener, 64f, null, 0));
    }

    public static void IiIILLl1IL(String codeId, String nativeCodeId, String scene, IDPDrawListener listener, IDPAdListener adListener) {
        start(new Launch(FROM_BUBBLE, Collections.emptyList(), codeId, nativeCodeId, scene, listener, adListener, 64f, null, 0));
    }

    public static void iI1iIIlI1L(FeedItem item, String codeId, String nativeCodeId, String scene, IDPDrawListener listener, IDPAdListener adListener) {
        start(new Launch(FROM_UNIVERSAL, one(item), codeId, nativeCodeId, scene, listener, adListener, 64f, null, 0));
    }

    private static List<FeedItem> one(FeedItem item) {
        List<FeedItem> items = new ArrayList<>();
        if (item != null) {
            items.add(item);
        }
        return items;
    }

    private static void start(Launch launch) {
        pending = launch;
        Context context = AppContextHolder.getAppContext();
        Intent intent = new Intent(context, DPDrawPlayActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(android.view.View.generateViewId());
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
        public final int from;
        public final List<FeedItem> items;
        public final String codeId;
        public final String nativeCodeId;
        public final String scene;
        public final IDPDrawListener listener;
        public final IDPAdListener adListener;
        public final float topPadding;
        public final Map<String, Object> extra;
        public final int position;

        public Launch(int from, List<FeedItem> items, String codeId, String nativeCodeId, String scene, IDPDrawListener listener,
                      IDPAdListener adListener, float topPadding, Map<String, Object> extra, int position) {
            this.from = from;
            this.items = items;
            this.codeId = codeId;
            this.nativeCodeId = nativeCodeId;
            this.scene = scene;
            this.listener = listener;
            this.adListener = adListener;
            this.topPadding = topPadding;
            this.extra = extra;
            this.position = position;
        }
    }

    /** Puts the page's content into its frame. */
    public interface Content {
        void show(Activity activity, FrameLayout frame, Launch launch);
    }
}
