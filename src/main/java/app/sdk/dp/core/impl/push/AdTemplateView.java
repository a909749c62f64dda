/*
 * Builds a hidden push card that shows one feed item's cover, title and watch count, styled from
 * the push params, and opens the draw player when tapped. The constructor inflates the layout, so
 * bind can find the child views; bind stores the item, params and scene, creates the exposure
 * checker and renders. The card stays hidden until show makes it visible, and it hides itself
 * after the configured duration or after a tap.
 */
package app.sdk.dp.core.impl.push;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetInnerPushParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;
import com.bytedance.sdk.dp.core.view.DPRoundImageView;

import ad.codeid.AdCodeIdProvider;
import app.track.event.ComponentEventReporter;
import app.image.ImageLoader;
import app.image.ImageRequest;
import app.sdk.init.AppContextHolder;
import app.sdk.init.ViewExposureChecker;
import app.profile.model.FeedItem;
import app.profile.model.StringListRecord;
import app.cache.util.AppUtils;
import app.cache.util.ScreenUtils2;
import app.text.decrypt.StringDecrypt;

public class AdTemplateView extends FrameLayout {

    public FeedItem model;
    public String sceneId;
    public ViewExposureChecker controller;
    public DPWidgetInnerPushParams params;

    /**
     * Builds the view with the application context and binds it at once, so the returned view is
     * populated but still hidden.
     */
    public static AdTemplateView create(final DPWidgetInnerPushParams params, final FeedItem model,
                                        String sceneId) {
        AdTemplateView view = new AdTemplateView(AppContextHolder.getAppContext());
        view.bind(model, params, sceneId);
        return view;
    }

    public AdTemplateView(@NonNull Context context) {
        super(context);
        inflateLayout();
    }

    /**
     * Must run before show, renderContent or reportShown, since they read params or model; calling
     * it again replaces the checker and re-renders.
     */
    public void bind(final FeedItem model, final DPWidgetInnerPushParams params, String sceneId) {
        this.model = model;
        this.params = params;
        this.sceneId = sceneId;
        controller = new ViewExposureChecker(null, this.sceneId, StringDecrypt.decrypt2(new byte[]{}, 94), null);
        renderContent();
    }

    /**
     * mShowDuration goes to postDelayed, so it is in milliseconds; each call posts its own hide,
     * and an earlier pending hide is not cancelled.
     */
    public void show() {
        setVisibility(VISIBLE);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                AdTemplateView.this.clearAnimation();
                AdTemplateView.this.setVisibility(GONE);
            }
        }, params.mShowDuration);
    }

    public final void renderContent() {
        RelativeLayout container = findViewById(R.id.ttdp_push_layout);
        try {
            // background
            GradientDrawable drawable = ((GradientDrawable) container.getBackground());
            // Each radius is converted from dp to pixels; setCornerRadii expects eight values, two
            // per corner, and any failure here is swallowed, leaving the background as inflated.
            float[] radius = new float[params.mBackgroundRadius.length];
            for (int i = 0; i < params.mBackgroundRadius.length; i++) {
                radius[i] = ScreenUtils2.dp2px(params.mBackgroundRadius[i]);
            }
            drawable.setCornerRadii(radius);
            drawable.setColor(params.mBackgroundColor);
        } catch (Exception ignore) {
        }

        // cover
        DPRoundImageView coverTv = findViewById(R.id.ttdp_push_cover);
        String imageUrl = null;
        if (model.getCover() != null) {
            imageUrl = model.getCover();
        }
        // With no cover, falls back to the first tag's prefix, e.g. a null cover and tags [A, B]
        // uses A's prefix; with neither, the loader gets a null URL.
        if (imageUrl == null && model.getTags() != null && !model.getTags().isEmpty()) {
            imageUrl = ((StringListRecord) model.getTags().get(0)).getPrefix();
        }
        ImageRequest request = ImageLoader.with(AppContextHolder.getAppContext()).load(imageUrl);
        request.placeholder(StringDecrypt.decrypt2(new byte[]{}, 19));
        // RGB_565 stores two bytes per pixel instead of four, halving bitmap memory but dropping
        // alpha.
        request.config(Bitmap.Config.RGB_565);
        request.centerCrop();
        request.noCrossFade();
        request.into(coverTv);
        try {
            // Reads the even indices, the x value of each corner pair in top-left, top-right,
            // bottom-right, bottom-left order; a shorter array throws and the remaining corners
            // are left unset.
            coverTv.setCornerTopLeftRadius((int) params.mImageRadius[0]);
            coverTv.setCornerTopRightRadius((int) params.mImageRadius[2]);
            coverTv.setCornerBottomRightRadius((int) params.mImageRadius[4]);
            coverTv.setCornerBottomLeftRadius((int) params.mImageRadius[6]);
        } catch (Exception ignore) {
        }

        // title
        TextView titleTv = findViewById(R.id.ttdp_push_title);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleTv.getLayoutParams();
        titleTv.setLayoutParams(layoutParams);
        titleTv.setText(model.getTitle());
        titleTv.setTextSize(params.mTitleTextSize);
        titleTv.setTextColor(params.mTitleTextColor);
        Typeface titleTypeface = params.mTitleTypeface;
        if (titleTypeface != null) {
            titleTv.setTypeface(titleTypeface);
        }

        // watch text
        String watch = AppUtils.formatCount(model.getWatchCount(), 2) + StringDecrypt.decrypt2(new byte[]{}, 38);
        TextView watchTv = findViewById(R.id.ttdp_push_watch_text);
        watchTv.setText(watch);
        watchTv.setTextSize(params.mWatchTextSize);
        watchTv.setTextColor(params.mWatchTextColor);
        Typeface watchTypeface = params.mWatchTypeface;
        if (watchTypeface != null) {
            watchTv.setTypeface(watchTypeface);
        }
        // The watch label is always filled in but is shown only when mShowWatch is set.
        watchTv.setVisibility(params.mShowWatch ? VISIBLE : GONE);

        // click listener
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DPDrawPlayActivity.i1L1ilIlI(
                        model,
                        AdCodeIdProvider.getDrawSlotConfig().getCodeId(),
                        AdCodeIdProvider.getDrawSlotConfig().getSlotId(),
                        params.mScene,
                        params.mListener,
                        params.mAdListener
                );
                // 上报事件
                ComponentEventReporter.reportShow(
                        StringDecoder.decodeBytes(new byte[]{}, 245),
                        params.mComponentPosition, params.mScene, model, null
                );
                // Also reports through the exposure checker after the component report, then hides
                // the card as the timer in show would.
                reportShown();
                AdTemplateView.this.clearAnimation();
                AdTemplateView.this.setVisibility(GONE);
            }
        });
        // Every render ends hidden, so only show makes the card visible.
        setVisibility(GONE);
    }

    /**
     * Does nothing until bind has created the checker.
     */
    public final void reportShown() {
        if (controller != null) {
            controller.reportEvent(params.mScene);
        }
    }

    public final void inflateLayout() {
        // Attaches the inflated layout to this view, which the findViewById calls in renderContent
        // depend on.
        inflate(AppContextHolder.getAppContext(), R.layout.ttdp_push_view, this);
    }
}
