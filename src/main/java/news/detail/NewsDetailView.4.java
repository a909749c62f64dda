package news.detail;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;

import com.b.x.kUgN;
import com.bytedance.sdk.dp.IDPLuckListener;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.core.bunewsdetail.DPNewsStatusView;
import com.bytedance.sdk.dp.core.view.DPCircleImage;
import com.bytedance.sdk.dp.core.view.DPDetailVideoLayout;
import com.bytedance.sdk.dp.core.view.scroll.DPScrollerLayout;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;

import solvevik.core.impl.modules.common.ad.AdTrackEvent;
import solvevik.core.impl.modules.common.ad.AdViewStyler;
import solvevik.core.impl.modules.common.ad.NativeAdInfo;
import app.draw.ui.DrawCommentFragment2;
import solvevik.core.impl.modules.common.event.LayerEvent;
import app.content.feed.core.ResultSink.NewsBasePackage.BaseDetailFragment;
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
import java.util.HashMap;
import java.util.Map;

public class NewsDetailView extends BaseDetailFragment implements VideoStateListener {


    public FrameLayout adLayout;
    public DPCircleImage avatarView;
    public DrawCommentFragment2 contentLoader;
    public boolean isFinished;
    public TextView closeText;
    public TextView adTitleView;
    public DPDetailVideoLayout videoLayout;
    public int likeLayoutHeight;
    public FrameLayout adContainer2;
    public DetailListFragment fragment;
    public TextView descView;
    public ImageView adLogo;
    public DPScrollerLayout scrollerLayout;
    public DPPlayerView playerView;
    public DetailLoader detailLoader;
    public DPNewsStatusView statusView;
    public boolean isLoading = false;
    public boolean isPlaying = false;
    public long lastResumeTime = 0L;
    public boolean destroyed = false;
    public boolean adShown = false;
    public boolean adShown2 = false;
    public boolean backPressed = false;
    @NonNull
    public final NewsDetailParams params;

    public final boolean isCacheReady() {
        return params.feed.isReady();
    }

    // ===== BaseDetailFragment lifecycle =====
    @Override
    public void onVisible() {
        super.onVisible();
        int networkAdType = NetworkUtils.getNetworkType(getViewContext());
        syncMaxBytes.update(networkAdType, networkAdType);

        // If cache isn't ready yet, trigger fetch
        if (!isCacheReady()) {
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
        backPressed = false;
        AdLoaders.release(syncMaxBytes);
    }

    public final long getPlaybackPosition() {
        FeedItem video = params.feed;
        if (video != null && video.isValid()) {
            return params.feed.getId();
        }
        return params.startPosition;
    }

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
        if (player == null) return;

        player.setVideoListener(EventQueue);
        player.setLooping(false);

        // LayerListener for fullscreen/exit-fullscreen button
        player.setLayerListener(new LayerListener() {
            @Override
            public void onLayerEvent(LayerEvent stateEntity) {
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
        if (info == null) return;

        // Close icon at the end of the close text
        Drawable closeDrawable = getViewResources().getDrawable(R.drawable.ttdp_close);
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
        if (params.feed.getAuthor() != null) {
            map.put(kUgN.ILLl111IL(new byte[]{}, 84), params.feed.getAuthor().getName());
        }
        map.put(garteVia.il1lIill.ILLlLIllLl1l.ILLl111IL.ILLl111IL.ILLl111IL.ILLl111IL(new byte[]{}, 28), params.feed.isReady());
        map.put(garteVia.il1lIill.ILLlLIllLl1l.ILLl111IL.ILLl111IL.ILLl111IL.ILLl111IL(new byte[]{}, 69), params.feed.getCoverUrl());

        if (params != null && params.widgetParams != null && params.widgetParams.mListener != null && params.feed != null) {
            params.widgetParams.mListener.onDPVideoContinue(map);
            AdLogger.log(kUgN.ILLl111IL(new byte[]{}, 77), garteVia.il1lIill.ILLlLIllLl1l.ILLl111IL.ILLl111IL.ILLl111IL.ILLl111IL(new byte[]{}, 92) + map.toString());
        }

        IDPLuckListener customCallback = GlobalSettings.luckListener;
        if (customCallback != null) {
            customCallback.onDPVideoContinue(map);
        }
    }

}
