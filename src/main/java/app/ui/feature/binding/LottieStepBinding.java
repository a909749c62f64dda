package app.ui.feature.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.binding4.ToolbarHeaderBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * The binding of the prompt's animation step layout olm: the title bar, the animation and the container (bm) of the
 * step list; the registry's {@code Layout75Binding} is its implementation.
 */
public abstract class LottieStepBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarHeaderBinding toolbarInclude;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final FrameLayout loadingView;

    protected LottieStepBinding(Object bindingComponent, View root, int localFieldCount, ToolbarHeaderBinding toolbarInclude,
                                LottieAnimationView lottieView, FrameLayout loadingView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.lottieView = lottieView;
        this.loadingView = loadingView;
    }
}
