package news.detail;

import android.app.FragmentManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;

import app.web.bridge.JsBridge;
import app.content.sdk.core.common.bridge.JsBridgeListener;
import app.content.sdk.core.common.bridge.JsMessage;
import app.content.sdk.core.common.comment.BaseCommentFragment;
import app.draw.ui.DrawCommentFragment;
import app.content.feed.core.ResultSink.NewsBasePackage.AbsDrawFragment;
import app.content.sdk.core.common.fragment.BaseFragment;
import app.content.sdk.core.common.fragment.BasePresenter;
import ad.cache.ReportEvent;
import app.content.sdk.core.common.tracker.Tracker;
import app.cache.util.DebugLog;
import app.cache.util.JsonUtils;
import app.content.sdk.core.common.web.WebClientCallback;
import app.content.sdk.core.news.data.source.NewsDataSource;
import app.cache4.PressCounterView;
import app.util.text.cipher.impl.StringCipher;

import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.core.bunewsdetail.DPNewsRelatedView;
import com.bytedance.sdk.dp.core.bunewsdetail.DPNewsStatusView;
import com.bytedance.sdk.dp.core.view.DPCircleImage;
import com.bytedance.sdk.dp.core.view.DPDetailVideoLayout;
import com.bytedance.sdk.dp.core.view.scroll.DPScrollerLayout;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;
import com.bytedance.sdk.dp.core.web.DPWebView;
import com.text.decode.StringDecoder;

public class NewsDetailView extends AbsDrawFragment implements JsBridgeListenerHolder {
    public ImageView closeView;
    public String category;
    public DPCircleImage avatarView;
    public DrawCommentFragment commentFragment;
    public int layoutHeight;
    public ReportEvent feed;
    public boolean isFullScreen;
    public DPDetailVideoLayout videoLayout;
    public ReportEvent adFeed;
    public boolean isLandscape;
    public PressCounterView likeView;
    public DPNewsRelatedView relatedView;
    public FrameLayout adContainer;
    public int scrollerTopHeight;
    public TextView titleView;
    public JsBridge jsBridge;
    public TextView authorNameView;
    public int screenHeight;
    public FrameLayout adContainer2;
    public ActionItem shareItem;
    public Tracker tracker;
    public boolean hasReported;
    public DPWebView webView;
    public DPScrollerLayout scrollerLayout;
    public DPPlayerView playerView;
    public DetailHelper detailHelper;
    public int videoHeight;
    public int videoWidth;
    public DPNewsStatusView statusView;
    public boolean contentShown = false;
    public boolean videoStarted = false;
    public boolean commentShown = false;
    public long enterTime = 0L;
    public boolean loadFailed = false;
    public boolean adShown = false;
    public int loadCount = 0;
    public boolean scrolledToEnd = false;
    public long readStartTime = 0L;
    public boolean relatedLoaded = false;
    public int systemUiVisibility = -1;
    public JsBridgeListener jsBridgeListener = new JsBridgeListener() {
        @Override
        public void onJsEvent(String event, JsMessage message) {
            if (StringDecoder.decodeBytes(new byte[]{}, 184).equals(event)) {
                String action = JsonUtils.getString(message.params,
                        StringCipher.decode(new byte[]{}, 150));
                if (StringDecoder.decodeBytes(new byte[]{}, 136).equals(action)) {
                    String itemId = JsonUtils.getString(message.params,
                            StringCipher.decode(new byte[]{}, 37));
                    int itemIndex = JsonUtils.getInt(JsonUtils.getJsonObject(message.params,
                            StringDecoder.decodeBytes(new byte[]{}, 101)),
                            StringDecoder.decodeBytes(new byte[]{}, 64));
                    DrawCommentFragment fragment = DrawCommentFragment.newInstance(NewsDetailView.this.getHostContext(),
                            NewsDetailView.getSceneAdSdkParams(NewsDetailView.this).feed,
                            NewsDetailView.getSceneAdSdkParams(NewsDetailView.this).category, itemId,
                            itemIndex);
                    fragment.setWidgetParams(NewsDetailView.getSceneAdSdkParams(NewsDetailView.this).getWidgetParams());
                    fragment.setEmbedded(true);
                    fragment.setVisibilityListener(new BaseCommentFragment.OnVisibilityListener() {
                        @Override
                        public void onFragmentHidden(BaseFragment hidden) {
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
                    fragment.show(NewsDetailView.childFragmentManagerOf(NewsDetailView.this),
                            NewsDetailView.fragmentManagerOf(NewsDetailView.this),
                            R.id.ttdp_detail_video_container);
                }
            } else if (StringDecoder.decodeBytes(new byte[]{}, 49).equals(event)) {
                NewsDetailView.getScrollerLayout(NewsDetailView.this).updateLayout();
            }
        }
    };
    public WebClientCallback webClientCallback = new WebClientCallback() {
        @Override
        public void onPageFinished(String url) {
            super.onPageFinished(url);
            if (!NewsDetailView.isLoadFailed(NewsDetailView.this) && NewsDetailView.getStatusView(NewsDetailView.this) != null) {
                NewsDetailView.getStatusView(NewsDetailView.this).hide();
            }
            NewsDetailView.getScrollerLayout(NewsDetailView.this).updateLayout();
        }

        @Override
        public void onProgressChanged(int progress) {
            super.onProgressChanged(progress);
            if (progress > 90 && !NewsDetailView.isLoadFailed(NewsDetailView.this) && NewsDetailView.getStatusView(NewsDetailView.this) != null) {
                NewsDetailView.getStatusView(NewsDetailView.this).hide();
                NewsDetailView.getScrollerLayout(NewsDetailView.this).updateLayout();
            }
        }

        @Override
        public void onReceivedError(String url, int errorCode, String description) {
            super.onReceivedError(url, errorCode, description);
            DebugLog.log(StringCipher.decode(new byte[]{}, 158),
                    StringDecoder.decodeBytes(new byte[]{}, 0) + errorCode
                    + StringCipher.decode(new byte[]{}, 144) + description);
            // Only a failure of the news page itself switches to the error state
            if (url != null && url.equals(NewsDetailView.getSceneAdSdkParams(NewsDetailView.this).getUrl())) {
                NewsDetailView.setLoadFailed(NewsDetailView.this, true);
                if (NewsDetailView.getStatusView(NewsDetailView.this) != null) {
                    NewsDetailView.getStatusView(NewsDetailView.this).showError();
                }
                NewsDetailView.getScrollerLayout(NewsDetailView.this).updateLayout();
            }
        }
    };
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
}
