/*
 * Shows a tappable bubble card: a rounded, tinted container with an optional icon and a title that
 * opens the draw-style play screen and reports events when clicked. The static create method
 * builds the view on the application context, the constructor inflates the layout, and bind then
 * applies the parameters and installs the click listener. The listener reads params and
 * exposureChecker at tap time through the static getters, so both come from the most recent bind.
 */
package app.bubble.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.DPWidgetBubbleParams;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.act.DPDrawPlayActivity;

import ad.codeid.AdCodeIdProvider;
import app.cache.util.ScreenUtils2;
import app.track.event.ComponentEventReporter;
import app.sdk.init.AppContextHolder;
import app.sdk.init.ViewExposureChecker;
import app.text.decrypt.StringDecrypt;

/**
 * 气泡 View
 */
public class BubbleView extends FrameLayout {

    /**
     * Set by bind; scene, listeners and component position are read from it at tap time rather
     * than copied when bound.
     */
    public DPWidgetBubbleParams params;
    /**
     * Replaced on every bind and built with the current sceneId, so it must be created after
     * sceneId is assigned.
     */
    public ViewExposureChecker exposureChecker;

    public String sceneId;
    
    public BubbleView(@NonNull Context context) {
        super(context);
        initView();
    }

    public static BubbleView create(DPWidgetBubbleParams params, String sceneId) {
        BubbleView view = new BubbleView(AppContextHolder.getAppContext());
        view.bind(params, sceneId);
        return view;
    }

    public final void initView() {
        View.inflate(AppContextHolder.getAppContext(), R.layout.ttdp_bubble_view, this);
    }

    public final void bind(DPWidgetBubbleParams params, String sceneId) {
        this.sceneId = sceneId;
        this.exposureChecker = new ViewExposureChecker(null, this.sceneId, StringDecoder.decodeBytes(new byte[]{}, 238), null);
        
        this.params = params;
        
        LinearLayout container = findViewById(R.id.ttdp_container);
        try {
            // Radii arrive in dp and are converted one by one; a background that is not a
            // GradientDrawable, or a null radius array, throws here and the catch leaves the
            // layout's own look.
            GradientDrawable background = (GradientDrawable) container.getBackground();
            float[] conerRadius = new float[params.mRadius.length];
            for (int i = 0; i < params.mRadius.length; i++) {
                conerRadius[i] = ScreenUtils2.dp2px(params.mRadius[i]);
            }
            background.setCornerRadii(conerRadius);
            background.setColor(params.mBackgroundColor);
        } catch (Exception e) {
            // the layout's default background stays in place
        }

        ImageView icon = findViewById(R.id.ttdp_icon);
        if (params.mIconDrawable != null) {
            icon.setBackgroundDrawable(params.mIconDrawable);
        }
        // The cast assumes the icon's parent is a LinearLayout; the size is applied in pixels even
        // when the icon is later hidden.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) icon.getLayoutParams();
        layoutParams.width = ScreenUtils2.dp2px(params.mIconWidth);
        layoutParams.height = ScreenUtils2.dp2px(params.mIconHeight);
        icon.setLayoutParams(layoutParams);
        // GONE, unlike INVISIBLE, frees the icon's space, so the title moves over when mShowIcon
        // is false.
        icon.setVisibility(params.mShowIcon ? VISIBLE : GONE);

        TextView bubbleText = findViewById(R.id.ttdp_bubble_text);
        // A null or empty title falls back to the bundled string resource.
        if (params.mTitleText == null || params.mTitleText.isEmpty()) {
            bubbleText.setText(getResources().getString(R.string.ttdp_today_hot));
        } else {
            bubbleText.setText(params.mTitleText);
        }
        // The single-argument setTextSize takes the value in sp.
        bubbleText.setTextSize(params.mTitleTextSize);
        bubbleText.setTextColor(params.mTitleTextColor);
        if (params.mTitleTypeface != null) {
            bubbleText.setTypeface(params.mTitleTypeface);
        }

        // A tap opens the play screen first, using both draw code ids, then sends the component
        // report, then records the event on the exposure checker for the scene.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DPDrawPlayActivity.IiIILLl1IL(AdCodeIdProvider.getInstance().getDrawCodeId(), AdCodeIdProvider.getInstance().getDrawNativeCodeId(), getParams(BubbleView.this).mScene, getParams(BubbleView.this).mListener, getParams(BubbleView.this).mAdListener);
                ComponentEventReporter.reportShow(StringDecrypt.decrypt2(new byte[]{}, 247), getParams(BubbleView.this).mComponentPosition, getParams(BubbleView.this).mScene, null, null);
                getExposureChecker(BubbleView.this).reportEvent(getParams(BubbleView.this).mScene);
            }
        });
    }

    public static ViewExposureChecker getExposureChecker(BubbleView bubbleView) {
        return bubbleView.exposureChecker;
    }

    public static DPWidgetBubbleParams getParams(BubbleView bubbleView) {
        return bubbleView.params;
    }
}
