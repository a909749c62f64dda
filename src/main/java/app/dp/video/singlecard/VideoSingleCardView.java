/*
 * Builds a FrameLayout card that shows one feed item in one of two layouts: a news-style row when
 * style is 1, and a cover image with a title for any other value. create and bind store style,
 * item, params and tag in public fields, then call refresh, which renders the chosen layout and
 * creates the exposure helper once. Both renderers swap in a freshly inflated layout and show a
 * placeholder when the item is null. Otherwise they install a click listener that opens the
 * player, reports the card event, passes the scene to the helper and hands the item's group id to
 * the params listener. Attaching to a window logs and sends that listener a show callback with the
 * same id.
 */
package app.dp.video.singlecard;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.text.codec.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;

import app.config.NewsConfig;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.sdk.init.AppContextHolder;
import app.sdk.init.ViewExposureChecker;
import app.profile.model.FeedItem;
import app.profile.model.StringListRecord;
import app.track.event.ComponentEventReporter;
import app.cache.util.AppUtils;
import app.cache.util.DebugLog;
import app.text.decrypt.StringDecrypt;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class VideoSingleCardView extends FrameLayout {

    /**
     * Must be set by bind before any click, because openPlayer and reportCardEvent read its fields
     * directly.
     */
    @NonNull
    public DPWidgetVideoSingleCardParams params;
    /**
     * render treats 1 as news and every other value, including the default 0, as video.
     * initAdRequest, openPlayer and reportCardEvent branch on 0 instead, so a value of 2 renders
     * like video but takes their non-zero branches.
     */
    public int style = 0;
    public FeedItem item;
    public String tag;
    /**
     * Created lazily by initAdRequest and kept for the life of the view; click handlers use it
     * only when it is non-null.
     */
    public ViewExposureChecker adRequest;

    public VideoSingleCardView(@NonNull Context context) {
        super(context);
    }

    /**
     * 创建单列卡片视图
     *
     * @param style  卡片样式，1：新闻样式
     * @param item   视频或者资讯数据
     * @param params 单列卡片参数
     */
    public static VideoSingleCardView create(DPWidgetVideoSingleCardParams params, FeedItem item, int style, String tag) {
        // Uses the application context, so the view and every layout it inflates resolve resources
        // against the application rather than an activity.
        VideoSingleCardView view = new VideoSingleCardView(AppContextHolder.getAppContext());
        // bind ends in refresh, so the returned view is already rendered.
        view.bind(style, item, params, tag);
        return view;
    }

    /**
     * Does nothing once adRequest exists, so a later bind with another style or tag keeps the
     * helper built on the first refresh. The scene string starts from a default that only styles 0
     * and 1 replace.
     */
    public final void initAdRequest() {
        if (adRequest == null) {
            String adScene = StringDecrypt.decrypt(new byte[]{}, 90);
            if (style == 0) {
                adScene = StringDecrypt.decrypt(new byte[]{}, 250);
            } else if (style == 1) {
                adScene = StringDecoder.decode(new byte[]{}, 61);
            }
            adRequest = new ViewExposureChecker(null, tag, adScene, null);
        }
    }

    /**
     * 绑定视频或者资讯数据
     *
     * @param item   视频或者资讯数据
     * @param params 单列卡片参数
     * @param style  卡片样式，1：新闻样式
     */
    public void bind(int style, FeedItem item, @NonNull DPWidgetVideoSingleCardParams params, String tag) {
        // Fields are assigned before refresh because render and initAdRequest read these fields,
        // not the arguments.
        this.style = style;
        this.item = item;
        this.params = params;
        this.tag = tag;
        refresh();
    }

    /**
     * 打开详情
     */
    public final void openPlayer() {
        // Style 0 uses one launch method and every other value, including 1, uses the other; both
        // get the same item and the same settings from params.
        if (style == 0) {
            DPDrawPlayActivity.iLLlIii(this.item, this.params.mVideoCardInnerAdCodeId,
                    this.params.mVideoCardInnerNativeAdCodeId, this.params.mScene, this.params.mListener,
                    this.params.mAdListener, this.params.mReportTopPadding);
        } else {
            DPDrawPlayActivity.ILl1Ii1L1Liii(this.item, this.params.mVideoCardInnerAdCodeId,
                    this.params.mVideoCardInnerNativeAdCodeId, this.params.mScene, this.params.mListener,
                    this.params.mAdListener, this.params.mReportTopPadding);
        }

        // Runs after the launch on every call, including clicks on the empty placeholder where
        // item is null.
        reportCardEvent();
    }

    /**
     * 渲染新闻样式
     */
    public final void renderNewsStyle() {
        // Clearing the children first stops repeated refreshes from stacking one inflated layout
        // on top of another.
        removeAllViews();
        View.inflate(AppContextHolder.getAppContext(), R.layout.ttdp_video_single_card_news_view, this);
        FrameLayout emptyView = findViewById(R.id.ttdp_video_single_card_empty_view);
        LinearLayout emptyContent = findViewById(R.id.ttdp_video_single_card_content_container);
        // With no item only the placeholder is shown. Its click still opens the player, with a
        // null item, but skips the scene report and the listener callback.
        if (this.item == null) {
            emptyView.setVisibility(VISIBLE);
            emptyContent.setVisibility(GONE);
            emptyView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPlayer();
                }
            });
            return;
        }
        emptyView.setVisibility(GONE);
        emptyContent.setVisibility(VISIBLE);

        DPRoundImageView ivCover = findViewById(R.id.ttdp_video_single_card_news_cover);
        ImageView ivPlay = findViewById(R.id.ttdp_video_single_card_news_play);
        TextView tvTitle = findViewById(R.id.ttdp_video_single_card_news_title);
        TextView tvDuration = findViewById(R.id.ttdp_video_single_card_news_duration);
        TextView tvBottom = findViewById(R.id.ttdp_video_single_card_news_other);

        if (this.item == null) {
            return;
        }
        // The cover image URL wins; otherwise the first image-list entry is used; if both are
        // missing, a null URL is still passed to load.
        String coverUrl = null;
        if (this.item.getCoverImage() != null) {
            coverUrl = this.item.getCoverImage().getUrl();
        }
        if (coverUrl == null && this.item.getImageList() != null && !this.item.getImageList().isEmpty()) {
            coverUrl = ((StringListRecord) this.item.getImageList().get(0)).getUrl();
        }

        ImageRequest imageRequest = ImageLoader.with(AppContextHolder.getAppContext()).load(coverUrl);
        imageRequest.tag(StringDecoder.decode(new byte[]{}, 89));
        // RGB_565 stores 2 bytes per pixel instead of the 4 used by ARGB_8888, halving bitmap
        // memory at the cost of alpha.
        imageRequest.config(Bitmap.Config.RGB_565);
        imageRequest.fit();
        // The ImageView scale type is set to match the request, so crop fills the frame while
        // inside shows the whole image, both driven by one NewsConfig flag.
        if (!NewsConfig.getInstance().isCoverCenterInside()) {
            imageRequest.centerCrop();
            ivCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageRequest.centerInside();
            ivCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        imageRequest.into(ivCover);
        ivCover.setCornerRadius(NewsConfig.getInstance().getCoverRadius());

        // These flags only ever hide views. Because each render inflates a new layout, hidden
        // views return to their layout defaults on the next refresh.
        if (this.params != null) {
            if (this.params.mIsHidePlay) {
                ivPlay.setVisibility(View.GONE);
            }
            if (this.params.mIsHideTitle) {
                tvTitle.setVisibility(View.GONE);
            }
        }

        tvTitle.setText(this.item.getTitle());
        tvDuration.setText(AppUtils.formatDuration(this.item.getVideoDuration()));

        SimpleDateFormat videoDurationFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, 224));
        StringBuilder builder = new StringBuilder();

        // The bottom line is built from fixed pieces, then the author name plus a separator only
        // when the name is non-empty, then the item's bottom text.
        builder.append(StringDecoder.decode(new byte[]{}, 3));
        builder.append(StringDecoder.decode(new byte[]{}, 125));
        if (this.item.getUserInfo() != null && !TextUtils.isEmpty(this.item.getUserInfo().getName())) {
            builder.append(this.item.getUserInfo().getName());
            builder.append(StringDecrypt.decrypt(new byte[]{}, 39));
        }
        builder.append(this.item.getBottomText());
        builder.append(StringDecrypt.decrypt(new byte[]{}, 211));

        if (this.params != null && this.params.mIsHideBottomInfo) {
            tvBottom.setVisibility(View.GONE);
        }

        // The text is set even when the view was hidden above.
        tvBottom.setText(builder.toString());

        // This replaces any click listener set earlier on the card. openPlayer already reports the
        // card event; the helper and the listener are called after it, with the group id under a
        // fixed key.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayer();

                if (adRequest != null) {
                    adRequest.reportEvent(params.mScene);
                }

                if (params != null && params.mListener != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put(StringDecrypt.decrypt(new byte[]{}, 237), item.getGroupId());
                    params.mListener.onDPClick(map);
                }
            }
        });
    }

    /**
     * render runs before initAdRequest, so on the first bind the helper does not exist yet while
     * rendering. The click handlers read adRequest when clicked, so they still see it.
     */
    public final void refresh() {
        render();

        initAdRequest();
    }

    /**
     * 渲染视频样式
     */
    public final void renderVideoStyle() {
        // Follows the same steps as renderNewsStyle, except the cover is always center-cropped and
        // there is no duration or bottom line.
        removeAllViews();
        View.inflate(AppContextHolder.getAppContext(), R.layout.ttdp_video_single_card_view, this);
        FrameLayout emptyView = findViewById(R.id.ttdp_video_single_card_empty_view);
        FrameLayout emptyContent = findViewById(R.id.ttdp_video_single_card_content_container);
        if (this.item == null) {
            emptyView.setVisibility(VISIBLE);
            emptyContent.setVisibility(GONE);
            emptyView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPlayer();
                }
            });
            return;
        }
        emptyView.setVisibility(GONE);
        emptyContent.setVisibility(VISIBLE);

        ImageView ivCover = findViewById(R.id.ttdp_video_single_card_iv);
        TextView tvTitle = findViewById(R.id.ttdp_video_single_card_tv);
        RelativeLayout tvTitleBg = findViewById(R.id.ttdp_video_single_card_tv_bg);
        ImageView ivPlay = findViewById(R.id.ttdp_video_single_card_play);
        if (this.item == null) {
            return;
        }
        String coverUrl = null;
        if (this.item.getCoverImage() != null) {
            coverUrl = this.item.getCoverImage().getUrl();
        }
        if (coverUrl == null && this.item.getImageList() != null && !this.item.getImageList().isEmpty()) {
            coverUrl = ((StringListRecord) this.item.getImageList().get(0)).getUrl();
        }
        ImageRequest imageRequest = ImageLoader.with(AppContextHolder.getAppContext()).load(coverUrl);
        imageRequest.tag(StringDecoder.decode(new byte[]{}, 191));
        imageRequest.config(Bitmap.Config.RGB_565);
        imageRequest.fit();
        imageRequest.centerCrop();
        imageRequest.into(ivCover);

        if (this.params != null) {
            if (this.params.mIsHidePlay) {
                ivPlay.setVisibility(View.GONE);
            }
            if (this.params.mIsHideTitle) {
                // The title's background container is hidden with it so no empty bar remains over
                // the cover.
                tvTitle.setVisibility(View.GONE);
                tvTitleBg.setVisibility(View.GONE);
            }
        }
        tvTitle.setText(this.item.getTitle());

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayer();

                if (adRequest != null) {
                    adRequest.reportEvent(params.mScene);
                }

                if (params != null && params.mListener != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put(StringDecrypt.decrypt(new byte[]{}, 62), item.getGroupId());
                    params.mListener.onDPClick(map);
                }
            }
        });
    }

    /**
     * 上报卡片事件
     */
    public final void reportCardEvent() {
        // The event name has a default that is replaced only for style 0. The name goes to
        // reportShow with the position and scene from params and the current item.
        String event = StringDecoder.decode(new byte[]{},
                83);
        if (this.style == 0) {
            event = StringDecoder.decode(new byte[]{}, 153);
        }
        ComponentEventReporter.reportShow(event, this.params.mComponentPosition, this.params.mScene, this.item, null);
    }

    /**
     * Only rebuilds the view tree; call refresh instead when the exposure helper must also exist.
     */
    public final void render() {
        // 样式 1 为新闻样式，其余为视频样式
        if (this.style == 1) {
            renderNewsStyle();
        } else {
            renderVideoStyle();
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Runs on every attach, so a card detached and reattached, as in a scrolling list, sends
        // the listener one show callback per attach.
        super.onAttachedToWindow();

        DebugLog.log(StringDecoder.decode(new byte[]{}, 202));

        // The callback is skipped for an empty card, since there is no group id to send.
        if (this.params != null && this.params.mListener != null && item != null) {
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecoder.decode(new byte[]{}, 180), item.getGroupId());
            this.params.mListener.onDPClientShow(map);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Detaching only logs; the helper, the click listener and the bound data stay in place for
        // a later attach.
        super.onDetachedFromWindow();
        DebugLog.log(StringDecrypt.decrypt(new byte[]{}, 124));
    }
}
