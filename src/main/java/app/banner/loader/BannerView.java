/*
 * Builds a banner card that shows one feed item's cover, title and like count, or an empty
 * placeholder when no item is given. The constructor inflates the layout, and then bindData stores
 * the item, params and scene key, makes an exposure checker and calls bindViews to fill and style
 * the child views. A click on the card or on the placeholder opens DPDrawPlayActivity, reports
 * through ComponentEventReporter and runs handleClick. handleClick notifies the checker and the
 * params listener. Attaching the view to a window tells the listener the item was shown.
 */
package app.banner.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ad.codeid.AdCodeIdProvider;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.sdk.init.AppContextHolder;
import app.sdk.init.ViewExposureChecker;
import app.profile.model.FeedItem;
import app.track.event.ComponentEventReporter;
import app.cache.util.AppUtils;
import app.cache.util.DebugLog;
import app.cache.util.ScreenUtils2;
import app.text.decrypt.StringDecrypt;
import com.bytedance.sdk.dp.DPWidgetBannerParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.view.DPCornerFrameLayout;
import com.protect.strings.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * 小banner视图
 */
public class BannerView extends FrameLayout {
    /**
     * May be null, and bindViews then shows the empty placeholder instead of the content
     * container.
     */
    @Nullable
    public FeedItem item;

    public DPWidgetBannerParams params;
    /**
     * Made again on every bindData call with the current scene key, and handleClick reports the
     * scene through it.
     */
    public ViewExposureChecker controller;
    public String sceneKey;


    /**
     * Inflates at once, so the child views exist before bindData looks them up with findViewById.
     */
    public BannerView(@NonNull Context context) {
        super(context);
        inflateLayout();
    }

    /**
     * Uses the application context, not a caller's context, and binds at once so the returned view
     * is ready to add.
     */
    public static BannerView create(DPWidgetBannerParams params, FeedItem item, String sceneKey) {
        BannerView view = new BannerView(AppContextHolder.getAppContext());
        view.bindData(item, params, sceneKey);
        return view;
    }

