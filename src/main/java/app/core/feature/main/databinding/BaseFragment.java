package app.core.feature.main.databinding;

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
 * The binding of layout h6_, the third banner layout (BannerLayoutC), as the data-binding compiler generates it; the registry creates its
 * implementation (Layout5Binding).
 */
public abstract class BaseFragment extends ViewDataBinding {
    @NonNull
    public final ImageView logoView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView actionButton;
    @NonNull
    public final TextView markView;
    @NonNull
    public final FrameLayout mediaContainer;
    @NonNull
    public final ImageView closeView;

    protected BaseFragment(Object bindingComponent, View root, int localFieldCount, ImageView logoView, TextView titleText, TextView actionButton, TextView markView, FrameLayout mediaContainer, ImageView closeView) {
        super(bindingComponent, root, localFieldCount);
        this.logoView = logoView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.markView = markView;
        this.mediaContainer = mediaContainer;
        this.closeView = closeView;
    }

    @NonNull
    public static BaseFragment inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.h6_, root, attachToRoot);
    }
}
