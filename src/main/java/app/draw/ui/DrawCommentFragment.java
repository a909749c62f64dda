/*
 * Shows a feed item's comment page in a web view, playing an enter animation when the view is
 * built and an exit animation when the user closes it. newInstance stores the page URL and comment
 * count in the fragment arguments; initData reads them back, initView wires the views, close
 * handlers and web view, and load starts the page or shows the error view when offline. Messages
 * from the page arrive through the JS bridge callback, which can open a nested detail fragment,
 * update topic subscriptions in TopicRegistry, answer a subscriber query or send an analytics
 * event. closeFragment may report page stats, then removes tagged fragments from the host and
 * notifies closeListener.
 */
package app.draw.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.text.codec.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetDrawParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPDrawDragView;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.core.view.swipe.DPSwipeBackLayout;
import com.bytedance.sdk.dp.core.web.DPWebView;

import app.content.feed.core.ResultSink.NewsBasePackage.AbsDrawFragment;
import app.web.bridge.JsBridge;
import app.web.bridge.JsCallback;
import app.web.bridge.JsRequest;
import app.web.bridge.JsResponse;
import app.sdk.init.AppContextHolder;
import analytics.params.EventParams;
import app.profile.model.FeedItem;
import app.dp.sdk.core.ui.net.CommentUrlBuilder;
import app.session3.UrlHelper;
import app.dp.sdk.core.ui.settings.SdkSettings;
import app.dp.sdk.core.ui.util.CountFormatter;
import app.cache.util.DebugLog;
import app.cache.util.JsonUtils;
import app.cache.util.NetworkUtils;
import app.cache.util.ToastHelper;
import app.dp.sdk.core.ui.util.WebUtils;
import app.webview.listener.WebChromeClientBridge;
import app.webview.listener.WebEventListener;
import app.webview.listener.WebViewClientBridge;
import app.dp.sdk.core.web.helper.PageStatsReporter;
import app.webview.client.WebSettingsConfigurator;
import app.webview.client.WebViewHelper;
import app.text.decrypt.StringDecrypt;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The setters return this so callers can chain them. itemId, contentId and params should be set
 * before initData runs, because that is where they are handed to the presenter.
 */
public class DrawCommentFragment extends AbsDrawFragment {
    public TextView titleView;
    /**
     * Set in initData and subtracted in closeFragment, so the reported duration runs from data
     * setup to close, not from page load.
     */
    public long loadStartTime;
    public JsBridge jsBridge;
    public int index;
    public FeedItem commentCallback;
    public DPWebView webView;
    public DPDrawDragView dragView;
    public String itemId;
    public ImageView closeButton;
    public DPDmtLoadingLayout loadingView;
    public String contentId;
    public CommentFragmentListener closeListener;
    public int position;
    /**
     * Set by the detail fragment's onOpened callback and cleared by its onClosed callback. While
     * it is non-null, onBackPressed closes the nested page instead of this one.
     */
    public DrawCommentDetailFragment commentDialog;
    public int commentCount;
    public DPSwipeBackLayout swipeLayout;
    public DPErrorView errorView;
    public String url;
    public DrawCommentLogger presenter = new DrawCommentLogger();
    /**
     * Guards presenter.logScroll and is never reset here, so a reload through the retry button
     * does not log a second scroll.
     */
    public boolean scrollReported = false;
    /**
     * Read only in initView, so changing it after the view is built has no effect on the swipe
     * layout.
     */
    public boolean enableGesture = false;

    /**
     * Set by the first close click and never cleared in this class, so every later tap on the
     * close button or outside area is ignored.
     */
    public AtomicBoolean isClicking = new AtomicBoolean(false);

