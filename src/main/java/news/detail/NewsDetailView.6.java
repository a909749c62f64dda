package news.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.strings.codec.StringDecoder;
import com.bytedance.sdk.dp.core.bunewsdetail.DPNewsRelatedView;
import com.bytedance.sdk.dp.core.view.DPDetailVideoLayout;
import com.bytedance.sdk.dp.core.view.scroll.DPScrollerLayout;
import com.bytedance.sdk.dp.core.vod.DPPlayerView;
import app.content.feed.core.ResultSink.NewsBasePackage.BaseDetailFragment;
import app.draw.ui.DrawCommentFragment2;
import app.gesture.event.TypedEvent;
import ad.cache.AdItem;
import ad.cache.EventReporter;
import ad.cache.ReportEvent;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsDetailView extends BaseDetailFragment implements VideoStateListener {

    public BaseFragment activity;
    public boolean backPressed = false;
    public TextView toggleButton;
    public FrameLayout adLayout;
    public ImageView adBackground;
    public ImageView closeButton;
    public TextView titleView;
    public TextView fullAdButtonText;

    public TextView emptyView;
    public DPScrollerLayout scrollerLayout;
    public DPNewsRelatedView relatedView;
    public DPDetailVideoLayout videoLayout;

    public DrawCommentFragment2 contentLoader;
    public DPPlayerView playerView;

    public boolean isLoading = false;

    public ReportEvent firstAdSlot;
    public ReportEvent relatedAdSlot;

    public final void bindAdItem(AdItem adItem) {
        if (adItem == null) {
            return;
        }
        try {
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
            allViews.add(adLayout);
            List<View> actionViews = new ArrayList<>();
            actionViews.add(fullAdButtonText);
            final Map currentExtras = adItem.getExtras();
            adItem.bindClickViews(adLayout, allViews, actionViews, new AdItem.AdItemClickListener() {
                @Override
                public void onShow(AdItem adItem) {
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
        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && mList != null) {
            relatedView.ILLlLIllLl1l(mList);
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

}
