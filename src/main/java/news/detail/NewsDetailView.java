/*
 * Drives a news or video detail page inside a host fragment. It looks up the layout's views, loads
 * the article URL into a web view and sets up a player with controller, title, start, loading and
 * error layers. It fills a banner slot, an inline slot and related-news slots from a shared ad
 * cache. The bottom row of like, favor, comment and share items is built in an order picked from
 * three flags that onActivityCreated reads from settings. Resume, pause and leave callbacks add up
 * on-screen time in totalStayTime. onLeave reports that time, video progress and exit events to
 * the host's news listener and a global luck listener, then releases the web view and ads. Public
 * static accessors let the anonymous listeners read and change the fragment's fields.
 */
package news.detail;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.bunewsdetail.DPNewsRelatedView;
import com.bytedance.sdk.dp.core.bunewsdetail.DPNewsStatusView;
import com.bytedance.sdk.dp.core.view.DPCircleImage;
import com.bytedance.sdk.dp.core.view.DPDetailVideoLayout;
import com.bytedance.sdk.dp.core.view.scroll.DPScrollerLayout;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;
import com.bytedance.sdk.dp.core.web.DPWebView;

import ad.cache.AdItem;
import ad.cache.ReportEvent;
import app.sdk.dp.internal.common.comment.CommentLoader;
import app.sdk.dp.internal.common.detail.AdContext;
import app.dp.feed.model.FeedNativeData;
import app.content.feed.core.ResultSink.NewsBasePackage.BaseDetailFragment;
import app.image.ImageRequest;
import app.sdk.dp.internal.common.store.LikeStore;
import app.web.bridge.JsBridge;
import app.sdk.dp.internal.feature.net.callback.ErrorCallback;
import app.cache4.DebouncedTouchListener;
import app.cache4.PressCounterView;
import app.text.decrypt.StringDecrypt;
import java.util.HashMap;
import java.util.Map;
import android.app.FragmentManager;
import androidx.annotation.NonNull;
import app.content.sdk.core.common.bridge.JsBridgeListener;
import app.content.sdk.core.common.bridge.JsMessage;
import app.content.sdk.core.common.comment.BaseCommentFragment;
import app.draw.ui.DrawCommentFragment;
import app.content.feed.core.ResultSink.NewsBasePackage.AbsDrawFragment;
import app.content.sdk.core.common.fragment.BaseFragment;
import app.content.sdk.core.common.fragment.BasePresenter;
import app.content.sdk.core.common.tracker.Tracker;
import app.cache.util.DebugLog;
import app.cache.util.JsonUtils;
import app.content.sdk.core.common.web.WebClientCallback;
import app.content.sdk.core.news.data.source.NewsDataSource;
import app.util.text.cipher.impl.StringCipher;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.text.decode.StringDecoder;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import com.text.codec.TextDecoder;
import com.bytedance.sdk.dp.IDPAdListener;
import app.feed.sdk.core.common.ad.AdManager;
import app.feed.sdk.core.common.ad.AdSlot;
import app.feed.sdk.core.common.ad.NativeAd;
import app.feed.sdk.core.common.base.BaseFragment;
import app.feed.sdk.core.common.config.DetailConfig;
import app.feed.sdk.core.common.data.NativeNewsData;
import app.feed.sdk.core.common.event.FavorEvent;
import app.feed.sdk.core.common.interact.InteractiveAd;
import app.feed.sdk.core.common.utils.FavorStore;
import app.feed.sdk.core.common.utils.StringHelper;
import app.cache.util.ToastHelper;
import app.feed.sdk.core.task.TaskHandler;
import app.strings.internal.codec.impl.StringDecoder;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import com.b.x.kUgN;
import com.bytedance.sdk.dp.IDPLuckListener;
import solvevik.core.impl.modules.common.ad.AdTrackEvent;
import solvevik.core.impl.modules.common.ad.AdViewStyler;
import solvevik.core.impl.modules.common.ad.NativeAdInfo;
import app.draw.ui.DrawCommentFragment2;
import solvevik.core.impl.modules.common.event.LayerEvent;
import app.sdk.init.AppContext;
import solvevik.core.impl.modules.common.global.GlobalSettings;
import app.profile.model.FeedItem;
import app.feed.core.news.ui.util.AdLogger;
import solvevik.core.impl.modules.common.utils.DisplayUtils;
import app.cache.util.NetworkUtils;
import app.cache.util.StringUtils;
import solvevik.core.impl.modules.common.utils.ToastUtils;
import solvevik.core.impl.modules.news.player.LayerListener;
import solvevik.core.impl.modules.news.player.layer.VideoControllerLayer;
import solvevik.core.impl.modules.news.player.layer.VideoLoadingLayer;
import solvevik.core.impl.modules.news.player.layer.VideoStartLayer;
import solvevik.core.impl.modules.news.player.layer.VideoTitleLayer;
import solvevik.core.impl.modules.preload.AdLoaders;
import android.graphics.Bitmap;
import android.text.TextUtils;
import app.gesture.event.TypedEvent;
import app.image.ImageLoader;
import com.content.sdk.app.core.item.DetailItem;
import com.content.sdk.app.core.settings.SdkSettings;
import app.cache.util.AppUtils;
import app.cache.util.FrequencyStore;
import app.cache.util.ScreenUtils2;
import app.pager.adapter.MultiClickListener;
import com.content.sdk.app.news.widget.like.LikeDrawableFactory;
import com.content.sdk.app.tracker.PageTracker;
import com.strings.codec.StringDecoder;
import ad.cache.EventReporter;
import java.util.ArrayList;
import java.util.List;
import com.text.codec.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetNewsParams;
import com.bytedance.sdk.dp.IDPNewsListener;
import com.bytedance.sdk.dp.core.privacy.DPPrivacySettingActivity;
import ad.cache.AdCacheManager;
import app.sdk.init.AppContextHolder;
import app.sdk.init.LuckViewProvider;
import share.dialog.ShareDialog;
import dp.sdk.internal.core.base.utils.ClipboardUtils;
import dp.sdk.internal.core.base.utils.ScreenUtils;
import dp.strings.codec.impl.bytes.TextDecoder;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.stringguard.runtime.StringDecoder;
import solvevik.core.internal.module.base.luck.LuckManager;
import app.profile.model.LazyJsonItem;
import app.session3.AppServiceFacade;
import app.session3.ResultCallback;
import app.content.feed.core.ResultSink.NewsBasePackage.FeedVideoHost;
import app.net.response.DataResponse;
import solvevik.core.internal.module.base.settings.SettingsStore;
import solvevik.core.internal.module.base.trace.TraceManager;
import app.webview.listener.WebChromeClientBridge;
import app.webview.listener.WebViewClientBridge;
import app.webview.client.WebSettingsConfigurator;
import solvevik.guard.text.codec.impl.TextDecoder;
import ad.cache.AdViewUtil;
import app.trace.dispatch.TraceDispatcher;
import sdk.dp.internal.core.base.fragment.DPPlayerDetailBaseFragment;
import sdk.dp.internal.core.base.player.VideoAdController;
import app.webview.client.WebViewHelper;
/**
 * Detail fragment that also serves as an AdTemplateView. Its state is kept in public fields so the
 * static accessors and the anonymous callbacks declared as fields can reach it.
 */
