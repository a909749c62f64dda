package news.detail;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.bunewsdetail.DPNewsRelatedView;
import com.bytedance.sdk.dp.core.bunewsdetail.DPNewsStatusView;
import com.bytedance.sdk.dp.core.view.DPCircleImage;
import com.bytedance.sdk.dp.core.view.DPDetailVideoLayout;
import com.bytedance.sdk.dp.core.view.scroll.DPScrollerLayout;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;
import com.bytedance.sdk.dp.core.web.DPWebView;

import app.gesture.event.TypedEvent;
import app.content.feed.core.ResultSink.NewsBasePackage.BaseDetailFragment;
import app.image.ImageLoader;
import app.image.ImageRequest;
import com.content.sdk.app.core.item.DetailItem;
import ad.cache.AdItem;
import ad.cache.ReportEvent;
import com.content.sdk.app.core.settings.SdkSettings;
import app.cache.util.AppUtils;
import app.cache.util.FrequencyStore;
import app.cache.util.NetworkUtils;
import app.cache.util.ScreenUtils2;
import app.cache.util.ToastHelper;
import app.pager.adapter.MultiClickListener;
import com.content.sdk.app.news.widget.like.LikeDrawableFactory;
import app.cache4.PressCounterView;
import com.content.sdk.app.tracker.PageTracker;

