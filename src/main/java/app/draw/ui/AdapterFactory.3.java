package app.draw.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.core.view.DPDrawCoverView;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.like.DPLikeButton;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;

import app.net.response.DataResponse;
import app.profile.model.FeedItem;
import app.profile.model.LazyJsonItem;
import app.session3.AppServiceFacade;
import app.session3.ResultCallback;
import app.text.decrypt.StringDecrypt;
import ad.cache.AdCacheManager;
import ad.cache.AdItem;
import ad.cache.EventReporter;
import ad.cache.ReportEvent;

import java.util.HashMap;
import java.util.Map;

// Draw-feed item: wires the ad video listener, loads video info and resets the player and cover.
// Accessors such as getHolder, getPlayerView, coverIcon and threadPriority are declared with the
// rest of the class.
public class AdapterFactory extends AppInfo<FeedItem> {
    public int pageIndex;
    public String itemId;
    public ReportEvent videoInfo;
    public AdItem adItem;
    public AdItem boundItem;
    public int playState = 0;
    public volatile boolean active = false;
    public volatile boolean isAttached = false;
    public boolean isHidden = false;
    public boolean isDestroyed = false;
    public FeedItem item;

    public DPPlayerView playerView;
    public ImageView playIcon;
    public DPDrawCoverView coverView;
    public TextView timeView;
    public ImageView itemData;
    public DPLikeButton likeButton;
    public DPErrorView errorView;
    public View contentView;

    /**
     * 为广告设置播放监听，并把播放事件转发给外部广告监听器
     */
    public final void attachVideoListener() {
        if (boundItem == null) {
            return;
        }

        Map extras = boundItem.getExtras();
        boundItem.setVideoListener(new AdItem.AdItemVideoListener() {
            private boolean started = false;
            @Override
            public void onPlayStart() {
                started = true;
                if (AdapterFactory.getHolder(AdapterFactory.this) != null
                        && AdapterFactory.getHolder(AdapterFactory.this).getState() == AdapterFactory.getTargetState(AdapterFactory.this)){
                    EventReporter.getInstance().reportError(AdapterFactory.threadPriority(AdapterFactory.this));
                }
                if (AdCacheManager.getInstance().listenerCache != null && AdapterFactory.threadPriority(AdapterFactory.this) != null){
                    Map<String,Object> map = new HashMap<>();


                    map.put(StringDecrypt.decrypt2(new byte[]{}, 151),AdapterFactory.threadPriority(AdapterFactory.this).getLabel());
                    map.put(StringDecrypt.decrypt2(new byte[]{}, 207),AdapterFactory.syncLimit(AdapterFactory.this).getValue());
                    if (extras != null) {
                        map.putAll(extras);
                    }

                    IDPAdListener idpAdListener = AdCacheManager.getInstance().listenerCache.get(AdapterFactory.threadPriority(AdapterFactory.this).getLevel());
                    if (idpAdListener != null && AdapterFactory.getHolder(AdapterFactory.this) != null
                            && AdapterFactory.getHolder(AdapterFactory.this).getState() == AdapterFactory.getTargetState(AdapterFactory.this)){
                        idpAdListener.onDPAdPlayStart(map);
                    }
                }
            }

            @Override
            public void onPlayPause() {
                EventReporter.getInstance().reportCancel(AdapterFactory.threadPriority(AdapterFactory.this));
                if (AdCacheManager.getInstance().listenerCache != null && AdapterFactory.threadPriority(AdapterFactory.this) != null){
                    Map<String,Object> map = new HashMap<>();
                    map.put(StringDecoder.decodeBytes(new byte[]{}, 42),AdapterFactory.threadPriority(AdapterFactory.this).getLabel());
                    map.put(StringDecrypt.decrypt2(new byte[]{}, 77),AdapterFactory.syncLimit(AdapterFactory.this).getValue());
                    if (extras != null) {
                        map.putAll(extras);
                    }

                    IDPAdListener idpAdListener = AdCacheManager.getInstance().listenerCache.get(AdapterFactory.threadPriority(AdapterFactory.this).getLevel());
                    if (idpAdListener != null){
                        idpAdListener.onDPAdPlayPause(map);
                    }
                }
            }

            @Override
            public void onPlayContinue() {
                if (AdapterFactory.getHolder(AdapterFactory.this) != null
                        && AdapterFactory.getHolder(AdapterFactory.this).getState() == AdapterFactory.getTargetState(AdapterFactory.this)){
                    EventReporter.getInstance().reportPause(AdapterFactory.threadPriority(AdapterFactory.this));
                }
                if (AdCacheManager.getInstance().listenerCache != null && started){
                    if (AdapterFactory.threadPriority(AdapterFactory.this) != null) {
                        Map<String,Object> map = new HashMap<>();
                        map.put(StringDecoder.decodeBytes(new byte[]{}, 63),AdapterFactory.threadPriority(AdapterFactory.this).getLabel());
                        map.put(StringDecoder.decodeBytes(new byte[]{}, 17),AdapterFactory.syncLimit(AdapterFactory.this).getValue());
                        if (extras != null) {
                            map.putAll(extras);
                        }

                        IDPAdListener idpAdListener = AdCacheManager.getInstance().listenerCache.get(AdapterFactory.threadPriority(AdapterFactory.this).getLevel());
                        if (idpAdListener != null && AdapterFactory.getHolder(AdapterFactory.this) != null
                                && AdapterFactory.getHolder(AdapterFactory.this).getState() == AdapterFactory.getTargetState(AdapterFactory.this)){
                            idpAdListener.onDPAdPlayContinue(map);
                        }
                    }
                }
            }

            @Override
            public void onPlayComplete() {
                if (AdapterFactory.getHolder(AdapterFactory.this) != null
                        && AdapterFactory.getHolder(AdapterFactory.this).getState() == AdapterFactory.getTargetState(AdapterFactory.this)){
                    EventReporter.getInstance().reportOpen(AdapterFactory.threadPriority(AdapterFactory.this));
                }
                if (AdCacheManager.getInstance().listenerCache != null && AdapterFactory.threadPriority(AdapterFactory.this) != null){
                    Map<String,Object> map = new HashMap<>();
                    map.put(StringDecrypt.decrypt2(new byte[]{}, 46),AdapterFactory.threadPriority(AdapterFactory.this).getLabel());
                    map.put(StringDecoder.decodeBytes(new byte[]{}, 110),AdapterFactory.syncLimit(AdapterFactory.this).getValue());
                    if (extras != null) {
                        map.putAll(extras);
                    }

                    IDPAdListener idpAdListener = AdCacheManager.getInstance().listenerCache.get(AdapterFactory.threadPriority(AdapterFactory.this).getLevel());
                    if (idpAdListener != null && AdapterFactory.getHolder(AdapterFactory.this) != null
                            && AdapterFactory.getHolder(AdapterFactory.this).getState() == AdapterFactory.getTargetState(AdapterFactory.this)){
                        idpAdListener.onDPAdPlayComplete(map);
                    }
                }
            }

            @Override
            public void onProgressUpdate(long position, long duration) {

            }

            @Override
            public void onBufferUpdate(int position, int duration) {

            }

            @Override
            public void onError() {
            }

            @Override
            public void onPrepare() {

            }
        });
    }

