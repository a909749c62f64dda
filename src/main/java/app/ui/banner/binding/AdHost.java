package app.ui.banner.binding;

import android.mhlife.bigver.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout gu5, the banner with a looping animation (LottieBannerView), as the data-binding compiler generates it; the registry creates its
 * implementation (LayoutBinding6).
 */
public abstract class AdHost extends ViewDataBinding {
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animationView;
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final ImageView logoView;

    protected AdHost(Object bindingComponent, View root, int localFieldCount, com.airbnb.lottie.LottieAnimationView animationView, ImageView closeView, FrameLayout mediaContainer, TextView titleView, TextView descView, ImageView iconView, ImageView logoView) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.closeView = closeView;
        this.mediaContainer = mediaContainer;
        this.titleView = titleView;
        this.descView = descView;
        this.iconView = iconView;
        this.logoView = logoView;
    }

    @NonNull
    public static AdHost inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gu5, root, attachToRoot);
    }
}
