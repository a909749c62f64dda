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

public class NewsDetailView extends BaseDetailFragment
                            implements AdTemplateView {

    public ImageView closeButton;
    public View bottomDivideLine;
    public String pageUrl;
    public FrameLayout commentScrollLayout;
    public DPCircleImage avatarView;
    public JsBridge interactiveAd;
    public FrameLayout adLayout;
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
    public int likeLayoutHeight;
    public FrameLayout adContainer;
    public LikeButtonView likeButton;
    public CommentLoader contentLoader;
    public ReportEvent firstAdSlot;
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
    public long maxPositionMs = 0L;
    public long lastResumeTime = 0L;
    public boolean isPlaying = false;
    public boolean destroyed = false;
    public boolean adShownFlag = false;
    public boolean backPressed = false;
    public int retryCount = 0;
    public boolean exitReported = false;
    public long totalStayTime = 0L;
    public final ErrorCallback syncDelay = new ErrorCallback(getPageContext()) {
        @Override
        public void onError(int code, String message, Throwable throwable) {
            if (NewsDetailView.isLoading(NewsDetailView.this)) {
                setRetryLayoutVisible(false);
                setErrorViewShow(true);
            }
        }
    };
    public DebouncedTouchListener syncRetries = new DebouncedTouchListener() {
        @Override
        public void onDebouncedClick(View v) {
            if (getAdHolder(NewsDetailView.this).retryBackoff == null) {
                return;
            }
            long l = getAdHolder(NewsDetailView.this).retryBackoff.getItemId();
            // liked either on the item itself or in the local like store
            boolean success = getAdHolder(NewsDetailView.this).retryBackoff.isLiked()
                                || LikeStore.getInstance().isLiked(l);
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
            ImageRequest request = new ImageRequest();
            request.setTime(l);
            request.setSuccess(!success);
            request.send();
            if (getPageState(NewsDetailView.this) != null &&
                    getPageState(NewsDetailView.this).isVideoOwner() &&
                    getAdHolder(NewsDetailView.this) != null &&
                    getAdHolder(NewsDetailView.this).batchSize != null &&
                    getAdHolder(NewsDetailView.this).batchSize.mListener != null) {
                if (shouldNotifyLike(NewsDetailView.this)) {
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

                    getAdHolder(NewsDetailView.this).batchSize.mListener.onDPNewsLike(map,
                            new FeedNativeData(getAdHolder(NewsDetailView.this).retryBackoff,
                                    getAdHolder(NewsDetailView.this).EventReporter));
                }
            }
        }

        @Override
        public boolean shouldConsume(View v, MotionEvent event) {
            return getPressHelper(NewsDetailView.this) != null && getPressHelper(NewsDetailView.this)
                        .onPress(v, getAdHolder(NewsDetailView.this).retryBackoff != null
                            && getAdHolder(NewsDetailView.this).retryBackoff.isLiked(), event);
        }
    };
}
