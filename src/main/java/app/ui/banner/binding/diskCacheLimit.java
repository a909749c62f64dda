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
 * The binding of layout a43, the banner with an action button (ActionBannerView), as the data-binding compiler generates it; the registry creates its
 * implementation (LayoutBinding11).
 */
public abstract class diskCacheLimit extends ViewDataBinding {
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final TextView actionButtonView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView descView;
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final FrameLayout mediaContainer;

    protected diskCacheLimit(Object bindingComponent, View root, int localFieldCount, ImageView closeView, TextView actionButtonView, TextView titleView, TextView descView, ImageView logoView, FrameLayout mediaContainer) {
        super(bindingComponent, root, localFieldCount);
        this.closeView = closeView;
        this.actionButtonView = actionButtonView;
        this.titleView = titleView;
        this.descView = descView;
        this.logoView = logoView;
        this.mediaContainer = mediaContainer;
    }

    @NonNull
    public static diskCacheLimit inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.a43, root, attachToRoot);
    }
}