    public View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Without this guard, a second tap would call triggerAnimateClose again, and its
            // clearAnimation would restart the exit animation.
            if (isClicking.get()) return;
            isClicking.set(true);
            triggerAnimateClose();
        }
    };

    /**
     * initWebView passes this one listener to both the WebViewClientBridge and the
     * WebChromeClientBridge, so page events from either client arrive here.
     */
    public WebEventListener webViewCallback = new WebEventListener() {
        @Override
        public void pageStarted(String url) {
            super.pageStarted(url);
            // Each new page start calls the error view with false and shows the web view again, so
            // a successful retry after a failure brings the content back.
            DrawCommentFragment.this.errorView.ILLlLIllLl1l(false);
            DrawCommentFragment.this.webView.setVisibility(View.VISIBLE);
        }

        @Override
        public void pageFinished(String url) {
            super.pageFinished(url);
            // INVISIBLE rather than GONE keeps the loading view's layout space.
            DrawCommentFragment.this.loadingView.setVisibility(View.INVISIBLE);
        }

        @Override
        public void receivedError(String url, int errorCode, String description) {
            super.receivedError(url, errorCode, description);
            DebugLog.log(
                    StringDecoder.decodeBytes(new byte[]{}, 113),
                    StringDecoder.decodeBytes(new byte[]{}, 135)
                            + errorCode + StringDecrypt.decrypt(new byte[]{}, 113) + description);
            // Errors whose URL is null or differs from the fragment's own url are only logged.
            // Only a failure of the comment page itself switches to the error view.
            if (url == null || !url.equals(DrawCommentFragment.this.url)) {
                return;
            }
            if (DrawCommentFragment.this.errorView != null) {
                DrawCommentFragment.this.loadingView.setVisibility(View.INVISIBLE);
                DrawCommentFragment.this.errorView.ILLlLIllLl1l(true);
            }
        }
    };

    /**
     * Compares the incoming method name against four fixed names. Each call takes at most one
     * branch, and an unknown name does nothing.
     */
    public JsCallback webViewListener = new JsCallback() {
        @Override
        public void handle(String method, JsRequest request) {
            if (StringDecrypt.decrypt(new byte[]{}, 174).equals(method)) {
                // Only a matching type value opens the detail page; any other type is ignored.
                String type = JsonUtils.getString(request.params, StringDecoder.decodeBytes(new byte[]{}, 243));
                if (StringDecoder.decodeBytes(new byte[]{}, 93).equals(type)) {
                    String finalItemId = JsonUtils.getString(request.params, StringDecoder.decodeBytes(new byte[]{}, 92));
                    JSONObject extraData = JsonUtils.getJSONObject(request.params, StringDecoder.decodeBytes(new byte[]{}, 9));
                    // This local count comes from the page's extra object and shadows the field,
                    // so the field and the title are not changed by it.
                    int commentCount = JsonUtils.getInt(extraData, StringDecoder.decodeBytes(new byte[]{}, 63));
                    DrawCommentDetailFragment f = DrawCommentDetailFragment.create(
                            DrawCommentFragment.this.getHostActivity(),
                            DrawCommentFragment.this.commentCallback,
                            DrawCommentFragment.this.contentId,
                            finalItemId,
                            commentCount
                    );
                    // The detail page receives this fragment's itemId here, separately from the
                    // finalItemId sent by the page.
                    f.setItemId(DrawCommentFragment.this.itemId);
                    f.load();
                    // Keeps commentDialog in step with the nested page so onBackPressed can close
                    // it first.
                    f.setListener(new CommentFragmentListener() {
                        @Override
                        public void onClosed(AbsDrawFragment f) {
                            if (f instanceof DrawCommentDetailFragment && commentDialog != null) {
                                commentDialog = null;
                            }
                        }

                        @Override
                        public void onOpened(AbsDrawFragment f) {
                            if (f instanceof DrawCommentDetailFragment) {
                                commentDialog = (DrawCommentDetailFragment) f;
                            }
                        }
                    });
                    // The detail page is placed in ttdp_draw_comment_container_layout using both
                    // the support manager and the host manager from the base class.
                    f.show(DrawCommentFragment.this.getSupportFragmentManager(),
                            DrawCommentFragment.this.getHostFragmentManager(),
                            R.id.ttdp_draw_comment_container_layout);
                }
            } else if (StringDecrypt.decrypt(new byte[]{}, 215).equals(method)) {
                // Treats each non-empty key as a topic and its boolean value (false when absent)
                // as subscribe or unsubscribe for this feed item's id. Example: keys a=true and
                // b=false subscribe the id to a and remove it from b. commentCallback must be set
                // before the page sends this message.
                JSONObject params = request.params;
                if (params != null) {
                    Iterator<String> iterator = params.keys();
                    while (iterator.hasNext()) {
                        String topic = iterator.next();
                        if (!TextUtils.isEmpty(topic)) {
                            boolean subscribe = JsonUtils.getBooleanWithDefault(request.params, topic, false);
                            TopicRegistry.getInstance().updateSubscription(
                                    String.valueOf(DrawCommentFragment.this.commentCallback.getId()),
                                    topic,
                                    subscribe);
                        }
                    }
                }
            } else if (StringDecoder.decodeBytes(new byte[]{}, 251).equals(method)) {
                // The topic is null when the key is missing. A null subscriber list still produces
                // an empty array, so the page always gets a reply.
                String topic = JsonUtils.getStringWithDefault(request.params, StringDecoder.decodeBytes(new byte[]{}, 40), null);
                List<String> subscribers = TopicRegistry.getInstance().getSubscribers(topic);
                JSONArray array = new JSONArray();
                if (subscribers != null) {
                    for (String id : subscribers) {
                        array.put(id);
                    }
                }
                JsResponse response = JsResponse.create();
                response.put(StringDecrypt.decrypt(new byte[]{}, 240), array);
                // The callbackId lets the page match this response to its pending call.
                response.setCallbackId(request.callbackId);
                response.send(DrawCommentFragment.this.jsBridge);
            } else if (StringDecoder.decodeBytes(new byte[]{}, 222).equals(method)) {
                // The loading view is hidden before any checks, even when params is null or the
                // action is empty.
                DrawCommentFragment.this.loadingView.setVisibility(View.INVISIBLE);
                if (request.params != null) {
                    String action = JsonUtils.getString(request.params, StringDecoder.decodeBytes(new byte[]{}, 235));
                    if (!TextUtils.isEmpty(action)) {
                        JSONObject extraData = JsonUtils.getJSONObject(request.params, StringDecoder.decodeBytes(new byte[]{}, 238));
                        // The event is built from contentId, the action, itemId and params. Each
                        // key of the extra object is then copied onto it before sending.
                        EventParams e = EventParams.create(DrawCommentFragment.this.contentId, action,
                                DrawCommentFragment.this.itemId, DrawCommentFragment.this.params);
                        if (extraData != null && extraData.length() > 0) {
                            Iterator<String> iterator = extraData.keys();
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                e.putObject(key, JsonUtils.getObject(extraData, key));
                            }
                        }
                        e.send();
                    }
                }
            }
        }
    };

    public Map<String, Object> params;

    /**
     * The same map is later passed to the presenter, to analytics events and to the page-stats
     * event.
     */
    public DrawCommentFragment(Map<String, Object> params) {
        this.params = params;
    }

    /**
     * A null or empty url falls back to CommentUrlBuilder.build(category, groupId). Common params
     * are appended in both cases. initData later reads the count and the final URL back from the
     * arguments.
     */
    public static DrawCommentFragment newInstance(boolean isSupport, int commentCount, String url, long groupId,
            String category, Map<String, Object> params) {
        String finalUrl = UrlHelper.appendCommonParams(TextUtils.isEmpty(url)
                ? CommentUrlBuilder.build(category, groupId)
                : url);
        DrawCommentFragment fragment = new DrawCommentFragment(params);
        if (isSupport) {
            fragment.getFragment();
        } else {
            fragment.getFragment2();
        }
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decodeBytes(new byte[]{}, 148), commentCount);
        bundle.putString(StringDecrypt.decrypt(new byte[]{}, 27), finalUrl);
        fragment.setArgs(bundle);
        return fragment;
    }

    public DrawCommentFragment setContentId(String contentId) {
        this.contentId = contentId;
        return this;
    }

    public DrawCommentFragment setIndex(int index) {
        this.index = index;
        return this;
    }

    @Override
    public void load() {
        // When offline, no load is attempted and onOpened is not called, so the listener only
        // hears of an open once a page load has started.
        if (!NetworkUtils.hasActiveConnection(getHostContext())) {
            webView.setVisibility(View.GONE);
            errorView.ILLlLIllLl1l(true);
            loadingView.setVisibility(View.INVISIBLE);
            return;
        }
        // url stays null if initData found no arguments.
        webView.loadUrl(url);
        CommentFragmentListener closeListener = this.closeListener;
        if (closeListener != null) {
            closeListener.onOpened(this);
        }
    }

    /**
     * Trigger close with animation
     */
    public final void triggerAnimateClose() {
        // Cancels any running animation, such as the enter animation, so the exit animation takes
        // over from it.
        rootView.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(getHostContext(), R.anim.ttdp_anim_comment_out);
        // fillAfter holds the view at the animation's end state until closeFragment removes it, so
        // it does not snap back first.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Removal waits for the animation to end. The swipe and drag callbacks call
                // closeFragment directly, with no animation and no isClicking check.
                closeFragment();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        rootView.startAnimation(animation);
    }

    /**
     * Reports page stats when enabled, then removes the tagged fragments from the host.
     */
    public final void closeFragment() {
        if (SdkSettings.getInstance().isReportEnabled()) {
            PageStatsReporter reporter = PageStatsReporter.getInstance();
            PageStatsReporter.Event event = PageStatsReporter.newEvent(itemId, params);
            event.setPageState(WebUtils.getPageState(webView));
            event.setContentId(contentId);
            event.setBackgroundColor(AppContextHolder.getContext()
                    .getResources().getColor(R.color.ttdp_white_color));
            event.setFeed(commentCallback);
            // Elapsed time since initData, measured with elapsedRealtime so clock changes do not
            // affect it.
            event.setDuration(SystemClock.elapsedRealtime() - loadStartTime);
            reporter.report(event);
        }
        // The support fragment takes precedence; nativeFragment is used only when supportFragment
        // is null. In each case a tagged fragment is removed from both the parent manager and the
        // child manager. commitAllowingStateLoss lets the removal go through even after state has
        // been saved.
        Fragment hostFragment = supportFragment;
        if (hostFragment != null) {
            if (hostFragment.getFragmentManager() != null) {
                Fragment fragment = supportFragment.getFragmentManager()
                        .findFragmentByTag(StringDecoder.decodeBytes(new byte[]{}, 248));
                if (fragment != null) {
                    supportFragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
            if (supportFragment.getChildFragmentManager() != null) {
                Fragment fragment = supportFragment.getChildFragmentManager()
                        .findFragmentByTag(StringDecrypt.decrypt(new byte[]{}, 26));
                if (fragment != null) {
                    supportFragment.getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                }
            }
        } else {
            android.app.Fragment hostNativeFragment = nativeFragment;
            if (hostNativeFragment != null) {
                if (hostNativeFragment.getFragmentManager() != null) {
                    android.app.Fragment fragment = nativeFragment.getFragmentManager()
                            .findFragmentByTag(StringDecoder.decodeBytes(new byte[]{}, 230));
                    if (fragment != null) {
                        nativeFragment.getFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                    }
                }
                // The platform Fragment has getChildFragmentManager only from API 17, hence the
                // version check.
                if (Build.VERSION.SDK_INT >= 17 && nativeFragment.getChildFragmentManager() != null) {
                    android.app.Fragment fragment = nativeFragment.getChildFragmentManager()
                            .findFragmentByTag(StringDecoder.decodeBytes(new byte[]{}, 164));
                    if (fragment != null) {
                        nativeFragment.getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                    }
                }
            }
        }
        // The listener is told last, after the tagged fragments have been removed.
        CommentFragmentListener closeListener = this.closeListener;
        if (closeListener != null) {
            closeListener.onClosed(this);
        }
    }

    @Override
    public void initView(View view) {
        // animateOpen checks rootView for null itself, so it is safe to call before the views are
        // looked up.
        animateOpen();
        dragView = (DPDrawDragView) findView(R.id.ttdp_draw_comment_container);
        swipeLayout = (DPSwipeBackLayout) findView(R.id.ttdp_draw_comment_swipeback);
        webView = (DPWebView) findView(R.id.ttdp_draw_comment_web);
        loadingView = (DPDmtLoadingLayout) findView(R.id.ttdp_loading_view);
        errorView = (DPErrorView) findView(R.id.ttdp_draw_comment_error_view);
        titleView = (TextView) findView(R.id.ttdp_draw_comment_title);
        closeButton = (ImageView) findView(R.id.ttdp_draw_comment_close);
        // commentCount comes from initData, which therefore has to run before initView for the
        // title to show the real count.
        String title = getHostResources()
                .getString(R.string.ttdp_str_comment_count, CountFormatter.format(commentCount, 2));
        titleView.setText(title);
        swipeLayout.setEnableGesture(enableGesture);
        swipeLayout.setContentView(dragView);
        swipeLayout.setEnableShadow(false);
        // Of these callbacks only a() acts, closing without the exit animation. The others are
        // empty.
        swipeLayout.I1ll1lIi11Ill(new DPSwipeBackLayout.ILLlLIllLl1l() {
            @Override
            public void a() {
                closeFragment();
            }

            @Override
            public void ILLl111IL(int state, float percent) {
            }

            @Override
            public void a(int edge) {
            }

            @Override
            public void b() {
            }
        });
        dragView.setListener(new DPDrawDragView.iLILL1Lill() {
            @Override
            public void a() {
                closeFragment();
            }
        });
        closeButton.setOnClickListener(closeClickListener);
        // The outside area shares the close listener, so it has the same single-close guard.
        findView(R.id.ttdp_draw_comment_out).setOnClickListener(closeClickListener);
        errorView.setBackgroundColor(getHostResources().getColor(R.color.ttdp_white_color));
        errorView.setTipText(getHostResources().getString(R.string.ttdp_str_draw_comment_error));
        errorView.setTipColor(getHostResources().getColor(R.color.ttdp_webview_error_text_color));
        errorView.setBtnTvColor(getHostResources().getColor(R.color.ttdp_draw_comment_error_btn_color));
        errorView.setBtnBackground(R.drawable.ttdp_shape_draw_error_btn_white_bg);
        // Retry reloads the same url when online. Otherwise a toast is shown and the error view
        // stays.
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NetworkUtils.hasActiveConnection(getHostContext())) {
                    webView.loadUrl(url);
                } else {
                    ToastHelper.showText(getHostContext(),
                            getHostResources().getString(R.string.ttdp_report_no_network_tip));
                }
            }
        });
        // load uses webView and errorView, so it must be called after initView has looked them up.
        initWebView();
        // The loading view stays visible until pageFinished, a matching error, or an event message
        // from the page hides it.
        loadingView.setVisibility(View.VISIBLE);
    }

    public DrawCommentFragment setCommentCallback(FeedItem commentCallback) {
        this.commentCallback = commentCallback;
        return this;
    }

    @Override
    public Object getLayout() {
        return R.layout.ttdp_frag_draw_comment;
    }

    public DrawCommentFragment setCloseListener(CommentFragmentListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }

    public final void animateOpen() {
        View view = rootView;
        if (view != null) {
            view.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(getHostContext(), R.anim.ttdp_anim_comment_in);
            animation.setFillAfter(true);
            rootView.startAnimation(animation);
        }
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        loadStartTime = SystemClock.elapsedRealtime();
        if (getArgs() != null) {
            commentCount = getArgs().getInt(StringDecoder.decodeBytes(new byte[]{}, 83));
            url = getArgs().getString(StringDecrypt.decrypt(new byte[]{}, 155));
        }
        presenter.setup(itemId, contentId, params);
    }

    public final void initWebView() {
        // The scroll is reported only once per page
        webView.setOnScrollListener(new DPWebView.ILLl111IL() {
            @Override
            public void ILLl111IL(int left, int top, int oldLeft, int oldTop) {
                // The flag makes only the first scroll event of the fragment's life reach the
                // presenter, with the current position and index.
                if (!scrollReported) {
                    scrollReported = true;
                    presenter.logScroll(commentCallback, position, index);
                }
            }
        });
        WebSettingsConfigurator configurator = WebSettingsConfigurator.with(getAppContext());
        // Caching and zoom are turned off before the settings are applied to the web view.
        configurator.setCacheEnabled(false);
        configurator.setZoomEnabled(false);
        configurator.apply(webView);
        JsBridge bridge = JsBridge.create(webView);
        bridge.setCallback(webViewListener);
        // Kept so the subscriber query can send its response and destroy can release the bridge.
        jsBridge = bridge;
        webView.setWebViewClient(new WebViewClientBridge(webViewCallback));
        webView.setWebChromeClient(new WebChromeClientBridge(webViewCallback));
    }

    public DrawCommentFragment setPosition(int position) {
        this.position = position;
        return this;
    }

    /**
     * Closes an open nested comment page first; otherwise closes this page.
     */
    public boolean onBackPressed() {
        DrawCommentDetailFragment commentDialog = this.commentDialog;
        if (commentDialog != null) {
            commentDialog.close();
            // Returns false once the nested page has been closed, and true after triggering this
            // page's close. A second back press after that returns true but is ignored by the
            // isClicking guard.
            return false;
        }
        ImageView closeButton = this.closeButton;
        if (closeButton != null) {
            closeButton.performClick();
        }
        return true;
    }

    public DrawCommentFragment setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    @Override
    public void destroy() {
        // Releases the bridge, detaches and destroys the web view, then drops the view references.
        // Any later load or retry would find webView null.
        JsBridge bridge = jsBridge;
        if (bridge != null) {
            bridge.destroy();
        }
        WebViewHelper.detach(getHostContext(), webView);
        WebViewHelper.destroy(webView);
        webView = null;
        titleView = null;
        closeButton = null;
        rootView = null;
        super.destroy();
    }

    public DrawCommentFragment setWidgetParams(DPWidgetDrawParams params) {
        return this;
    }

    /**
     * onOpened is called from load once the page load starts. onClosed is called at the end of
     * closeFragment. The nested detail page reports to this fragment through the same interface.
     */
    public interface CommentFragmentListener {
        void onClosed(AbsDrawFragment fragment);

        void onOpened(AbsDrawFragment fragment);
    }
}
