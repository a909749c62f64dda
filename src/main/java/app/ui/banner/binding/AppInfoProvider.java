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
 * The binding of layout hab, the plain media banner (SimpleBannerView), as the data-binding compiler generates it; the registry creates its
 * implementation (LayoutBinding8).
 */
public abstract class AppInfoProvider extends ViewDataBinding {
    @NonNull
    public final ImageView closeView;
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final ImageView logoView;

    protected AppInfoProvider(Object bindingComponent, View root, int localFieldCount, ImageView closeView, FrameLayout mediaContainer, ImageView logoView) {
        super(bindingComponent, root, localFieldCount);
        this.closeView = closeView;
        this.mediaContainer = mediaContainer;
        this.logoView = logoView;
    }

    @NonNull
    public static AppInfoProvider inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.hab, root, attachToRoot);
    }
}