public class NewsDetailView extends BaseDetailFragment
                            implements AdTemplateView {

    public ImageView closeButton;
    public View bottomDivideLine;
    public String pageUrl;
    public FrameLayout commentScrollLayout;
    public DPCircleImage avatarView;
    public JsBridge interactiveAd;
    public FrameLayout adLayout;
    /**
     * Like image size in pixels, read from the like image height dimension in setupLikeButton and
     * passed as the first size to applyLikeState.
     */
    public int itemCount;
    public ReportEvent adSlot;
    public boolean hasComment;
    public TextView nameView;
    public LikeButtonView activity;
    public TextView emptyView;
    public TextView titleView;
    public DPDetailVideoLayout videoLayout;
    public ReportEvent relatedAdSlot;
    public boolean hasRelated;
    /**
     * Created lazily by setupLikeButton through LikeDrawableFactory, and only when it is still
     * null, so rebuilding the bottom row reuses the same instance.
     */
    public PressCounterView likeDrawableHelper;
    public AdItem adController;
    public LinearLayout actionLayout;
    public DPNewsRelatedView relatedView;
    public FrameLayout bannerContainer;
    public int commentHeight;
    public ImageView adBackground;
    public AdItem bannerAdController;
    public TextView adTitleView;
    public TextView subtitleView;
    public AdContext detailLoader;
    public TextView fullAdButtonText;
    /**
     * Favor image width in pixels, read in initFavorButton when hasAd is set and passed to
     * bindButton as the layout size.
     */
    public int likeLayoutHeight;
    public FrameLayout adContainer;
    public LikeButtonView likeButton;
    public CommentLoader contentLoader;
    public ReportEvent firstAdSlot;
    /**
     * Written only through setFinished, so callers that hold the fragment statically can mark the
     * page finished.
     */
    public boolean isFinished;
    public TextView pTimeView;
    public ImageView adLogo;
    public String firstAdCodeId;
    public DPWebView webView;
    public LikeButtonView commentHelper;
    public int likeImgHeightAlt;
    public DPScrollerLayout scrollerLayout;
    public DPPlayerView playerView;
    public DetailPageState pageState;
    public boolean hasAd;
    public int pageIndex;
    public int shareImageWidth;
    public DPNewsStatusView statusView;
    public boolean pageShown = false;
    public boolean newsLoaded = false;
    public boolean adShown = false;
    /**
     * Furthest playback position seen, in milliseconds. reportProgress raises it and divides it by
     * the duration to get the percentage it reports.
     */
    public long maxPositionMs = 0L;
    /**
     * Wall-clock time in milliseconds of the latest onResume. Zero means no span is open, so
     * onPagePause and onLeave add the elapsed time to totalStayTime only while this is positive,
     * and then set it back to zero.
     */
    public long lastResumeTime = 0L;
    public boolean isPlaying = false;
    /**
     * Remembers what the player's h() check returned when the page paused. onResume calls f() on
     * the player only when this is true and isDestroyed is false.
     */
    public boolean destroyed = false;
    public boolean adShownFlag = false;
    public boolean backPressed = false;
    public int retryCount = 0;
    public boolean exitReported = false;
    /**
     * Sum of all on-screen spans in milliseconds. onLeave hands it to the detail loader's
     * reportFinish to decide whether the exit event is sent.
     */
    public long totalStayTime = 0L;
    /**
     * Error callback for detail loading. It acts only while the isLoading accessor reports true
     * for this fragment, and then hides the retry layout and shows the error view in its place.
     */
    public final ErrorCallback syncDelay = new ErrorCallback(getPageContext()) {
        @Override
        public void onError(int code, String message, Throwable throwable) {
            if (NewsDetailView.isLoading(NewsDetailView.this)) {
                setRetryLayoutVisible(false);
                setErrorViewShow(true);
            }
        }
    };
    /**
     * Touch listener for the real like button. A debounced click flips the liked state locally, in
     * LikeStore, and in an event sent through ImageRequest. shouldConsume lets the press helper
     * take the gesture first.
     */
    public DebouncedTouchListener syncRetries = new DebouncedTouchListener() {
        @Override
        public void onDebouncedClick(View v) {
            // Nothing happens when the holder has no item to like, so the later calls on that item
            // cannot reach a null.
            if (getAdHolder(NewsDetailView.this).retryBackoff == null) {
                return;
            }
            // One item id keys the LikeStore entry, the outgoing request and the map sent to the
            // host listener.
            long l = getAdHolder(NewsDetailView.this).retryBackoff.getItemId();
            // liked either on the item itself or in the local like store
            boolean success = getAdHolder(NewsDetailView.this).retryBackoff.isLiked()
                                || LikeStore.getInstance().isLiked(l);
            // When the item is already liked, either on the item or in LikeStore, the click
            // un-likes it. The button gets the unlike drawable and the like text, then the item
            // flag and the store entry are cleared. The else branch does the reverse.
            if (success) {
                updateLikeButton(NewsDetailView.this,
                        NewsDetailView.getLikeButton(NewsDetailView.this),
                        R.drawable.ttdp_news_unlike,
                        R.string.ttdp_news_like_text,
                        NewsDetailView.getLikeLayoutHeight(NewsDetailView.this),
                        NewsDetailView.getLikeImgHeightAlt(NewsDetailView.this));
                getAdHolder(NewsDetailView.this).retryBackoff.setLiked(false);
                LikeStore.getInstance().removeLike(l);

            } else {
                updateLikeButton(NewsDetailView.this,
                        NewsDetailView.getLikeButton(NewsDetailView.this),
                        R.drawable.ttdp_news_like, R.string.ttdp_news_has_like_text,
                        NewsDetailView.getLikeLayoutHeight(NewsDetailView.this),
                        NewsDetailView.getLikeImgHeightAlt(NewsDetailView.this));
                getAdHolder(NewsDetailView.this).retryBackoff.setLiked(true);
                LikeStore.getInstance().addLike(l);
            }
            // The request carries the item id through setTime and the new state through
            // setSuccess. That state is the inverse of the state read before the click: true when
            // the item has just been liked.
            ImageRequest request = new ImageRequest();
            request.setTime(l);
            request.setSuccess(!success);
            request.send();
            // The host's like callback fires only when the page state exists and reports video
            // ownership, the holder, its widget params and their listener are all present, and
            // shouldNotifyLike agrees.
            if (getPageState(NewsDetailView.this) != null &&
                    getPageState(NewsDetailView.this).isVideoOwner() &&
                    getAdHolder(NewsDetailView.this) != null &&
                    getAdHolder(NewsDetailView.this).batchSize != null &&
                    getAdHolder(NewsDetailView.this).batchSize.mListener != null) {
                if (shouldNotifyLike(NewsDetailView.this)) {
                    // Keys are decoded at runtime. Values come from the holder's item: id, counts,
                    // titles, avatar, cover, duration, author and the liked flag, which already
                    // holds the toggled state because setLiked ran above.
                    Map<String, Object> map = new HashMap<>();

                    map.put(StringDecrypt.decrypt(new byte[]{}, 47),
                            getAdHolder(NewsDetailView.this).retryBackoff.getItemId());

                    map.put(StringDecrypt.decrypt(new byte[]{}, 63),
                            getAdHolder(NewsDetailView.this).retryBackoff.batchSizeValue());

                    map.put(StringDecrypt.decrypt(new byte[]{}, 63),
                            getAdHolder(NewsDetailView.this).retryBackoff.getAdTitle());

                    map.put(StringDecrypt.decrypt(new byte[]{}, 36),
                            getAdHolder(NewsDetailView.this).retryBackoff.getTitle());

                    map.put(StringDecoder.decodeBytes(new byte[]{}, 115),
                            getAdHolder(NewsDetailView.this).retryBackoff.getAvatar());

                    map.put(StringDecoder.decodeBytes(new byte[]{}, 163),
                            getAdHolder(NewsDetailView.this).retryBackoff.getCover());

                    // The label level is added only when the item has a label, so a missing label
                    // leaves that key out of the map instead of adding a null.
                    if (getAdHolder(NewsDetailView.this).retryBackoff.getLabel() != null){
                        map.put(StringDecoder.decodeBytes(new byte[]{}, 228),
                                getAdHolder(NewsDetailView.this).retryBackoff.getLabel().getLevel());

                    }

                    map.put(StringDecrypt.decrypt(new byte[]{}, 67),
                            getAdHolder(NewsDetailView.this).retryBackoff.getDuration());

                    map.put(StringDecrypt.decrypt(new byte[]{}, 88),
                            getAdHolder(NewsDetailView.this).retryBackoff.getAuthor());

                    map.put(StringDecrypt.decrypt(new byte[]{}, 8),
                            getAdHolder(NewsDetailView.this).retryBackoff.isLiked());

                    // The listener gets the map together with a FeedNativeData built from the same
                    // item and the holder's event reporter.
                    getAdHolder(NewsDetailView.this).batchSize.mListener.onDPNewsLike(map,
                            new FeedNativeData(getAdHolder(NewsDetailView.this).retryBackoff,
                                    getAdHolder(NewsDetailView.this).EventReporter));
                }
            }
        }

        @Override
        public boolean shouldConsume(View v, MotionEvent event) {
            // Returns true only when a press helper exists and its onPress consumes the event. It
            // is told whether the item is currently liked, and false is passed when there is no
            // item.
            return getPressHelper(NewsDetailView.this) != null && getPressHelper(NewsDetailView.this)
                        .onPress(v, getAdHolder(NewsDetailView.this).retryBackoff != null
                            && getAdHolder(NewsDetailView.this).retryBackoff.isLiked(), event);
        }
    };
    public ImageView closeView;
    public String category;
    public DrawCommentFragment commentFragment;
    public int layoutHeight;
    public ReportEvent feed;
    public boolean isFullScreen;
    public ReportEvent adFeed;
    public boolean isLandscape;
    public PressCounterView likeView;
    public int scrollerTopHeight;
    public JsBridge jsBridge;
    public TextView authorNameView;
    public int screenHeight;
    public FrameLayout adContainer2;
    public ActionItem shareItem;
    public Tracker tracker;
    public boolean hasReported;
    public DetailHelper detailHelper;
    public int videoHeight;
    public int videoWidth;
    public boolean contentShown = false;
    public boolean videoStarted = false;
    public boolean commentShown = false;
    public long enterTime = 0L;
    public boolean loadFailed = false;
    public int loadCount = 0;
    public boolean scrolledToEnd = false;
    public long readStartTime = 0L;
    public boolean relatedLoaded = false;
    /**
     * Saved system UI flags of the host window. -1 means nothing is saved. onPagePause stores the
     * decor view's flags, and onResume writes them back only when the value is above -1.
     */
    public int systemUiVisibility = -1;
    /**
     * Handles two web-page events by comparing decoded names. The first event, when its action
     * matches, opens an embedded comment fragment for the item id and index carried in the message
     * params. The second event only re-lays out the scroller.
     */
    public JsBridgeListener jsBridgeListener = new JsBridgeListener() {
        @Override
        public void onJsEvent(String event, JsMessage message) {
            if (StringDecoder.decodeBytes(new byte[]{}, 184).equals(event)) {
                String action = JsonUtils.getString(message.params,
                        StringCipher.decode(new byte[]{}, 150));
                if (StringDecoder.decodeBytes(new byte[]{}, 136).equals(action)) {
                    String itemId = JsonUtils.getString(message.params,
                            StringCipher.decode(new byte[]{}, 37));
                    // The index is read from a nested JSON object inside the params. The item id
                    // comes straight from the top-level params.
                    int itemIndex = JsonUtils.getInt(JsonUtils.getJsonObject(message.params,
                            StringDecoder.decodeBytes(new byte[]{}, 101)),
                            StringDecoder.decodeBytes(new byte[]{}, 64));
                    // The comment fragment is built for the scene's feed and category with the
                    // item id and index sent by the page, and it gets the same widget params as
                    // the page.
                    DrawCommentFragment fragment = DrawCommentFragment.newInstance(NewsDetailView.this.getHostContext(),
                            NewsDetailView.getSceneAdSdkParams(NewsDetailView.this).feed,
                            NewsDetailView.getSceneAdSdkParams(NewsDetailView.this).category, itemId,
                            itemIndex);
                    fragment.setWidgetParams(NewsDetailView.getSceneAdSdkParams(NewsDetailView.this).getWidgetParams());
                    fragment.setEmbedded(true);
                    // Keeps commentFragment in step with the panel. While a comment fragment is
                    // shown, the host activity's back gesture is turned off, and it is turned back
                    // on when the fragment hides.
                    fragment.setVisibilityListener(new BaseCommentFragment.OnVisibilityListener() {
                        @Override
                        public void onFragmentHidden(BaseFragment hidden) {
                            // The field is cleared only when the hidden fragment is a
                            // DrawCommentFragment and one is currently recorded. Other fragment
                            // types still re-enable the back gesture.
                            if (hidden instanceof DrawCommentFragment
                                    && NewsDetailView.getCommentFragment(NewsDetailView.this) != null) {
                                NewsDetailView.setCommentFragment(NewsDetailView.this, null);
                            }
                            if (NewsDetailView.this.getHostActivity() instanceof DPNewsDetailActivity) {
                                ((DPNewsDetailActivity) NewsDetailView.this.getHostActivity()).setBackGestureEnabled(true);
                            }
                        }

                        @Override
                        public void onFragmentShown(BaseFragment shown) {
                            if (shown instanceof DrawCommentFragment) {
                                NewsDetailView.setCommentFragment(NewsDetailView.this,
                                        (DrawCommentFragment) shown);
                            }
                            if (NewsDetailView.this.getHostActivity() instanceof DPNewsDetailActivity) {
                                ((DPNewsDetailActivity) NewsDetailView.this.getHostActivity()).setBackGestureEnabled(false);
                            }
                        }
                    });
                    // Shown through both the support child manager and the native manager into the
                    // video container, so the panel sits over the player area.
                    fragment.show(NewsDetailView.childFragmentManagerOf(NewsDetailView.this),
                            NewsDetailView.fragmentManagerOf(NewsDetailView.this),
                            R.id.ttdp_detail_video_container);
                }
            } else if (StringDecoder.decodeBytes(new byte[]{}, 49).equals(event)) {
                // Re-measures the scroller so that content below the web view moves when the page
                // changes size.
                NewsDetailView.getScrollerLayout(NewsDetailView.this).updateLayout();
            }
        }
    };
    public WebClientCallback webClientCallback = new WebClientCallback() {
        @Override
        public void onPageFinished(String url) {
            super.onPageFinished(url);
            // A recorded main-page failure keeps the status view up, so the error stays visible
            // even after onPageFinished fires.
            if (!NewsDetailView.isLoadFailed(NewsDetailView.this) && NewsDetailView.getStatusView(NewsDetailView.this) != null) {
                NewsDetailView.getStatusView(NewsDetailView.this).hide();
            }
            NewsDetailView.getScrollerLayout(NewsDetailView.this).updateLayout();
        }

        @Override
        public void onProgressChanged(int progress) {
            super.onProgressChanged(progress);
            // Progress above 90 already counts as loaded. A value of 91 hides the status view and
            // re-lays out the scroller, while 90 does neither.
            if (progress > 90 && !NewsDetailView.isLoadFailed(NewsDetailView.this) && NewsDetailView.getStatusView(NewsDetailView.this) != null) {
                NewsDetailView.getStatusView(NewsDetailView.this).hide();
                NewsDetailView.getScrollerLayout(NewsDetailView.this).updateLayout();
            }
        }

        @Override
        public void onReceivedError(String url, int errorCode, String description) {
            super.onReceivedError(url, errorCode, description);
            // Logs the error code and description under decoded tag and label strings before
            // deciding whether the failure matters.
            DebugLog.log(StringCipher.decode(new byte[]{}, 158),
                    StringDecoder.decodeBytes(new byte[]{}, 0) + errorCode
                    + StringCipher.decode(new byte[]{}, 144) + description);
            // Only a failure of the news page itself switches to the error state
            if (url != null && url.equals(NewsDetailView.getSceneAdSdkParams(NewsDetailView.this).getUrl())) {
                // Once loadFailed is set, the hide calls in onPageFinished and onProgressChanged
                // are skipped until the retry listener reloads the page.
                NewsDetailView.setLoadFailed(NewsDetailView.this, true);
                if (NewsDetailView.getStatusView(NewsDetailView.this) != null) {
                    NewsDetailView.getStatusView(NewsDetailView.this).showError();
                }
                NewsDetailView.getScrollerLayout(NewsDetailView.this).updateLayout();
            }
        }
    };
    /**
     * Non-null page data given at construction. The related-news callbacks, the comment panel and
     * the web-error check read their URL, feed and category from it.
     */
    @NonNull
    public final AdUnit sceneAdSdkParams;

    public NewsDetailView(@NonNull AdUnit sceneAdSdkParams) {
        this.sceneAdSdkParams = sceneAdSdkParams;
    }

    // Static accessors used by the anonymous callbacks
    public static void callBindActionItem(NewsDetailView view, ActionItem item, int drawableRes, int stringRes, int first, int second) {
        view.bindActionItem(item, drawableRes, stringRes, first, second);
    }

    public static boolean isCommentShown(NewsDetailView view) {
        return view.commentShown;
    }

    public static DPNewsRelatedView getRelatedView(NewsDetailView view) {
        return view.relatedView;
    }

    public static ImageView getCloseView(NewsDetailView view) {
        return view.closeView;
    }

    public static DPWebView getWebView(NewsDetailView view) {
        return view.webView;
    }

    public static void callShowContent(NewsDetailView view) {
        view.showContent();
    }

    public static long getReadStartTime(NewsDetailView view) {
        return view.readStartTime;
    }

    public static boolean isFullScreen(NewsDetailView view) {
        return view.isFullScreen;
    }

    public static void callUpdateTitleBar(NewsDetailView view) {
        view.updateTitleBar();
    }

    public static DPPlayerView getPlayerView(NewsDetailView view) {
        return view.playerView;
    }

    /**
     * Returns the value it stored, so callers can assign and test in one expression.
     */
    public static boolean setLoadFailed(NewsDetailView view, boolean value) {
        view.loadFailed = value;
        return value;
    }

    public static DrawCommentFragment setCommentFragment(NewsDetailView view,
            DrawCommentFragment fragment) {
        view.commentFragment = fragment;
        return fragment;
    }

    public static ReportEvent getFeed(NewsDetailView view) {
        return view.feed;
    }

    public static PressCounterView getLikeView(NewsDetailView view) {
        return view.likeView;
    }

    public static FragmentManager fragmentManagerOf(NewsDetailView view) {
        return view.getNativeFragmentManager();
    }

    public static int getVideoWidth(NewsDetailView view) {
        return view.videoWidth;
    }

    public static void callLoadRelated(NewsDetailView view) {
        view.loadRelated();
    }

    public static androidx.fragment.app.FragmentManager childFragmentManagerOf(NewsDetailView view) {
        return view.getSupportChildFragmentManager();
    }

    public static boolean setRelatedLoaded(NewsDetailView view, boolean value) {
        view.relatedLoaded = value;
        return value;
    }

    public static int getLoadCount(NewsDetailView view) {
        return view.loadCount;
    }

    public static DPDetailVideoLayout getVideoLayout(NewsDetailView view) {
        return view.videoLayout;
    }

    public static int getScreenHeight(NewsDetailView view) {
        return view.screenHeight;
    }

    public static boolean isRelatedLoaded(NewsDetailView view) {
        return view.relatedLoaded;
    }

    public static Tracker getTracker(NewsDetailView view) {
        return view.tracker;
    }

    public static BasePresenter getPresenter(NewsDetailView view) {
        return view.presenter;
    }

    public static FrameLayout getAdContainer(NewsDetailView view) {
        return view.adContainer;
    }

    public static void callSetFullScreenMode(NewsDetailView view, boolean value) {
        view.setFullScreenMode(value);
    }

    public static FrameLayout getAdContainer2(NewsDetailView view) {
        return view.adContainer2;
    }

    public static boolean setContentShown(NewsDetailView view, boolean contentShown) {
        view.contentShown = contentShown;
        return contentShown;
    }

    public static DPNewsStatusView getStatusView(NewsDetailView view) {
        return view.statusView;
    }

    public static boolean isContentShown(NewsDetailView view) {
        return view.contentShown;
    }

    public static boolean setScrolledToEnd(NewsDetailView view, boolean scrolledToEnd) {
        view.scrolledToEnd = scrolledToEnd;
        return scrolledToEnd;
    }

    // Returns the count before incrementing it
    public static int incrementLoadCount(NewsDetailView view) {
        // Post-increment: with loadCount at 2 it returns 2 and leaves 3.
        return view.loadCount++;
    }

    public static NewsDataSource getDataSource(NewsDetailView view) {
        return view.dataSource;
    }

    public static boolean isLoadFailed(NewsDetailView view) {
        return view.loadFailed;
    }

    public static TextView getAuthorNameView(NewsDetailView view) {
        return view.authorNameView;
    }

    public static DrawCommentFragment getCommentFragment(NewsDetailView view) {
        return view.commentFragment;
    }

    public static void callSetLikeState(NewsDetailView view, boolean value) {
        view.setLikeState(value);
    }

    public static DPScrollerLayout getScrollerLayout(NewsDetailView view) {
        return view.scrollerLayout;
    }

    public static void callReportReadFinish(NewsDetailView view) {
        view.reportReadFinish();
    }

    /**
     * Read by canBackPress, which forwards back presses to the player while it is true, and by
     * bindDetailInfo, which sets the ad title only while it is true.
     */
    public boolean isLoading = false;

    public DetailConfig pageHeight;
    public boolean adShown2 = false;
    @NonNull
    public final NewsDetailParams params;
    public ActionButtonLayout likeButton2;

    public View bottomDivideLine2;

    /**
     * bindBannerAd writes the banner ad's title into titleView only while this is true, and clears
     * the title text otherwise.
     */
    public boolean showAdTitle = false;

    // 供内部类访问字段和方法的静态入口
    public static DetailLoader getDetailLoader(NewsDetailView view) {
        return view.detailLoader;
    }

    public static String getFirstAdCodeId(NewsDetailView view) {
        return view.firstAdCodeId;
    }

    public static boolean isNewsLoaded(NewsDetailView view) {
        return view.newsLoaded;
    }

    public static boolean getLoading(NewsDetailView view) {
        return view.isLoading;
    }

    public static long getStayDurationOf(NewsDetailView view) {
        return view.getStayDuration();
    }

    public static String getPageUrl(NewsDetailView view) {
        return view.pageUrl;
    }

    public static ActionButtonLayout getLikeButton2(NewsDetailView view) {
        return view.likeButton2;
    }

    public static boolean getHasRelated(NewsDetailView view) {
        return view.hasRelated;
    }

    public static DetailConfig setPageHeight(NewsDetailView view, DetailConfig pageHeight) {
        view.pageHeight = pageHeight;
        return pageHeight;
    }

    public static boolean setLoading(NewsDetailView view, boolean isLoading) {
        view.isLoading = isLoading;
        return isLoading;
    }

    public static boolean setFinished(NewsDetailView view, boolean finished) {
        view.isFinished = finished;
        return finished;
    }

    public static void callRefreshLayout(NewsDetailView view) {
        view.refreshLayout();
    }

    public static boolean getHasAd(NewsDetailView view) {
        return view.hasAd;
    }

    public static int getCommentHeight(NewsDetailView view) {
        return view.commentHeight;
    }

    public static int getLikeImgHeightAlt(NewsDetailView view) {
        return view.likeImgHeightAlt;
    }

    public static void callBindBannerAd(NewsDetailView view) {
        view.bindBannerAd();
    }

    public static AdSlot getRelatedAdSlot(NewsDetailView view) {
        return view.relatedAdSlot;
    }

    public static boolean isBackPressed(NewsDetailView view) {
        return view.backPressed;
    }

    public static long setMaxPositionMs(NewsDetailView view, long positionMs) {
        view.maxPositionMs = positionMs;
        return positionMs;
    }

    public static ActionButtonLayout getActivity(NewsDetailView view) {
        return view.activity;
    }

    public static NewsDetailParams getParams(NewsDetailView view) {
        return view.params;
    }

    public static void callShowError(NewsDetailView view) {
        view.showError();
    }

    /**
     * Sets the title from the banner ad, truncated to 40 characters, or clears it. Once the news
     * content is loaded, it also places the banner's view into the first ad container.
     */
    public final void bindBannerAd() {
        if (showAdTitle && bannerAdController != null) {
            titleView.setText(StringHelper.truncate(bannerAdController.getTitle(), 40));
        } else {
            titleView.setText("");
        }

        if (newsLoaded && bannerAdController != null) {
            View adView = bannerAdController.getAdView();
            if (adView != null) {
                // The container is cleared before the parent check. If the ad view was already
                // inside this container, removeAllViews detaches it, so it is added again. A view
                // still attached to another parent is left alone, because Android rejects adding a
                // child that already has a parent.
                adContainer2.removeAllViews();
                if (adView.getParent() == null) {
                    adContainer2.addView(adView);
                }
            }
        }

    }

    /**
     * With hasAd set, builds the favor button from the feed item's state and attaches a toggle
     * listener. Otherwise an empty layout fills the bottom slot.
     */
    public final void initFavorButton() {
        if (hasAd) {
            // Width and height come from the favor image dimensions. likeLayoutHeight takes the
            // width and commentHeight takes the height.
            likeLayoutHeight = getHostResources().getDimensionPixelSize(R.dimen.ttdp_news_detail_favor_img_width);
            commentHeight = getHostResources().getDimensionPixelSize(R.dimen.ttdp_news_detail_favor_img_height);
            // An item counts as favored when either its own flag or FavorStore says so. The same
            // test is repeated at click time, so a change made elsewhere is picked up.
            if (params.feedItem != null && (params.feedItem.isFavored() || FavorStore.getInstance().isFavored(params.feedItem.getGroupId()))) {
                // 当前为已收藏状态
                bindButton(activity, R.drawable.ttdp_news_favor, R.string.ttdp_news_has_favor_text, likeLayoutHeight, commentHeight);
            } else {
                // 当前为未收藏状态
                bindButton(activity, R.drawable.ttdp_news_unfavor, R.string.ttdp_news_favor_text, likeLayoutHeight, commentHeight);
            }
            setBottomLayout(activity);
            activity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a feed item there is nothing to toggle, so the click does nothing.
                    if (params.feedItem == null) {
                        return;
                    }
                    // The group id keys FavorStore and the outgoing FavorEvent. Both are updated
                    // after the button image changes.
                    long itemId = params.feedItem.getGroupId();
                    boolean isFavor = params.feedItem.isFavored()
                            || FavorStore.getInstance().isFavored(itemId);
                    if (isFavor) {
                        // 收藏状态，点击后取消收藏
                        updateButton(NewsDetailView.this, activity, R.drawable.ttdp_news_unfavor,
                                R.string.ttdp_news_favor_text,
                                getLikeImgWidth(NewsDetailView.this), commentHeight);
                        params.feedItem.setFavored(false);
                        ToastHelper.showText(getHostActivity(), getHostResources().getString(R.string.ttdp_news_favor_cancel_text));
                        FavorStore.getInstance().removeFavor(itemId);
                    } else {
                        // 默认点击后收藏
                        updateButton(NewsDetailView.this, activity, R.drawable.ttdp_news_favor,
                                R.string.ttdp_news_has_favor_text,
                                getLikeImgWidth(NewsDetailView.this), commentHeight);
                        params.feedItem.setFavored(true);
                        ToastHelper.showText(getHostActivity(), getHostResources().getString(R.string.ttdp_news_favor_success_text));
                        FavorStore.getInstance().addFavor(itemId);
                    }

                    // 发送收藏的事件
                    FavorEvent event = new FavorEvent();
                    event.setGroupId(itemId);
                    // The event reports the new state. For example, a click on an item that was
                    // favored sends false.
                    event.setFavored(!isFavor);
                    event.send();

                    // 通知外部监听收藏结果
                    if (detailLoader != null && detailLoader.isReportEnabled()
                            && params != null && params.widgetParams != null && params.widgetParams.mListener != null) {
                        if (NewsDetailView.getHasAd(NewsDetailView.this)) {
                            Map<String, Object> rewardResult = new HashMap<>();
                            rewardResult.put(StringDecoder.decode(new byte[]{}, 204), params.feedItem.getGroupId());
                            rewardResult.put(StringDecoder.decode(new byte[]{}, 167), params.feedItem.getRequestId());
                            rewardResult.put(TextDecoder.decode(new byte[]{}, 207), params.feedItem.getTitle());
                            rewardResult.put(TextDecoder.decode(new byte[]{}, 247), params.feedItem.getSource());
                            rewardResult.put(StringDecoder.decode(new byte[]{}, 188), params.feedItem.getCategory());
                            rewardResult.put(TextDecoder.decode(new byte[]{}, 131), params.feedItem.getPublishTime());
                            // Duration is added only when the item has video data. For a plain
                            // article that key is left out.
                            if (params.feedItem.getVideo() != null) {
                                rewardResult.put(StringDecoder.decode(new byte[]{}, 23), params.feedItem.getVideo().getDuration());
                            }
                            rewardResult.put(TextDecoder.decode(new byte[]{}, 36), params.feedItem.getArticleUrl());
                            rewardResult.put(StringDecoder.decode(new byte[]{}, 152), params.feedItem.getCommentCount());
                            // Holds the state after the toggle, because setFavored ran earlier in
                            // this click.
                            rewardResult.put(StringDecoder.decode(new byte[]{}, 241), params.feedItem.isFavored());

                            params.widgetParams.mListener.onDPNewsFavor(rewardResult,
                                    new NativeNewsData(params.feedItem, params.category));
                        }
                    }
                }
            });
        } else {
            setBottomLayout(new EmptyActionLayout(getHostContext()));
        }
    }

    /**
     * A null button is ignored. Otherwise the button gets its text from the host context, then its
     * image, then its image size.
     */
    public final void bindButton(ActionButtonLayout button, @DrawableRes int imgId,
                               @StringRes int textId, int layoutHeight, int imgHeight) {
        if (button == null) {
            return;
        }
        button.setText(getHostContext().getString(textId));
        button.setImage(imgId);
        button.setImageSize(layoutHeight, imgHeight);
    }

    @Override
    public void onPagePause() {
        super.onPagePause();
        // 移除待执行的任务
        TaskHandler.cancel(pendingTask);
        // 累计停留时长
        if (lastResumeTime > 0L) {
            // Closes the open span. For example, resuming at 10,000 ms and pausing at 13,500 ms
            // adds 3,500, and clearing the start keeps the next onResume from counting the span
            // again.
            totalStayTime += System.currentTimeMillis() - lastResumeTime;
            lastResumeTime = 0L;
        }
        // 暂停视频播放
        if (playerView != null && playerView.h()) {
            // destroyed records whether the player's h() check was true at pause time, so onResume
            // knows whether to call f().
            destroyed = true;
            playerView.g();
        } else {
            destroyed = false;
        }
        // 保存系统 UI 状态
        try {
            // Any failure while reading the window flags stores -1, so onResume skips the restore.
            systemUiVisibility = getHostActivity().getWindow().getDecorView().getSystemUiVisibility();
        } catch (Throwable ignored) {
            systemUiVisibility = -1;
        }
    }

    /**
     * The listener is registered for this slot and count before loadAd runs, so it is in place
     * before the load begins.
     */
    public final void requestAd(final AdSlot adSlot,
                            int adCount, final IDPAdListener listener) {
        AdManager.getInstance().addListener(adCount, adSlot, listener);
        AdManager.getInstance().loadAd(adSlot, 0);
    }
    public TextView closeText;
    public DetailListFragment fragment;
    public TextView descView;

    public final boolean isCacheReady() {
        // Delegates to the feed's readiness. loadAd and onViewCreated treat true as a signal to
        // skip or hide the ad containers.
        return params.feed.isReady();
    }

    // ===== BaseDetailFragment lifecycle =====
    @Override
    public void onVisible() {
        super.onVisible();
        int networkAdType = NetworkUtils.getNetworkType(getViewContext());
        // The current network type is passed as both arguments of the update.
        syncMaxBytes.update(networkAdType, networkAdType);

        // If cache isn't ready yet, trigger fetch
        if (!isCacheReady()) {
            // Posts the fetch 100 ms later on a Handler bound to the calling thread's looper. The
            // presenter is cast to NewsAdController.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((NewsAdController) NewsDetailView.getPresenter(NewsDetailView.this)).fetchAds();
                }
            }, 100);
        }
    }

    @Override
    public void onHide() {
        super.onHide();
        // Clears the back flag so a later onVisible does not see a stale press, and releases the
        // ad loaders held for this page.
        backPressed = false;
        AdLoaders.release(syncMaxBytes);
    }

    public final long getPlaybackPosition() {
        FeedItem video = params.feed;
        // With a valid feed the feed's id is returned. Otherwise the start position from the
        // params is returned.
        if (video != null && video.isValid()) {
            return params.feed.getId();
        }
        return params.startPosition;
    }

    /**
     * Builds an ad track event keyed by the params' ad code id with the given type and action. The
     * scene, the widget params' hash code, the category and status 0 are filled in.
     */
    public final AdTrackEvent buildTrackEvent(String type, int action) {
        AdTrackEvent event = AdTrackEvent.create(params.getAdCodeId());
        event.setType(type);
        event.setScene(params.getScene());
        event.setParamsHash(params.widgetParams.hashCode());
        event.setCategory(params.category);
        event.setAction(action);
        event.setStatus(0);
        return event;
    }

    /**
     * Set up DPPlayerView: video listener, layer listener, layers and click handlers
     */
    public final void setupPlayerListeners() {
        DPPlayerView player = playerView;
        // Without a player nothing is wired, and loadVideo is not reached either.
        if (player == null) return;

        player.setVideoListener(EventQueue);
        player.setLooping(false);

        // LayerListener for fullscreen/exit-fullscreen button
        player.setLayerListener(new LayerListener() {
            @Override
            public void onLayerEvent(LayerEvent stateEntity) {
                // Entering full screen marks the page as playing, switches the video layout, hides
                // the close button, refreshes controls, passes false to the host activity when it
                // is a DPNewsDetailActivity and notifies the activity. Exiting does the reverse.
                if (stateEntity.getType() == 31) { // FULL_SCREEN
                    setPlaying(NewsDetailView.this, true);
                    getVideoLayout(NewsDetailView.this).iLILL1Lill(true);
                    getCloseButton(NewsDetailView.this).setVisibility(View.GONE);
                    refreshControls(NewsDetailView.this);
                    if (getHostActivity() instanceof DPNewsDetailActivity) {
                        ((DPNewsDetailActivity) getHostActivity()).il1iLlil11(false);
                    }
                    notifyActivityFullscreen(NewsDetailView.this, true);
                } else if (stateEntity.getType() == 32) { // EXIT_FULL_SCREEN
                    setPlaying(NewsDetailView.this, false);
                    getVideoLayout(NewsDetailView.this).iLILL1Lill(false);
                    // The close button comes back only if the video has not completed.
                    if (!isVideoCompleted(NewsDetailView.this)) {
                        getCloseButton(NewsDetailView.this).setVisibility(View.VISIBLE);
                    }
                    refreshControls(NewsDetailView.this);
                    if (getHostActivity() instanceof DPNewsDetailActivity) {
                        ((DPNewsDetailActivity) getHostActivity()).il1iLlil11(true);
                    }
                    notifyActivityFullscreen(NewsDetailView.this, false);
                }
            }
        });

        // Video controller
        VideoControllerLayer controller = new VideoControllerLayer(getViewContext());
        // Layers are added in this order: controller, title, start, loading and error. The title
        // layer takes the page title.
        player.ILLlLIllLl1l(controller);

        // Video title
        VideoTitleLayer title = new VideoTitleLayer(getViewContext());
        title.setTitle(params.getTitle());
        player.ILLlLIllLl1l(title);

        // Start button
        player.ILLlLIllLl1l(new VideoStartLayer(getViewContext()));

        // Loading controller
        player.ILLlLIllLl1l(new VideoLoadingLayer(getViewContext()));

        // Error controller
        player.ILLlLIllLl1l(errorLayer);
        errorLayer.setOnClickRetry(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context ctx = AppContext.get();
                // Without a network the retry shows a toast and leaves the player untouched.
                if (!NetworkUtils.isNetworkAvailable(ctx)) {
                    ToastUtils.show(
                            ctx, ctx.getString(R.string.ttdp_str_no_network_tip));
                    return;
                }
                getPlayerView(NewsDetailView.this).garteVia();
                getPlayerView(NewsDetailView.this).setLooping(false);
                refreshViews(NewsDetailView.this);
            }
        });
        errorLayer.setOnClickRePlay(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay video
                setPlaybackPosition(NewsDetailView.this, 0L);
                getVideoModel(NewsDetailView.this).reset();
                getPlayerView(NewsDetailView.this).garteVia();
                getPlayerView(NewsDetailView.this).setLooping(false);
                refreshViews(NewsDetailView.this);
            }
        });

        // Load video source
        loadVideo();
    }

    /**
     * Bind ad info: title, description, logo and ad view
     */
    public final void bindDetailInfo(NativeAdInfo info) {
        // A null info leaves all views as they are.
        if (info == null) return;

        // Close icon at the end of the close text
        Drawable closeDrawable = getViewResources().getDrawable(R.drawable.ttdp_close);
        // The bounds run from -6 dp to 8 dp across and from 0 to 14 dp down, a 14 dp square moved
        // 6 dp toward the text.
        closeDrawable.setBounds(
                -DisplayUtils.dp2px(6.0F),
                0,
                DisplayUtils.dp2px(8.0F),
                DisplayUtils.dp2px(14.0F));
        closeText.setCompoundDrawables(null, null, closeDrawable, null);

        if (isLoading) {
            adTitleView.setText(StringUtils.truncate(info.getTitle(), 40));
        }

        // Set description
        descView.setText(info.getDescription());

        // Set AdLogo
        adLogo.setImageBitmap(info.getLogo());

        // Add ad view
        View adView = info.getAdView();
        // The ad view is added only when it has no parent. Unlike bindBannerAd, the layout is
        // cleared only in that case, so an already attached view stays where it is.
        if (adView != null && adView.getParent() == null) {
            adLayout.removeAllViews();
            adLayout.addView(adView);
            AdViewStyler.style(adLayout);
        }

        // Bind ad interaction
        bindAdInteraction(info);
    }

    /**
     * Notify orientation change to host
     */
    public final void notifyOrientationChanged(boolean fullscreen) {
        // Sends the feed id, the category and one of two decoded values chosen by the fullscreen
        // flag. Nothing is sent when no news listener is set.
        if (params.getNewsListener() != null) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(garteVia.il1lIill.ILLlLIllLl1l.ILLl111IL.ILLl111IL.ILLl111IL.ILLl111IL(new byte[]{}, 93), params.feed.getId());
            map.put(kUgN.ILLl111IL(new byte[]{}, 143), params.category);
            map.put(garteVia.il1lIill.ILLlLIllLl1l.ILLl111IL.ILLl111IL.ILLl111IL.ILLl111IL(new byte[]{}, 101), fullscreen ? kUgN.ILLl111IL(new byte[]{}, 109) : kUgN.ILLl111IL(new byte[]{}, 232));
            params.getNewsListener().onDPNewsVideoDetailOrientation(map);
        }
    }

    /**
     * Report video continue event — onDPVideoContinue
     */
    public final void reportVideoContinue() {
        String group_id = "";
        // The loader is updated before its group id is read. Without a loader the group id is the
        // empty string.
        if (detailLoader != null) {
            detailLoader.update();
            group_id = detailLoader.getGroupId();
        }

        Map<String, Object> map = new HashMap<>();
        map.put(garteVia.il1lIill.ILLlLIllLl1l.ILLl111IL.ILLl111IL.ILLl111IL.ILLl111IL(new byte[]{}, 102), params.feed.getId());
        map.put(garteVia.il1lIill.ILLlLIllLl1l.ILLl111IL.ILLl111IL.ILLl111IL.ILLl111IL(new byte[]{}, 184), params.category);
        map.put(kUgN.ILLl111IL(new byte[]{}, 6), group_id);
        map.put(kUgN.ILLl111IL(new byte[]{}, 14), params.feed.getTitle());
        map.put(kUgN.ILLl111IL(new byte[]{}, 77), params.feed.getContentType());
        map.put(kUgN.ILLl111IL(new byte[]{}, 110), params.feed.getDuration());
        map.put(kUgN.ILLl111IL(new byte[]{}, 112), params.feed.getSource());
        map.put(garteVia.il1lIill.ILLlLIllLl1l.ILLl111IL.ILLl111IL.ILLl111IL.ILLl111IL(new byte[]{}, 185), params.feed.getPublishTime());
        // The author name is added only when the feed has an author.
        if (params.feed.getAuthor() != null) {
            map.put(kUgN.ILLl111IL(new byte[]{}, 84), params.feed.getAuthor().getName());
        }
        map.put(garteVia.il1lIill.ILLlLIllLl1l.ILLl111IL.ILLl111IL.ILLl111IL.ILLl111IL(new byte[]{}, 28), params.feed.isReady());
        map.put(garteVia.il1lIill.ILLlLIllLl1l.ILLl111IL.ILLl111IL.ILLl111IL.ILLl111IL(new byte[]{}, 69), params.feed.getCoverUrl());

        // The widget listener gets the map only when the widget params, their listener and the
        // feed are all present. The global luck listener below is called whenever it is set.
        if (params != null && params.widgetParams != null && params.widgetParams.mListener != null && params.feed != null) {
            params.widgetParams.mListener.onDPVideoContinue(map);
            AdLogger.log(kUgN.ILLl111IL(new byte[]{}, 77), garteVia.il1lIill.ILLlLIllLl1l.ILLl111IL.ILLl111IL.ILLl111IL.ILLl111IL(new byte[]{}, 92) + map.toString());
        }

        IDPLuckListener customCallback = GlobalSettings.luckListener;
        if (customCallback != null) {
            customCallback.onDPVideoContinue(map);
        }
    }
    public ReportEvent apiRegion;
    public TextView adCloseButton;
    public boolean isDestroyed = false;
    public AdItem relatedAdController;

    @Override
    public void onViewCreated(View view) {
        closeButton = (ImageView) findViewById(R.id.ttdp_detail_video_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close clicks are handled by the static handleCloseClick helper.
                NewsDetailView.handleCloseClick(NewsDetailView.this);
            }
        });

        scrollerLayout = (DPScrollerLayout) findViewById(R.id.ttdp_detail_video_scroller_layout);
        statusView = (DPNewsStatusView) findViewById(R.id.ttdp_detail_video_web_comment_error);
        videoLayout = (DPDetailVideoLayout) findViewById(R.id.ttdp_detail_video_layout);
        playerView = (DPPlayerView) findViewById(R.id.ttdp_detail_video_player);
        // Called right after the player lookup. It reads only the player and the error layer, so
        // it does not need the views found below.
        setupPlayerListeners();
        titleView = (TextView) findViewById(R.id.ttdp_detail_video_title);
        webView = (DPWebView) findViewById(R.id.ttdp_detail_video_web_comment);
        avatarView = (DPCircleImage) findViewById(R.id.ttdp_detail_video_avatar);
        nameView = (TextView) findViewById(R.id.ttdp_detail_video_name);
        pTimeView = (TextView) findViewById(R.id.ttdp_detail_video_ptime);
        adContainer2 = (FrameLayout) findViewById(R.id.ttdp_detail_video_ad1);
        adContainer = (FrameLayout) findViewById(R.id.ttdp_detail_video_ad2);
        adBackground = (ImageView) findViewById(R.id.ttdp_detail_video_ad_back);
        adLogo = (ImageView) findViewById(R.id.ttdp_detail_video_ad_logo);
        adTitleView = (TextView) findViewById(R.id.ttdp_detail_video_ad_title);
        adCloseButton = (TextView) findViewById(R.id.ttdp_detail_video_ad_close_btn);
        fullAdButtonText = (TextView) findViewById(R.id.ttdp_news_full_ad_button_text);
        adLayout = (FrameLayout) findViewById(R.id.ttdp_detail_video_ad_layout);
        relatedView = (DPNewsRelatedView) findViewById(R.id.ttdp_detail_video_related_view);
        emptyView = (TextView) findViewById(R.id.ttdp_detail_video_look_more);
        actionLayout = (LinearLayout) findViewById(R.id.ttdp_news_bottom_layout);
        bottomDivideLine = findViewById(R.id.ttdp_news_bottom_divide_line);
        commentScrollLayout = (FrameLayout) findViewById(R.id.ttdp_news_comment_scroll_layout);

        // The three action buttons are created in code, not taken from the layout, and
        // updateBottomLayout adds them to the action row.
        likeButton = new LikeButtonView(getContext());
        activity = new LikeButtonView(getContext());
        commentHelper = new LikeButtonView(getContext());

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The look-more click removes the related list's display limit with -1 and then
                // hides itself.
                if (NewsDetailView.getRelatedView(NewsDetailView.this) != null) {
                    NewsDetailView.getRelatedView(NewsDetailView.this).setMaxShow(-1);
                }
                NewsDetailView.getEmptyView(NewsDetailView.this).setVisibility(View.GONE);
            }
        });

        // The related list starts with the display limit given by SdkSettings.
        relatedView.setMaxShow(SdkSettings.getInstance().getRelatedMaxShow());
        // Supplies the related list with its data source, the holder, a group id taken from
        // getPlayTime and the holder item's id. Item clicks are passed back to the list itself.
        relatedView.setListener(new RelatedNewsView.Callback2() {
            @Override
            public void onClick(View view, int position) {
                NewsDetailView.getRelatedView(NewsDetailView.this).ILLl111IL(position);
            }

            @Override
            public ReportEvent getDataSource() {
                return NewsDetailView.Logger2(NewsDetailView.this);
            }

            @Override
            public AdUnit getNewsData() {
                return NewsDetailView.getAdHolder(NewsDetailView.this);
            }

            @Override
            public long getGroupId() {
                return NewsDetailView.getPlayTime(NewsDetailView.this);
            }

            @Override
            public long getItemId() {
                return NewsDetailView.getAdHolder(NewsDetailView.this).retryBackoff.getId();
            }

            @Override
            public void refresh() {
                // Refresh marks the page as exiting before finishing the activity.
                NewsDetailView.setExiting(NewsDetailView.this, true);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        statusView.iLILL1Lill();
        statusView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without an active connection the retry does nothing. Otherwise it clears the
                // loading flag, resets the status view, reloads the holder's URL and then resets
                // and reloads the detail data.
                if (!NetworkUtils.hasActiveConnection(getContext())) {
                    return;
                }
                NewsDetailView.setLoading(NewsDetailView.this, false);
                NewsDetailView.getStatusView(NewsDetailView.this).iLILL1Lill();
                NewsDetailView.getWebView(NewsDetailView.this).loadUrl(NewsDetailView.getAdHolder(NewsDetailView.this).getUrl());
                NewsDetailView.resetWebView(NewsDetailView.this);
                NewsDetailView.reloadDetail(NewsDetailView.this);
            }
        });

        titleView.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick() {
                super.onMultiClick();
                // Repeated taps on the title copy the holder's copy text and show a toast. Empty
                // text is ignored.
                if (NewsDetailView.getAdHolder(NewsDetailView.this) != null) {
                    String s = NewsDetailView.getAdHolder(NewsDetailView.this).getCopyText();
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    AppUtils.copyToClipboard(getContext(), s);
                    ToastHelper.showText(getContext(), getResources().getString(R.string.ttdp_str_copy_success));
                }
            }
        });

        titleView.setText(params.getTitle());
        pTimeView.setText(params.getPublishTime());
        nameView.setText(params.getAuthorName());
        // The avatar is loaded as RGB_565 at 14 by 14 dp, cropped to a circle, with a default head
        // image as placeholder.
        ImageRequest request = ImageLoader.with(getContext()).load(params.getAvatarUrl());
        request.config(Bitmap.Config.RGB_565);
        request.placeholder(R.drawable.ttdp_head);
        request.size(ScreenUtils2.dp2px(14.0F), ScreenUtils2.dp2px(14.0F));
        request.circle();
        request.into(avatarView);
        updateBottomLayout();

        // The web settings, clients and JS bridge are set before loadUrl, so they are in place
        // when the page starts loading.
        initWebView();
        webView.loadUrl(params.getUrl());
        adContainer2.setVisibility(View.GONE);

        // When the cache is ready, both ad containers, the related list and look-more are hidden.
        // Otherwise the banner is shown and the inline ad is loaded.
        if (isCacheReady()) {
            adContainer2.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
            relatedView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        } else {
            showContent();
            loadAd();
        }
    }

    public AppInfoProvider getDetailItem() {
        AppInfoProvider item = new AppInfoProvider();
        item.setParams(params);
        item.setRelatedSlot(relatedAdSlot);
        return item;
    }

    public final void updateBottomLayout() {
        // With all three flags off, the action row and its divider are hidden and the comment
        // layout loses its bottom padding.
        if (!hasRelated && !hasAd && !hasComment) {
            actionLayout.setVisibility(View.GONE);
            bottomDivideLine.setVisibility(View.GONE);
            commentScrollLayout.setPadding(0, 0, 0, 0);
            return;
        }
        // the order of the bottom action items depends on which of them are enabled
        if (hasRelated && hasAd && hasComment || !hasRelated && !hasAd && hasComment
                || !hasRelated && hasAd && hasComment) {
            setupLikeButton();
            setupCommentPanel();
            setupShareButton();
        } else if (hasRelated && !hasAd && !hasComment) {
            setupShareButton();
            setupCommentPanel();
            setupLikeButton();
        } else if (!hasRelated && hasAd && !hasComment || hasRelated && hasAd && !hasComment) {
            setupShareButton();
            setupLikeButton();
            setupCommentPanel();
        } else if (hasRelated && !hasAd && hasComment) {
            setupCommentPanel();
            setupLikeButton();
            setupShareButton();
        }
    }

    public final void setupLikeButton() {
        // Only with hasRelated set does a working like button appear. Otherwise FakeLikeView fills
        // the slot so the row keeps the same number of items.
        if (hasRelated) {
            if (likeDrawableHelper == null) {
                likeDrawableHelper = LikeDrawableFactory.create(getActivity());
            }
            itemCount = getResources().getDimensionPixelSize(R.dimen.ttdp_news_detail_like_img_height);
            likeImgHeightAlt = getResources().getDimensionPixelSize(R.dimen.ttdp_news_detail_like_img_height);
            // Liked means the item's own flag or a FrequencyStore entry for its id.
            if (params.retryBackoff != null
                    && (params.retryBackoff.isLiked() || FrequencyStore.getInstance().isLiked(params.retryBackoff.getId()))) {
                applyLikeState(likeButton, R.drawable.ttdp_news_like, R.string.ttdp_news_has_like_text, itemCount,
                        likeImgHeightAlt);
            } else {
                applyLikeState(likeButton, R.drawable.ttdp_news_unlike, R.string.ttdp_news_like_text, itemCount,
                        likeImgHeightAlt);
            }
            addActionItem(likeButton);
            // syncRetries handles the touch and toggles the like state.
            likeButton.setOnTouchListener(syncRetries);
        } else {
            // fake like
            addActionItem(new FakeLikeView(getContext()));
        }
    }

    public final void onBackPressed() {
        // Set before the branch, so the flag is true even when the press only leaves full screen.
        backPressed = true;
        if (isFullScreen && playerView != null) {
            // In full screen the press becomes a 5001 event for the player, and the activity stays
            // open.
            playerView.IILLlIl(TypedEvent.of(5001));
            return;
        }
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onPageResume(trackedPage);
        // If no pause closed the previous span, that span is counted now. For example, a start at
        // 1,000 and a resume at 4,000 add 3,000 before the start moves to 4,000.
        if (lastResumeTime > 0L) {
            totalStayTime += System.currentTimeMillis() - lastResumeTime;
        }
        lastResumeTime = System.currentTimeMillis();

        // The player's f() is called only when the last pause recorded a true h() check and the
        // page is not marked destroyed.
        if (playerView != null && !isDestroyed && destroyed) {
            playerView.f();
        }

        if (systemUiVisibility > -1) {
            try {
                // Failures while restoring the window flags are ignored.
                getActivity().getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_frag_detail_video;
    }
    public TextView toggleButton;

    public final void bindAdItem(AdItem adItem) {
        // A null ad leaves every view untouched.
        if (adItem == null) {
            return;
        }
        try {
            // The toggle hides the content panel and shows the close button only when the panel is
            // not visible.
            toggleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContentPanel(NewsDetailView.this).setVisibility(View.GONE);
                    getCloseButton(NewsDetailView.this).setVisibility(isPanelVisible(NewsDetailView.this) ? View.GONE : View.VISIBLE);
                }
            });
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    togglePanel(NewsDetailView.this);
                }
            });
            List<View> allViews = new ArrayList<>();
            // adLayout is registered as the clickable area and fullAdButtonText as the action
            // view.
            allViews.add(adLayout);
            List<View> actionViews = new ArrayList<>();
            actionViews.add(fullAdButtonText);
            // The ad's extras are read once here and merged into every callback's map below.
            final Map currentExtras = adItem.getExtras();
            adItem.bindClickViews(adLayout, allViews, actionViews, new AdItem.AdItemClickListener() {
                @Override
                public void onShow(AdItem adItem) {
                    // Every ad callback pairs one EventReporter call with one host ad listener
                    // call. The host call needs the holder, its widget params and their ad
                    // listener. Each map holds the video id and the ad id, then the captured
                    // extras, whose putAll replaces any entries with the same keys.
                    EventReporter.getInstance().reportClose(getVideoItem(NewsDetailView.this));
                    if (getAdHolder(NewsDetailView.this) != null
                            && getAdHolder(NewsDetailView.this).batchSize != null
                            && getAdHolder(NewsDetailView.this).batchSize.mAdListener != null) {
                        Map<String, Object> extras = new HashMap<>();
                        extras.put(StringDecoder.decodeBytes(new byte[]{}, 67), getVideoId(NewsDetailView.this));
                        extras.put(StringDecrypt.decrypt2(new byte[]{}, 31), adItem.getAdId());
                        if (currentExtras != null) {
                            extras.putAll(currentExtras);
                        }
                        getAdHolder(NewsDetailView.this).batchSize.mAdListener.onDPAdShow(extras);
                    }
                }

                @Override
                public void onClick(View clickView, AdItem adItem) {
                    EventReporter.getInstance().reportComplete(getVideoItem(NewsDetailView.this));
                    if (getAdHolder(NewsDetailView.this) != null
                            && getAdHolder(NewsDetailView.this).batchSize != null
                            && getAdHolder(NewsDetailView.this).batchSize.mAdListener != null) {
                        Map<String, Object> extras = new HashMap<>();
                        extras.put(StringDecrypt.decrypt2(new byte[]{}, 165), getVideoId(NewsDetailView.this));
                        extras.put(StringDecoder.decodeBytes(new byte[]{}, 198), adItem.getAdId());
                        if (currentExtras != null) {
                            extras.putAll(currentExtras);
                        }
                        getAdHolder(NewsDetailView.this).batchSize.mAdListener.onDPAdClicked(extras);
                    }
                }

                @Override
                public void onClickSecondary(View clickView, AdItem adItem) {
                    EventReporter.getInstance().reportComplete(getVideoItem(NewsDetailView.this));
                    if (getAdHolder(NewsDetailView.this) != null
                            && getAdHolder(NewsDetailView.this).batchSize != null
                            && getAdHolder(NewsDetailView.this).batchSize.mAdListener != null) {
                        Map<String, Object> extras = new HashMap<>();
                        extras.put(StringDecoder.decodeBytes(new byte[]{}, 94), getVideoId(NewsDetailView.this));
                        extras.put(StringDecrypt.decrypt2(new byte[]{}, 175), adItem.getAdId());
                        if (currentExtras != null) {
                            extras.putAll(currentExtras);
                        }
                        getAdHolder(NewsDetailView.this).batchSize.mAdListener.onDPAdClicked(extras);
                    }
                }
            });
            adItem.setInteractionListener(new AdItem.AdItemInteractionListener() {
                @Override
                public void onAttached(AdItem adItem) {
                }

                @Override
                public void onProgress(int progress, int mDuration) {

                }

                @Override
                public void onProgress(long progress, long mDuration) {

                }

                @Override
                public void onPlayStart(AdItem adItem) {
                    EventReporter.getInstance().reportError(getVideoItem(NewsDetailView.this));
                    if (getAdHolder(NewsDetailView.this) != null
                            && getAdHolder(NewsDetailView.this).batchSize != null
                            && getAdHolder(NewsDetailView.this).batchSize.mAdListener != null) {
                        Map<String, Object> extras = new HashMap<>();
                        extras.put(StringDecoder.decodeBytes(new byte[]{}, 151), getVideoId(NewsDetailView.this));
                        extras.put(StringDecoder.decodeBytes(new byte[]{}, 205), adItem.getAdId());
                        if (currentExtras != null) {
                            extras.putAll(currentExtras);
                        }
                        getAdHolder(NewsDetailView.this).batchSize.mAdListener.onDPAdPlayStart(extras);
                    }
                }

                @Override
                public void onPlayPause(AdItem adItem) {
                    EventReporter.getInstance().reportCancel(getVideoItem(NewsDetailView.this));
                    if (getAdHolder(NewsDetailView.this) != null
                            && getAdHolder(NewsDetailView.this).batchSize != null
                            && getAdHolder(NewsDetailView.this).batchSize.mAdListener != null) {
                        Map<String, Object> extras = new HashMap<>();
                        extras.put(StringDecoder.decodeBytes(new byte[]{}, 196), getVideoId(NewsDetailView.this));
                        extras.put(StringDecoder.decodeBytes(new byte[]{}, 197), adItem.getAdId());
                        if (currentExtras != null) {
                            extras.putAll(currentExtras);
                        }
                        getAdHolder(NewsDetailView.this).batchSize.mAdListener.onDPAdPlayPause(extras);
                    }
                }

                @Override
                public void onPlayContinue(AdItem adItem) {
                    EventReporter.getInstance().reportPause(getVideoItem(NewsDetailView.this));
                    if (getAdHolder(NewsDetailView.this) != null
                            && getAdHolder(NewsDetailView.this).batchSize != null
                            && getAdHolder(NewsDetailView.this).batchSize.mAdListener != null) {
                        Map<String, Object> extras = new HashMap<>();
                        extras.put(StringDecoder.decodeBytes(new byte[]{}, 242), getVideoId(NewsDetailView.this));
                        extras.put(StringDecoder.decodeBytes(new byte[]{}, 184), adItem.getAdId());
                        if (currentExtras != null) {
                            extras.putAll(currentExtras);
                        }
                        getAdHolder(NewsDetailView.this).batchSize.mAdListener.onDPAdPlayContinue(extras);
                    }
                }

                @Override
                public void onPlayComplete(AdItem adItem) {
                    EventReporter.getInstance().reportOpen(getVideoItem(NewsDetailView.this));
                    if (getAdHolder(NewsDetailView.this) != null
                            && getAdHolder(NewsDetailView.this).batchSize != null
                            && getAdHolder(NewsDetailView.this).batchSize.mAdListener != null) {
                        Map<String, Object> extras = new HashMap<>();
                        extras.put(StringDecrypt.decrypt2(new byte[]{}, 47), getVideoId(NewsDetailView.this));
                        extras.put(StringDecrypt.decrypt2(new byte[]{}, 72), adItem.getAdId());
                        if (currentExtras != null) {
                            extras.putAll(currentExtras);
                        }
                        getAdHolder(NewsDetailView.this).batchSize.mAdListener.onDPAdPlayComplete(extras);
                    }
                }
            });

        } catch (Throwable ignored){}
    }

    @Override
    public void onRelatedNewsLoaded(List mList) {
        // Results arriving after the fragment is detached, or while the activity is missing or
        // finishing, are dropped, and so is a null list.
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && mList != null) {
            relatedView.ILLlLIllLl1l(mList);
            // Look-more shows only for a non-empty list when the related view's IILLlIl() returns
            // true.
            emptyView.setVisibility((mList.size() != 0 && relatedView.IILLlIl()) ? View.VISIBLE : View.GONE);
            scrollerLayout.i1I1LI11Li();
        }
    }


    @Override
    public boolean canBackPress() {
        // 先交给播放器处理返回事件
        if (isLoading && playerView != null) {
            playerView.IILLlIl(TypedEvent.of(5001));
            return false;
        }
        if (contentLoader != null) {
            contentLoader.release();
            return false;
        }
        backPressed = true;
        return true;
    }
    public boolean shareEnabled;
    public DetailActionItem actionItem;
    public int shareImageHeight;
    @NonNull
    public final AdUnit detailTemplate;

    /**
     * 初始化分享按钮
     */
    public final void initShareItem() {
        // With sharing on, a share item sized from the share image dimensions is added. Otherwise
        // an empty placeholder keeps the slot.
        if (shareEnabled) {
            shareImageWidth = getResources().getDimensionPixelSize(R.dimen.ttdp_news_detail_share_img_width);
            int height = shareImageHeight = getResources().getDimensionPixelSize(R.dimen.ttdp_news_detail_share_img_height);
            setupActionItem(shareItem, R.drawable.ttdp_news_share, R.string.ttdp_news_share_text, shareImageWidth, height);
            addActionItem(shareItem);
            shareItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is created on the first click and reused afterwards. Its listener
                    // is replaced on every click.
                    if (NewsDetailView.getShareDialog(NewsDetailView.this) == null) {
                        NewsDetailView detailView = NewsDetailView.this;
                        NewsDetailView.setShareDialog(detailView,
                                ShareDialog.create(detailView.getActivityContext()));
                    }
                    NewsDetailView.getShareDialog(NewsDetailView.this)
                            .setListener(new ShareDialog.OnShareClickListener() {
                        @Override
                        public void onItemClick(String s) {
                            // 0: 复制链接, 1: 隐私设置
                            int hashCode = s.hashCode();
                            int action;
                            if (hashCode != 1052233881) {
                                if (hashCode == 1505434244
                                        && s.equals(TextDecoder.decode(new byte[]{}, 48))) {
                                    action = 0;
                                } else {
                                    action = -1;
                                }
                            } else if (s.equals(TextDecoder.decode(new byte[]{}, 107))) {
                                action = 1;
                            } else {
                                action = -1;
                            }
                            if (action != 0) {
                                if (action == 1) {
                                    DPPrivacySettingActivity.il1iLlil11();
                                }
                            } else {
                                try {
                                    // Copying stops without feedback when the template has no feed
                                    // or the share URL is empty. Any error while copying is
                                    // swallowed.
                                    if (NewsDetailView.getDetailTemplate(NewsDetailView.this).feed == null) {
                                        return;
                                    }
                                    String shareUrl = NewsDetailView.getDetailTemplate(NewsDetailView.this).feed.getShareUrl();
                                    if (TextUtils.isEmpty(shareUrl)) {
                                        return;
                                    }
                                    ClipboardUtils.copy(AppContextHolder.getAppContext(), shareUrl);
                                    Context context = AppContextHolder.getAppContext();
                                    ToastHelper.showText(NewsDetailView.this.getActivityContext(),
                                            context.getResources().getString(R.string.ttdp_str_copy_success));
                                } catch (Throwable e) {}
                            }
                        }
                    });
                    // Dislike and report are hidden, and copy link is offered only when the
                    // template has a feed.
                    NewsDetailView.getShareDialog(NewsDetailView.this).showDislike(false);
                    NewsDetailView.getShareDialog(NewsDetailView.this).showCopyLink(NewsDetailView.getDetailTemplate(NewsDetailView.this).feed != null);
                    NewsDetailView.getShareDialog(NewsDetailView.this).showReport(false);
                    NewsDetailView.getShareDialog(NewsDetailView.this).show();
                }
            });
        } else {
            // Keeps the item count of the row the same when sharing is off.
            addActionItem(new EmptyActionItem(getViewContext()));
        }
    }

    public final void bindDataViews() {
        // Builds three ad slots from the template's widget params and registers each with the
        // shared ad listener through poolWaitMs.
        AdUnit template = detailTemplate;
        if (template != null) {
            DPWidgetNewsParams template1 = template.params;
            if (template1 != null) {
                IDPAdListener adListener = template1.mAdListener;

                String adCodeId = template1.mVideoFirstAdCodeId;
                this.firstAdCodeId = adCodeId;
                // The first video ad slot uses action 0 and count 3.
                ReportEvent event1 = buildTrackEvent(adCodeId, 0);
                this.firstAdSlot = event1;
                poolWaitMs(event1, 3, adListener);

                String pageUrl0 = detailTemplate.params.mVideoSecondAdCodeId;
                this.pageUrl = pageUrl0;
                // The second and related slots use the screen width in dp minus 8 as the action,
                // and count 2. If px2dp yields 360, the action is 352.
                ReportEvent event2 = buildTrackEvent(pageUrl0,
                        ScreenUtils.px2dp(ScreenUtils.getScreenWidth(AppContextHolder.getAppContext())) - 8);
                this.adSlot = event2;
                poolWaitMs(event2, 2, adListener);

                ReportEvent event3 = buildTrackEvent(detailTemplate.params.mRelatedAdCodeId,
                        ScreenUtils.px2dp(ScreenUtils.getScreenWidth(AppContextHolder.getAppContext())) - 8);
                this.relatedAdSlot = event3;
                poolWaitMs(event3, 2, adListener);
            }
        }
    }

    public final void initPlayer() {
        // The primary video URL is used, or the backup when the primary is null. f() then runs on
        // the player.
        if (detailTemplate.getVideoUrl() != null) {
            playerView.setUrl(detailTemplate.getVideoUrl());
        } else {
            playerView.setUrl(detailTemplate.getBackupVideoUrl());
        }
        playerView.f();
    }


    /**
     * 添加数据
     */
    public final void addActionItem(FrameLayout frameLayout) {
        if (frameLayout == null) return;
        // Zero width with weight 1 makes the items share the row equally. Three items each get a
        // third of the width, all at the like layout height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, getResources()
                .getDimensionPixelSize(R.dimen.ttdp_news_detail_like_layout_height));
        layoutParams.weight = 1.0f;
        frameLayout.setLayoutParams(layoutParams);
        actionLayout.addView(frameLayout);
    }

    /**
     * 显示内容
     */
    public final void showContent() {
        // Returns at once when the feed disables ads.
        if (detailTemplate.feed.isAdDisabled()) return;
        // With isDestroyed set and the news loaded, the banner container is shown and the close
        // button hidden. Without isDestroyed the container is hidden.
        if (isDestroyed) {
            if (newsLoaded) {
                adContainer2.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.GONE);
            }
        } else {
            adContainer2.setVisibility(View.GONE);
        }

        if (!newsLoaded) {
            // On the first call, an existing banner controller is used, or one is polled from the
            // cache for the first slot. If none is found, the method returns and a later call
            // tries again.
            AdItem data = bannerAdController;
            if (data == null) {
                data = AdCacheManager.getInstance()
                        .pollItem(firstAdSlot);
                if (data == null) return;
            }
            bannerAdController = data;
            // Setting newsLoaded makes later calls skip this block, so the banner is bound only
            // once.
            newsLoaded = true;
            bindDetailInfo(data);
            if (isDestroyed && newsLoaded) {
                adContainer2.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 上报视频暂停
     */
    public final void reportVideoPause() {
        AdContext detailLoader = this.detailLoader;
        String currentRequestID1;
        if (detailLoader != null) {
            // The request id is refreshed before it is read. Without a loader it is the empty
            // string.
            detailLoader.refreshRequestId();
            currentRequestID1 = this.detailLoader.getCurrentRequestId();
        } else {
            currentRequestID1 = "";
        }
        Map<String, Object> map = new HashMap<>();

        map.put(StringDecoder.decode(new byte[]{}, 23), detailTemplate.feed.getGroupId());
        map.put(StringDecoder.decode(new byte[]{}, 193), detailTemplate.category);
        map.put(StringDecoder.decode(new byte[]{}, 233), currentRequestID1);
        String positionKey = StringDecoder.decode(new byte[]{}, 117);
        DPPlayerView player = playerView;
        // The position is 0 when there is no player.
        map.put(positionKey, player != null ? player.getCurrentPosition() : 0L);
        map.put(StringDecoder.decode(new byte[]{}, 26), detailTemplate.feed.getItemId());
        map.put(StringDecoder.decode(new byte[]{}, 219), detailTemplate.feed.getCategory());
        map.put(StringDecoder.decode(new byte[]{}, 183), detailTemplate.feed.getContentType());
        map.put(StringDecoder.decode(new byte[]{}, 138), detailTemplate.feed.getTitle());
        map.put(TextDecoder.decode(new byte[]{}, 186), detailTemplate.feed.getSource());
        if (detailTemplate.feed.getVideoInfo() != null) {
            map.put(StringDecoder.decode(new byte[]{}, 166), detailTemplate.feed.getVideoInfo().getDuration());
        }

        map.put(TextDecoder.decode(new byte[]{}, 21), detailTemplate.feed.isAdDisabled());
        map.put(TextDecoder.decode(new byte[]{}, 153), detailTemplate.feed.getPublishTime());

        final AdUnit adUnit = detailTemplate;
        if (adUnit != null) {
            final DPWidgetNewsParams params = adUnit.params;
            if (params != null) {
                final IDPNewsListener listener = params.mListener;
                if (listener != null && adUnit.feed != null) {
                    // The host listener is called only when the template's params, their listener
                    // and the feed all exist. The luck listener below is called whenever it is
                    // set.
                    listener.onDPVideoPause(map);
                    DebugLog.d(StringDecoder.decode(new byte[]{}, 148),
                            TextDecoder.decode(new byte[]{}, 54) + map.toString());
                }
            }
        }

        final IDPLuckListener listener = LuckViewProvider.clickListener;
        if (listener != null) {
            listener.onDPVideoPause(map);
        }
    }
    public DetailController detailController;
    public TextView sourceView;
    public TextView infoView;
    public String contentUrl;
    public int webViewHeight;
    public int titleOffset;
    public boolean deviceId;
    public int loadAttempts = 0;
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Resets the attempt counter and the back flag when the page is (re)created.
        loadAttempts = 0;
        backPressed = false;
        try {
            // If building the loader throws, a log line is written and detailLoader keeps its
            // previous value, which may be null. The enter report below then needs a valid loader.
            detailLoader = new AdContext(params.position, params.adContext, params.placement, params.codeId, params.getSourceType(), params.getPosition(), getPlaybackPosition(), params.getCallbackRef());
        } catch (Throwable e) {
            DebugLog.d(TextDecoder.decode(new byte[]{}, 190), TextDecoder.decode(new byte[]{}, 226));
        }
        if (detailLoader != null && detailLoader.isValid()) {
            Map<String, Object> value = new HashMap<>();
            // The enter map holds the ad id, position, both request ids, start and end times, slot
            // type, title, source, author, category and, when video info exists, its duration.
            value.put(StringDecoder.decodeBytes(new byte[]{}, 252), params.adContext.getAdId());
            value.put(StringDecoder.decodeBytes(new byte[]{}, 94), params.position);
            value.put(StringDecoder.decodeBytes(new byte[]{}, 144), detailLoader.getRequestId());
            value.put(StringDecoder.decodeBytes(new byte[]{}, 121), params.adContext.getStartTime());
            value.put(StringDecoder.decodeBytes(new byte[]{}, 85), params.adContext.getEndTime());
            value.put(TextDecoder.decode(new byte[]{}, 116), params.adContext.getRequestId());
            value.put(TextDecoder.decode(new byte[]{}, 72), params.adContext.getSlotType());
            value.put(TextDecoder.decode(new byte[]{}, 250), params.adContext.getTitle());
            value.put(TextDecoder.decode(new byte[]{}, 47), params.adContext.getSource());
            value.put(StringDecoder.decodeBytes(new byte[]{}, 162), params.adContext.getAuthor());
            if (params.adContext.getVideoInfo() != null) {
                value.put(TextDecoder.decode(new byte[]{}, 177), params.adContext.getVideoInfo().getDuration());
            }
            value.put(TextDecoder.decode(new byte[]{}, 35), params.adContext.getStartTime());
            value.put(StringDecoder.decodeBytes(new byte[]{}, 106), params.adContext.getCategory());
            // The host news listener and the global luck listener each receive the same map when
            // they are set.
            if (params != null && params.newsParams != null && params.newsParams.mListener != null) {
                params.newsParams.mListener.onDPNewsDetailEnter(value);
            }
            if (LuckManager.clickListener != null) {
                LuckManager.clickListener.onDPNewsDetailEnter(value);
            }
        }
        TraceManager.getInstance().register(syncOffset);
        initHandlers();
        // hasAd and hasComment are the flags that updateBottomLayout, initFavorButton and the
        // favor click read. deviceId keeps a separate settings value.
        hasAd = SettingsStore.getInstance().isDeviceIdEnabled();
        deviceId = SettingsStore.getInstance().isAdVisible();
        hasComment = SettingsStore.getInstance().isCommentEnabled();
    }

    @Override
    public FeedVideoHost getItemInfo() {
        return getDetailItem();
    }

    public final void initWebView() {
        WebSettingsConfigurator webSettingsCompat = WebSettingsConfigurator.create(getActivity());
        // Hardware layer and zoom are turned off before the settings are applied. Both web clients
        // share deviceIdProvider, and the JS bridge is kept in interactiveAd.
        webSettingsCompat.setHardwareLayer(false);
        webSettingsCompat.setSupportZoom(false);
        webSettingsCompat.apply(webView);
        webView.setWebViewClient(new WebViewClientBridge(deviceIdProvider));
        webView.setWebChromeClient(new WebChromeClientBridge(deviceIdProvider));
        JsBridge jsBridge = JsBridge.create(webView);
        jsBridge.setCallback(activityBinding);
        interactiveAd = jsBridge;
    }

    public final void reportVideoPlay() {
        // The play report goes out only when the loader exists and reports ready. The map follows
        // the enter report's fields, without end time.
        if (detailLoader != null && detailLoader.isReady()) {
            Map<String, Object> map = new HashMap<>();
            map.put(TextDecoder.decode(new byte[]{}, 76), params.adContext.getAdId());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 12), params.position);
            map.put(StringDecoder.decodeBytes(new byte[]{}, 124), detailLoader.getRequestId());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 40), params.adContext.getRequestId());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 59), params.adContext.getSlotType());
            map.put(TextDecoder.decode(new byte[]{}, 144), params.adContext.getTitle());
            map.put(TextDecoder.decode(new byte[]{}, 115), params.adContext.getSource());
            map.put(StringDecoder.decodeBytes(new byte[]{}, 82), params.adContext.getAuthor());
            if (params.adContext.getVideoInfo() != null) {
                map.put(TextDecoder.decode(new byte[]{}, 76), params.adContext.getVideoInfo().getDuration());
            }
            map.put(TextDecoder.decode(new byte[]{}, 191), params.adContext.getStartTime());
            map.put(TextDecoder.decode(new byte[]{}, 14), params.adContext.getCategory());
            if (params != null && params.newsParams != null && params.newsParams.mListener != null) {
                params.newsParams.mListener.onDPVideoPlay(map);
                DebugLog.d(StringDecoder.decodeBytes(new byte[]{}, 19), TextDecoder.decode(new byte[]{}, 219) + map.toString());
            }
            if (LuckManager.clickListener != null) {
                LuckManager.clickListener.onDPVideoPlay(map);
            }
        }
    }

    public final void loadRelatedVideos() {
        if (params != null) {
            FeedItem feedItem = params.adContext;
            // Related data is requested only when the params carry a feed item with ad info.
            if (feedItem != null && feedItem.getAdInfo() != null) {
                AppServiceFacade.getInstance().requestData(null, params.adContext.getAdInfo(), new ResultCallback<DataResponse>() {
                    @Override
                    public void onSuccess(DataResponse item) {
                        // Ignore the result once the host activity is finishing
                        if (getActivity() == null || !getActivity().isFinishing()) {
                            // Any result that is handled clears the loading flag, even when the
                            // new info is then rejected.
                            setLoading(NewsDetailView.this, false);
                            try {
                                LazyJsonItem videoInfo = item.getRawAdInfo();
                                // The new info is accepted only when it has text and a URL, and
                                // the current title info is missing, has empty text, or has the
                                // same text. A result for a different title is ignored.
                                if (videoInfo != null && videoInfo.getText() != null && videoInfo.getUrl() != null && (getAdHolder(NewsDetailView.this).adContext.getTitleInfo() == null || TextUtils.isEmpty(getAdHolder(NewsDetailView.this).adContext.getTitleInfo().getText()) || videoInfo.getText().equals(getAdHolder(NewsDetailView.this).adContext.getTitleInfo().getText()))) {
                                    getAdHolder(NewsDetailView.this).adContext.setAdInfo(videoInfo);
                                    refreshViews(NewsDetailView.this);
                                }
                            } catch (Throwable e) {}
                        }
                    }

                    @Override
                    public void onError(int code, String message, DataResponse response) {
                        // A failure sets loading to true, reports the code and message through the
                        // progress tracker and stops refreshing.
                        setLoading(NewsDetailView.this, true);
                        progressTracker(NewsDetailView.this).notifyError(code, message, null);
                        setRefreshing(NewsDetailView.this, false);
                    }
                });
            }
        }
    }

    public final void loadAd() {
        // Does nothing when the cache is ready or the inline ad was already shown.
        if (isCacheReady()) return;
        if (adShown) return;

        AdItem ad = this.adController;
        // An ad controller already held is reused. Otherwise one is polled from the cache for
        // adSlot, and an empty cache leaves the slot empty.
        if (ad == null) {
            ad = AdCacheManager.getInstance().pollItem(adSlot);
            if (ad == null) {
                return;
            }
            this.adController = ad;
        }
        // Set before showing, so any later call returns early even if showing fails.
        adShown = true;
        View adView = ad.getAdView();
        if (adView != null) {
            adContainer.removeAllViews();
            adContainer.addView(adView);
            // The ad view replaces the container's children and is centered in the container.
            AdViewUtil.centerChildLayout(adContainer);
        }
        ad.showAd(requireActivity(), new AdItem.AdItemActivityListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onError(int code, String message) {
                // A show error hides the inline ad container. Show and close events are ignored.
                getAdContainer(NewsDetailView.this).setVisibility(View.GONE);
            }
        });
    }
    @Override
    public void onLeave() {
        super.onLeave();
        // Closes the open span the same way onPagePause does, so totalStayTime is complete before
        // it is reported.
        if (lastResumeTime > 0) {
            totalStayTime += (System.currentTimeMillis() - lastResumeTime);
            lastResumeTime = 0;
        }
        // 统计进度
        reportProgress(true);
        // 详情停留时长统计
        TaskReporter record = this.detailLoader;
        if (record != null) {
            // The exit event goes out only when the loader accepts the total stay time. It holds
            // item, news and status fields plus title, source, author, time, cover, language,
            // region and, when present, the video duration.
            if (record.reportFinish(totalStayTime)) {
                Map<String, Object> params = new HashMap<>();
                params.put(StringDecrypt.decrypt2(new byte[]{}, 64), this.params.info.getItemId());
                params.put(StringDecoder.decodeBytes(new byte[]{}, 152), this.params.newsId);
                params.put(StringDecoder.decodeBytes(new byte[]{}, 20), this.detailLoader.getStatusLabel());
                params.put(StringDecrypt.decrypt2(new byte[]{}, 90), this.params.info.getTitle());
                params.put(StringDecoder.decodeBytes(new byte[]{}, 233), this.params.info.getSource());
                params.put(StringDecoder.decodeBytes(new byte[]{}, 189), this.params.info.getAuthor());
                params.put(StringDecrypt.decrypt2(new byte[]{}, 96), this.params.info.getPublishTime());
                params.put(StringDecrypt.decrypt2(new byte[]{}, 64), this.params.info.getCoverUrl());
                if (this.params.info.getVideoInfo() != null) {
                    params.put(StringDecoder.decodeBytes(new byte[]{}, 200), this.params.info.getVideoInfo().getDuration());
                }
                params.put(StringDecoder.decodeBytes(new byte[]{}, 104), this.params.info.getLanguage());
                params.put(StringDecoder.decodeBytes(new byte[]{}, 99), this.params.info.getRegion());
                if (this.params != null && this.params.newsParams != null) {
                    IDPNewsListener listener = this.params.newsParams.mListener;
                    if (listener != null) {
                        listener.onDPNewsDetailExit(params);
                    }
                }
                IDPLuckListener luckListener = LuckViewProvider.clickListener;
                if (luckListener != null) {
                    luckListener.onDPNewsDetailExit(params);
                }
            }
        }
        // After the exit reports, the player's Il11ll1Ii1() runs, then the once-only exit event if
        // exitReported is false.
        if (playerView != null) {
            playerView.Il11ll1Ii1();
        }
        if (!exitReported) {
            if (this.params != null && this.params.newsParams != null && this.params.newsParams.mListener != null) {
                Map<String, Object> params = new HashMap<>();
                params.put(StringDecoder.decodeBytes(new byte[]{}, 32), this.params.info.getItemId());
                params.put(StringDecoder.decodeBytes(new byte[]{}, 126), this.params.newsId);
                // This call reads the loader without a null check, unlike the exit report above.
                params.put(StringDecoder.decodeBytes(new byte[]{}, 81), this.detailLoader.getStatusLabel());
                this.params.newsParams.mListener.onDPNewsDetailExitOnce(params);
            }
        }
        // Tracing is unregistered and the video ad controller destroyed before the web view is
        // cleared, released and the field nulled.
        TraceDispatcher.getInstance().unregister(syncOffset);
        if (videoAdController != null) {
            videoAdController.destroy();
        }
        WebViewHelper.clearActivityView(this.getContext(), this.webView);
        WebViewHelper.releaseWebView(this.webView);
        webView = null;
        bannerAdController = null;
        // The inline ad is released and dropped. The banner is only dropped, and the content
        // loader is cleared, so canBackPress no longer releases it.
        if (adController != null) {
            adController.release();
            adController = null;
        }
        contentLoader = null;
    }

    public final void reportProgress(boolean needListener) {
        // The furthest position only grows. A value of Integer.MAX_VALUE is never replaced.
        if (maxPositionMs < playerView.getCurrentPosition() && maxPositionMs != Integer.MAX_VALUE) {
            maxPositionMs = playerView.getCurrentPosition();
        }
        long duration = (playerView != null ? playerView.getDuration() : 0);
        long durationW = (playerView != null ? playerView.getWatchedDuration() : 0);
        long watchedMs = 0;
        // Watched time is reported only when the duration is non-zero. Otherwise it stays 0.
        if (duration != 0) {
            watchedMs = durationW;
        }
        // For example, a furthest position of 45,000 ms in a 60,000 ms video gives 0.75, which
        // becomes 75. A zero duration gives 0.
        float progress = (duration == 0) ? 0F : ((float) maxPositionMs) / duration;
        // The min caps the value at 100. A furthest position of 61,000 in 60,000 gives 101, which
        // is reported as 100.
        int videoProgress = Math.min(Float.valueOf(progress * 100).intValue(), 100);
        // With needListener set, the host listener gets the percentage together with the item id,
        // news id and status label.
        if (needListener) {
            if (this.params != null && this.params.newsParams != null && this.params.newsParams.mListener != null) {
                Map<String, Object> params = new HashMap<>();
                params.put(StringDecrypt.decrypt2(new byte[]{}, 86), this.params.info.getItemId());
                params.put(StringDecoder.decodeBytes(new byte[]{}, 203), videoProgress);
                params.put(StringDecoder.decodeBytes(new byte[]{}, 213), this.params.newsId);
                params.put(StringDecrypt.decrypt2(new byte[]{}, 193), this.detailLoader.getStatusLabel());
                this.params.newsParams.mListener.onDPNewsOtherB(params);
            }
        }
        // 视频进度统计
        if (this.detailLoader != null && this.detailLoader.reportProgress(duration, durationW, maxPositionMs)) {
            Map<String, Object> params = new HashMap<>();
            params.put(StringDecrypt.decrypt2(new byte[]{}, 220), this.params.info.getItemId());
            params.put(StringDecrypt.decrypt2(new byte[]{}, 180), this.params.newsId);
            params.put(StringDecoder.decodeBytes(new byte[]{}, 121), this.detailLoader.getStatusLabel());

            params.put(StringDecoder.decodeBytes(new byte[]{}, 164), videoProgress);
            params.put(StringDecrypt.decrypt2(new byte[]{}, 39), watchedMs);
            params.put(StringDecrypt.decrypt2(new byte[]{}, 179), this.params.info.getTitle());
            params.put(StringDecoder.decodeBytes(new byte[]{}, 52), this.params.info.getSource());
            params.put(StringDecoder.decodeBytes(new byte[]{}, 16), this.params.info.getAuthor());
            params.put(StringDecrypt.decrypt2(new byte[]{}, 234), this.params.info.getPublishTime());
            params.put(StringDecrypt.decrypt2(new byte[]{}, 92), this.params.info.getCoverUrl());
            if (this.params.info.getVideoInfo() != null) {
                params.put(StringDecoder.decodeBytes(new byte[]{}, 146), this.params.info.getVideoInfo().getDuration());
            }
            params.put(StringDecrypt.decrypt2(new byte[]{}, 233), this.params.info.getLanguage());
            params.put(StringDecrypt.decrypt2(new byte[]{}, 209), this.params.info.getRegion());
            if (this.params != null && this.params.newsParams != null) {
                IDPNewsListener listener = this.params.newsParams.mListener;
                if (listener != null) {
                    listener.onDPVideoOver(params);
                    DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 180), StringDecoder.decodeBytes(new byte[]{}, 134) + params.toString());
                }
            }
            IDPLuckListener luckListener = LuckViewProvider.clickListener;
            if (luckListener != null) {
                luckListener.onDPVideoOver(params);
            }
        }
    }

    /**
     * List updates are ignored on this page.
     */
    @Override
    public void updateList(List list) {}
    /**
     * Destroyed in onLeave when set.
     */
    public VideoAdController videoAdController;
}