    /**
     * 加载短剧信息，成功后设置播放地址，失败时展示错误页
     */
    public final void loadVideoInfo() {
        if (item == null || item.getPayload() == null) {
            errorView.ILLlLIllLl1l(true);
            refreshCover();
            return;
        }
        AppServiceFacade.getInstance().requestFeed(itemId, item.getPayload(),
                new ResultCallback<DataResponse>() {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        boolean isCorrectFeed = false;
                        try {
                            LazyJsonItem videoItem = dataResponse.getData();
                            if (AdapterFactory.coverIcon(AdapterFactory.this) != null && videoItem != null && videoItem.getLabel() != null && videoItem.getJson() != null) {
                                if (AdapterFactory.coverIcon(AdapterFactory.this).getVideoItem() == null
                                        || TextUtils.isEmpty(AdapterFactory.coverIcon(AdapterFactory.this).getVideoItem().getLabel())
                                        || videoItem.getLabel().equals(AdapterFactory.coverIcon(AdapterFactory.this).getVideoItem().getLabel())) {
                                    isCorrectFeed = true;
                                    AdapterFactory.coverIcon(AdapterFactory.this).setVideoItem(videoItem);
                                    AdapterFactory.getPlayerView(AdapterFactory.this).garteVia();
                                    AdapterFactory.getPlayerView(AdapterFactory.this).setUrl(AdapterFactory.coverIcon(AdapterFactory.this).getVideoItem());
                                    AdapterFactory.getErrorView(AdapterFactory.this).ILLlLIllLl1l(false);
                                    AdapterFactory.refreshLike(AdapterFactory.this);
                                    if (AdapterFactory.getHolder(AdapterFactory.this) != null) {
                                        AdapterFactory.getHolder(AdapterFactory.this).onItemLoaded(videoItem);
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            isCorrectFeed = false;
                        }
                        if (!isCorrectFeed) {
                            AdapterFactory.getErrorView(AdapterFactory.this).ILLlLIllLl1l(true);
                            AdapterFactory.showError(AdapterFactory.this);
                        }
                    }

                    @Override
                    public void onError(int code, String msg, @Nullable DataResponse dataResponse) {
                        AdapterFactory.getErrorView(AdapterFactory.this).ILLlLIllLl1l(true);
                        AdapterFactory.showError(AdapterFactory.this);
                    }
                });
    }

    /**
     * 重置播放器和封面状态
     */
    public final void resetPlayer() {
        isHidden = false;
        playerView.iiL11iLI1iI1L();
        playIcon.clearAnimation();
        coverView.clearAnimation();
        refreshCover();
    }
}