    /**
     * Both click paths in bindViews call this. The listener click fires only when params, its
     * listener and the item are all present, so a click on the placeholder (item null) sends no
     * onDPClick.
     */
    public final void handleClick() {
        if (controller != null) {
            controller.reportEvent(params.mScene);
        }
        if (params != null && params.mListener != null && item != null) {
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecrypt.decrypt2(new byte[]{}, 72), item.getId());
            params.mListener.onDPClick(map);
        }
    }

    /**
     * Must run after construction because bindViews looks up the inflated children. Calling it
     * again rebinds every view and replaces the checker.
     */
    public void bindData(FeedItem item, DPWidgetBannerParams params, String sceneKey) {
        this.item = item;
        this.params = params;
        this.sceneKey = sceneKey;
        controller = new ViewExposureChecker(null, sceneKey, StringDecrypt.decrypt2(new byte[]{}, 200), null);
        bindViews();
    }


    /**
     * 加载自定义布局
     */
    public final void inflateLayout() {
        View.inflate(AppContextHolder.getAppContext(), R.layout.ttdp_banner_view, this);
    }

    /**
     * 绑定数据
     */
    public final void bindViews() {
        // 根布局
        DPCornerFrameLayout contentLayout = findViewById(R.id.ttdp_banner_layout);
        FrameLayout emptyView = findViewById(R.id.ttdp_banner_empty_view);
        RelativeLayout contentLayout1 = findViewById(R.id.ttdp_banner_content_container);


        // 设置圆角
        try {
            // Each corner value in params is in dp and is turned into pixels by
            // ScreenUtils2.dp2px. Any exception here, such as a null radius array, is only
            // printed, so binding goes on without rounded corners.
            float[] radii = new float[params.mRadius.length];
            for (int i = 0; i < params.mRadius.length; i++) {
                radii[i] = ScreenUtils2.dp2px(params.mRadius[i]);
            }
            contentLayout.setRadius(radii);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no item, the placeholder is shown and the content container is hidden, so only the
        // placeholder can take a click.
        if (item == null) {
            emptyView.setVisibility(VISIBLE);
            contentLayout1.setVisibility(GONE);
            emptyView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the player with a null item, the code and slot ids from the draw slot
                    // config, and the scene and listeners from params.
                    DPDrawPlayActivity.Ili1IlIlLL(
                        null, AdCodeIdProvider.getDrawSlotConfig().getCodeId(), AdCodeIdProvider.getDrawSlotConfig().getSlotId(),
                        params.mScene, params.mListener, params.mAdListener
                    );
                    handleClick();
                    ComponentEventReporter.reportShow(StringDecoder.decodeBytes(new byte[]{}, 143), params.mComponentPosition, params.mScene, null, null);
                }
            });
        } else {
            emptyView.setVisibility(GONE);
            contentLayout1.setVisibility(VISIBLE);


            // 封面图
            ImageView coverLayout = findViewById(R.id.ttdp_banner_cover);
            String coverImg = null;
            // The cover URL falls back to the first image-list entry's prefix when the item has no
            // cover image. If both are missing, the load gets null.
            if (item.getCoverImage() != null) {
                coverImg = item.getCoverImage().getUrl();
            }
            if (coverImg == null && item.getImageList() != null && !item.getImageList().isEmpty()) {
                coverImg = item.getImageList().get(0).getPrefix();
            }
            ImageRequest request = ImageLoader.getInstance(AppContextHolder.getAppContext()).load(coverImg);
            request.placeholder(StringDecoder.decodeBytes(new byte[]{}, 158));
            // RGB_565 uses two bytes per pixel instead of four, which halves the bitmap memory but
            // drops alpha.
            request.setBitmapConfig(Bitmap.Config.RGB_565);
            request.enableCache();
            request.prepare();
            request.into(coverLayout);


            // title
            LinearLayout titleLayout = findViewById(R.id.ttdp_banner_title_layout);
            RelativeLayout.LayoutParams titleLayoutLp = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
            // 0xb3000000 is black with alpha 0xb3 (179 of 255, about 70% opacity), and it fades to
            // 0, which is fully transparent.
            int startColor = 0xb3000000;
            int endColor = 0;
            int[] colors = {startColor, endColor};
            // Gravity 2 pins the title strip to the bottom with the dark end at the bottom. Any
            // other value pins it to the top with the dark end at the top, so the dark edge sits
            // on the card's outer edge.
            if (params.mTitleGravity == 2) {
                titleLayoutLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                titleLayout.setBackgroundDrawable(gradientDrawable);
            } else {
                titleLayoutLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                titleLayout.setBackgroundDrawable(gradientDrawable);
            }

            // 标题
            TextView titleView = findViewById(R.id.ttdp_banner_title);
            LinearLayout.LayoutParams titleLp = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            // Only the left margin comes from params; the top, right and bottom margins are zero.
            titleLp.setMargins(ScreenUtils2.dp2px(params.mTitleLeftMargin), 0, 0, 0);
            titleView.setLayoutParams(titleLp);
            titleView.setText(item.getTitle());
            // TextView.setTextSize(float) reads the value in sp.
            titleView.setTextSize(params.mTitleTextSize);
            titleView.setTextColor(params.mTitleTextColor);
            if (params.mTitleTypeface != null) {
                titleView.setTypeface(params.mTitleTypeface);
            }

            // 几个赞
            TextView upTextView = findViewById(R.id.ttdp_banner_up_text);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) upTextView.getLayoutParams();
            // A fixed 16dp gap separates the count from the title, and the right margin comes from
            // params.
            layoutParams.setMargins(ScreenUtils2.dp2px(16.0F), 0, ScreenUtils2.dp2px(params.mTitleRightMargin), 0);
            upTextView.setLayoutParams(layoutParams);
            long count = item.getCount();
            // The count is formatted by AppUtils.formatCount with argument 2, and a decoded suffix
            // is appended.
            String likeAmount = AppUtils.formatCount(count, 2) + StringDecoder.decodeBytes(new byte[]{}, 181);
            upTextView.setText(likeAmount);
            upTextView.setTextSize(params.mUpTextSize);
            upTextView.setTextColor(params.mUpTextColor);
            if (params.mUpTypeface != null) {
                upTextView.setTypeface(params.mUpTypeface);
            }
            // When mShowUp is false the view is gone, although its text and style are still set
            // above.
            upTextView.setVisibility(params.mShowUp ? View.VISIBLE : View.GONE);


            // 跳转到沉浸式播放
            this.setOnClickListener(view -> {
                // A card click opens the player with this item, reports with the item, then calls
                // handleClick. The listener click fires here because item is non-null.
                DPDrawPlayActivity.Ili1IlIlLL(
                    item, AdCodeIdProvider.getDrawSlotConfig().getCodeId(), AdCodeIdProvider.getDrawSlotConfig().getSlotId(),
                    params.mScene, params.mListener, params.mAdListener
                );
                ComponentEventReporter.reportShow(StringDecoder.decodeBytes(new byte[]{}, 120), params.mComponentPosition, params.mScene, item, null);

                handleClick();
            });
        }
    }

    /**
     * Every attach, including a reattach after a detach, sends onDPClientShow with the item id
     * when params, its listener and the item are present. With no item, nothing is sent.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 99));
        if (params != null && params.mListener != null && item != null) {
            // 回报上层应用显示事件
            Map<String, Object> map = new HashMap<>();
            map.put(StringDecrypt.decrypt2(new byte[]{}, 146), item.getId());
            params.mListener.onDPClientShow(map);
        }
    }

    /**
     * Only logs; the listener gets no call on detach.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DebugLog.log(StringDecrypt.decrypt2(new byte[]{}, 204));
    }
}