public class NewsDetailView extends BaseDetailFragment
        implements VideoStateListener {
    @NonNull
    public final AdUnit params;
    public ReportEvent apiRegion;
    public DetailItem adController;
    public TextView pTimeView;
    public DPDetailVideoLayout videoLayout;
    public DPPlayerView playerView;
    public ImageView closeButton;
    public TextView titleView;
    public DPWebView webView;
    public TextView nameView;
    public FrameLayout adContainer;
    public ImageView adLogo;
    public FrameLayout adContainer2;
    public ImageView adBackground;
    public TextView adTitleView;
    public DPCircleImage avatarView;
    public TextView adCloseButton;
    public TextView fullAdButtonText;
    public FrameLayout adLayout;
    public boolean isFullScreen = false;
    public DPScrollerLayout scrollerLayout;
    public LikeButtonView activity;
    public PressCounterView likeDrawableHelper;
    public DPNewsRelatedView relatedView;
    public LikeButtonView likeButton;
    public DPNewsStatusView statusView;
    public TextView emptyView;
    public LikeButtonView commentHelper;
    public FrameLayout commentScrollLayout;
    public LinearLayout actionLayout;
    public boolean newsLoaded = false;
    public long totalStayTime = 0L;
    public long lastResumeTime = 0L;
    public int itemCount;
    public int likeImgHeightAlt;
    public View bottomDivideLine;
    public int commentHeight;
    public boolean destroyed = false;
    public boolean hasAd;
    public boolean hasRelated;
    public boolean hasComment;
    public boolean adShown2 = false;
    public boolean backPressed = false;
    public boolean isDestroyed = false;
    public ReportEvent relatedAdSlot;
    public AdItem bannerAdController;
    public AdItem relatedAdController;
    // saved system UI flags, restored on resume; -1 when unset
    public int systemUiVisibility = -1;

    @Override
    public void onViewCreated(View view) {
        closeButton = (ImageView) findViewById(R.id.ttdp_detail_video_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsDetailView.handleCloseClick(NewsDetailView.this);
            }
        });

        scrollerLayout = (DPScrollerLayout) findViewById(R.id.ttdp_detail_video_scroller_layout);
        statusView = (DPNewsStatusView) findViewById(R.id.ttdp_detail_video_web_comment_error);
        videoLayout = (DPDetailVideoLayout) findViewById(R.id.ttdp_detail_video_layout);
        playerView = (DPPlayerView) findViewById(R.id.ttdp_detail_video_player);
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

        // The three action views are built in code, not found in the layout; the setup methods add
        // them to the bar.
        likeButton = new LikeButtonView(getContext());
        activity = new LikeButtonView(getContext());
        commentHelper = new LikeButtonView(getContext());

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replaces the settings limit from setup with -1 if the related view exists;
                // look-more is hidden either way.
                if (NewsDetailView.getRelatedView(NewsDetailView.this) != null) {
                    NewsDetailView.getRelatedView(NewsDetailView.this).setMaxShow(-1);
                }
                NewsDetailView.getEmptyView(NewsDetailView.this).setVisibility(View.GONE);
            }
        });

        relatedView.setMaxShow(SdkSettings.getInstance().getRelatedMaxShow());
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
                NewsDetailView.setExiting(NewsDetailView.this, true);
                // finish is skipped when the fragment has no activity.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

        statusView.iLILL1Lill();
        statusView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry does nothing while offline, leaving the status view as it is.
                if (!NetworkUtils.hasActiveConnection(getContext())) {
                    return;
                }
                // The URL is reloaded before the web view is reset and the detail reloaded.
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
                // The base class runs first, then the title's copy text goes to the clipboard.
                super.onMultiClick();
                if (NewsDetailView.getAdHolder(NewsDetailView.this) != null) {
                    String s = NewsDetailView.getAdHolder(NewsDetailView.this).getCopyText();
                    // Empty copy text writes nothing to the clipboard and shows no toast.
                    if (TextUtils.isEmpty(s)) {
                        return;
                    }
                    AppUtils.copyToClipboard(getContext(), s);
                    ToastHelper.showText(getContext(), getResources().getString(R.string.ttdp_str_copy_success));
                }
            }
        });

        // params is read directly with no null check; it is declared non-null.
        titleView.setText(params.getTitle());
        pTimeView.setText(params.getPublishTime());
        nameView.setText(params.getAuthorName());
        ImageRequest request = ImageLoader.with(getContext()).load(params.getAvatarUrl());
        // RGB_565 uses 2 bytes per pixel instead of 4, with no alpha channel.
        request.config(Bitmap.Config.RGB_565);
        request.placeholder(R.drawable.ttdp_head);
        // The avatar is decoded at 14 dp square and cropped to a circle.
        request.size(ScreenUtils2.dp2px(14.0F), ScreenUtils2.dp2px(14.0F));
        request.circle();
        request.into(avatarView);
        updateBottomLayout();

        initWebView();
        webView.loadUrl(params.getUrl());
        adContainer2.setVisibility(View.GONE);

        // The first ad container is already hidden above. When the cache is ready, the second ad
        // slot, the related list and look-more are hidden too; otherwise content is shown and ads
        // load.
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

    /**
     * Returns a new holder each call, carrying params and the related ad slot.
     */
    public AppInfoProvider getDetailItem() {
        AppInfoProvider item = new AppInfoProvider();
        item.setParams(params);
        item.setRelatedSlot(relatedAdSlot);
        return item;
    }

    /**
     * Exactly one branch below runs for any mix of the three flags: when all are off, the bar and
     * divider are hidden and the comment area loses its padding; the if-chain covers the other
     * seven combinations.
     */
    public final void updateBottomLayout() {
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
        // The real like button is added only when related news is enabled.
        if (hasRelated) {
            // Created once and reused across later layout updates.
            if (likeDrawableHelper == null) {
                likeDrawableHelper = LikeDrawableFactory.create(getActivity());
            }
            // Both sizes come from the same dimension resource.
            itemCount = getResources().getDimensionPixelSize(R.dimen.ttdp_news_detail_like_img_height);
            likeImgHeightAlt = getResources().getDimensionPixelSize(R.dimen.ttdp_news_detail_like_img_height);
            // Shown as liked if the item says so or FrequencyStore has a like for its id; a null
            // retryBackoff always shows unliked.
            if (params.retryBackoff != null
                    && (params.retryBackoff.isLiked() || FrequencyStore.getInstance().isLiked(params.retryBackoff.getId()))) {
                applyLikeState(likeButton, R.drawable.ttdp_news_like, R.string.ttdp_news_has_like_text, itemCount,
                        likeImgHeightAlt);
            } else {
                applyLikeState(likeButton, R.drawable.ttdp_news_unlike, R.string.ttdp_news_like_text, itemCount,
                        likeImgHeightAlt);
            }
            addActionItem(likeButton);
            likeButton.setOnTouchListener(syncRetries);
        } else {
            // fake like
            addActionItem(new FakeLikeView(getContext()));
        }
    }

    public final void onBackPressed() {
        // Recorded before either branch, so a press consumed by full screen still counts.
        backPressed = true;
        // In full screen, back goes to the player as an event and the page stays open.
        if (isFullScreen && playerView != null) {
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
        // lastResumeTime starts at 0, so the first resume adds nothing. Later resumes add the gap
        // since the previous resume, e.g. resumes at 10000 and 25000 add 15000 ms.
        if (lastResumeTime > 0L) {
            totalStayTime += System.currentTimeMillis() - lastResumeTime;
        }
        lastResumeTime = System.currentTimeMillis();

        // Runs only when destroyed is set and isDestroyed is not; the two flags are tracked
        // separately.
        if (playerView != null && !isDestroyed && destroyed) {
            playerView.f();
        }

        // -1 means no flags were saved; any value from 0 up is reapplied. Throwable is swallowed,
        // so a null activity or window cannot break resume.
        if (systemUiVisibility > -1) {
            try {
                getActivity().getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_frag_detail_video;
    }
}
