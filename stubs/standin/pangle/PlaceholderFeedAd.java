/* Part of the stand-in for the Pangle (openadsdk) ad SDK, which is not rebuilt: the placeholder ads that it serves. */
package standin.pangle;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;

import java.util.ArrayList;
import java.util.List;

import standin.ad.PlaceholderAd;

/** A self-rendered feed (and draw) ad: title Ad, no images, a placeholder view; exposure and clicks on its views. */
public class PlaceholderFeedAd extends PlaceholderBid implements TTDrawFeedAd {
    private final Context context;
    private final int width;
    private final int height;
    private View adView;
    private VideoAdListener videoListener;

    public PlaceholderFeedAd(Context context, AdSlot slot) {
        this.context = context;
        this.width = slot != null && slot.getImgAcceptedWidth() > 0 ? slot.getImgAcceptedWidth() : 640;
        this.height = slot != null && slot.getImgAcceptedHeight() > 0 ? slot.getImgAcceptedHeight() : 320;
    }

    @Override
    public String getTitle() {
        return "Ad";
    }

    @Override
    public String getDescription() {
        return "Ad";
    }

    @Override
    public String getButtonText() {
        return "Ad";
    }

    @Override
    public TTImage getIcon() {
        // An empty icon in this stub, unlike the SDK, whose ads carry the creative's image URLs.
        return new TTImage(0, 0, "");
    }

    @Override
    public List<TTImage> getImageList() {
        List<TTImage> images = new ArrayList<>();
        images.add(new TTImage(0, 0, ""));
        return images;
    }

    /** 3: one large image. */
    @Override
    public int getImageMode() {
        return 3;
    }

    /** 4: opens a page in the browser. */
    @Override
    public int getInteractionType() {
        return 4;
    }

    @Override
    public Bitmap getAdLogo() {
        // No logo in this stub, unlike the SDK, which gives its ad logo bitmap.
        return null;
    }

    @Override
    public View getAdView() {
        if (adView == null && context != null) adView = PlaceholderAd.view(context, null);
        return adView;
    }

    @Override
    public int getAdViewWidth() {
        return width;
    }

    @Override
    public int getAdViewHeight() {
        return height;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        registerViewForInteraction(container, clickViews, creativeViews, null, listener);
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View dislikeView, final AdInteractionListener listener) {
        if (container == null || listener == null) return;
        if (container.isAttachedToWindow()) {
            PlaceholderAd.post(() -> listener.onAdShow(this));
        } else {
            PlaceholderAd.onFirstAttach(container, () -> listener.onAdShow(this));
        }
        if (clickViews != null) {
            for (View v : clickViews) {
                if (v != null) v.setOnClickListener(view -> listener.onAdClicked(view, this));
            }
        }
        if (creativeViews != null) {
            for (View v : creativeViews) {
                if (v != null) v.setOnClickListener(view -> listener.onAdCreativeClick(view, this));
            }
        }
    }

    @Override
    public void setVideoAdListener(VideoAdListener listener) {
        // The listener is kept but never called in this stub, so no video callbacks arrive.
        videoListener = listener;
    }

    @Override
    public CustomizeVideo getCustomVideo() {
        return null;
    }

    @Override
    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }
}
